// Stand-in for the Facebook Audience Network SDK, which no registry here serves; no network traffic.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();

    private AdSize() {
    }
}
