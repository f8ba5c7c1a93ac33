/*
 * Builds an attribute set that names the Transparent style as materialThemeOverlay, wraps the
 * application context with it, and tells the resulting themes apart by how they resolve
 * windowIsTranslucent.
 */
package com.sylavan.videochat.livevideochatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MaterialThemeOverlay.wrap wraps a context in the materialThemeOverlay that a view's attributes name, once. */
@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {
    @Test
    public void wrapsInTheNamedOverlayOnce() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/Transparent").build();
        Context wrapped = MaterialThemeOverlay.wrap(app, attrs, 0, 0);
        // wrap returned an appcompat ContextThemeWrapper built on the Transparent style.
        assertEquals(R.style.Transparent, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertFalse(translucent(app));
        assertTrue(translucent(wrapped));
        // Wrapping again with the same attributes returns the same context, so overlays do not
        // stack.
        assertSame(wrapped, MaterialThemeOverlay.wrap(wrapped, attrs, 0, 0));
        // Without a materialThemeOverlay attribute, the application context itself comes back.
        assertSame(app, MaterialThemeOverlay.wrap(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    private static boolean translucent(Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        // Gives false when the theme leaves the attribute unset. After recycle() the array must
        // not be read.
        boolean translucent = array.getBoolean(0, false);
        array.recycle();
        return translucent;
    }
}
