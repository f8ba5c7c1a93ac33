/*
 * Launches the app the way a device would and captures the first screen after the launcher,
 * asserting nothing beyond its waits. The package manager's launch intent is opened first, and
 * whatever activity that screen starts is taken from the started queue and opened in turn, so the
 * launcher's own logic picks the screen to capture. The wait for the grid's adapter lets that
 * screen's data arrive before its decor view is drawn into a bitmap and written out.
 */
package com.sylavan.videochat.livevideochatapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric, its host here. Starts the server stand-in, grants the splash's permissions,
 * starts the manifest's launcher screen, runs the main looper until the screen the app opens next is up, prints that
 * screen's class and visible texts and saves a screenshot of it as target/start-screen.png. It taps nothing.
 * Run by: mvn -B test -Dtest=LiveStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveStart {
    @Test
    public void start() throws Exception {
        AppRun.serve();
        Application app = RuntimeEnvironment.getApplication();
        // Granting these three before launch keeps the splash from stopping at its permission
        // request; SplashTest shows a refusal closes it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppRun.open(launcher);
        Activity screen = AppRun.open(AppRun.nextStarted(10000));
        RecyclerView grid = screen.findViewById(R.id.ad_recycle_view);
        // Drawing before the grid has an adapter would capture an empty list; the wait ends as
        // soon as one is set, with 10000 as its limit.
        AppRun.idleUntil(() -> grid.getAdapter() != null, 10000);
        View window = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppRun.texts(window));
        // The bitmap takes the decor view's laid-out size, and the class's NATIVE graphics mode is
        // what lets the draw render real pixels.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect on the file.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }
}
