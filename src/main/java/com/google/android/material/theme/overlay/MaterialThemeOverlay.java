/*
 * Wraps a context so that a view's materialThemeOverlay attribute takes effect, with the view's
 * own theme attribute layered on top of it. wrap first reads the overlay id through
 * obtainMaterialThemeOverlayId, which also looks in the default style attribute and resource. Only
 * when that id is nonzero and the context is not already a wrapper carrying the same id does it
 * build a new ContextThemeWrapper. obtainAndroidThemeOverlayId then supplies a second style, which
 * is applied with force so that its values win over the overlay's where both set an attribute.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.sylavan.videochat.livevideochatapp.R;

// Wraps a context with the materialThemeOverlay set on a view, if any.
public class MaterialThemeOverlay {
   /**
    * Index 0 is the platform theme attribute and index 1 the app's own;
    * obtainAndroidThemeOverlayId reads them by these positions, so the order must stay as it is.
    */
   private static final int[] ANDROID_THEME_OVERLAY_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
   private static final int[] MATERIAL_THEME_OVERLAY_ATTR = new int[]{R.attr.materialThemeOverlay};

   // Reads android:theme, falling back to the second theme attribute when it is not set.
   private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
      // A default of 0 marks an unset attribute; resource id 0 is never a real style.
      int androidThemeId = array.getResourceId(0, 0);
      int themeId = array.getResourceId(1, 0);
      array.recycle();
      // Example: with android:theme unset and the app theme attribute set to style S, the result
      // is S; with both unset it is 0, which wrap takes as nothing to apply.
      if(androidThemeId == 0) {
         androidThemeId = themeId;
      }

      return androidThemeId;
   }

   private static int obtainMaterialThemeOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      // Unlike the theme lookup, this one passes defStyleAttr and defStyleRes, so an overlay given
      // only by a default style also counts.
      TypedArray array = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
      int overlayId = array.getResourceId(0, 0);
      array.recycle();
      return overlayId;
   }

   public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      int materialThemeOverlayId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
      // Comparing the wrapper's theme id keeps the same overlay from being stacked twice when an
      // already wrapped context comes back in.
      boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == materialThemeOverlayId;
      if(materialThemeOverlayId != 0 && !alreadyWrapped) {
         Context wrapped = new ContextThemeWrapper(context, materialThemeOverlayId);
         // the theme set on the view itself is applied on top of the overlay
         int androidThemeOverlayId = obtainAndroidThemeOverlayId(context, attrs);
         if(androidThemeOverlayId != 0) {
            // The true argument is the force flag, so attributes set by the view's theme replace
            // those the overlay set.
            wrapped.getTheme().applyStyle(androidThemeOverlayId, true);
         }

         return wrapped;
      }

      // A zero overlay id or an already wrapped context gives back the caller's context unchanged.
      return context;
   }
}
