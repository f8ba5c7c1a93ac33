/*
 * Drives the server list and the video screen with its in-call controls, and checks results
 * through Robolectric shadows of the video view, camera and dialogs. openVideo registers two
 * cameras, starts the screen with a count and a HUD flag, and lets its ads load. The tests then
 * click controls and read the screen's fields simpleVideoView, btnMic and btnShowVideo.
 * callcutmode decides whether hanging up finishes the screen at once or only after an
 * interstitial.
 */
package com.sylavan.videochat.livevideochatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sylavan.videochat.livevideochatapp.activities.CameraPreview;
import com.sylavan.videochat.livevideochatapp.activities.LIVE_ServerActivity;
import com.sylavan.videochat.livevideochatapp.activities.LIVE_VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** The server list, the video screen and its in-call fragments. */
@RunWith(RobolectricTestRunner.class)
public class ServerVideoTest {
    @Test
    public void serverNOpensTheVideoScreenWithCountN() {
        ListView servers = Robolectric.buildActivity(LIVE_ServerActivity.class).setup().get().findViewById(R.id.lvServer);
        assertEquals(10, servers.getAdapter().getCount());
        for (int n = 1; n <= 10; n++) {
            // performItemClick takes a 0-based position, so item n - 1 is server n and must start
            // the video screen with count n.
            shadowOf(servers).performItemClick(n - 1);
            Intent next = AppRun.nextStarted(1000);
            assertEquals(LIVE_VideoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(n, next.getIntExtra("count", 0));
        }
    }

    @Test
    public void videoScreenLoopsItsPathShowsTheCameraAndTogglesMicAndVideo() {
        VideoConfigEntry config = AppRun.config();
        config.callcutmode = "off";
        LIVE_VideoActivity video = openVideo(3, false);
        ShadowVideoView player = shadowOf(video.simpleVideoView);
        // Count 3 plays config.videopath3, so the count picks which configured path is played.
        assertEquals(config.videopath3, player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        video.simpleVideoView.stopPlayback();
        // Stopping the video and firing the completion listener by hand shows that completion
        // starts the video again, so it loops.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(View.GONE, video.findViewById(R.id.txt_connect).getVisibility());

        ViewGroup preview = video.findViewById(R.id.cPreviewHiger);
        assertTrue(preview.getChildAt(0) instanceof CameraPreview);
        // the screen opens the back camera, then switches to the front one
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        video.findViewById(R.id.btnSwitch).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // Two clicks bring the mic drawable back to where it started, so each click flips the
        // state.
        video.btnMic.performClick();
        assertEquals(R.drawable.ic_mic_off_24px, shadowOf(video.btnMic.getBackground()).getCreatedFromResId());
        video.btnMic.performClick();
        assertEquals(R.drawable.ic_mic_none_24px, shadowOf(video.btnMic.getBackground()).getCreatedFromResId());
        video.btnShowVideo.performClick();
        assertEquals(R.drawable.ic_videocam_off_24px, shadowOf(video.btnShowVideo.getBackground()).getCreatedFromResId());
        // Turning video off hides both preview containers.
        assertEquals(View.GONE, preview.getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.cPreview).getVisibility());
        video.btnShowVideo.performClick();
        assertEquals(R.drawable.ic_videocam_black_24dp, shadowOf(video.btnShowVideo.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, preview.getVisibility());

        video.findViewById(R.id.report).performClick();
        assertEquals(LIVE_ReportActivity.class.getName(), AppRun.nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void hangUpClosesTheScreenAfterTheCallcutInterstitial() {
        VideoConfigEntry config = AppRun.config();
        for (String mode : new String[] {"off", "fb", "admob", "appnext"}) {
            config.callcutmode = mode;
            LIVE_VideoActivity video = openVideo(1, false);
            video.findViewById(R.id.btnCut).performClick();
            // Only with "off" does the tap finish at once; with a network, finishing waits for the
            // interstitial, and idleUntil then waits for that.
            assertEquals(mode, mode.equals("off"), video.isFinishing());
            AppRun.idleUntil(video::isFinishing, 1000);
        }
        // opened offline, the screen set up no interstitial: hanging up closes it at once
        config.callcutmode = "admob";
        LIVE_VideoActivity offline = AppRun.offline(() -> openVideo(1, false));
        offline.findViewById(R.id.btnCut).performClick();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void callFragmentAndHudControlsReachTheVideoScreen() {
        AppRun.config().callcutmode = "off";
        LIVE_VideoActivity video = openVideo(1, true);
        video.findViewById(R.id.video_call_scaling_mode).performClick();
        // Each scaling-mode click flips the video view's width between WRAP_CONTENT and
        // MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, video.simpleVideoView.getLayoutParams().width);
        video.findViewById(R.id.video_call_scaling_mode).performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.simpleVideoView.getLayoutParams().width);
        video.findViewById(R.id.video_call_switch_camera).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        View mic = video.findViewById(R.id.video_call_toggle_mic);
        mic.performClick();
        // The fragment's mic button dims to 0.3 and also changes btnMic's drawable, so both
        // controls share one mic state.
        assertEquals(0.3f, mic.getAlpha(), 0.01);
        assertEquals(R.drawable.ic_mic_off_24px, shadowOf(video.btnMic.getBackground()).getCreatedFromResId());
        mic.performClick();
        assertEquals(1.0f, mic.getAlpha(), 0.01);

        View stats = video.findViewById(R.id.videohud_stat_bwe);
        assertEquals(View.INVISIBLE, stats.getVisibility());
        video.findViewById(R.id.toggle_debug).performClick();
        assertEquals(View.VISIBLE, stats.getVisibility());
        video.findViewById(R.id.toggle_debug).performClick();
        assertEquals(View.INVISIBLE, stats.getVisibility());

        video.findViewById(R.id.video_call_disconnect).performClick();
        assertTrue(video.isFinishing());
        // Clears the finish left by disconnect, so the more dialog's own effect can be read.
        shadowOf(video).resetIsFinishing();
        video.findViewById(R.id.Video_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        // reno dismisses the dialog and leaves the screen open; reyes, below, finishes it.
        more.findViewById(R.id.reno).performClick();
        assertFalse(more.isShowing());
        assertFalse(video.isFinishing());
        video.findViewById(R.id.Video_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reyes).performClick();
        assertTrue(video.isFinishing());
    }

    /** Opens the video screen on a device with a back camera (0) and a front one (1), its ads loaded. */
    private static LIVE_VideoActivity openVideo(int count, boolean hud) {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LIVE_VideoActivity.class).putExtra("count", count)
                .putExtra("org.appspot.apprtc.DISPLAY_HUD", hud);
        LIVE_VideoActivity video = Robolectric.buildActivity(LIVE_VideoActivity.class, intent).setup().get();
        AppRun.idleUntil(() -> true, 1000);
        return video;
    }
}
