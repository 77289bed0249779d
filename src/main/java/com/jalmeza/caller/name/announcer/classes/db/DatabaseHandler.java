/*
 * Stores the app's saved values in a local SQLite database through Android's SQLiteOpenHelper. It
 * holds SMS records, battery levels, call counts, several single-value text settings, a list of
 * contacts with per-contact call and SMS announce flags, and one row of speak-on-silent switches.
 * Most tables follow the same add, get-by-id, get-all, update-by-id, delete-all, delete-by-id and
 * count pattern, each opening the database through the helper for one call. The speak-on-silent
 * row works differently: it lives at id 1, the getters create it with defaults on first read, and
 * the setters only update it. Secure contacts are updated and deleted by phone number, not by id.
 */
package com.jalmeza.caller.name.announcer.classes.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalmeza.caller.name.announcer.classes.Bat;
import com.jalmeza.caller.name.announcer.classes.CallCount;
import com.jalmeza.caller.name.announcer.classes.MyContacts;
import com.jalmeza.caller.name.announcer.classes.Readstatus;
import com.jalmeza.caller.name.announcer.classes.Sms;

import java.util.ArrayList;
import java.util.List;

/**
 * The helper opens the database lazily: getReadableDatabase or getWritableDatabase creates the
 * file on first use and runs onCreate, or runs onUpgrade when the stored version is lower than
 * DATABASE_VERSION. Methods here close the handle after many calls, and the next getter call
 * reopens it.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Name_announcer";
    // Table Name
    private static final String TABLE_Sms = "sms";
    /**
     * Each name below is a separate table; several tables share the same two-column id-plus-text
     * layout and differ only in name.
     */
    private static final String TABLE_Battery = "battrylevel";
    private static final String TABLE_Batterylevelstatus = "battrylevelstatus";
    private static final String TABLE_count = "callcount";
    private static final String TABLE_smsreadstatus = "smsreadstatus";
    private static final String TABLE_Messegeaftercall = "messege_after_call";
    private static final String TABLE_TTSspeed = "ttsspeed";
    private static final String TABLE_TTSpitch = "ttspitch";
    private static final String TABLE_SECURE_CONTACTS = "tbl_secure_contacts";
    private static final String TABLE_SPEAK_ON_SILENT = "tts_speak_on_silent";

    // Table columns
    private static final String NAME_ID = "id";
    /**
     * The SMS table columns are filled from the Sms getters in this order: SMSstatus goes to
     * address, CALLstatus to person, BATTERYstatus to date, LASTstatus to read.
     */
    private static final String NAME_SMS = "address";
    private static final String NAME_CALL = "person";
    private static final String NAME_BATTERY = "date";
    private static final String NAME_LAST = "read";
    /**
     * Column names repeat across tables (id, battery_level, status); each constant is only used
     * with its own table, so identical strings do not clash.
     */
    private static final String BAT_ID = "id";
    private static final String BAT_LEVEL = "battery_level";
    private static final String BATLevel_ID = "id";
    private static final String BATLevel_status = "battery_level";
    private static final String Count_ID = "id";
    private static final String Count_numbers = "numbers";
    private static final String smsread_ID = "id";
    private static final String smsread_status = "status";
    private static final String Messegeaftercall_ID = "id";
    private static final String Messegeaftercall_msg = "status";
    private static final String TTSspeed_ID = "id";
    private static final String TTSspeed_value = "status";
    private static final String TTSpitch_ID = "id";
    private static final String TTSpitch_value = "status";
    /**
     * Secure contacts keep name and phone as text and store the two announce flags as integers 1
     * or 0.
     */
    private static final String TBL_SECURE_CONTACTS_ID = "id";
    private static final String TBL_SECURE_CONTACTS_NAME = "name";
    private static final String TBL_SECURE_CONTACTS_PHONE = "phone";
    private static final String TBL_SECURE_CONTACTS_CALL_ANNOUNCE = "call_announce";
    private static final String TBL_SECURE_CONTACTS_SMS_ANNOUNCE = "sms_announce";

    /**
     * Unlike the secure-contact flags, the speak-on-silent switches are stored as the text "true"
     * or "false".
     */
    private static final String TBL_SPEAK_ON_SILENT_SPEAK_ID = "id";
    private static final String TBL_SPEAK_ON_SILENT_SPEAK_CALL = "speak_call";
    private static final String TBL_SPEAK_ON_SILENT_SPEAK_SMS = "speak_sms";

    /**
     * Passing a null cursor factory uses the default cursor; the version number decides whether
     * onUpgrade runs on an existing database.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // A column declared INTEGER PRIMARY KEY aliases SQLite's rowid, so inserts that omit the
        // id get the next free number, starting at 1 in an empty table.
        String CREATE_SMS_TABLE = "CREATE TABLE " + TABLE_Sms + "(" + NAME_ID + " INTEGER PRIMARY KEY," + NAME_SMS + " TEXT ," + NAME_CALL + " TEXT," + NAME_BATTERY + " TEXT," + NAME_LAST + " TEXT)";
        String CREATE_BAT_TABLE = "CREATE TABLE " + TABLE_Battery + "(" + BAT_ID + " INTEGER PRIMARY KEY," + BAT_LEVEL + " TEXT)";
        String CREATE_BATLevel_TABLE = "CREATE TABLE " + TABLE_Batterylevelstatus + "(" + BATLevel_ID + " INTEGER PRIMARY KEY," + BATLevel_status + " TEXT)";
        String CREATE_Count_TABLE = "CREATE TABLE " + TABLE_count + "(" + Count_ID + " INTEGER PRIMARY KEY," + Count_numbers + " TEXT)";
        String CREATE_Smsreadstatus_TABLE = "CREATE TABLE " + TABLE_smsreadstatus + "(" + smsread_ID + " INTEGER PRIMARY KEY," + smsread_status + " TEXT)";
        String CREATE_Messegeaftercall_TABLE = "CREATE TABLE " + TABLE_Messegeaftercall + "(" + Messegeaftercall_ID + " INTEGER PRIMARY KEY," + Messegeaftercall_msg + " TEXT)";
        String CREATE_TTSspeed_TABLE = "CREATE TABLE " + TABLE_TTSspeed + "(" + TTSspeed_ID + " INTEGER PRIMARY KEY," + TTSspeed_value + " TEXT)";
        String CREATE_TTSpitch_TABLE = "CREATE TABLE " + TABLE_TTSpitch + "(" + TTSpitch_ID + " INTEGER PRIMARY KEY," + TTSpitch_value + " TEXT)";
        // The column order here sets the indexes used by getAllSecureContacts: id 0, name 1, phone
        // 2, call_announce 3, sms_announce 4.
        String CREATE_SECURE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_SECURE_CONTACTS + "(" + TBL_SECURE_CONTACTS_ID + " INTEGER PRIMARY KEY," + TBL_SECURE_CONTACTS_NAME + " TEXT," + TBL_SECURE_CONTACTS_PHONE + " TEXT," + TBL_SECURE_CONTACTS_CALL_ANNOUNCE + " INTEGER," + TBL_SECURE_CONTACTS_SMS_ANNOUNCE + " INTEGER)";
        // This table is meant to hold a single row with id 1; SetSpeakOnSilent inserts it and
        // every reader and setter filters on id 1.
        String CREATE_SPEAK_ON_SILENT_TABLE = "CREATE TABLE " + TABLE_SPEAK_ON_SILENT + "(" + TBL_SPEAK_ON_SILENT_SPEAK_ID + " INTEGER PRIMARY KEY," + TBL_SPEAK_ON_SILENT_SPEAK_CALL + " TEXT," + TBL_SPEAK_ON_SILENT_SPEAK_SMS + " TEXT)";

        // onCreate runs inside the helper's transaction on a new database, so if any statement
        // throws, none of the tables is kept.
        db.execSQL(CREATE_SMS_TABLE);
        db.execSQL(CREATE_BAT_TABLE);
        db.execSQL(CREATE_BATLevel_TABLE);
        db.execSQL(CREATE_Count_TABLE);
        db.execSQL(CREATE_Smsreadstatus_TABLE);
        db.execSQL(CREATE_Messegeaftercall_TABLE);
        db.execSQL(CREATE_TTSspeed_TABLE);
        db.execSQL(CREATE_TTSpitch_TABLE);
        db.execSQL(CREATE_SECURE_CONTACTS_TABLE);
        db.execSQL(CREATE_SPEAK_ON_SILENT_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop table if exist
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Sms);
        // Every table is dropped before onCreate runs again, so an upgrade deletes all stored
        // rows, including contacts and settings.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Battery);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Batterylevelstatus);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_count);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_smsreadstatus);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Messegeaftercall);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TTSspeed);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TTSpitch);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SECURE_CONTACTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SPEAK_ON_SILENT);

        // Create tables again
        onCreate(db);
    }

    // Adding new sms
    public void addSms(Sms sms) {
        // The id is not put into the values, so SQLite assigns the next row id; the row id from
        // insert is not returned to the caller.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // A null getter result is stored as SQL NULL, which the get methods later read back as a
        // null string.
        values.put(NAME_SMS, sms.getSMSstatus());
        values.put(NAME_CALL, sms.getCALLstatus());
        values.put(NAME_BATTERY, sms.getBATTERYstatus());
        values.put(NAME_LAST, sms.getLASTstatus());
        // Inserting Row
        db.insert(TABLE_Sms, null, values);
        // Prints the inserted values to standard output; the same print follows every add method.
        System.out.println(values);
        db.close(); // Closing database connection
    }

    // Adding new battery level
    public void addBat(Bat bat) {
        // Only the level is stored; any id held by the Bat object is ignored, and the table
        // assigns its own.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(BAT_LEVEL, bat.getBATTERYlevel());
        // Inserting Row
        db.insert(TABLE_Battery, null, values);
        System.out.println(values);
        db.close(); // Closing database connection
    }

    // Adding new battery level status
    public void addBatlevelstatus(Bat bat) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Uses the same Bat getter as addBat but writes into the battery level status table, so
        // the two tables are filled independently.
        values.put(BATLevel_status, bat.getBATTERYlevel());
        // Inserting Row
        db.insert(TABLE_Batterylevelstatus, null, values);
        System.out.println(values);
        db.close(); // Closing database connection
    }
    // Adding new call count
    public void addCallcount(CallCount bat) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // The CallCount value read through getBATTERYlevel is stored in the numbers column as
        // text.
        values.put(Count_numbers, bat.getBATTERYlevel());
        // Inserting Row
        db.insert(TABLE_count, null, values);
        System.out.println(values);
        db.close(); // Closing database connection
    }

    // Adding new messege after call
    public void addMessegeaftercall(Readstatus bat) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Readstatus objects carry values for several tables; the target table is chosen by which
        // add method is called, not by the object.
        values.put(Messegeaftercall_msg, bat.getBATTERYlevel());
        // Inserting Row
        db.insert(TABLE_Messegeaftercall, null, values);
        System.out.println(values);
        db.close(); // Closing database connection
    }

    // Adding new sms read status
    public void addsmsreadstatus(Readstatus bat) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Stores the Readstatus value as the SMS read status text; the id is assigned by SQLite.
        values.put(smsread_status, bat.getBATTERYlevel());
        // Inserting Row
        db.insert(TABLE_smsreadstatus, null, values);
        System.out.println(values);
        db.close(); // Closing database connection
    }
    // Adding new tts speed
    public void addTTSspeed(Readstatus bat) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Stores the Readstatus value as the text-to-speech speed text; the id is assigned by
        // SQLite.
        values.put(TTSspeed_value, bat.getBATTERYlevel());
        // Inserting Row
        db.insert(TABLE_TTSspeed, null, values);
        System.out.println(values);
        db.close(); // Closing database connection
    }
    // Adding new tts pitch
    public void addTTSpitch(Readstatus bat) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Stores the Readstatus value as the text-to-speech pitch text; the id is assigned by
        // SQLite.
        values.put(TTSpitch_value, bat.getBATTERYlevel());
        // Inserting Row
        db.insert(TABLE_TTSpitch, null, values);
        System.out.println(values);
        db.close(); // Closing database connection
    }

    /**
     * Returns the row id of the new contact, or -1 if SQLite reports an insert error. Phone
     * numbers are not forced to be unique, so adding the same number twice creates two rows.
     */
    public long addSecureContact(MyContacts myContacts) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(TBL_SECURE_CONTACTS_NAME, myContacts.getContactName());
        values.put(TBL_SECURE_CONTACTS_PHONE, myContacts.getContactNumber());
        // Booleans become 1 for true and 0 for false, matching the INTEGER columns read back with
        // getInt.
        values.put(TBL_SECURE_CONTACTS_CALL_ANNOUNCE, myContacts.getAnnounceCall() ? 1 : 0);
        values.put(TBL_SECURE_CONTACTS_SMS_ANNOUNCE, myContacts.getAnnounceSMS() ? 1 : 0);

        // The database is closed right after the insert; the id is kept in a local so it can still
        // be returned.
        long id = db.insert(TABLE_SECURE_CONTACTS, null, values);
        db.close();

        return id;
    }
    /**
     * Inserts the default speak-on-silent row with both switches off. The returned id is 1 on
     * success; if a row with id 1 already exists the primary key conflict makes insert return -1,
     * which the getters use to stop retrying.
     */
    public long SetSpeakOnSilent() {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(TBL_SPEAK_ON_SILENT_SPEAK_CALL, "false");
        values.put(TBL_SPEAK_ON_SILENT_SPEAK_SMS, "false");
        // The id is set explicitly so the row always lands at 1, the key every reader and setter
        // of this table filters on.
        values.put(TBL_SPEAK_ON_SILENT_SPEAK_ID, 1);

        long id = db.insert(TABLE_SPEAK_ON_SILENT, null, values);
        db.close();

        return id;
    }

    /**
     * Changes only the call switch in row 1. The value returned is the number of rows updated, 1
     * when the row exists and 0 when it has not been created yet, in which case nothing is stored.
     */
    public long SetSpeakOnSilentCall(Boolean call) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // call is a boxed Boolean, so a null argument throws NullPointerException on unboxing
        // here.
        if (call) {
            values.put(TBL_SPEAK_ON_SILENT_SPEAK_CALL, "true");
        } else {
            values.put(TBL_SPEAK_ON_SILENT_SPEAK_CALL, "false");
        }

        // The where clause binds "1" as a parameter, so the update touches only row 1 and leaves
        // the SMS switch as it was.
        long id = db.update(TABLE_SPEAK_ON_SILENT, values, TBL_SPEAK_ON_SILENT_SPEAK_ID + " = ?", new String[]{"1"});

        db.close();

        return id;
    }
    /**
     * Same as SetSpeakOnSilentCall but for the SMS switch; returns 1 if row 1 was updated and 0 if
     * it does not exist yet.
     */
    public long SetSpeakOnSilentSMS(Boolean sms) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        if (sms) {
            values.put(TBL_SPEAK_ON_SILENT_SPEAK_SMS, "true");
        } else {
            values.put(TBL_SPEAK_ON_SILENT_SPEAK_SMS, "false");
        }

        // Only the speak_sms column is in the values, so the call switch in row 1 keeps its stored
        // text.
        long id = db.update(TABLE_SPEAK_ON_SILENT, values, TBL_SPEAK_ON_SILENT_SPEAK_ID + " = ?", new String[]{"1"});

        db.close();

        return id;
    }

    // If the settings row is missing, insert the defaults and read again
    public Boolean getSpeakOnCall() {

        // Stays false when the row cannot be read and the default row cannot be inserted either.
        Boolean speakoncall=false;
        SQLiteDatabase db = this.getReadableDatabase();
        String speakoncalls;
        try {
            // Selects only the call switch column of row 1, so the value is at cursor index 0.
            Cursor cursor = db.query(TABLE_SPEAK_ON_SILENT, new String[]{TBL_SPEAK_ON_SILENT_SPEAK_CALL}, TBL_SPEAK_ON_SILENT_SPEAK_ID + "=?",
                    new String[]{"1"}, null, null, null, null);

            if (cursor != null) {
                // On an empty result moveToFirst returns false and leaves the cursor before the
                // first row; the next getString then throws.
                cursor.moveToFirst();
            }

            // Example: on a fresh install the table is empty, getString(0) throws
            // CursorIndexOutOfBoundsException, and control goes to the first catch below.
            speakoncalls = cursor.getString(0);
            cursor.close();

            // Closed before the check because the value is already in a local; the helper reopens
            // the database on the next call.
            db.close();

            // The test is a substring match, so "true" gives true and "false" or any other text
            // without "true" gives false.
            if (speakoncalls.contains("true"))
                speakoncall = true;
            else
                speakoncall = false;

        } catch (CursorIndexOutOfBoundsException exception) {
            // Continuing the fresh install example: SetSpeakOnSilent inserts id 1 with "false" and
            // returns 1, so the method calls itself again, now finds the row, and returns false.
            db.close();
            // The recursion ends because a second SetSpeakOnSilent would hit the existing id 1,
            // return -1, and skip the retry.
            if (SetSpeakOnSilent() == 1) {
                speakoncall =  getSpeakOnCall();
            }
        } catch (Exception exception) {
            // Covers other failures, such as a stored NULL making speakoncalls.contains throw
            // NullPointerException; there row 1 already exists, the insert returns -1, and the
            // method returns false.
            db.close();
            if (SetSpeakOnSilent() == 1) {
                speakoncall =  getSpeakOnCall();
            }
        }

        return speakoncall;
    }

    /**
     * Reads the SMS switch from row 1 the same way getSpeakOnCall reads the call switch, creating
     * the default row when the table is empty.
     */
    public Boolean getSpeakOnSMS() {

        SQLiteDatabase db = this.getReadableDatabase();
        try {
            Cursor cursor = db.query(TABLE_SPEAK_ON_SILENT, new String[]{TBL_SPEAK_ON_SILENT_SPEAK_SMS}, TBL_SPEAK_ON_SILENT_SPEAK_ID + "=?",
                    new String[]{"1"}, null, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();
            }

            String speakonsms = cursor.getString(0);
            cursor.close();

            db.close();

            if (speakonsms.contains("true"))
                return true;
            else
                return false;
        } catch (CursorIndexOutOfBoundsException exception) {
            // An empty table makes getString(0) throw; the defaults are inserted and the read is
            // retried once the insert returns 1.
            db.close();
            if (SetSpeakOnSilent() == 1) {
                return  getSpeakOnSMS();
            }
        }
        // Reached only when the default row could not be inserted, for example because row 1
        // already exists.
        return false;
    }
    // Getting single sms
    public Sms getSms(int id) {
        // Reads one SMS row by id; if no row has that id, getString(0) throws
        // CursorIndexOutOfBoundsException to the caller.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_Sms, new String[]{NAME_ID,
                        NAME_SMS, NAME_CALL, NAME_BATTERY, NAME_LAST}, NAME_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // The id column comes back as text and is parsed to int; the remaining four strings are
        // passed in column order address, person, date, read.
        Sms sms = new Sms(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
        cursor.close();
        return sms;
    }

    // Getting single Battery
    public Bat getBat(int id) {
        // Reads one battery row by id and builds a Bat from the parsed id and level text; a
        // missing id throws CursorIndexOutOfBoundsException.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_Battery, new String[]{BAT_ID,
                        BAT_LEVEL}, BAT_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Bat bat = new Bat(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1));
        cursor.close();
        return bat;
    }

    // Getting single Battery level staus
    public Bat getBatlevelstatus(int id) {
        // Same as getBat but reads the battery level status table; a missing id throws
        // CursorIndexOutOfBoundsException.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_Batterylevelstatus, new String[]{BATLevel_ID,
                        BATLevel_status}, BATLevel_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Bat bat = new Bat(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1));
        cursor.close();
        return bat;
    }
    // Getting single call count
    public CallCount getCallcount(int id) {
        // Reads one call count row by id into a CallCount; a missing id throws
        // CursorIndexOutOfBoundsException.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_count, new String[]{Count_ID,
                        Count_numbers}, Count_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        CallCount bat = new CallCount(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1));
        cursor.close();
        return bat;
    }

    // Getting sms read status
    public Readstatus getsmsreadstatus(int id) {
        // Reads one SMS read status row by id into a Readstatus; a missing id throws
        // CursorIndexOutOfBoundsException.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_smsreadstatus, new String[]{smsread_ID,
                        smsread_status}, smsread_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Readstatus bat = new Readstatus(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1));
        cursor.close();
        return bat;
    }
    // Getting messege after call
    public Readstatus getMessegeaftercall(int id) {
        // Reads one message-after-call row by id into a Readstatus; a missing id throws
        // CursorIndexOutOfBoundsException.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_Messegeaftercall, new String[]{Messegeaftercall_ID,
                        Messegeaftercall_msg}, Messegeaftercall_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Readstatus bat = new Readstatus(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1));
        cursor.close();
        return bat;
    }
    // Getting tts speed
    public Readstatus getTTSspeed(int id) {
        // Reads one speed row by id into a Readstatus; a missing id throws
        // CursorIndexOutOfBoundsException.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_TTSspeed, new String[]{TTSspeed_ID,
                        TTSspeed_value}, TTSspeed_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Readstatus bat = new Readstatus(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1));
        cursor.close();
        return bat;
    }
    // Getting tts pitch
    public Readstatus getTTSpitch(int id) {
        // Reads one pitch row by id into a Readstatus; a missing id throws
        // CursorIndexOutOfBoundsException.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_TTSpitch, new String[]{TTSpitch_ID,
                        TTSpitch_value}, TTSpitch_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Readstatus bat = new Readstatus(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1));
        cursor.close();
        return bat;
    }
    /**
     * Matches rows by phone number, so the phone cannot be changed through this call: the new
     * number is also the search key. Returns how many rows were changed, 0 if the number is not
     * stored and more than 1 if it was added twice.
     */
    public int updateContact(MyContacts myContacts) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(TBL_SECURE_CONTACTS_NAME, myContacts.getContactName());
        values.put(TBL_SECURE_CONTACTS_PHONE, myContacts.getContactNumber());
        // Flags are converted to 1 or 0 as in addSecureContact so both paths store the same form.
        values.put(TBL_SECURE_CONTACTS_CALL_ANNOUNCE, myContacts.getAnnounceCall() ? 1 : 0);
        values.put(TBL_SECURE_CONTACTS_SMS_ANNOUNCE, myContacts.getAnnounceSMS() ? 1 : 0);

        // updating row
        return db.update(TABLE_SECURE_CONTACTS, values, TBL_SECURE_CONTACTS_PHONE + " = ?",
                new String[]{String.valueOf(myContacts.getContactNumber())});
    }
    // Getting All Secure Contacts
    public ArrayList<MyContacts> getAllSecureContacts() {
        // Returns an empty list when the table has no rows, never null.
        ArrayList<MyContacts> contactList = new ArrayList<MyContacts>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_SECURE_CONTACTS;

        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns columns in the table's declared order, which the index-based reads
        // below depend on.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                MyContacts myContacts = new MyContacts();

                // The id at index 0 is skipped; contacts are identified by phone number elsewhere
                // in this class.
                myContacts.setContactName(cursor.getString(1));
                myContacts.setContactNumber(cursor.getString(2));
                // The announce flags are read as the stored 1 or 0 integers and passed to the int
                // setters.
                myContacts.setAnnounceCall(cursor.getInt(3));
                myContacts.setAnnounceSMS(cursor.getInt(4));
                // Adding contact to list
                contactList.add(myContacts);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return contactList;
    }

    // Getting All sms
    public List<Sms> getAllSms() {
        // Builds one Sms per row in the table; an empty table gives an empty list.
        List<Sms> smsList = new ArrayList<Sms>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_Sms;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Sms sms = new Sms();
                // The id text is parsed to int; the other columns are set in order address,
                // person, date, read.
                sms.setNAMEID(Integer.parseInt(cursor.getString(0)));
                sms.setSMSstatus(cursor.getString(1));
                sms.setCALLstatus(cursor.getString(2));
                sms.setBATTERYstatus(cursor.getString(3));
                sms.setLASTstatus(cursor.getString(4));
                // Adding sms to list
                smsList.add(sms);
            } while (cursor.moveToNext());
        }
        // Prints the whole list to standard output before returning it.
        System.out.println(smsList);
        cursor.close();
        return smsList;
    }

    // Getting All battery level
    public List<Bat> getAllBat() {
        // Returns every battery row as a Bat with its id and level; an empty table gives an empty
        // list.
        List<Bat> batList = new ArrayList<Bat>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_Battery;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Bat bat = new Bat();
                bat.setBATID(Integer.parseInt(cursor.getString(0)));
                bat.setBATTERYlevel(cursor.getString(1));
                // Adding row to list
                batList.add(bat);
            } while (cursor.moveToNext());
        }
        System.out.println(batList);
        cursor.close();
        return batList;
    }

    // Getting All battery level status
    public List<Bat> getAllBatlevalstatus() {
        // Same as getAllBat but over the battery level status table.
        List<Bat> batList = new ArrayList<Bat>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_Batterylevelstatus;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Bat bat = new Bat();
                bat.setBATID(Integer.parseInt(cursor.getString(0)));
                bat.setBATTERYlevel(cursor.getString(1));
                // Adding row to list
                batList.add(bat);
            } while (cursor.moveToNext());
        }
        System.out.println(batList);
        cursor.close();
        return batList;
    }

    // Getting All call count
    public List<CallCount> getAllCallcount() {
        // Returns every call count row; the count text goes through the CallCount level setter.
        List<CallCount> batList = new ArrayList<CallCount>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_count;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CallCount bat = new CallCount();
                bat.setBATID(Integer.parseInt(cursor.getString(0)));
                bat.setBATTERYlevel(cursor.getString(1));
                // Adding row to list
                batList.add(bat);
            } while (cursor.moveToNext());
        }
        System.out.println(batList);
        cursor.close();
        return batList;
    }
    // Getting all sms read status
    public List<Readstatus> getAllsmsreadstatus() {
        // Returns every SMS read status row as a Readstatus; this variant also closes the database
        // after reading.
        List<Readstatus> batList = new ArrayList<Readstatus>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_smsreadstatus;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Readstatus bat = new Readstatus();
                bat.setBATID(Integer.parseInt(cursor.getString(0)));
                bat.setBATTERYlevel(cursor.getString(1));
                // Adding row to list
                batList.add(bat);
            } while (cursor.moveToNext());
        }
        System.out.println(batList);
        cursor.close();
        // Closing database connection
        db.close();
        return batList;
    }
    // Getting all messege after call
    public List<Readstatus> getAllmessegeaftercall() {
        // Returns every message-after-call row as a Readstatus with id and text.
        List<Readstatus> batList = new ArrayList<Readstatus>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_Messegeaftercall;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Readstatus bat = new Readstatus();
                bat.setBATID(Integer.parseInt(cursor.getString(0)));
                bat.setBATTERYlevel(cursor.getString(1));
                // Adding row to list
                batList.add(bat);
            } while (cursor.moveToNext());
        }
        System.out.println(batList);
        cursor.close();
        return batList;
    }

    // Getting all TTS speed
    public List<Readstatus> getAllTTSspeed() {
        // Returns every speed row as a Readstatus with id and text.
        List<Readstatus> batList = new ArrayList<Readstatus>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_TTSspeed;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Readstatus bat = new Readstatus();
                bat.setBATID(Integer.parseInt(cursor.getString(0)));
                bat.setBATTERYlevel(cursor.getString(1));
                // Adding row to list
                batList.add(bat);
            } while (cursor.moveToNext());
        }
        System.out.println(batList);
        cursor.close();
        return batList;
    }
    // Getting all TTS pitch
    public List<Readstatus> getAllTTSpitch() {
        // Returns every pitch row as a Readstatus with id and text.
        List<Readstatus> batList = new ArrayList<Readstatus>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_TTSpitch;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Readstatus bat = new Readstatus();
                bat.setBATID(Integer.parseInt(cursor.getString(0)));
                bat.setBATTERYlevel(cursor.getString(1));
                // Adding row to list
                batList.add(bat);
            } while (cursor.moveToNext());
        }
        System.out.println(batList);
        cursor.close();
        return batList;
    }

    // Updating sms
    public int updateSms(Sms sms) {
        // Overwrites all four text columns of the row whose id equals getNAMEID; returns the
        // number of rows changed, 0 when no row has that id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(NAME_SMS, sms.getSMSstatus());
        values.put(NAME_CALL, sms.getCALLstatus());
        values.put(NAME_BATTERY, sms.getBATTERYstatus());
        values.put(NAME_LAST, sms.getLASTstatus());

        // updating row
        return db.update(TABLE_Sms, values, NAME_ID + " = ?",
                new String[]{String.valueOf(sms.getNAMEID())});
    }

    // Updating battery
    public int updateBat(Bat bat) {
        // Replaces the level of the battery row matching getBATID and returns how many rows were
        // changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(BAT_LEVEL, bat.getBATTERYlevel());

        // updating row
        return db.update(TABLE_Battery, values, BAT_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
    }
    // Updating battery level status
    public int updateBatlevelstatus(Bat bat) {
        // Replaces the level of the battery level status row matching getBATID and returns how
        // many rows were changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(BATLevel_status, bat.getBATTERYlevel());

        // updating row
        return db.update(TABLE_Batterylevelstatus, values, BATLevel_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
    }

    // Updating callcount
    public int updateCallcount(CallCount bat) {
        // Replaces the numbers text of the call count row matching getBATID and returns how many
        // rows were changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Count_numbers, bat.getBATTERYlevel());

        // updating row
        return db.update(TABLE_count, values, Count_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
    }
    // Updating sms read status
    public int updatesmsreadstatus(Readstatus bat) {
        // Replaces the status text of the SMS read status row matching getBATID and returns how
        // many rows were changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(smsread_status, bat.getBATTERYlevel());

        // updating row
        return db.update(TABLE_smsreadstatus, values, smsread_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
    }
    // Updating messege after call
    public int updatemessegeaftercall(Readstatus bat) {
        // Replaces the text of the message-after-call row matching getBATID and returns how many
        // rows were changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Messegeaftercall_msg, bat.getBATTERYlevel());

        // updating row
        return db.update(TABLE_Messegeaftercall, values, Messegeaftercall_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
    }

    // Updating tts speed
    public int updateTTSspeed(Readstatus bat) {
        // Replaces the speed text of the row matching getBATID and returns how many rows were
        // changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(TTSspeed_value, bat.getBATTERYlevel());

        // updating row
        return db.update(TABLE_TTSspeed, values, TTSspeed_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
    }
    // Updating tts pitch
    public int updateTTSpitch(Readstatus bat) {
        // Replaces the pitch text of the row matching getBATID and returns how many rows were
        // changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(TTSpitch_value, bat.getBATTERYlevel());

        // updating row
        return db.update(TABLE_TTSpitch, values, TTSpitch_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
    }

    // Deleting secure contact
    public int deleteSecureContact(MyContacts myContacts) {
        // Deletes by phone number, so every contact row with that number is removed, not only one.
        SQLiteDatabase db = this.getWritableDatabase();

        // deleting row
        int id = db.delete(TABLE_SECURE_CONTACTS, TBL_SECURE_CONTACTS_PHONE + " = ?",
                new String[]{String.valueOf(myContacts.getContactNumber())});

        // Closing database connection
        db.close();

        // The value is the number of deleted rows, 0 if the number was not stored.
        return id;
    }

    /**
     * A null where clause makes delete remove every row in the SMS table.
     */
    public void deleteSms() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Sms, null, null);
        db.close();
    }

    /**
     * Removes every row from the battery table.
     */
    public void deleteBat() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Battery, null, null);
        db.close();
    }

    /**
     * Removes every row from the battery level status table.
     */
    public void deleteBatlevelstatus() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Batterylevelstatus, null, null);
        db.close();
    }
    /**
     * Removes every row from the call count table.
     */
    public void deleteCallcount() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_count, null, null);
        db.close();
    }

    /**
     * Removes every row from the SMS read status table; the overload taking a Readstatus removes
     * only one row.
     */
    public void deletesmsreadstatus() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_smsreadstatus, null, null);
        db.close();
    }
    /**
     * Removes every row from the message-after-call table.
     */
    public void deletemessegeaftercall() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Messegeaftercall, null, null);
        db.close();
    }

    /**
     * Removes every row from the speed table.
     */
    public void deleteTTSspeed() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TTSspeed, null, null);
        db.close();
    }

    /**
     * Removes every row from the pitch table.
     */
    public void deleteTTSpitch() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TTSpitch, null, null);
        db.close();
    }

    // Deleting single sms
    public void deleteAllSms(Sms sms) {
        // Removes only the row whose id equals getNAMEID; nothing happens if no row matches.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Sms, NAME_ID + " = ?",
                new String[]{String.valueOf(sms.getNAMEID())});
        db.close();
    }

    // Deleting single battery
    public void deleteAllBat(Bat bat) {
        // Removes only the battery row whose id equals getBATID.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Battery, BAT_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
        db.close();
    }
    public void deleteAllBatlevelstatus(Bat bat) {
        // Removes only the battery level status row whose id equals getBATID.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Batterylevelstatus, BATLevel_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
        db.close();
    }
    public void deleteAllCallcount(CallCount bat) {
        // Removes only the call count row whose id equals getBATID.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_count, Count_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
        db.close();
    }

    public void deletesmsreadstatus(Readstatus bat) {
        // Removes only the SMS read status row whose id equals getBATID.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_smsreadstatus, smsread_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
        db.close();
    }
    public void deletemessegeaftercall(Readstatus bat) {
        // Removes only the message-after-call row whose id equals getBATID.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Messegeaftercall, Messegeaftercall_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
        db.close();
    }

    public void deleteTTSspeed(Readstatus bat) {
        // Removes only the speed row whose id equals getBATID.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TTSspeed, TTSspeed_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
        db.close();
    }

    public void deleteTTSpitch(Readstatus bat) {
        // Removes only the pitch row whose id equals getBATID.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TTSpitch, TTSpitch_ID + " = ?",
                new String[]{String.valueOf(bat.getBATID())});
        db.close();
    }

    // Getting sms Count
    public int getSmsCount() {
        // The count is the number of rows the SELECT returns, so an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_Sms;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    // Getting battery Count
    public int getBatCount() {
        // Counts all rows in the battery table the same way as getSmsCount.
        String countQuery = "SELECT  * FROM " + TABLE_Battery;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    // Getting battery level status Count
    public int getBatlevelstatusCount() {
        // Counts all rows in the battery level status table.
        String countQuery = "SELECT  * FROM " + TABLE_Batterylevelstatus;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    // Getting call Count
    public int getCallCount() {
        // Counts all rows in the call count table, not a stored call number.
        String countQuery = "SELECT  * FROM " + TABLE_count;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    // Getting sms read status Count
    public int getsmsreadstatuscount() {
        // Counts all rows in the SMS read status table.
        String countQuery = "SELECT  * FROM " + TABLE_smsreadstatus;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    // Getting messege after call Count
    public int getmessegeaftercallcount() {
        // Counts all rows in the message-after-call table.
        String countQuery = "SELECT  * FROM " + TABLE_Messegeaftercall;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    // Getting TTS speed Count
    public int getTTSspeedcount() {
        // Counts all rows in the speed table.
        String countQuery = "SELECT  * FROM " + TABLE_TTSspeed;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    // Getting TTS pitch Count
    public int getTTSpitchcount() {
        // Counts all rows in the pitch table; 0 means no pitch value has been added yet.
        String countQuery = "SELECT  * FROM " + TABLE_TTSpitch;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
