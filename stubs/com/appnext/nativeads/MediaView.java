// Stand-in for the Appnext SDK, which no registry here serves; no network traffic.
// An empty view where a native ad's media would be; layouts inflate it.
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
