/*
 * Lets the user pick one of five levels for a speech setting and returns the choice as a decimal
 * string through OnReceiveResponse. newInstance puts the title, the current value and the type
 * into the fragment's arguments. onCreateDialog reads them back, turns the current value into a
 * row to preselect, and builds a single-choice list whose labels depend on the type. Tapping a row
 * only updates itemClicked, and the Save button turns that index back into a value string.
 * setListener has to be called before Save is pressed, because the Save handler calls the
 * listener.
 */
package com.jalmeza.caller.name.announcer.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.jalmeza.caller.name.announcer.R;
import com.jalmeza.caller.name.announcer.interfaces.OnReceiveResponse;

public class DialogSoundSpeed extends DialogFragment {

    /**
     * Index of the selected row, from 0 to 4; it starts at 0, so a current value that is not
     * recognized preselects the first row.
     */
    protected int itemClicked = 0;

    private String title, soundValue;
    private int soundType;
    private OnReceiveResponse listener;

    /**
     * TYPE_SOUND_SPEED selects the speed labels, and any other value, TYPE_SOUND_PITCH included,
     * selects the pitch labels.
     */
    public static final int TYPE_SOUND_SPEED = 1, TYPE_SOUND_PITCH = 2;

    /**
     * The values go into a Bundle rather than fields so that the framework can recreate the dialog
     * with the same arguments.
     */
    public static DialogSoundSpeed newInstance(String title, String soundValue, int soundType) {

        DialogSoundSpeed frag = new DialogSoundSpeed();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("soundValue", soundValue);
        args.putInt("soundType", soundType);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setListener(OnReceiveResponse listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        title = getArguments().getString("title");
        soundValue = getArguments().getString("soundValue");
        soundType = getArguments().getInt("soundType");

        // The match is on exact strings: "1.5" gives index 3, but a value such as "1.50" matches
        // none of them and leaves itemClicked as it was.
        if (soundValue.equals("0.4"))
            itemClicked = 0;
        else if (soundValue.equals("0.7"))
            itemClicked = 1;
        else if (soundValue.equals("1.0"))
            itemClicked = 2;
        else if (soundValue.equals("1.5"))
            itemClicked = 3;
        else if (soundValue.equals("2.0"))
            itemClicked = 4;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(title);

        String[] optionArray;

        // Both arrays have five labels in the same order from low to high, so a given index stands
        // for the same value with either type.
        if (this.soundType == TYPE_SOUND_SPEED) {
            optionArray = new String[]{
                    getContext().getResources().getString(R.string.veryslow),
                    getContext().getResources().getString(R.string.slow),
                    getContext().getResources().getString(R.string.normal),
                    getContext().getResources().getString(R.string.quick),
                    getContext().getResources().getString(R.string.veryquick)};
        } else {
            optionArray = new String[]{
                    getContext().getResources().getString(R.string.veryslow),
                    getContext().getResources().getString(R.string.slow),
                    getContext().getResources().getString(R.string.normal),
                    getContext().getResources().getString(R.string.high),
                    getContext().getResources().getString(R.string.veryhigh)};
        }

        builder.setSingleChoiceItems(optionArray, itemClicked,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Only records the tapped row; nothing is reported until Save is pressed.
                        itemClicked = item;
                    }
                });

        builder.setPositiveButton(R.string.save,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Turns the index back into the same strings matched above, so index 3
                        // sends "1.5"; both types report through OnReceiveSoundSpeed, and an index
                        // outside 0 to 4 sends nothing.
                        switch (itemClicked) {

                            // Very slow speed
                            case 0:
                                listener.OnReceiveSoundSpeed("0.4");
                                break;

                            // Slow Speed
                            case 1:
                                listener.OnReceiveSoundSpeed("0.7");
                                break;

                            // Normal Speed
                            case 2:
                                listener.OnReceiveSoundSpeed("1.0");
                                break;

                            // Quick Speed
                            case 3:
                                listener.OnReceiveSoundSpeed("1.5");
                                break;

                            // Very quick speed
                            case 4:
                                listener.OnReceiveSoundSpeed("2.0");
                                break;
                        }

                        // The dialog closes after the value is reported, even when nothing was
                        // sent.
                        dismiss();
                    }
                });

        return builder.create();
    }
}
