// Stand-in for the Facebook Audience Network SDK, which no registry here serves; no network traffic.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
