package com.jalmeza.caller.name.announcer.classes;

public class MyContacts {

    String _name;
    String _number;
    boolean _announceCall;
    boolean _announceSMS;

    // Empty constructor
    public MyContacts() {
    }

    // getting contact name
    public String getContactName() {
        return this._name;
    }

    // setting contact name
    public void setContactName(String name) {
        this._name = name;
    }

    // getting contact number
    public String getContactNumber() {
        return this._number;
    }

    // setting contact number
    public void setContactNumber(String number) {
        this._number = number;
    }

    // getting call announce status
    public boolean getAnnounceCall() {
        return this._announceCall;
    }

    // setting call announce status
    public void setAnnounceCall(boolean announceCall) {
        this._announceCall = announceCall;
    }

    // setting call announce status as stored, 1 or 0
    public void setAnnounceCall(int announceCall) {
        this._announceCall = announceCall == 1;
    }

    // getting sms announce status
    public boolean getAnnounceSMS() {
        return this._announceSMS;
    }

    // setting sms announce status
    public void setAnnounceSMS(boolean announceSMS) {
        this._announceSMS = announceSMS;
    }

    // setting sms announce status as stored, 1 or 0
    public void setAnnounceSMS(int announceSMS) {
        this._announceSMS = announceSMS == 1;
    }
}
