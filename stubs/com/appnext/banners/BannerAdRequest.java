// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
package com.appnext.banners;

public class BannerAdRequest {
}
