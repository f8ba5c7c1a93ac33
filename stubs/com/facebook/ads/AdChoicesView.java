// Stand-in for the Facebook Audience Network SDK, which no registry here serves; no network traffic.
// An empty view in place of the AdChoices badge.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
