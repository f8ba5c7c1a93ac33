/*
 * Shows optional call statistics over the video. onCreateView inflates the view and wires a debug
 * button, and onStart reads the arguments to decide whether the encoder statistics and that button
 * are visible. onStart hides the four detailed text views each time it runs, and the button can
 * toggle them only when the HUD flag is set. isRunning is true between onStart and onStop; it is
 * volatile so that other threads see the latest value.
 */
package com.sylavan.videochat.livevideochatapp.videocall;

import android.app.Fragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylavan.videochat.livevideochatapp.util.CpuMonitor;

import com.sylavan.videochat.livevideochatapp.R;

/**
 * Fragment for HUD statistics display during call.
 */
public class VideoHudFragment extends Fragment {
    private View Video_controlView;
    private TextView Video_encoderStatView;
    public TextView Video_hudViewBwe;
    private TextView Video_hudViewConnection;
    private TextView Video_hudViewVideoSend;
    private TextView Video_hudViewVideoRecv;
    private boolean videoCallEnabled;
    /**
     * Set from the DISPLAY_HUD argument in onStart, defaulting to false when the key is absent.
     */
    public  boolean display_video_Hud;
    private volatile boolean isRunning;
    private CpuMonitor cpuMonitor;
    private ImageButton Video_ToggleDebugButton;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Video_controlView = inflater.inflate(R.layout.fragment_hud, container, false);

        // Create UI controls.
        Video_encoderStatView = Video_controlView.findViewById(R.id.stat_call);
        Video_hudViewBwe = Video_controlView.findViewById(R.id.videohud_stat_bwe);
        Video_hudViewConnection = Video_controlView.findViewById(R.id.videohud_stat_connection);
        Video_hudViewVideoSend = Video_controlView.findViewById(R.id.Videohud_stat_video_send);
        Video_hudViewVideoRecv = Video_controlView.findViewById(R.id.videohud_stat_video_recv);
        Video_ToggleDebugButton = Video_controlView.findViewById(R.id.toggle_debug);

        Video_ToggleDebugButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bandwidth view stands in for all four because setHudVisibility always sets
                // them together. A visible HUD becomes INVISIBLE, and an invisible one becomes
                // VISIBLE.
                if (display_video_Hud) {
                    int visibility = (Video_hudViewBwe.getVisibility() == View.VISIBLE)
                            ? View.INVISIBLE : View.VISIBLE;
                    setHudVisibility(visibility);
                }
            }
        });
        return Video_controlView;
    }


    @Override
    public void onStart() {
        super.onStart();

        Bundle args = getArguments();
        if (args != null) {
            videoCallEnabled = args.getBoolean("org.appspot.apprtc.VIDEO_CALL", true);
            display_video_Hud =args.getBoolean("org.appspot.apprtc.DISPLAY_HUD",false);

        }

        // Hidden views use INVISIBLE, so they keep their layout space.
        int visibility = display_video_Hud ? View.VISIBLE : View.INVISIBLE;
        Video_encoderStatView.setVisibility(visibility);
        Video_ToggleDebugButton.setVisibility(visibility);
        // Runs on every start, so the detailed statistics are hidden again whenever the fragment
        // restarts.
        setHudVisibility(View.INVISIBLE);

        isRunning = true;
    }
    @Override
    public void onStop() {
        isRunning = false;
        super.onStop();
    }
    public void setCpuMonitor(CpuMonitor cpuMonitor) {
        this.cpuMonitor = cpuMonitor;
    }
    /**
     * Applies the same visibility to all four text views and resets each one's text size to 5
     * points (a point is 1/72 inch) on every call.
     */
    public void setHudVisibility(int visibility){

        Video_hudViewBwe.setVisibility(visibility);
        Video_hudViewConnection.setVisibility(visibility);
        Video_hudViewVideoSend.setVisibility(visibility);
        Video_hudViewVideoRecv.setVisibility(visibility);
        Video_hudViewBwe.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5);
        Video_hudViewConnection.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5);
        Video_hudViewVideoSend.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5);
        Video_hudViewVideoRecv.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5);


    }



}
