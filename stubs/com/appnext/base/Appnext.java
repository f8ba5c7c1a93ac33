// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * Does nothing in this stub, unlike the SDK's init, which sets Appnext up.
     */
    public static void init(Context context) {
    }
}
