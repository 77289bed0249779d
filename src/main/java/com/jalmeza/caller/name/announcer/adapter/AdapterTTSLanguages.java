/*
 * Builds list rows for TTSLanguage entries. Each row shows the entry's country name, plus an image
 * that appears only when getHasLanguage() is false.
 */
package com.jalmeza.caller.name.announcer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.caller.name.announcer.R;
import com.jalmeza.caller.name.announcer.classes.TTSLanguage;

import java.util.ArrayList;

public class AdapterTTSLanguages extends ArrayAdapter<TTSLanguage> {

    private ArrayList<TTSLanguage> myTTSList;

    public AdapterTTSLanguages(Context context, int textViewResourceId,
                               ArrayList<TTSLanguage> myTTSList) {
        super(context, textViewResourceId, myTTSList);
        // The adapter keeps the same list it passed to super, so position indexes here match the
        // adapter's items.
        this.myTTSList = myTTSList;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused, which is why the
        // ViewHolder lint warning is suppressed.
        View view = View.inflate(getContext(), R.layout.listitem_tts, null);

        TextView txt_Name = (TextView) view.findViewById(R.id.txt_name);
        txt_Name.setText(myTTSList.get(position).getCountryName());

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        // GONE also removes the image's space, so rows that have the language show only the name.
        if (myTTSList.get(position).getHasLanguage()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
