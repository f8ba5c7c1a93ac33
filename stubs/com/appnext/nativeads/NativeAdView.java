// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
// A plain container for a native ad's views; layouts inflate it.
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
