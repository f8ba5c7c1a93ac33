// Stand-in for the Facebook Audience Network SDK, which no registry here serves; no network traffic.
// A banner that shows nothing; the app sets no listener on it, so a load reports nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests and shows no banner here, unlike the SDK.
     */
    public void loadAd() {
    }
}
