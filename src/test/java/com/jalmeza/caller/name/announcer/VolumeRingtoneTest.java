/*
 * Drives the volume and ringtone screens the way a user reaches them, by clicking an image on the
 * main screen, then checks what each does to the phone. The volume test follows the bar into the
 * music stream and on to MyService, whose spoken test line TestHost.announce reports. The ringtone
 * test answers the picker once with a cancel and once with a pick, reading the default ringtone
 * after each. JUnit builds a new instance for every test, so each test gets its own main screen.
 */
package com.jalmeza.caller.name.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.SeekBar;

import com.jalmeza.caller.name.announcer.services.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeRingtoneTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Launched as the instance is built, before any test body runs, so open always has a main
     * screen to click.
     */
    private final MainActivity main = MainActivityTest.launch();

    // the screen that the main screen's image opens
    private Activity open(int image, Class<? extends Activity> screen) {
        main.findViewById(image).performClick();
        // The click only records the screen's intent; building an activity from that intent and
        // running it through setup is what brings the screen up.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theBarSetsTheSpeechVolumeAndLettingGoSpeaksATest() {
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = (SeekBar) open(R.id.btn_volume, VolumeActivity.class).findViewById(R.id.seekbar_volume);
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());

        bar.setProgress(3);
        // The stream volume has already followed the bar here, before the user lets go.
        assertEquals(3, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Robolectric sends no touch events, so letting go of the bar is called on its listener by
        // hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Intent test = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), test.getComponent().getClassName());
        assertEquals("test", test.getStringExtra("type"));
        assertEquals(app.getString(R.string.volume_test), TestHost.announce(test).getLastSpokenText());
    }

    @Test
    public void aPickedRingtoneBecomesTheDefaultAndACancelledPickerChangesNothing() {
        Uri before = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        Uri tone = Uri.parse("content://media/internal/audio/media/7");

        Activity cancelled = open(R.id.btn_ringtone, RingtoneActivity.class);
        Intent picker = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        assertEquals(RingtoneManager.TYPE_RINGTONE, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 0));
        // A cancelled pick carries no data, so the default must still equal the value read before
        // the picker opened.
        shadowOf(cancelled).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(before, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        Activity picked = open(R.id.btn_ringtone, RingtoneActivity.class);
        picker = shadowOf(picked).getNextStartedActivityForResult().intent;
        shadowOf(picked).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertTrue(picked.isFinishing());
        assertEquals(tone, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }
}
