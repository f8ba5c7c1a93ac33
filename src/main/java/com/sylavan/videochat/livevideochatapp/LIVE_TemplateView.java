/*
 * Shows a native ad as two stacked text views built in code rather than inflated. setNativeAd
 * copies the ad's headline and body into them, and setStyles may replace the background. The two
 * calls are independent of each other and can come in either order.
 */
package com.sylavan.videochat.livevideochatapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/*
* this class is the AdMob native slot of the layouts: it shows a loaded ad's headline and body
* */

public class LIVE_TemplateView extends FrameLayout {
    private final TextView headline;
    private final TextView body;

    /**
     * This two-argument constructor is the one layout inflation uses, so the view can be declared
     * in XML; it is the only constructor.
     */
    public LIVE_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        texts.addView(headline);
        texts.addView(body);
        addView(texts);
    }

    /**
     * Only the background is applied; a style with no background leaves the view unchanged.
     */
    public void setStyles(TemplateStyle styles) {
        // A style built without a background keeps the one the layout gives.
        if (styles.mainBackgroundColor != null) {
            setBackground(styles.mainBackgroundColor);
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // The text is taken straight from the ad, and a null headline or body shows as empty text.
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
    }
}
