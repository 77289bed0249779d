// Stand-in for Play Services' banner AdView (not served by Maven Central): an empty view that never
// loads an ad, so its listener is never told of one and the banner stays hidden. As in the library,
// loading before the layout sets its ads:adUnitId is an error.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private final String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the layout can set the ad unit id here.
        adUnitId = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "adUnitId");
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("set the ad unit id before loading a banner");
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
