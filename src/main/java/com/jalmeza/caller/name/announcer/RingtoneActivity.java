/*
 * Shows no layout of its own: on creation it opens the system ringtone picker with the current
 * default ringtone preselected. When the picker returns OK, the picked URI becomes the new default
 * ringtone. The activity finishes on any result, so it stays open only while the picker is.
 */
package com.jalmeza.caller.name.announcer;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

// Opens the system ringtone picker; the picked tone becomes the default ringtone
public class RingtoneActivity extends AppCompatActivity {

    private static final int PICK_RINGTONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE));
        startActivityForResult(i, PICK_RINGTONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the default ringtone unchanged, and the finish below still
        // runs.
        if (requestCode == PICK_RINGTONE && resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
        }
        finish();
    }
}
