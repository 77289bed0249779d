/*
 * Shows a seek bar spanning the music stream's volume steps and applies each change straight to
 * that stream. When the user lets go of the bar, it asks MyService to speak a test phrase so the
 * new level can be heard.
 */
package com.jalmeza.caller.name.announcer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.SeekBar;

import com.jalmeza.caller.name.announcer.services.MyService;

// Sets the volume of the stream that TextToSpeech speaks on
public class VolumeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);

        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar_volume);
        // Max and progress both use the stream's own step scale, so progress 7 on a stream whose
        // max is 15 sets step 7 directly, with no conversion.
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs for changes made in code; flags 0 shows no system volume panel and
                // plays no sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // speak a test phrase at the new volume
                Intent i = new Intent(VolumeActivity.this, MyService.class);
                // The same two extras the receivers send: a kind label under "type" and the text
                // to speak under KEY1.
                i.putExtra("type", "test");
                i.putExtra("KEY1", getString(R.string.volume_test));
                startService(i);
            }
        });
    }
}
