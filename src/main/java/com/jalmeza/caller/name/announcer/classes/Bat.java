package com.jalmeza.caller.name.announcer.classes;

public class Bat {

    int _id;
    String _level;

    // Empty constructor
    public Bat() {
    }

    // constructor
    public Bat(int id, String battery) {
        this._id = id;
        this._level = battery;
    }

    // constructor
    public Bat(String battery) {
        this._level = battery;
    }

    // get id
    public int getBATID() {
        return this._id;
    }

    // set id
    public void setBATID(int id) {
        this._id = id;
    }

    // get battery level
    public String getBATTERYlevel() {
        return this._level;
    }

    // set battery level
    public void setBATTERYlevel(String battery) {
        this._level = battery;
    }

}
