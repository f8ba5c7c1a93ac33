/*
 * Covers the splash screen: its permission request, how the config answer fills the shared entry
 * list and AdConfig, how the splash ad mode decides when the start screen opens, and the fallback
 * when the answer can't be read. Tests change static state such as AdConfig.SERVER_URL,
 * AdConfig.ADMOB_FETCH_IDS, LIVE_MyApplication.xnsvideo_data and the config from AppRun.config(),
 * so serveAgain calls AppRun.serve after every test. splash() grants the three permissions before
 * building the screen, so it goes on past the request.
 */
package com.sylavan.videochat.livevideochatapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The splash must ask for exactly these, in this order, since assertArrayEquals compares order
     * too.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @After
    public void serveAgain() {
        // An @After method runs even when the test failed, so the next test starts from a served
        // state.
        AppRun.serve();
    }

    @Test
    public void launchAsksForPermissionsAndClosesWhenRefused() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LIVE_MyApplication);
        Activity splash = Robolectric.buildActivity(LIVE_SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED for all three, and the refusal must finish the
        // splash.
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[] {-1, -1, -1});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configAnswerFillsTheEntryAndAdConfigThenOpensTheStartScreen() throws Exception {
        AppRun.serve();
        // Clearing makes the size check count only this launch's entry, and resetting
        // ADMOB_FETCH_IDS means its true value below must come from the answer.
        LIVE_MyApplication.xnsvideo_data.clear();
        AdConfig.ADMOB_FETCH_IDS = false;
        Activity splash = splash();
        assertOpens(LIVE_Start_Activity.class, AppRun.nextStarted(10000));
        assertTrue(splash.isFinishing());
        assertEquals(1, LIVE_MyApplication.xnsvideo_data.size());
        // Expected values are read from AdServer's bundled adserver-data.json, under configs and
        // then this app's package name.
        JSONObject server = new JSONObject(new String(AdServer.class.getResourceAsStream("adserver-data.json")
                .readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("configs")
                .getJSONObject(splash.getPackageName());
        assertEntry(server, LIVE_MyApplication.xnsvideo_data.get(0));
        assertEquals(server.getString("admob_interid"), AdConfig.ADMOB_INTER_AD);
        assertEquals(server.getString("admob_bannerid"), AdConfig.ADMOB_BANNER_AD);
        assertEquals(server.getString("admob_nativeid"), AdConfig.ADMOB_NATIVE_AD);
        assertEquals(server.getString("moreapps"), AdConfig.MOREAPPS);
        assertEquals(server.getString("privacypolicy"), AdConfig.PRIVACY_POLICY);
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
        // the application's own parse of the same answer (the start screen's)
        assertEntry(server, AppRun.config());
    }

    @Test
    public void splashAdsOpenTheStartScreenAfterTheirInterstitial() {
        for (String mode : new String[] {"fb", "admob", "appnext"}) {
            AppRun.config().splashmode = mode;
            splash();
            // The list is not cleared here, so reaching two entries marks the splash having parsed
            // its answer; the interstitial still holds back the start.
            AppRun.idleUntil(() -> LIVE_MyApplication.xnsvideo_data.size() == 2, 10000);
            assertNull(mode, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            final Intent[] next = new Intent[1];
            AppRun.idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // Each round idles the looper another 500 ms before polling; next[0] keeps the
                // intent because getNextStartedActivity removes it from the queue.
                return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
            }, 10000);
            assertOpens(LIVE_Start_Activity.class, next[0]);
        }
    }

    @Test
    public void unreadableAnswerGivesTheDefaultEntry() throws Exception {
        // The app's package is fixed by its manifest; a path the stand-in doesn't know gets the same 404 text answer.
        for (String server : AppRun.unreadableConfigServers()) {
            AdConfig.SERVER_URL = server;
            LIVE_MyApplication.xnsvideo_data.clear();
            AdConfig.ADMOB_FETCH_IDS = false;
            splash();
            assertOpens(LIVE_Start_Activity.class, AppRun.nextStarted(5000));
            VideoConfigEntry entry = LIVE_MyApplication.xnsvideo_data.get(0);
            // The defaults: check_localad on, empty modes and ad id, and no switch of
            // ADMOB_FETCH_IDS to true.
            assertTrue(server, entry.check_localad);
            assertEquals(server, "", entry.splashmode);
            assertEquals(server, "", entry.tatostartmode);
            assertEquals(server, "", entry.admob_interid);
            assertFalse(server, AdConfig.ADMOB_FETCH_IDS);
        }
    }

    @Test
    public void timerOpensTheStartScreenWhenNoSplashAdTakesOver() {
        // a config whose splash mode names no ad (as the default entry's "") leaves the start to the 7 s timer
        AppRun.config().splashmode = "";
        splash();
        AppRun.idleUntil(() -> LIVE_MyApplication.xnsvideo_data.size() == 2, 10000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertOpens(LIVE_Start_Activity.class, AppRun.nextStarted(10000));
    }

    private static Activity splash() {
        // Granted up front so the splash skips its request and fetches the config.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(LIVE_SplashScreen.class).setup().get();
    }

    private static void assertOpens(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Each key of the server's config is kept in the entry's field of that name. */
    private static void assertEntry(JSONObject server, VideoConfigEntry entry) throws Exception {
        for (Iterator<String> keys = server.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // getField finds only public fields, so every JSON key must name a public field of
            // VideoConfigEntry whose value equals the JSON value, boxed type included.
            assertEquals(key, server.get(key), VideoConfigEntry.class.getField(key).get(entry));
        }
    }
}
