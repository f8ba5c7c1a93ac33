/*
 * Test helpers for Robolectric runs. serve and config start the local ad server and load the app's
 * configuration through LIVE_MyApplication. idleUntil pumps the main looper while background
 * threads answer, and open, nextStarted and texts drive screens and read them. offline removes the
 * active network for one step. Most helpers lean on idleUntil, because server replies and
 * AsyncTask results arrive on other threads and only take effect once the main looper runs.
 */
package com.sylavan.videochat.livevideochatapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;

/** What the start and the tests share: the server stand-in, the main looper, the screens' texts. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the server stand-in on 127.0.0.1 and points the app's server setting at it. */
    public static void serve() {
        // Each call replaces AdConfig.SERVER_URL with a fresh base address ending in a slash, so
        // screens opened afterwards load from the newest server.
        AdConfig.SERVER_URL = AdServer.start();
    }

    /**
     * The addresses of servers whose config answers the app can't read: a text error, no answer at all, a success flag
     * other than 1, an entry without its keys.
     */
    public static String[] unreadableConfigServers() throws IOException {
        // The address of the first case adds the path "unknown/" to a running server's base; the
        // servers made by answering are never stopped here.
        return new String[] {AdServer.start() + "unknown/", "http://127.0.0.1:1/", answering("{\"success\":0}"),
                answering("{\"success\":1,\"data\":[{\"check_localad\":true}]}")};
    }

    /** A server on 127.0.0.1 that answers every request with the JSON body. */
    private static String answering(String body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back from getAddress below; a
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body rather than the string
            // length, so it stays right for non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Loads the config from the server stand-in through LIVE_MyApplication, as the start screen does, into a fresh
     * xnsvideo_data, and returns its entry; a test then sets the modes it needs on it.
     */
    public static VideoConfigEntry config() {
        serve();
        // Clearing the list first makes get(0) below the entry from this load, not one left over
        // from an earlier test.
        LIVE_MyApplication.xnsvideo_data.clear();
        final boolean[] ready = new boolean[1];
        ((LIVE_MyApplication) RuntimeEnvironment.getApplication()).setStartAdListener(() -> ready[0] = true);
        idleUntil(() -> ready[0], 10000);
        return LIVE_MyApplication.xnsvideo_data.get(0);
    }

    /** Runs the main looper until the condition holds; the server and AsyncTasks answer from other threads. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // The looper is idled before the condition is checked, so even an already true
            // condition runs the queued main-thread work once; ExitTest.openExit relies on this
            // with a condition that is always true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked after the condition, so a condition met on the last pass
            // still succeeds; with 20 ms sleeps, a 1000 ms timeout gives about 50 passes at most.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the step with no active network, so a screen opened in it sets up no ad; then the network is back. */
    public static <T> T offline(Supplier<T> step) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved before it is cleared, so the finally block restores it even
        // if the step throws.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            return step.get();
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }

    /** Waits for the next screen that the app starts, and returns its intent. */
    public static Intent nextStarted(long timeoutMillis) {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call here consumes exactly
        // one started screen, and polling stops at the first one.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMillis);
        return next[0];
    }

    /** Creates, starts and resumes the screen that the intent names. */
    public static Activity open(Intent intent) {
        try {
            // An intent without a component throws NullPointerException here, and a class that is
            // not an Activity makes asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, post-create, resume and visible, so the returned screen is
            // fully shown.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // as a whole.
        if (!view.isShown()) {
            return texts;
        }
        // Empty texts are left out; texts are collected depth first, so a parent's text comes
        // before its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
