/*
 * Robolectric tests of the settings screen, opened from a launched MainActivity with the intent
 * its settings image starts. One test follows a language pick from the engine's availability marks
 * through storage and the RESULT_OK that finishes the screen, to the main screen restarting itself
 * on that result. The other adds a contact through the picker result, toggles its call and SMS
 * announcing in its dialog, and deletes it. main is a field, and JUnit makes a new instance for
 * each test, so every test gets a fresh main screen.
 */
package com.jalmeza.caller.name.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;

import com.jalmeza.caller.name.announcer.classes.MyContacts;
import com.jalmeza.caller.name.announcer.classes.TTSLanguage;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final MainActivity main = MainActivityTest.launch();

    // the settings screen as the main screen's settings image opens it
    private ActivityController<SettingActivity> openSettings() {
        // Opening through the click, rather than building SettingActivity directly, keeps whatever
        // extras MainActivity puts in the intent.
        main.findViewById(R.id.btn_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup();
    }

    private static int indexOf(ListView list, Locale locale) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((TTSLanguage) list.getItemAtPosition(i)).getLocale().equals(locale)) {
                return i;
            }
        }
        // -1 means the locale is not in the list.
        return -1;
    }

    @Test
    public void aPickedLanguageIsStoredAndTheMainScreenRestarts() {
        ActivityController<SettingActivity> controller = openSettings();
        SettingActivity settings = controller.get();
        ListView list = (ListView) settings.findViewById(R.id.list_language);

        // the engine has French only: the other languages are marked
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Invoking the listener directly plays the engine reporting a successful start.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        int french = indexOf(list, Locale.FRANCE), german = indexOf(list, Locale.GERMANY);
        assertEquals(View.GONE, list.getAdapter().getView(french, null, list).findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(german, null, list).findViewById(R.id.imageView).getVisibility());

        list.performItemClick(null, french, french);
        assertEquals(Locale.FRANCE, app.getCurrentLocale(app));
        // The pick stores the locale, marks the choice as made by hand and finishes the screen
        // with RESULT_OK.
        assertEquals(1, app.getTTSLanguageStatus(app));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        // Destroying the settings screen shuts down its own text-to-speech engine.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(tts).isShutdown());

        // Feeding RESULT_OK back makes the main screen finish and start a new MainActivity so the
        // language applies, and the languageUpdated flag stays false.
        shadowOf(main).receiveResult(settings.getIntent(), Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.IsLanguagedUpdated());
    }

    @Test
    public void aPickedContactIsAddedSwitchedAndDeleted() {
        TestHost.Contacts.install();
        SettingActivity settings = openSettings().get();
        ListView list = (ListView) settings.findViewById(R.id.list_contacts);

        settings.findViewById(R.id.btn_add_contact).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        // The picked URI is row 1 of the phone table, whose name and number must match
        // TestHost.Contacts.NAME and NUMBER.
        Intent picked = new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1"));
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, picked);

        DatabaseHandler db = new DatabaseHandler(app);
        List<MyContacts> stored = db.getAllSecureContacts();
        assertEquals(1, stored.size());
        assertEquals(TestHost.Contacts.NAME, stored.get(0).getContactName());
        assertEquals(TestHost.Contacts.NUMBER, stored.get(0).getContactNumber());
        // A newly added filter contact has call and SMS announcing off, so by CallReceiver's rule
        // it is silenced until switched on.
        assertFalse(stored.get(0).getAnnounceCall() || stored.get(0).getAnnounceSMS());
        assertEquals(1, list.getCount());

        // Clicking the row opens the contact's dialog, where each image toggles one setting in the
        // database at once.
        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.call_btn).performClick();
        assertTrue(db.getAllSecureContacts().get(0).getAnnounceCall());
        assertFalse(db.getAllSecureContacts().get(0).getAnnounceSMS());
        dialog.findViewById(R.id.sms_btn).performClick();
        assertTrue(db.getAllSecureContacts().get(0).getAnnounceSMS());

        // Delete removes the row, empties the list and dismisses the dialog.
        dialog.findViewById(R.id.btn_delete).performClick();
        assertTrue(db.getAllSecureContacts().isEmpty());
        assertEquals(0, list.getCount());
        assertFalse(dialog.isShowing());
    }
}
