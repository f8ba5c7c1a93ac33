/*
 * Immutable pair of a custom tab intent and its start options bundle, kept together so both reach
 * the launch call; the references are stored as given.
 */
package com.sylavan.videochat.livevideochatapp;

import android.content.Intent;
import android.os.Bundle;

/*
* this class holds the intent and start options of a Chrome custom tab
* (androidx's CustomTabsIntent(Intent, Bundle) constructor is not public)
* */

public class CustomTabsParams {
    public final Intent intent;
    public final Bundle options;

    public CustomTabsParams(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }
}
