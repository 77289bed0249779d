package com.jalmeza.caller.name.announcer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneNumberUtils;

import com.jalmeza.caller.name.announcer.services.MyService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

// What the phone gives the app in the tests: its contacts, its broadcasts and its TTS engine.
class TestHost {

    // the phone's contacts: one contact, found by number through PhoneLookup
    static class Contacts extends ContentProvider {

        static final String NAME = "Ann Smith", NUMBER = "+15550100";

        static void install() {
            // Registered under the real contacts authority, so the app's ContactsContract queries
            // reach this provider.
            Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the requested projection: Phone.NUMBER gets NUMBER and every other
            // column gets NAME.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A lookup for another number gets an empty cursor, so the app falls back to the raw
            // number. Every non-lookup query gets the single row.
            if (!uri.getPath().startsWith("/phone_lookup/") || PhoneNumberUtils.compare(uri.getLastPathSegment(), NUMBER)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? NUMBER : NAME;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // MyService as Android runs it: created at its first start, started again while it runs
    private static ServiceController<MyService> running;

    // sends a broadcast to the app, destroying MyService if the app stopped it; returns the service intent that it started, or null
    static Intent broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStoppedService is evaluated first, so the stop is consumed even when no service
        // is running.
        if (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null && running != null) {
            running.destroy();
            running = null;
        }
        // null when the broadcast started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    // starts MyService with the intent and starts the engine; returns the engine
    static ShadowTextToSpeech announce(Intent service) {
        // Makes the default locale available so the engine accepts it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        // A new service is built when none is running or the last one belongs to an earlier test's
        // application.
        if (running == null || running.get().getApplication() != RuntimeEnvironment.getApplication()) {
            running = Robolectric.buildService(MyService.class, service).create();
        }
        // Later intents reach the same instance through onStartCommand, as Android delivers
        // repeated starts.
        running.withIntent(service).startCommand(0, 1);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The last engine created is taken and initialised by hand with SUCCESS.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }
}
