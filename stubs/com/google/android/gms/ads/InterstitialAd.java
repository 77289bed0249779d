// Stand-in for Play Services' InterstitialAd (not served by Maven Central): it never loads an ad,
// so there is never one to show. As in the library, loading before an ad unit id is set is an error.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("set the ad unit id before loading an interstitial");
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
