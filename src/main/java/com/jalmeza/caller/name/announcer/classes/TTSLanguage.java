package com.jalmeza.caller.name.announcer.classes;

import java.util.Locale;

public class TTSLanguage {

    Locale _locale;
    boolean _hasLanguage = true;

    // constructor
    public TTSLanguage(Locale locale) {
        this._locale = locale;
    }

    // getting locale
    public Locale getLocale() {
        return this._locale;
    }

    // getting name shown in the list
    public String getCountryName() {
        return this._locale.getDisplayName();
    }

    // getting ISO3 language code
    public String getLanguageCode() {
        return this._locale.getISO3Language();
    }

    // getting ISO3 country code
    public String getCountryCode() {
        return this._locale.getISO3Country();
    }

    // getting whether the TTS engine has this language
    public boolean getHasLanguage() {
        return this._hasLanguage;
    }

    // setting whether the TTS engine has this language
    public void setHasLanguage(boolean hasLanguage) {
        this._hasLanguage = hasLanguage;
    }
}
