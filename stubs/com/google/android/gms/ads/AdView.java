// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves; no network traffic.
// A banner that shows nothing; the app sets no listener on it, so a load reports nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Requests and shows nothing, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }
}
