/*
 * A settings screen with two lists: the text-to-speech languages from MyApplication and the secure
 * contacts stored in the database. Tapping a language stores its position, marks a language as
 * chosen and closes with RESULT_OK. Tapping a contact opens a dialog whose delete button removes
 * that contact from both the database and the list. The add button opens the phone-number picker,
 * and the picked name and number are saved and appended to the list. A TextToSpeech instance
 * created last flags, in onInit, the languages the engine cannot speak, and onDestroy shuts it
 * down.
 */
package com.jalmeza.caller.name.announcer;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalmeza.caller.name.announcer.adapter.AdapterMyContacts;
import com.jalmeza.caller.name.announcer.adapter.AdapterTTSLanguages;
import com.jalmeza.caller.name.announcer.classes.MyContacts;
import com.jalmeza.caller.name.announcer.classes.TTSLanguage;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;
import com.jalmeza.caller.name.announcer.dialogs.DialogSecureContact;

import java.util.ArrayList;

// Speech language and filter (secure) contacts
public class SettingActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Request code for the phone-number picker; onActivityResult handles only results that carry
     * it.
     */
    private static final int PICK_CONTACT = 1;

    private MyApplication globV;
    private DatabaseHandler db;
    private TextToSpeech tts;
    private ArrayList<TTSLanguage> languageList;
    private AdapterTTSLanguages languageAdapter;
    private AdapterMyContacts contactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        globV = (MyApplication) getApplicationContext();
        db = new DatabaseHandler(this);

        languageList = globV.getTTSLanguageList(this);
        languageAdapter = new AdapterTTSLanguages(this, R.layout.listitem_tts, languageList);
        ListView list_Language = (ListView) findViewById(R.id.list_language);
        list_Language.setAdapter(languageAdapter);
        list_Language.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is passed on, not a locale, so this relies on the adapter
                // keeping the order that getTTSLanguageList returned.
                globV.setTTSLanguage(SettingActivity.this, position);
                globV.setTTSLanguageStatus(SettingActivity.this, 1);
                globV.setLanguageStatus(true);
                // RESULT_OK tells the caller that a language was picked; leaving with back returns
                // RESULT_CANCELED instead.
                setResult(RESULT_OK);
                finish();
            }
        });

        contactAdapter = new AdapterMyContacts(this, R.layout.listitem_filtercontact, db.getAllSecureContacts());
        ListView list_Contacts = (ListView) findViewById(R.id.list_contacts);
        list_Contacts.setAdapter(contactAdapter);
        list_Contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final MyContacts contact = contactAdapter.getItem(position);
                final DialogSecureContact dialog = new DialogSecureContact(SettingActivity.this, contact, contactAdapter);
                dialog.getDeleteButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Both the stored row and the adapter entry are removed, so the shown list
                        // matches the database without reloading it.
                        db.deleteSecureContact(contact);
                        contactAdapter.remove(contact);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        findViewById(R.id.btn_add_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Picking from phone rows, not whole contacts, returns a URI for one number row,
                // which onActivityResult queries.
                Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(i, PICK_CONTACT);
            }
        });

        // Created after the adapters exist because onInit updates languageList and notifies
        // languageAdapter.
        tts = new TextToSpeech(this, this);
    }

    // mark the languages that the engine lacks
    @Override
    public void onInit(int status) {
        // On failure every language keeps its default flag of true, so all of them still show as
        // available.
        if (status == TextToSpeech.SUCCESS) {
            for (TTSLanguage language : languageList) {
                // Supported results are LANG_AVAILABLE or higher country and variant matches,
                // while missing or unsupported languages give negative codes, so >= accepts every
                // supported level.
                language.setHasLanguage(tts.isLanguageAvailable(language.getLocale()) >= TextToSpeech.LANG_AVAILABLE);
            }
            languageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK) {
            // The projection order fixes the column indexes read below: 0 is the display name and
            // 1 is the number.
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            // An empty cursor adds no contact, and the cursor is closed either way.
            if (cursor.moveToFirst()) {
                MyContacts contact = new MyContacts();
                contact.setContactName(cursor.getString(0));
                contact.setContactNumber(cursor.getString(1));
                db.addSecureContact(contact);
                contactAdapter.add(contact);
            }
            cursor.close();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the engine that was bound in onCreate.
        tts.shutdown();
        super.onDestroy();
    }
}
