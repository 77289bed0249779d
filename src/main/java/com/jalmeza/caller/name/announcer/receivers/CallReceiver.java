/*
 * Turns phone-state broadcasts into announcement requests: a ringing call from a number not
 * silenced by the filter list starts MyService with type "call" and the contact's name, or the raw
 * number, followed by the stored message-after-call text. Any other state stops that service.
 * getContactName and isAnnounced are package-level helpers over the phone's contacts and the app's
 * filter contacts in DatabaseHandler.
 */
package com.jalmeza.caller.name.announcer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.jalmeza.caller.name.announcer.classes.MyContacts;
import com.jalmeza.caller.name.announcer.classes.Readstatus;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;
import com.jalmeza.caller.name.announcer.services.MyService;

public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        Intent service = new Intent(context, MyService.class);

        // Any state but ringing, including a missing state extra, stops the service; stopping one
        // that is not running has no effect.
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // answered or ended: stop the repeats
            context.stopService(service);
        } else if (number != null && isAnnounced(context, number, true)) {
            String messegeaftercall = "";
            // Only the last row's text is kept; with no rows the name is followed by a lone space.
            for (Readstatus msg : new DatabaseHandler(context).getAllmessegeaftercall()) {
                messegeaftercall = msg.getBATTERYlevel();
            }
            service.putExtra("type", "call");
            service.putExtra("KEY1", getContactName(context, number) + " " + messegeaftercall);
            context.startService(service);
        }
    }

    // the contact's name, or the number when it has none
    static String getContactName(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        String name = number;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return name;
    }

    // false when the number is a filter contact whose call (or sms) announcing is off
    static boolean isAnnounced(Context context, String number, boolean call) {
        for (MyContacts contact : new DatabaseHandler(context).getAllSecureContacts()) {
            // compare matches numbers loosely, ignoring separators such as dashes, so a stored
            // "555-0100" need not equal the incoming string.
            if (PhoneNumberUtils.compare(contact.getContactNumber(), number)) {
                return call ? contact.getAnnounceCall() : contact.getAnnounceSMS();
            }
        }
        // Numbers outside the filter list are announced for both calls and SMS.
        return true;
    }
}
