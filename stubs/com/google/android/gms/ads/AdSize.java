// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves; no network traffic.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
