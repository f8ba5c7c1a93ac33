// Stand-in for the Facebook Audience Network SDK, which no registry here serves; no network traffic.
package com.facebook.ads;

public class AdSettings {
    /**
     * Records nothing, unlike the SDK.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
