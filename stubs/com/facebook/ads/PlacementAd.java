// Stand-in for the Facebook Audience Network SDK, which no registry here serves; no network traffic.
// The load that interstitial and native ads share: with a non-empty placement id it succeeds, with
// an empty one it fails through onError. The result is posted to the main thread and goes to the
// listener set at that time.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class PlacementAd implements Ad {
    private final String placementId;
    AdListener listener;
    volatile boolean loaded;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Fetches nothing here, unlike the SDK, which requests an ad over the network.
     */
    public void loadAd() {
        final boolean noPlacementId = TextUtils.isEmpty(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noPlacementId) {
                    listener.onError(PlacementAd.this, new AdError("The placement id is empty"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(PlacementAd.this);
                }
            }
        });
    }
}
