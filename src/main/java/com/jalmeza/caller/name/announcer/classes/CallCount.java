/*
 * Holds an int id and a string value, which are set through a constructor or the setters and read
 * back through the getters.
 */
package com.jalmeza.caller.name.announcer.classes;

public class CallCount {

    /**
     * Stays 0 when the object is built with the empty or the single-argument constructor.
     */
    int _id;
    String _level;

    // Empty constructor
    public CallCount() {
    }

    // constructor
    public CallCount(int id, String count) {
        this._id = id;
        this._level = count;
    }

    // constructor
    public CallCount(String count) {
        // The id is left at its default of 0.
        this._level = count;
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
