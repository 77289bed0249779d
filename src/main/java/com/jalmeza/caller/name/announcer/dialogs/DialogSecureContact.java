/*
 * Shows a dialog with toggle buttons for one contact's call and SMS announcement flags. Each click
 * flips the flag on the MyContacts object and swaps the button between the on and off drawables.
 * It then saves the contact through DatabaseHandler.updateContact and calls notifyDataSetChanged
 * so the list redraws. The delete button gets no listener here; the caller gets it from
 * getDeleteButton and attaches its own.
 */
package com.jalmeza.caller.name.announcer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.jalmeza.caller.name.announcer.R;
import com.jalmeza.caller.name.announcer.adapter.AdapterMyContacts;
import com.jalmeza.caller.name.announcer.classes.MyContacts;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;

public class DialogSecureContact extends Dialog {

    private Button btn_Call, btn_SMS, btn_Delete;
    private DatabaseHandler db;

    public DialogSecureContact(Context context, final MyContacts contact,
                               final AdapterMyContacts adapter) {

        super(context);
        // This must run before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_securecontact);

        db = new DatabaseHandler(getContext());

        btn_Call = (Button) findViewById(R.id.call_btn);
        btn_SMS = (Button) findViewById(R.id.sms_btn);
        btn_Delete = (Button) findViewById(R.id.btn_delete);

        // The starting backgrounds mirror the contact's current flags, so each button opens in the
        // state that a click will flip.
        if (contact.getAnnounceCall()) {
            btn_Call.setBackgroundResource(R.drawable.on);
        } else {
            btn_Call.setBackgroundResource(R.drawable.off);
        }

        if (contact.getAnnounceSMS()) {
            btn_SMS.setBackgroundResource(R.drawable.on);
        } else {
            btn_SMS.setBackgroundResource(R.drawable.off);
        }

        btn_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // For example, if call announcement is on, a click turns it off and shows the off
                // drawable, and the next click turns it back on.
                if (contact.getAnnounceCall()) {
                    contact.setAnnounceCall(false);
                    btn_Call.setBackgroundResource(R.drawable.off);
                } else {
                    contact.setAnnounceCall(true);
                    btn_Call.setBackgroundResource(R.drawable.on);
                }

                // The whole contact is written, so its current SMS flag is saved too. The adapter
                // is notified afterwards so the rows show the changed object.
                db.updateContact(contact);
                adapter.notifyDataSetChanged();
            }
        });

        btn_SMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (contact.getAnnounceSMS()) {
                    contact.setAnnounceSMS(false);
                    btn_SMS.setBackgroundResource(R.drawable.off);
                } else {
                    contact.setAnnounceSMS(true);
                    btn_SMS.setBackgroundResource(R.drawable.on);
                }

                db.updateContact(contact);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public Button getDeleteButton() {
        return btn_Delete;
    }
}
