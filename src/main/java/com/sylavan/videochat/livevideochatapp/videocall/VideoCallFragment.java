/*
 * Builds the in-call control overlay for a video call and forwards user actions to the hosting
 * activity through the CallEvents interface, which onAttach obtains by casting the activity.
 * onCreateView inflates the layout, sizes the controls in proportion to the screen width (and the
 * screen height for one margin), and wires the click listeners. onStart then applies the fragment
 * arguments, so it relies on those views already existing. A static Handler lets a message whose
 * what is 1114 end the call through the same callback the disconnect button uses. A "more" dialog
 * offers a choice that also ends the call by simulating a click on the disconnect button.
 */
package com.sylavan.videochat.livevideochatapp.videocall;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylavan.videochat.livevideochatapp.R;

import org.webrtc.RendererCommon.ScalingType;

/**
 * Fragment for in-call UI.
 */
public class VideoCallFragment extends Fragment {
    private View controlView;
    public ImageButton Video_ScalingButton;
    public ImageView Video_disconnectButton;
    private TextView Video_contact_View;
    private ImageView Video_camera_SwitchButton;
    public ImageView Video_toggleMute_Button;
    private TextView captureFormatText;
    private SeekBar captureFormatSlider;
    /**
     * Starts as true and only changes when the arguments read in onStart set the video-call flag
     * to false.
     */
    private boolean videoCallEnabled = true;
    /**
     * Set to SCALE_ASPECT_FILL in onCreateView. Each tap on the scaling button then flips it
     * between FILL and FIT.
     */
    public ScalingType scalingType;
    /**
     * Set in onAttach. Every button listener and the handler call through it.
     */
    public CallEvents callEvents;
    /**
     * Static, so it holds the handler from the most recently created view rather than one per
     * fragment instance.
     */
    public static Handler handler;
    /**
     * Keeps the latest dialog from showMoreDialog so that onDestroy can dismiss it.
     */
    android.app.Dialog dialog;
    LinearLayout buttons_videocall_container;
    LinearLayout Videocall_background;
    LinearLayout Videocall_layout;
    LinearLayout Videomore_layout;
    ImageView Video_more;

    // Fragment event listener that passes events to the hosting activity
    public interface CallEvents {
        void disconnect();
        void setScalingType(ScalingType scalingType);
        void switchCamera();
        void toggleMicrophone();
        boolean isMicrophoneEnabled();
    }

