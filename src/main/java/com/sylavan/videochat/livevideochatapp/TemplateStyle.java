/*
 * Carries the optional background for LIVE_TemplateView and is built through Builder. A field left
 * unset stays null, which setStyles takes to mean keeping the current background.
 */
package com.sylavan.videochat.livevideochatapp;

import android.graphics.drawable.ColorDrawable;

/*
* this class holds the look that LIVE_TemplateView.setStyles applies to the AdMob native slot
* */

public class TemplateStyle {
    ColorDrawable mainBackgroundColor;

    public static class Builder {
        /**
         * The builder writes into one instance and build returns that same object, so a setter
         * called after build still changes the style already handed out.
         */
        private final TemplateStyle styles = new TemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public TemplateStyle build() {
            return styles;
        }
    }
}
