// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
// A native ad with empty texts. A load with a non-empty placement id succeeds, with an empty one it
// fails through onError, posted to the main thread to the listener set at that time. Images,
// media and views are left as they are.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void loadAd(NativeAdRequest request) {
        final boolean noPlacementId = TextUtils.isEmpty(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noPlacementId) {
                    listener.onError(NativeAd.this, new AppnextError("The placement id is empty"));
                } else {
                    listener.onAdLoaded(NativeAd.this, AppnextAdCreativeType.STATIC);
                }
            }
        });
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getStoreRating() {
        return "";
    }

    public String getIconURL() {
        return "";
    }

    public void downloadAndDisplayImage(Context context, ImageView imageView, String url) {
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void registerClickableViews(View view) {
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
