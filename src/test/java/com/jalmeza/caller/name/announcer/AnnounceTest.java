/*
 * Robolectric tests that drive the announcers end to end. Each builds a broadcast (a ringing call,
 * an SMS_RECEIVED with a hand-built PDU, or a battery change), passes it to TestHost.broadcast,
 * and checks the service intent returned, which the tests expect to be null when nothing should be
 * announced. That intent then goes to TestHost.announce, and the test inspects what the shadow
 * text-to-speech spoke. Settings are changed directly through DatabaseHandler or by clicking
 * images on a launched main screen.
 */
package com.jalmeza.caller.name.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import com.jalmeza.caller.name.announcer.classes.CallCount;
import com.jalmeza.caller.name.announcer.classes.MyContacts;
import com.jalmeza.caller.name.announcer.classes.Readstatus;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AnnounceTest {

    /**
     * Not held by TestHost.Contacts, so it is announced as the raw number.
     */
    private static final String STRANGER = "+15550199";

    private final Context app = RuntimeEnvironment.getApplication();
    private final DatabaseHandler db = new DatabaseHandler(app);

    @Before
    public void firstStart() {
        TestHost.Contacts.install();
        // Launching MainActivity seeds the stored defaults every test starts from, such as a
        // repeat count of 1, the message "Calling" and both announcers on.
        MainActivityTest.launch();
    }

    private static Intent ringing(String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }

    // an SMS_RECEIVED broadcast with one GSM deliver PDU, its text in UCS-2
    private static Intent sms(String number, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // substring(1) drops the leading '+'; the 0x91 type byte marks the number as international
        // instead.
        String digits = number.substring(1);
        pdu.write(0);                           // no service centre
        pdu.write(0x04);                        // SMS-DELIVER
        // The address length counts digits, not bytes.
        pdu.write(digits.length());
        pdu.write(0x91);                        // international number
        for (int i = 0; i < digits.length(); i += 2) {
            // Digits are packed two per byte, low nibble first, with 0xF padding an odd count: for
            // "15550199" the first pair "15" gives 5 << 4 | 1 = 0x51.
            int next = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(next << 4 | (digits.charAt(i) - '0'));
        }
        pdu.write(0);                           // protocol
        pdu.write(0x08);                        // UCS-2
        pdu.writeBytes(new byte[]{0x62, 0x21, 0x01, 0x21, 0, 0, 0});
        // UCS-2 is written as UTF-16BE, two octets per character, and the length byte counts
        // octets, so "Hi" gives 4; one byte holds at most 255, so texts above 127 characters do
        // not fit.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.writeBytes(body);
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aRingingCallSpeaksTheNameAndMessageUpToTheRepeatCountUntilAnswered() {
        // With a repeat count of 3 the name is spoken at most three times, however long the call
        // rings.
        db.updateCallcount(new CallCount(1, "3"));
        Intent service = TestHost.broadcast(ringing(TestHost.Contacts.NUMBER));
        assertEquals("call", service.getStringExtra("type"));
        ShadowTextToSpeech tts = TestHost.announce(service);
        assertEquals(Collections.singletonList("Ann Smith Calling"), tts.getSpokenTextList());
        // Advancing the main looper 32 seconds in four steps gives the repeats time to run, so the
        // count shows they stop at 3.
        for (int i = 0; i < 4; i++) {
            idle(8);
        }
        assertEquals(3, tts.getSpokenTextList().size());

        // a number that is no contact is spoken as it is
        assertEquals(STRANGER + " Calling", TestHost.broadcast(ringing(STRANGER)).getStringExtra("KEY1"));

        // An off-hook state makes CallReceiver stop MyService, which the shut-down engine then
        // shows.
        TestHost.broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        assertTrue(tts.isShutdown());
    }

    @Test
    public void aFilteredContactIsNotAnnouncedForThatEvent() {
        MyContacts contact = new MyContacts();
        contact.setContactNumber("555-0100");
        contact.setAnnounceSMS(true);
        // Call announcing stays at the MyContacts default of off while SMS announcing is on, so
        // only this contact's calls are silenced.
        db.addSecureContact(contact);

        assertNull(TestHost.broadcast(ringing(TestHost.Contacts.NUMBER)));
        assertEquals("sms", TestHost.broadcast(sms(TestHost.Contacts.NUMBER, "Hi")).getStringExtra("type"));
        assertEquals("call", TestHost.broadcast(ringing(STRANGER)).getStringExtra("type"));
    }

    @Test
    public void aSilentRingerSpeaksOnlyWithSpeakOnSilentOn() {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Intent call = TestHost.broadcast(ringing(TestHost.Contacts.NUMBER));
        Intent sms = TestHost.broadcast(sms(TestHost.Contacts.NUMBER, "Hi"));
        assertTrue(TestHost.announce(call).getSpokenTextList().isEmpty());
        assertTrue(TestHost.announce(sms).getSpokenTextList().isEmpty());

        db.SetSpeakOnSilentCall(true);
        assertEquals("Ann Smith Calling", TestHost.announce(call).getLastSpokenText());
        assertTrue(TestHost.announce(sms).getSpokenTextList().isEmpty());
        db.SetSpeakOnSilentSMS(true);
        assertEquals("Ann Smith", TestHost.announce(sms).getLastSpokenText());
    }

    @Test
    public void anSmsSpeaksTheSenderAndItsTextOnlyWhenReadSmsIsOn() {
        // By default only the sender is spoken; the SMS text is added once the read-SMS setting
        // stores "1".
        assertEquals("Ann Smith", TestHost.announce(TestHost.broadcast(sms(TestHost.Contacts.NUMBER, "See you at 8"))).getLastSpokenText());

        db.updatesmsreadstatus(new Readstatus(1, "1"));
        assertEquals(Arrays.asList("Ann Smith See you at 8"),
                TestHost.announce(TestHost.broadcast(sms(TestHost.Contacts.NUMBER, "See you at 8"))).getSpokenTextList());
        assertEquals(STRANGER + " Hi", TestHost.broadcast(sms(STRANGER, "Hi")).getStringExtra("KEY1"));

        // the SMS announcer switched off while the service runs
        MainActivityTest.launch().findViewById(R.id.sms_btn).performClick();
        assertTrue(TestHost.announce(TestHost.broadcast(sms(TestHost.Contacts.NUMBER, "Hi"))).getSpokenTextList().isEmpty());
    }

    @Test
    public void aLowBatterySpeaksOnceUntilTheMainScreenRearmsIt() {
        // switching the call announcer off and on keeps the battery warning
        MainActivity main = MainActivityTest.launch();
        main.findViewById(R.id.call_btn).performClick();
        main.findViewById(R.id.call_btn).performClick();

        // The level is a percentage because the scale is 100; with the seeded threshold of 20, a
        // level of 21 starts nothing, 20 warns and 19 stays silent because the warning is spoken
        // once.
        assertNull(TestHost.broadcast(battery(21)));
        Intent low = TestHost.broadcast(battery(20));
        assertEquals(app.getString(R.string.battery_low), TestHost.announce(low).getLastSpokenText());
        assertTrue(TestHost.announce(TestHost.broadcast(battery(19))).getSpokenTextList().isEmpty());

        // Launching the main screen again rearms the warning, so 18 is announced.
        MainActivityTest.launch();
        assertEquals(app.getString(R.string.battery_low), TestHost.announce(TestHost.broadcast(battery(18))).getLastSpokenText());
    }
}