    /**
     * Create handler that disconnects the call when message 1114 arrives
     */
    private void initHandler() {
        // Handler() with no looper argument binds to the looper of the calling thread, here the
        // one running onCreateView, and handleMessage runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages with any other what value are ignored.
                if (msg.what == 1114) {
                    callEvents.disconnect();
                }
            }
        };
    }

    public void showMoreDialog() {

        // Each call builds a fresh dialog and replaces the field, so onDestroy dismisses only the
        // newest one.
        dialog = new Dialog(getActivity(), R.style.Transparent);
        dialog.setContentView(R.layout.more_dialog_layout);
        ImageView about_reno = dialog.findViewById(R.id.reno);
            about_reno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            ImageView reyes = dialog.findViewById(R.id.reyes);
            reyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                   // Goes through the disconnect button's own listener, so this choice ends in
                   // callEvents.disconnect() just like a direct tap.
                   Video_disconnectButton.performClick();

                }
            });
            dialog.show();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement CallEvents.
        callEvents = (CallEvents)activity;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        controlView = inflater.inflate(R.layout.fragment_call, container, false);

        // Create UI controls.
        initHandler();
        Video_contact_View = controlView.findViewById(R.id.Video_contactname_call);
        Video_disconnectButton= controlView.findViewById(R.id.video_call_disconnect);
        Video_camera_SwitchButton = controlView.findViewById(R.id.video_call_switch_camera);
        Video_ScalingButton = controlView.findViewById(R.id.video_call_scaling_mode);
        Video_toggleMute_Button= controlView.findViewById(R.id.video_call_toggle_mic);
        captureFormatText = controlView.findViewById(R.id.capture_format_text_call);
        captureFormatSlider = controlView.findViewById(R.id.capture_format_slider_call);

        buttons_videocall_container= controlView.findViewById(R.id.buttons_videocall_container);
        Videocall_background= controlView.findViewById(R.id.Videocall_background);
        Videocall_layout= controlView.findViewById(R.id.Videocall_layout);
        Videomore_layout= controlView.findViewById(R.id.Videomore_lay);
        Video_more= controlView.findViewById(R.id.Video_more);

        // All sizes below are scaled from a 1080-pixel-wide design. For example, on a
        // 720-pixel-wide screen the background becomes 651*720/1080 = 434 by 140*720/1080 = 93
        // pixels, because integer division drops the fraction.
        int screenWidth=getResources().getDisplayMetrics().widthPixels;
        int screenHeight=getResources().getDisplayMetrics().heightPixels;

        LinearLayout.LayoutParams Vphotolayoutparam= new LinearLayout.LayoutParams(screenWidth*651/1080,screenWidth*140/1080);
        Videocall_background.setLayoutParams(Vphotolayoutparam);


         int smallwidh=screenWidth*130/1080;
        // The camera-switch and mute buttons share one params object, so both get the same square
        // size: 130 pixels at a width of 1080.
        LinearLayout.LayoutParams small_Vparam= new LinearLayout.LayoutParams(smallwidh,smallwidh);
        Video_camera_SwitchButton.setLayoutParams(small_Vparam);
        Video_toggleMute_Button.setLayoutParams(small_Vparam);



        RelativeLayout.LayoutParams  Vphoneparam= new RelativeLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        Vphoneparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        Vphoneparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        Vphoneparam.setMargins(0,0,0,screenWidth*52/1080);
        Videocall_layout.setLayoutParams(Vphoneparam);

        int redphonewidth=screenWidth*159/1080;
        LinearLayout.LayoutParams redvphoneparam= new LinearLayout.LayoutParams(redphonewidth,redphonewidth);
        Video_disconnectButton.setLayoutParams(redvphoneparam);


        RelativeLayout.LayoutParams  Vmoreparam= new RelativeLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        Vmoreparam.addRule(RelativeLayout.ALIGN_PARENT_END);
        // The top margin scales with height against a 1920-pixel design, while the right margin
        // scales with width. On a 1080x1920 screen both come to 60 pixels.
        Vmoreparam.setMargins(0,screenHeight*60/1920,screenWidth*60/1080,0);
        Videomore_layout.setLayoutParams(Vmoreparam);

        int Vmorewidh=screenWidth*90/1080;
        LinearLayout.LayoutParams Vmoreimgparam= new LinearLayout.LayoutParams(Vmorewidh,Vmorewidh);
        Video_more.setLayoutParams(Vmoreimgparam);



        RelativeLayout.LayoutParams Vphotoparam= new RelativeLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        Vphotoparam.setMargins(0,0,0,screenWidth*60/1080);
        Vphotoparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Vphotoparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttons_videocall_container.setLayoutParams(Vphotoparam);





        Video_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();

            }
        });

        // Add buttons click events.
        Video_disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callEvents.disconnect();
            }
        });

        Video_camera_SwitchButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callEvents.switchCamera();

            }
        });

        Video_ScalingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Starting from FILL, the first tap shows the full-screen icon, switches to FIT
                // and passes FIT to the host. The next tap reverses both steps.
                if (scalingType == ScalingType.SCALE_ASPECT_FILL) {
                    Video_ScalingButton.setBackgroundResource(R.drawable.ic_action_full_screen);
                    scalingType = ScalingType.SCALE_ASPECT_FIT;
                } else {
                    Video_ScalingButton.setBackgroundResource(R.drawable.ic_action_return_from_full_screen);
                    scalingType = ScalingType.SCALE_ASPECT_FILL;
                }
                callEvents.setScalingType(scalingType);
            }
        });
        // Assigned before the view is returned, so no tap can happen earlier and the first toggle
        // starts from FILL.
        scalingType = ScalingType.SCALE_ASPECT_FILL;

        Video_toggleMute_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mutes or unmutes, then shows the new state: the button is fully opaque when the
                // microphone is on and dimmed to 0.3 when it is off.
                callEvents.toggleMicrophone();
                // Reads the state back from the host after toggling instead of tracking it
                // locally, so the alpha follows whatever the host reports.
                boolean enabled = callEvents.isMicrophoneEnabled();

                Video_toggleMute_Button.setAlpha(enabled ? 1.0f : 0.3f);
            }
        });
        return controlView;

    }

    @Override
    public void onStart() {
        super.onStart();


        // This local flag is fixed at false, so both capture-format views are set to GONE below.
        boolean captureSliderEnabled = false;
        Bundle args = getArguments();
        if (args != null) {
            // Both keys are read only when arguments exist. Without arguments, the contact text is
            // left unchanged and the video flag keeps its current value.
            Video_contact_View.setText(args.getString("org.appspot.apprtc.ROOMID"));
            videoCallEnabled = args.getBoolean("org.appspot.apprtc.VIDEO_CALL", true);

        }

        if(!videoCallEnabled){
            // INVISIBLE rather than GONE keeps the button's space, so the other controls do not
            // shift when video is off.
            Video_camera_SwitchButton.setVisibility(View.INVISIBLE);

        }
        captureFormatText.setVisibility(captureSliderEnabled ? View.VISIBLE : View.GONE);
        captureFormatSlider.setVisibility(captureSliderEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // The field is null when showMoreDialog was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
