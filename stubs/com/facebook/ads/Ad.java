// Stand-in for the Facebook Audience Network SDK, which no registry here serves; no network traffic.
// What the callbacks pass back: the ad that loaded, failed or was shown.
package com.facebook.ads;

/**
 * This stub declares no methods, unlike the Audience Network's Ad, which has loadAd, destroy and
 * getPlacementId.
 */
public interface Ad {
}
