// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves; no network traffic.
// The callbacks of an interstitial; a failed load reaches both onAdFailedToLoad forms.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
