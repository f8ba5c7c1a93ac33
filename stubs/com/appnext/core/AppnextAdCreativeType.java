// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
// The kind of creative a loaded ad carries: the stand-in's ads are all static.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC
}
