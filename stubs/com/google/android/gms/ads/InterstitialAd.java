// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves; no network traffic.
// A load with a non-empty unit id succeeds, with an empty one it fails; showing a loaded ad draws
// nothing and closes it at once. Every callback is posted to the main thread and goes to the
// listener set at that time.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private volatile boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The request is ignored and nothing is fetched here, unlike the SDK, which requests an ad
     * over the network.
     */
    public void loadAd(AdRequest request) {
        final boolean noUnitId = TextUtils.isEmpty(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noUnitId) {
                    // code 1: an invalid request
                    LoadAdError error = new LoadAdError(1, "The ad unit id is empty");
                    listener.onAdFailedToLoad(error);
                    listener.onAdFailedToLoad(error.getCode());
                } else {
                    loaded = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Draws nothing here, unlike the SDK, which opens a full-screen ad that closes only when the
     * user dismisses it.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
