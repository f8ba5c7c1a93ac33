// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
// A load with a non-empty placement id succeeds, with an empty one it fails through the error
// callback; showing a loaded interstitial draws nothing and closes it at once. Every callback is
// posted to the main thread and goes to the callback set at that time.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private volatile boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    // Nothing is ever clicked here.
    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        final boolean noPlacementId = TextUtils.isEmpty(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noPlacementId) {
                    onAdError.adError("The placement id is empty");
                } else {
                    loaded = true;
                    if (onAdLoaded != null) {
                        onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
                    }
                }
            }
        });
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onAdClosed.onAdClosed();
            }
        });
    }
}
