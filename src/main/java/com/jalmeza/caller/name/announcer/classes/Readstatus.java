/*
 * Holds an int id and a string value in the same shape, set through a constructor or the setters
 * and read back through the getters.
 */
package com.jalmeza.caller.name.announcer.classes;

public class Readstatus {

    /**
     * Stays 0 unless the two-argument constructor or setBATID sets it.
     */
    int _id;
    String _level;

    // Empty constructor
    public Readstatus() {
    }

    // constructor
    public Readstatus(int id, String battery) {
        this._id = id;
        this._level = battery;
    }

    // constructor
    public Readstatus(String battery) {
        // Only the string is set, so the id keeps its default of 0.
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

    // get level
    public String getBATTERYlevel() {
        return this._level;
    }

    // set level
    public void setBATTERYlevel(String battery) {
        this._level = battery;
    }

}
