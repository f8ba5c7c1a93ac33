/*
 * Robolectric tests of the start screen, LIVE_Start_Activity: what a tap or a back press opens in
 * each ad mode, how the ad slots fill, the promoted-apps grid and its click count, the one-time
 * open report, the games button, and the second start screen's way to home. Each test first edits
 * the VideoConfigEntry that AppRun.config() returns, then builds the activity through open() or
 * startScreen(). startScreen() also waits for the config to reload and idles the main looper, so
 * ad callbacks posted there have run before the checks. Started screens are read back as intents,
 * either from the application's shadow or from AppRun.nextStarted. AdConfig.SERVER_URL is static,
 * so the test that changes it calls AppRun.serve in a finally block. The count check compares with
 * a count that was just answered rather than with a fixed number, so it holds whatever was counted
 * before.
 */
package com.sylavan.videochat.livevideochatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavan.videochat.livevideochatapp.activities.LIVE_HomeActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Test
    public void tapToStartOpensTheSecondStartScreen() {
        VideoConfigEntry config = AppRun.config();
        // With tap-to-start set to "off", the tap alone has to lead to the second start screen, so
        // the screen is built with setup() and no wait for ads.
        config.tatostartmode = "off";
        Activity start = Robolectric.buildActivity(LIVE_Start_Activity.class).setup().get();
        start.findViewById(R.id.lin_start).performClick();
        Intent next = AppRun.nextStarted(5000);
        assertEquals(LIVE_Start_ActivityTWO.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adsReadyFillsTheSlotsByModeAndShowsTheGamesButton() {
        VideoConfigEntry config = AppRun.config();
        // Each slot has its own mode: "admob" native is checked through my_mid_template, "fb"
        // banner through exactly one child in adViewContainer, "appnext" tap-to-start through
        // interstitial_Ad, and check_gamezop_btn "on" through the gamesope button.
        config.startonenativemode = "admob";
        config.startonebannermode = "fb";
        config.tatostartmode = "appnext";
        config.check_gamezop_btn = "on";
        LIVE_Start_Activity start = startScreen();
        assertEquals(View.VISIBLE, start.findViewById(R.id.my_mid_template).getVisibility());
        assertEquals(1, ((ViewGroup) start.findViewById(R.id.adViewContainer)).getChildCount());
        // The Appnext Interstitial sets its loaded flag inside the runnable that loadAd posts, so
        // this holds only because startScreen idled the main looper.
        assertTrue(start.interstitial_Ad.isAdLoaded());
        assertEquals(View.VISIBLE, start.findViewById(R.id.gamesope).getVisibility());
    }

    @Test
    public void configThatCannotBeReadStillCallsAdsReady() throws Exception {
        try {
            // Each server is given to the app in turn, and for every one the start-ads listener
            // must fire within 5000 ms even though the config could not be read.
            for (String server : AppRun.unreadableConfigServers()) {
                AdConfig.SERVER_URL = server;
                // A one-element array is used because the lambda may capture only effectively
                // final locals, yet it has to record that it was called.
                final boolean[] ready = new boolean[1];
                ((LIVE_MyApplication) RuntimeEnvironment.getApplication()).setStartAdListener(() -> ready[0] = true);
                AppRun.idleUntil(() -> ready[0], 5000);
            }
        } finally {
            // This runs even when a wait fails. SERVER_URL is static, so without AppRun.serve here
            // the tests after this one would read the last unreadable server.
            AppRun.serve();
        }
    }

    @Test
    public void tapAndBackBeforeTheirAdsAreSetUpOpenTheirScreens() {
        VideoConfigEntry config = AppRun.config();
        config.tatostartmode = "admob";
        config.taptostartbackmode = "appnext";
        // offline when the config arrives, so onAdsReady sets up no ad; online again for the taps
        LIVE_Start_Activity start = AppRun.offline(StartScreenTest::startScreen);
        // No ad was set up, yet the tap must still open the second start screen and back must
        // still open the exit screen.
        start.findViewById(R.id.lin_start).performClick();
        assertEquals(LIVE_Start_ActivityTWO.class.getName(), AppRun.nextStarted(5000).getComponent().getClassName());
        start.onBackPressed();
        assertEquals(LIVE_AdViewExit.class.getName(), AppRun.nextStarted(5000).getComponent().getClassName());
    }

    @Test
    public void promotedAppsShowInAGridAndATapIsCountedAndOpensTheStore() throws Exception {
        AppRun.config();
        LIVE_Start_Activity start = open();
        RecyclerView grid = start.findViewById(R.id.ad_recycle_view);
        // Waits until the second cell is bound and its icon has arrived. Before each check the
        // main looper is advanced by 100 ms, so delayed posts get to run between checks.
        AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return grid.getChildCount() > 1
                    && ((AdItemViewHolder) grid.getChildViewHolder(grid.getChildAt(1))).appicon.getDrawable() != null;
        }, 10000);
        // Twelve promoted apps, three per row, make four rows.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        AdItemViewHolder second = (AdItemViewHolder) grid.getChildViewHolder(grid.getChildAt(1));
        assertEquals("Sky Notes", second.appname.getText().toString());
        // Cleared so that the wait below ends on the answer to this click, not on an earlier
        // answer such as the open report that open() triggers.
        start.result = "";
        grid.getChildAt(1).performClick();
        // The store intent is already started at the click, before the click's count comes back.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promo.skynotes", store.getDataString());
        AppRun.idleUntil(() -> !start.result.isEmpty(), 10000);
        // the server counted the app's click as adtype 1: the same click now counts one more
        int counted = new JSONObject(start.result).getInt("count");
        // The server's totals keep growing across posts, so the check is relative. For example, if
        // the app's click was answered with 3, this post with the same frompackagename,
        // clickedpackagename and adtype must be answered with 4.
        assertEquals(counted + 1, count("frompackagename=" + start.getPackageName()
                + "&clickedpackagename=com.example.promo.skynotes&adtype=1"));
    }

    @Test
    public void firstOpenIsReportedOnce() {
        AppRun.config();
        LIVE_Start_Activity first = open();
        // The first open is reported, and the JSON answer, which carries count, ends up in result.
        AppRun.idleUntil(() -> !first.result.isEmpty(), 10000);
        assertTrue(first.result.contains("count"));
        // After the first open, install_pref_infius is true in the preferences named after the
        // package.
        assertTrue(first.getSharedPreferences(first.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("install_pref_infius", false));
        LIVE_Start_Activity second = open();
        RecyclerView grid = second.findViewById(R.id.ad_recycle_view);
        // the tasks run in order: had an open been reported, it would be answered before the grid fills
        AppRun.idleUntil(() -> grid.getAdapter() != null, 10000);
        // Still empty: with that flag already set, the second open made no report.
        assertEquals("", second.result);
    }

    @Test
    public void gamesButtonOpensTheGamesPageInChrome() {
        VideoConfigEntry config = AppRun.config();
        // The config is used as AppRun.config() leaves it, and the button is tapped without
        // waiting for the ads.
        open().findViewById(R.id.gamesope).performClick();
        Intent games = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is aimed at the Chrome package itself, and its data is the config's
        // gamezop_url.
        assertEquals("com.android.chrome", games.getPackage());
        assertEquals(config.gamezop_url, games.getDataString());
    }

    @Test
    public void tapToStartShowsTheLoadedInterstitialFirst() {
        // Each mode gets a freshly built screen, and the mode is set before startScreen so that
        // the ads it loads follow that mode.
        for (String mode : new String[] {"fb", "admob", "appnext"}) {
            AppRun.config().tatostartmode = mode;
            startScreen().findViewById(R.id.lin_start).performClick();
            assertOpensAfterTheAd(mode, LIVE_Start_ActivityTWO.class);
        }
    }

    @Test
    public void tapToStartOfflineSaysConnectInternet() {
        AppRun.config().tatostartmode = "off";
        Activity start = open();
        // Only the click runs offline; the screen itself was built while online.
        AppRun.offline(() -> start.findViewById(R.id.lin_start).performClick());
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backShowsTheBackInterstitialThenOpensTheExitScreen() {
        for (String mode : new String[] {"fb", "admob", "appnext"}) {
            AppRun.config().taptostartbackmode = mode;
            // Back is pressed on a fresh screen for each mode, after startScreen has loaded the
            // back interstitial.
            startScreen().onBackPressed();
            assertOpensAfterTheAd(mode, LIVE_AdViewExit.class);
        }
    }

    @Test
    public void secondStartScreenOpensHome() {
        // The second start screen needs no config and no wait: a click on btnStart alone must
        // start LIVE_HomeActivity.
        Activity two = Robolectric.buildActivity(LIVE_Start_ActivityTWO.class).setup().get();
        two.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LIVE_HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The start screen, with the storage permissions it asks for granted. */
    private static LIVE_Start_Activity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(LIVE_Start_Activity.class).setup().get();
    }

    /** The start screen with its config reloaded and the ads that onAdsReady set up loaded. */
    private static LIVE_Start_Activity startScreen() {
        LIVE_Start_Activity start = open();
        // Waits up to 10000 ms for xnsvideo_data to hold 2 entries, taken here as the sign that
        // the config was reloaded. idle() then runs the load callbacks that the ad classes posted
        // to the main looper.
        AppRun.idleUntil(() -> LIVE_MyApplication.xnsvideo_data.size() == 2, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    /** Nothing opens at the tap itself; the screen opens when the interstitial has closed. */
    private static void assertOpensAfterTheAd(String mode, Class<?> screen) {
        // The mode is passed as the failure message, so a failure names the mode. Nothing may be
        // started before the interstitial's close callback has run.
        assertNull(mode, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(mode, screen.getName(), AppRun.nextStarted(5000).getComponent().getClassName());
    }

    /** Posts a count report to the server stand-in and returns the count it answers. */
    private static int count(String form) throws Exception {
        // The URL is built on AdConfig.SERVER_URL, so the post reaches whichever server the app
        // uses during the test.
        HttpURLConnection post = (HttpURLConnection) new URL(AdConfig.SERVER_URL
                + "prank_adservice/updatedownloadcount.php").openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST carrying the body written below.
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The form is sent as given, not URL-encoded. AdServer counts a form without
            // packagename as a click, keyed by frompackagename, clickedpackagename and adtype.
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply as UTF-8 JSON and returns its count field. An error status makes
        // getInputStream throw instead.
        return new JSONObject(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getInt("count");
    }
}
