/*
 * Robolectric tests of the main settings screen: each launches a MainActivity, clicks its images
 * and rows, fills in or picks from the dialogs they open, and checks both the value stored in
 * DatabaseHandler and the text or on/off image shown. launch and text are package-level so
 * AnnounceTest and SettingActivityTest reuse them. The dialog helpers idle the main looper after a
 * click so the dialog or its result is in place before the test reads ShadowDialog or the
 * database.
 */
package com.jalmeza.caller.name.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmeza.caller.name.announcer.classes.TTSLanguage;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final DatabaseHandler db = new DatabaseHandler(app);

    static MainActivity launch() {
        // setup() runs create, start, post-create, resume and visible, so the first-start seeding
        // and all views are ready when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean isOn(MainActivity activity, int id) {
        ImageView image = (ImageView) activity.findViewById(id);
        // An image counts as on only when its drawable was inflated from R.drawable.on; any other
        // drawable reads as off.
        return shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.on;
    }

    private static Dialog click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the posted work, so the dialog the click opened is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    // chooses the item at position in a DialogSoundSpeed and saves it
    private static void choose(Dialog dialog, int position) {
        ListView list = ((AlertDialog) dialog).getListView();
        // The position doubles as the row id; the positive button then saves the checked item.
        list.performItemClick(null, position, position);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // saves text in a DialogCallerId or DialogMessageAfterCall
    private static void save(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.edt_value)).setText(text);
        // The click passes the edited text to the dialog's listener; the tests read the outcome
        // straight after, without idling.
        dialog.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void firstStartSeedsAndShowsTheDefaults() {
        MainActivity activity = launch();

        // The first launch seeds a single row: battery threshold "20", speed and pitch 1.0, repeat
        // count 1 and the message "Calling".
        assertEquals(1, db.getSmsCount());
        assertEquals("20", db.getAllBat().get(0).getBATTERYlevel());
        assertEquals("1.0", text(activity, R.id.Setspeedvalue));
        assertEquals("1.0", text(activity, R.id.setpitchvalue));
        assertEquals("1", text(activity, R.id.numberofcallsvalue));
        assertEquals("Calling", text(activity, R.id.TextViewmsgaftercallvalue));
        assertTrue(isOn(activity, R.id.call_btn) && isOn(activity, R.id.sms_btn));
        assertTrue(!isOn(activity, R.id.readsms_btn) && !isOn(activity, R.id.btn_speak_on_silent_call)
                && !isOn(activity, R.id.btn_speak_on_silent_sms));

        // a second start seeds nothing more
        launch();
        assertEquals(1, db.getSmsCount());
    }

    @Test
    public void eachOnOffImageSwitchesAndIsStored() {
        MainActivity activity = launch();
        int[] images = {R.id.call_btn, R.id.sms_btn, R.id.readsms_btn,
                R.id.btn_speak_on_silent_call, R.id.btn_speak_on_silent_sms};
        // Each click flips one option, so one pass inverts all five defaults and a second pass
        // restores them.
        for (int image : images) {
            activity.findViewById(image).performClick();
        }

        assertTrue(!isOn(activity, R.id.call_btn) && !isOn(activity, R.id.sms_btn));
        assertTrue(isOn(activity, R.id.readsms_btn) && isOn(activity, R.id.btn_speak_on_silent_call)
                && isOn(activity, R.id.btn_speak_on_silent_sms));
        // Call and SMS on/off are stored as "1" or "0" strings, read-SMS through
        // getAllsmsreadstatus, and the two speak-on-silent options as booleans.
        assertEquals("0", db.getAllSms().get(0).getCALLstatus());
        assertEquals("0", db.getAllSms().get(0).getSMSstatus());
        assertEquals("1", db.getAllsmsreadstatus().get(0).getBATTERYlevel());
        assertTrue(db.getSpeakOnCall() && db.getSpeakOnSMS());

        // and back
        for (int image : images) {
            activity.findViewById(image).performClick();
        }
        assertEquals("1", db.getAllSms().get(0).getCALLstatus());
        assertEquals("1", db.getAllSms().get(0).getSMSstatus());
        assertEquals("0", db.getAllsmsreadstatus().get(0).getBATTERYlevel());
        assertTrue(!db.getSpeakOnCall() && !db.getSpeakOnSMS());
        assertTrue(isOn(activity, R.id.call_btn) && !isOn(activity, R.id.btn_speak_on_silent_sms));
    }

    @Test
    public void speedAndPitchAreChosenStoredAndShown() {
        MainActivity activity = launch();

        // Position 3 of the speed list stores "1.5" and position 4 of the pitch list stores "2.0";
        // the pitch change leaves the speed untouched.
        choose(click(activity, R.id.layout2), 3);
        assertEquals("1.5", db.getAllTTSspeed().get(0).getBATTERYlevel());
        assertEquals("1.5", text(activity, R.id.Setspeedvalue));

        Dialog pitch = click(activity, R.id.layout3);
        // The list items are labels such as R.string.high, while what is stored and shown is a
        // number.
        assertEquals(app.getString(R.string.high), ((AlertDialog) pitch).getListView().getAdapter().getItem(3));
        choose(pitch, 4);
        assertEquals("2.0", db.getAllTTSpitch().get(0).getBATTERYlevel());
        assertEquals("2.0", text(activity, R.id.setpitchvalue));
        assertEquals("1.5", db.getAllTTSspeed().get(0).getBATTERYlevel());
    }

    @Test
    public void repeatCountIsStoredOnlyFromOneToFive() {
        MainActivity activity = launch();

        save(click(activity, R.id.LinearLayout5), "3");
        assertEquals("3", db.getAllCallcount().get(0).getBATTERYlevel());
        assertEquals("3", text(activity, R.id.numberofcallsvalue));

        // An empty value and one outside 1 to 5 each raise their own toast and leave the stored
        // and shown count at 3.
        save(click(activity, R.id.LinearLayout5), "");
        assertEquals(app.getString(R.string.value_not_empty), ShadowToast.getTextOfLatestToast());
        save(click(activity, R.id.LinearLayout5), "7");
        assertEquals(app.getString(R.string.value_between), ShadowToast.getTextOfLatestToast());
        assertEquals("3", db.getAllCallcount().get(0).getBATTERYlevel());
        assertEquals("3", text(activity, R.id.numberofcallsvalue));
    }

    @Test
    public void messageAfterCallIsStoredAndShown() {
        MainActivity activity = launch();

        save(click(activity, R.id.LinearLayout6), "is calling you");
        assertEquals("is calling you", db.getAllmessegeaftercall().get(0).getBATTERYlevel());
        assertEquals("is calling you", text(activity, R.id.TextViewmsgaftercallvalue));
    }

    @Test
    public void settingVolumeAndRingtoneImagesStartTheirScreens() {
        MainActivity activity = launch();
        int[] images = {R.id.btn_setting, R.id.btn_volume, R.id.btn_ringtone};
        // images and screens are parallel arrays: the image at index i must start the screen at
        // index i.
        Class<?>[] screens = {SettingActivity.class, VolumeActivity.class, RingtoneActivity.class};
        for (int i = 0; i < images.length; i++) {
            activity.findViewById(images[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aChosenLanguageThatIsNotTheDevicesIsCheckedWithTheEngine() {
        // Stores Locale.FRANCE through its index in the list, as the settings screen would.
        ArrayList<TTSLanguage> languages = app.getTTSLanguageList(app);
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getLocale().equals(Locale.FRANCE)) {
                app.setTTSLanguage(app, i);
            }
        }
        assertEquals(Locale.FRANCE, app.getCurrentLocale(app));
        MainActivity activity = launch();
        // A stored language other than the device's makes MainActivity first ask the engine
        // through ACTION_CHECK_TTS_DATA for a result.
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());

        // A passing check makes MainActivity create its static tts with itself as the init
        // listener.
        shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertEquals(activity, shadowOf(MainActivity.tts).getOnInitListener());
    }
}
