/*
 * Checks each menu screen's taps by reading which activity intent a tap queues, never by running
 * the next screen. Each test first sets per-button ad modes on the shared config from
 * AppRun.config(): with "off" a tap starts its screen at once, while with a network name it shows
 * an interstitial first. So throughAd asserts that nothing started right after the tap, then waits
 * for the start that follows the ad closing. open grants every manifest permission. tap and
 * throughAd turn the started intent into a short name through screen, and item lays out a
 * RecyclerView so its holders exist.
 */
package com.sylavan.videochat.livevideochatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavan.videochat.livevideochatapp.activities.LIVE_AdviceDetailActivity;
import com.sylavan.videochat.livevideochatapp.activities.LIVE_AdviceListActivity;
import com.sylavan.videochat.livevideochatapp.activities.LIVE_HomeActivity;
import com.sylavan.videochat.livevideochatapp.activities.LIVE_RandomListActivity;
import com.sylavan.videochat.livevideochatapp.activities.LIVE_VideoCallActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home, the video call menu, the advice list and detail, the random list: their taps, with and without interstitials. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /**
     * The three interstitial networks every ad-mode loop cycles through; the "off" path is tested
     * on its own.
     */
    private static final String[] NETWORKS = {"fb", "admob", "appnext"};
    /**
     * Detail texts for positions 1 to 4, read with index pos - 1.
     */
    private static final int[] ADVICE = {R.string.video_advice_1, R.string.video_advice_2, R.string.video_advice_3,
            R.string.video_advice_4};

    @Test
    public void homeDialogButtonsAndBack() {
        // With the two-button mode off, the menu taps below start their screens without an ad.
        AppRun.config().twobtnmode = "off";
        Activity home = open(LIVE_HomeActivity.class, 0);
        // Home shows a dialog as it opens, and its ok_box button must dismiss it before the menu
        // cards are tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_box).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("LIVE_AdviceListActivity", tap(home, R.id.llAdvice));
        assertEquals("LIVE_VideoCallActivity", tap(home, R.id.llDating));
        // Back on Home starts LIVE_Start_ActivityTWO instead of only finishing.
        home.onBackPressed();
        assertEquals("LIVE_Start_ActivityTWO", screen(AppRun.nextStarted(5000)));
    }

    @Test
    public void homeInterstitialCloseOpensTheTappedScreen() {
        VideoConfigEntry config = AppRun.config();
        for (String network : NETWORKS) {
            config.twobtnmode = network;
            // The network is the assertion message, so a failure names the network that broke.
            assertEquals(network, "LIVE_AdviceListActivity", throughAd(LIVE_HomeActivity.class, 0, R.id.llAdvice));
            assertEquals(network, "LIVE_VideoCallActivity", throughAd(LIVE_HomeActivity.class, 0, R.id.llDating));
        }
    }

    @Test
    public void videoCallMenuOpensItsScreens() {
        AppRun.config().fourbtnmode = "off";
        Activity menu = open(LIVE_VideoCallActivity.class, 0);
        assertEquals("LIVE_AdviceListActivity", tap(menu, R.id.cvAdvice));
        // Live and Stranger both lead to the same server list.
        assertEquals("LIVE_ServerActivity", tap(menu, R.id.cvLive));
        assertEquals("LIVE_RandomListActivity", tap(menu, R.id.cvRandom));
        assertEquals("LIVE_ServerActivity", tap(menu, R.id.cvStranger));
    }

    @Test
    public void videoCallMenuInterstitialCloseOpensTheTappedScreen() {
        VideoConfigEntry config = AppRun.config();
        for (String network : NETWORKS) {
            config.fourbtnmode = network;
            assertEquals(network, "LIVE_AdviceListActivity", throughAd(LIVE_VideoCallActivity.class, 0, R.id.cvAdvice));
            assertEquals(network, "LIVE_ServerActivity", throughAd(LIVE_VideoCallActivity.class, 0, R.id.cvLive));
            assertEquals(network, "LIVE_RandomListActivity", throughAd(LIVE_VideoCallActivity.class, 0, R.id.cvRandom));
            assertEquals(network, "LIVE_ServerActivity", throughAd(LIVE_VideoCallActivity.class, 0, R.id.cvStranger));
        }
    }

    @Test
    public void adviceListOpensItsScreens() {
        VideoConfigEntry config = AppRun.config();
        config.adviceoddbtnmode = "off";
        config.adviceevenbtnmode = "off";
        Activity list = open(LIVE_AdviceListActivity.class, 0);
        assertEquals("LIVE_AdviceDetailActivity 1", tap(list, R.id.cvAdvice1));
        assertEquals("LIVE_AdviceDetailActivity 2", tap(list, R.id.cvAdvice2));
        assertEquals("LIVE_AdviceDetailActivity 3", tap(list, R.id.cvAdvice3));
        assertEquals("LIVE_AdviceDetailActivity 4", tap(list, R.id.cvAdvice4));
        assertEquals("LIVE_RandomListActivity", tap(list, R.id.cvRandom));
        assertEquals("LIVE_ServerActivity", tap(list, R.id.cvLive));
    }

    @Test
    public void adviceListGroupsCloseTheirOwnInterstitials() {
        VideoConfigEntry config = AppRun.config();
        for (int i = 0; i < NETWORKS.length; i++) {
            // each group on another network, so a button that shows the other group's ad opens nothing
            config.adviceoddbtnmode = NETWORKS[i];
            // (i + 1) % 3 rotates the pairs fb/admob, admob/appnext and appnext/fb, so each
            // network serves each group once.
            config.adviceevenbtnmode = NETWORKS[(i + 1) % NETWORKS.length];
            String modes = config.adviceoddbtnmode + "/" + config.adviceevenbtnmode;
            // Cards 1, 3 and Random are checked as one group and 2, 4 and Live as the other; a
            // button showing the other group's interstitial would never get its start, and the
            // wait would not be met.
            assertEquals(modes, "LIVE_AdviceDetailActivity 1", throughAd(LIVE_AdviceListActivity.class, 0, R.id.cvAdvice1));
            assertEquals(modes, "LIVE_AdviceDetailActivity 3", throughAd(LIVE_AdviceListActivity.class, 0, R.id.cvAdvice3));
            assertEquals(modes, "LIVE_RandomListActivity", throughAd(LIVE_AdviceListActivity.class, 0, R.id.cvRandom));
            assertEquals(modes, "LIVE_AdviceDetailActivity 2", throughAd(LIVE_AdviceListActivity.class, 0, R.id.cvAdvice2));
            assertEquals(modes, "LIVE_AdviceDetailActivity 4", throughAd(LIVE_AdviceListActivity.class, 0, R.id.cvAdvice4));
            assertEquals(modes, "LIVE_ServerActivity", throughAd(LIVE_AdviceListActivity.class, 0, R.id.cvLive));
        }
    }

    @Test
    public void adviceListNativeSlotsFillByMode() {
        VideoConfigEntry config = AppRun.config();
        // Unlike NETWORKS this includes "off", whose case hides the slots instead of filling them.
        String[] modes = {"fb", "admob", "appnext", "off"};
        // per mode: the view that shows the big slot's ad, then the small slot's
        int[][] shown = {{R.id.native_ad_container, R.id.native_ad_container1}, {R.id.my_mid_template, R.id.my_template},
                {R.id.na_view, R.id.banner1}, {R.id.ad_layout, R.id.mainlay}};
        for (int i = 0; i < modes.length; i++) {
            config.calladvicebignativemode = modes[i];
            config.calladvicesmallnativemode = modes[i];
            Activity list = open(LIVE_AdviceListActivity.class, 0);
            // An always-true condition is used throughout only to let queued loading work run
            // before the views are checked.
            AppRun.idleUntil(() -> true, 1000);
            for (int id : shown[i]) {
                View slot = list.findViewById(id);
                // Traced by mode: fb must have added children to both containers, admob and
                // appnext must leave their views VISIBLE, and off must make ad_layout and mainlay
                // GONE.
                assertTrue(modes[i] + " " + list.getResources().getResourceEntryName(id), i == 0
                        ? ((ViewGroup) slot).getChildCount() > 0 : slot.getVisibility() == (i == 3 ? View.GONE : View.VISIBLE));
            }
        }
    }

    @Test
    public void fbNativeAdsInBothSlotsFillTheirOwnViews() {
        VideoConfigEntry config = AppRun.config();
        // The chained assignments set the big and small slot to fb on both screens.
        config.calladvicebignativemode = config.calladvicesmallnativemode = "fb";
        config.videocallbignativemode = config.videocallsmallnativemode = "fb";
        for (Class<? extends Activity> type : Arrays.asList(LIVE_AdviceListActivity.class, LIVE_VideoCallActivity.class)) {
            Activity screen = open(type, 0);
            AppRun.idleUntil(() -> true, 1000);
            // Each call-to-action button is looked up inside its own container, so the two slots
            // are checked apart.
            for (int slot : new int[] {R.id.native_ad_container, R.id.native_ad_container1}) {
                // the stand-in's ads have no call to action, so each slot's own button is hidden
                assertEquals(type.getSimpleName(), View.INVISIBLE,
                        screen.findViewById(slot).findViewById(R.id.native_ad_call_to_action).getVisibility());
            }
        }
    }

    @Test
    public void adviceDetailShowsItsPosAndCardsOpenTheNamedDetail() {
        VideoConfigEntry config = AppRun.config();
        config.detailoddbtnmode = "off";
        config.detailevenbtnmode = "off";
        // Titles are compared as literal text, while details are read from the string resources in
        // ADVICE.
        String[] titles = {"Mogo Live Video Streaming & Chats", "Online live video chat and talking",
                "New friends to meet & chat", "Voov Live Video Chat and Random Chat"};
        int[] cards = {R.id.cvAdvice1, R.id.cvAdvice2, R.id.cvAdvice3, R.id.cvAdvice4};
        for (int pos = 1; pos <= 4; pos++) {
            Activity detail = open(LIVE_AdviceDetailActivity.class, pos);
            assertEquals(titles[pos - 1], ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(detail.getString(ADVICE[pos - 1]), ((TextView) detail.findViewById(R.id.tvDetail)).getText().toString());
            for (int card = 1; card <= 4; card++) {
                // The screen hides the card for its own pos and shows the other three; pos 2, for
                // instance, hides only cvAdvice2.
                assertEquals(pos + "/" + card, card == pos ? View.GONE : View.VISIBLE, detail.findViewById(cards[card - 1]).getVisibility());
            }
        }
        for (int card = 1; card <= 4; card++) {
            // Card 1 is hidden on detail 1, so it is tapped from detail 2 and every other card
            // from detail 1.
            Activity detail = open(LIVE_AdviceDetailActivity.class, card == 1 ? 2 : 1);
            assertEquals("LIVE_AdviceDetailActivity " + card, tap(detail, cards[card - 1]));
            // Opening another detail finishes the current one instead of stacking it.
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void adviceDetailInterstitialCloseOpensTheNamedDetail() {
        VideoConfigEntry config = AppRun.config();
        for (int i = 0; i < NETWORKS.length; i++) {
            config.detailoddbtnmode = NETWORKS[i];
            config.detailevenbtnmode = NETWORKS[(i + 1) % NETWORKS.length];
            String modes = config.detailoddbtnmode + "/" + config.detailevenbtnmode;
            // Opened from pos 2 for the same reason: detail 1 hides its own card.
            assertEquals(modes, "LIVE_AdviceDetailActivity 1", throughAd(LIVE_AdviceDetailActivity.class, 2, R.id.cvAdvice1));
            assertEquals(modes, "LIVE_AdviceDetailActivity 2", throughAd(LIVE_AdviceDetailActivity.class, 1, R.id.cvAdvice2));
            assertEquals(modes, "LIVE_AdviceDetailActivity 3", throughAd(LIVE_AdviceDetailActivity.class, 1, R.id.cvAdvice3));
            assertEquals(modes, "LIVE_AdviceDetailActivity 4", throughAd(LIVE_AdviceDetailActivity.class, 1, R.id.cvAdvice4));
        }
    }

    @Test
    public void randomListShowsTwelvePicturesInTwoColumnsAndATapOpensTheServers() {
        VideoConfigEntry config = AppRun.config();
        config.randomitmclickmode = "off";
        RecyclerView grid = open(LIVE_RandomListActivity.class, 0).findViewById(R.id.rvRandom);
        // Twelve pictures in a two-span grid, so they take six rows.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = item(grid, 0);
        // getCreatedFromResId names the drawable resource the first holder's image came from.
        assertEquals(R.drawable.only_girl_img, shadowOf(((ImageView) first.findViewById(R.id.ivRandom))
                .getDrawable()).getCreatedFromResId());
        first.performClick();
        assertEquals("LIVE_ServerActivity", screen(AppRun.nextStarted(5000)));
    }

    @Test
    public void randomListInterstitialCloseOpensTheServers() {
        VideoConfigEntry config = AppRun.config();
        config.tatostartmode = "off";
        for (String network : NETWORKS) {
            config.randomitmclickmode = network;
            // each new holder loads the ads again: lay out, then let the last ones load
            View item = item(open(LIVE_RandomListActivity.class, 0).findViewById(R.id.rvRandom), 3);
            AppRun.idleUntil(() -> true, 1000);
            item.performClick();
            // No intent right after the click shows the interstitial came before the server list.
            assertNull(network, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(network, "LIVE_ServerActivity", screen(AppRun.nextStarted(5000)));
        }
    }

    /** Opens the screen with the manifest's permissions granted (Home asks for them otherwise). */
    private static Activity open(Class<? extends Activity> type, int pos) {
        Application app = RuntimeEnvironment.getApplication();
        // requestedPermissions is the manifest's whole list, so whichever permission a screen
        // checks is already granted.
        shadowOf(app).grantPermissions(shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions);
        Intent intent = new Intent(app, type);
        // A pos of 0 adds no extra, as for the screens opened without one.
        return AppRun.open(pos > 0 ? intent.putExtra("pos", pos) : intent);
    }

    /** The started screen's class name, with its "pos" when it has one. */
    private static String screen(Intent intent) {
        String name = intent.getComponent().getClassName();
        // Keeps the simple class name, so an intent for activities.LIVE_AdviceDetailActivity with
        // pos 3 reads "LIVE_AdviceDetailActivity 3".
        name = name.substring(name.lastIndexOf('.') + 1);
        return intent.hasExtra("pos") ? name + " " + intent.getIntExtra("pos", 0) : name;
    }

    private static String tap(Activity activity, int view) {
        activity.findViewById(view).performClick();
        return screen(AppRun.nextStarted(5000));
    }

    /** Taps the view on a fresh screen whose ads have loaded: it must open nothing until its interstitial closes. */
    private static String throughAd(Class<? extends Activity> type, int pos, int view) {
        Activity activity = open(type, pos);
        // Loading first means the tap finds its interstitial ready instead of starting the screen
        // at once.
        AppRun.idleUntil(() -> true, 1000);
        activity.findViewById(view).performClick();
        assertNull("opened before an interstitial", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return screen(AppRun.nextStarted(5000));
    }

    private static View item(RecyclerView grid, int position) {
        // A RecyclerView creates holders only during layout; an exact 480 by 2000 layout gives
        // room for the first rows, so findViewHolderForAdapterPosition returns a holder for them,
        // such as position 3 in the second row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
