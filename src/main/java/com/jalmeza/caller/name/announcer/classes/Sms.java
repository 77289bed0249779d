package com.jalmeza.caller.name.announcer.classes;

/**
 * Holds one row of announcement settings: an id plus four status strings.
 */
public class Sms {

    int _id;
    String _sms;
    String _call;
    String _battery;
    String _last;

    // Empty constructor
    public Sms() {
    }

    // constructor
    public Sms(int id, String sms, String call, String battery, String last) {
        this._id = id;
        this._sms = sms;
        this._call = call;
        this._battery = battery;
        this._last = last;
    }

    // constructor
    public Sms(String sms, String call, String battery, String last) {
        // No id is set here, so _id stays 0 until setNAMEID is called.
        this._sms = sms;
        this._call = call;
        this._battery = battery;
        this._last = last;
    }

    // getting ID
    public int getNAMEID() {
        return this._id;
    }

    // setting id
    public void setNAMEID(int id) {
        this._id = id;
    }

    // getting sms status
    public String getSMSstatus() {
        return this._sms;
    }

    // setting sms status
    public void setSMSstatus(String sms) {
        this._sms = sms;
    }

    // getting call status
    public String getCALLstatus() {
        return this._call;
    }

    // setting call status
    public void setCALLstatus(String call) {
        this._call = call;
    }

    // getting battery status
    public String getBATTERYstatus() {
        return this._battery;
    }

    // setting battery status
    public void setBATTERYstatus(String battery) {
        this._battery = battery;
    }

    // getting last status
    public String getLASTstatus() {
        return this._last;
    }

    // setting last status
    public void setLASTstatus(String last) {
        this._last = last;
    }
}
