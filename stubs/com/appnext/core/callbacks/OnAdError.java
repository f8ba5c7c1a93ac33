// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
