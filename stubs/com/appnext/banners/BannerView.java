// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
// A banner that shows nothing; layouts inflate it. A load with an empty placement id fails through
// the listener's onError, posted to the main thread; a load with a non-empty one reports nothing.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {
    private String placementId;
    private BannerListener bannerListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void loadAd(BannerAdRequest request) {
        if (!TextUtils.isEmpty(placementId)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                bannerListener.onError(new AppnextError("The placement id is empty"));
            }
        });
    }
}
