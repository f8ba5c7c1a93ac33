// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves; no network traffic.
// A native ad with empty texts.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /**
     * Always empty here, unlike the SDK.
     */
    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
