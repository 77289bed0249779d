/*
 * Shows each MyContacts entry as one row of the listitem_filtercontact layout, with the contact's
 * name, its number and two yes/no labels for whether calls and SMS are announced. The constructor
 * gives the same list to ArrayAdapter and to its own field, so the rows that getView reads come
 * from the list the base class was built on.
 */
package com.jalmeza.caller.name.announcer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalmeza.caller.name.announcer.R;
import com.jalmeza.caller.name.announcer.classes.MyContacts;

import java.util.ArrayList;

public class AdapterMyContacts extends ArrayAdapter<MyContacts> {

    /**
     * getView reads rows from this list by position, so every position it is given must be within
     * the list's size.
     */
    private ArrayList<MyContacts> myContactList;

    public AdapterMyContacts(Context context, int textViewResourceId,
                             ArrayList<MyContacts> myContactList) {
        super(context, textViewResourceId, myContactList);
        this.myContactList = myContactList;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not used; the annotation turns
        // off the lint check that warns about this.
        View view = View.inflate(getContext(), R.layout.listitem_filtercontact, null);

        TextView txt_Name = (TextView) view.findViewById(R.id.txt_name);
        TextView txt_Number = (TextView) view.findViewById(R.id.txt_number);
        TextView txt_AnnounceCall = (TextView) view.findViewById(R.id.txt_announce_call);
        TextView txt_AnnounceSMS = (TextView) view.findViewById(R.id.txt_announce_sms);

        txt_Name.setText(myContactList.get(position).getContactName());
        txt_Number.setText(myContactList.get(position).getContactNumber());
        // Each boolean flag becomes localized text: true shows R.string.txt_yes and false shows
        // R.string.txt_no.
        txt_AnnounceCall.setText(myContactList.get(position).getAnnounceCall() ? getContext().getResources().getString(R.string.txt_yes) : getContext().getResources().getString(R.string.txt_no));
        txt_AnnounceSMS.setText(myContactList.get(position).getAnnounceSMS() ? getContext().getResources().getString(R.string.txt_yes) : getContext().getResources().getString(R.string.txt_no));

        return view;
    }
}
