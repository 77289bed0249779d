// Stand-in for Play Services' AdListener (not served by Maven Central): callbacks that the stand-in ads never make.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
