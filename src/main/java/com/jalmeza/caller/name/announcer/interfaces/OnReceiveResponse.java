package com.jalmeza.caller.name.announcer.interfaces;

public abstract class OnReceiveResponse {

    // a speed or pitch chosen in DialogSoundSpeed
    public void OnReceiveSoundSpeed(String SoundLevel) {
    }

    // the text saved in DialogCallerId or DialogMessageAfterCall
    public void OnReceiveMessage(String message) {
    }
}
