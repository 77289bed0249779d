/*
 * Holds app-wide state: an interstitial ad requested once at process start, a battery-change
 * receiver, and the text-to-speech language choice kept in the private "tts_language" preferences.
 * setTTSLanguage stores a locale from getTTSLanguageList as a language tag, and getCurrentLocale
 * reads it back, falling back to the device default until one is stored. The languageUpdated flag
 * lives only in memory and starts false in each process.
 */
package com.jalmeza.caller.name.announcer;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.jalmeza.caller.name.announcer.classes.TTSLanguage;
import com.jalmeza.caller.name.announcer.receivers.BatteryReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;

public class MyApplication extends Application {

    private static final String PREFS_NAME = "tts_language";
    private static final String KEY_STATUS = "status", KEY_LANGUAGE = "language";

    private InterstitialAd interstitial;
    private boolean languageUpdated = false;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // displayInterstitial shows nothing until this request has finished loading.
        interstitial.loadAd(new AdRequest.Builder().build());
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
        // at once as well as later changes.
        registerReceiver(new BatteryReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // 1 when the language was chosen by hand, 0 when it follows the device
    public int getTTSLanguageStatus(Context context) {
        return getPrefs(context).getInt(KEY_STATUS, 0);
    }

    public void setTTSLanguageStatus(Context context, int status) {
        getPrefs(context).edit().putInt(KEY_STATUS, status).apply();
    }

    // store the entry at index of getTTSLanguageList
    public void setTTSLanguage(Context context, int index) {
        // The list is rebuilt on each call, so index must match the order the caller saw; an index
        // outside the list throws IndexOutOfBoundsException.
        Locale locale = getTTSLanguageList(context).get(index).getLocale();
        getPrefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
    }

    public Locale getCurrentLocale(Context context) {
        String language = getPrefs(context).getString(KEY_LANGUAGE, null);
        // forLanguageTag reverses toLanguageTag, e.g. a stored "fr-FR" gives back Locale.FRANCE.
        return language == null ? Locale.getDefault() : Locale.forLanguageTag(language);
    }

    // the device's locales that have a country with ISO3 codes
    public ArrayList<TTSLanguage> getTTSLanguageList(Context context) {
        ArrayList<TTSLanguage> languageList = new ArrayList<TTSLanguage>();
        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                // The two-letter country test drops language-only locales such as "fr" and numeric
                // regions such as "es-419"; the ISO3 getters throw when no three-letter code
                // exists.
                if (locale.getCountry().length() == 2 && !locale.getISO3Country().isEmpty()
                        && !locale.getISO3Language().isEmpty()) {
                    languageList.add(new TTSLanguage(locale));
                }
            } catch (MissingResourceException e) {
                // no ISO3 code for this locale
            }
        }
        return languageList;
    }

    public boolean IsLanguagedUpdated() {
        return languageUpdated;
    }

    public void setLanguageStatus(boolean languageUpdated) {
        this.languageUpdated = languageUpdated;
    }
}
