// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
package com.appnext.banners;

import com.appnext.core.AppnextError;

/**
 * This stub has only onError, while the Appnext SDK's BannerListener also has load, click and
 * impression callbacks.
 */
public class BannerListener {
    public void onError(AppnextError error) {
    }
}
