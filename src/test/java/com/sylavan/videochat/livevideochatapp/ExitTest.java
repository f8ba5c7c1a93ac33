/*
 * Robolectric tests for the exit screen and the thank-you screen. Each test calls AppRun.config
 * for the shared configuration entry, sets exitnativeadmode and exityesmode on it to choose the ad
 * networks, and then opens LIVE_AdViewExit through openExit, which reads the modes as just set.
 * The tests check results through the visible views, the intents the app starts, the latest dialog
 * and the click counts that the local ad server keeps.
 */
package com.sylavan.videochat.livevideochatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adserver.AdServer;

/** The exit screen (its native slot, grid and dialog) and the thank-you screen. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    public void exitNativeSlotRendersTheLoadedAdByMode() {
        VideoConfigEntry config = AppRun.config();
        // Setting the Yes mode to "off" keeps the exit interstitial out of this test.
        config.exityesmode = "off";
        String[] modes = {"fb", "admob", "appnext", "off"};
        for (String mode : modes) {
            config.exitnativeadmode = mode;
            // Every pass opens a fresh exit screen, so the slot is built from that pass's mode.
            Activity exit = openExit();
            ViewGroup fb = exit.findViewById(R.id.native_ad_container);
            // The mode is the assertion message, so a failure names it. Each line checks one
            // network's view, and exactly one of the four lines holds true for each mode.
            assertEquals(mode, mode.equals("fb"), fb.findViewById(R.id.native_ad_title) != null);
            assertEquals(mode, mode.equals("admob"), exit.findViewById(R.id.my_mid_template).isShown());
            assertEquals(mode, mode.equals("appnext"), exit.findViewById(R.id.na_view).isShown());
            assertEquals(mode, mode.equals("off"), exit.findViewById(R.id.exitnativelayout).getVisibility() == View.GONE);
        }
    }

    @Test
    public void exitGridTapReportsTheTappedAppAndOpensItsStorePage() throws Exception {
        VideoConfigEntry config = AppRun.config();
        config.exitnativeadmode = "off";
        config.exityesmode = "off";
        // The list is emptied before the screen opens, so the entries matched below come from this
        // screen's load.
        LIVE_Start_Activity.AdData.setArrAdDataExit(new ArrayList<LIVE_Start_Activity.AdData>());
        RecyclerView grid = openExit().findViewById(R.id.ad_exit_recycle_view);
        // The adapter is set only once the app list has arrived from another thread.
        AppRun.idleUntil(() -> grid.getAdapter() != null, 5000);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Thirteen items over three columns make five rows, the last holding a single item.
        assertEquals(13, grid.getAdapter().getItemCount());
        // Measuring and laying out at 480 by 2000 pixels creates the view holders; before layout,
        // findViewHolderForAdapterPosition returns null. Position 4 is the middle column of the
        // second row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        View item = grid.findViewHolderForAdapterPosition(4).itemView;
        String name = ((TextView) item.findViewById(R.id.appname)).getText().toString();
        String tapped = null;
        for (LIVE_Start_Activity.AdData app : LIVE_Start_Activity.AdData.getArrAdDataExit()) {
            // The match is by app name, and if two apps share a name, the last match wins.
            tapped = app.getAppName().equals(name) ? app.getPackageName() : tapped;
        }
        assertNotNull(name, tapped);
        item.performClick();
        Intent store = AppRun.nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + tapped, store.getDataString());
        // the server stand-in keeps its click counts by report
        Field field = AdServer.class.getDeclaredField("counts");
        field.setAccessible(true);
        Map<?, ?> counts = (Map<?, ?>) field.get(null);
        String click = "click " + RuntimeEnvironment.getApplication().getPackageName() + " > " + tapped + " adtype 2";
        // The click report arrives on another thread, so the test waits up to 5 seconds for its
        // key to appear.
        AppRun.idleUntil(() -> counts.containsKey(click), 5000);
    }

    @Test
    public void exitDialogYesOpensThankYouThroughItsInterstitialAndNoTheStartScreen() {
        VideoConfigEntry config = AppRun.config();
        config.exitnativeadmode = "off";
        for (String mode : new String[] {"off", "fb", "admob", "appnext"}) {
            config.exityesmode = mode;
            Activity exit = openExit();
            exit.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
            if (!mode.equals("off")) {
                // With an ad mode, nothing starts at the tap itself; the thank-you screen waits
                // for the interstitial.
                assertNull(mode, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
            // The assertion waits up to one second for the thank-you screen in every mode.
            assertEquals(mode, LIVE_ThankyouActivity.class.getName(), AppRun.nextStarted(1000).getComponent().getClassName());
        }
        // opened offline, the screen set up no interstitial: Yes opens the thank-you screen at once
        config.exityesmode = "appnext";
        AppRun.offline(ExitTest::openExit).onBackPressed();
        // Yes is tapped after the network is back, which shows the choice is fixed when the screen
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        assertEquals(LIVE_ThankyouActivity.class.getName(), AppRun.nextStarted(1000).getComponent().getClassName());
        openExit().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_no).performClick();
        // No closes the dialog and then returns to the start screen.
        assertFalse(dialog.isShowing());
        assertEquals(LIVE_Start_Activity.class.getName(), AppRun.nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void thankYouClosesTheStartScreenAndThenTheTask() {
        AppRun.config();
        // The start screen is built first so that it is already listening for ACTION_CLOSE when
        // the thank-you screen sends it.
        Activity start = Robolectric.buildActivity(LIVE_Start_Activity.class).setup().get();
        Activity thanks = Robolectric.buildActivity(LIVE_ThankyouActivity.class).setup().get();
        assertTrue(AppRun.texts(thanks.getWindow().getDecorView()).contains(thanks.getString(R.string.thank_you)));
        // One idle pass delivers the broadcast, so the start screen is finishing while the
        // two-second delayed finishAffinity has not yet run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertFalse(thanks.isFinishing());
        // Advancing the clock two seconds runs the delayed finishAffinity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thanks.isFinishing());
    }

    /** Opens the exit screen and lets its ads load. */
    private static Activity openExit() {
        Activity exit = Robolectric.buildActivity(LIVE_AdViewExit.class).setup().get();
        // An always true condition gives exactly one looper pass, enough for the work queued at
        // setup.
        AppRun.idleUntil(() -> true, 1000);
        return exit;
    }
}
