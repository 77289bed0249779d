/*
 * Announces an incoming SMS through MyService when CallReceiver allows it for the sender. It
 * speaks the sender's name and, if the last stored read setting is "1", the message text as well.
 */
package com.jalmeza.caller.name.announcer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.jalmeza.caller.name.announcer.classes.Readstatus;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;
import com.jalmeza.caller.name.announcer.services.MyService;

public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        // All parts of one broadcast share a sender, so the first part's address stands for the
        // whole message.
        String number = messages[0].getOriginatingAddress();
        if (!CallReceiver.isAnnounced(context, number, false)) {
            return;
        }

        String smsreadstatus = "0";
        // The last stored row wins; with no rows the default "0" leaves the body unspoken.
        for (Readstatus smsread : new DatabaseHandler(context).getAllsmsreadstatus()) {
            smsreadstatus = smsread.getBATTERYlevel();
        }
        String text = CallReceiver.getContactName(context, number);
        if (smsreadstatus.equals("1")) {
            text += " ";
            // A long SMS arrives in parts, and appending every body in order rebuilds the full
            // text after the name.
            for (SmsMessage message : messages) {
                text += message.getMessageBody();
            }
        }

        Intent service = new Intent(context, MyService.class);
        service.putExtra("type", "sms");
        service.putExtra("KEY1", text);
        context.startService(service);
    }
}
