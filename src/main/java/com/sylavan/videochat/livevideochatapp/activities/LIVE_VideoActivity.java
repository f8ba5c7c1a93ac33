/*
 * Runs a call-style screen that shows the device camera preview beside a VideoView. The VideoView
 * loops a video whose URL comes from the first entry of LIVE_MyApplication.xnsvideo_data, picked
 * by the integer "count" intent extra. onCreate prepares an interstitial ad for the network named
 * by that entry's callcutmode, opens the camera, wires the cut, show-video and mic buttons, and
 * adds the call and HUD fragments. The cut button shows a loaded ad, whose close callback finishes
 * the activity, or finishes at once when no ad is ready. The camera is released in onPause and
 * reopened in onResume, and the video is paused and restarted in the same callbacks. The
 * VideoCallFragment.CallEvents methods forward to the same buttons and camera toggle, so fragment
 * controls and on-screen buttons share MicON and the cut logic.
 */
package com.sylavan.videochat.livevideochatapp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.sylavan.videochat.livevideochatapp.LIVE_MyApplication;
import com.sylavan.videochat.livevideochatapp.LIVE_ReportActivity;
import com.sylavan.videochat.livevideochatapp.R;
import com.sylavan.videochat.livevideochatapp.AdConfig;
import com.sylavan.videochat.livevideochatapp.videocall.VideoCallFragment;
import com.sylavan.videochat.livevideochatapp.videocall.VideoHudFragment;
import com.loopj.android.http.AsyncHttpClient;

import org.webrtc.RendererCommon.ScalingType;

public class LIVE_VideoActivity extends AppCompatActivity implements VideoCallFragment.CallEvents {

    public Button btnShowVideo;
    /**
     * Facebook interstitial for the "fb" call-cut mode; it stays null unless initFacebookAd ran.
     */
    private InterstitialAd interstitialAd;
    LinearLayout btn_report;
    public Button btnMic;
    private Context myContext;
    private LinearLayout cameraPreview, btnCut;
    private LinearLayout cPreviewHiger;
    /**
     * True while the open camera faces front. openCamera reads it to pick the opposite facing, and
     * the two find methods set it when they succeed.
     */
    private boolean cameraFront = false;
    /**
     * The camera currently held, or null after releaseCamera; onResume reopens it when it finds
     * null here.
     */
    private Camera mCamera;
    private CameraPreview mPreview;
    /**
     * Reassigned each time a camera is opened; the callback it holds does nothing with picture
     * data.
     */
    private Camera.PictureCallback mPicture;
    private Button switchCamera;
    /**
     * Mic state flipped by btnMic and reported by isMicrophoneEnabled; the shown code changes only
     * the icon and this flag.
     */
    private Boolean MicON = true;
    /**
     * True while the camera preview containers are visible; btnShowVideo flips it.
     */
    public Boolean ShowVideo = true;
    /**
     * AdMob interstitial for the "admob" mode, created in initAdMob.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Appnext interstitial for the "appnext" mode, created in initAppnextAd.
     */
    public Interstitial interstitial_Ad;
    public VideoView simpleVideoView;
    /**
     * Value of the "count" extra. The values 1 to 10 select which videopath field is played, and
     * any other value plays nothing.
     */
    int cnt;
    /**
     * View hidden once the looping video first reaches its end.
     */
    LinearLayout txt_connect;



    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();

    int success = 0;
    /**
     * URL string of the video chosen in onCreate.
     */
    String aPath;

    /**
     * Returns the index of the first back-facing camera, or -1 if there is none. For example, with
     * camera 0 facing back and camera 1 facing front it returns 0. cameraFront is set to false
     * only when a back camera is found.
     */
    private int findBackCamera() {
        int cameraId = -1;
        int numberCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraFront = false;
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Mirror of findBackCamera. With camera 0 facing back and camera 1 facing front it returns 1
     * and sets cameraFront to true. With no front camera it returns -1 and leaves cameraFront
     * unchanged.
     */
    private int findFrontCamera() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                cameraFront = true;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Builds a picture callback with an empty body, so any captured data is dropped.
     */
    private Camera.PictureCallback createPictureCallback() {
        Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {

            }
        };
        return pictureCallback;
    }

    /**
     * Must run after setupCameraPreview, because the show-video listener reads cameraPreview and
     * cPreviewHiger, which that method assigns.
     */
    private void initButtons() {

        btnCut = findViewById(R.id.btnCut);
        btnShowVideo = findViewById(R.id.btnShowVideo);
        btnMic = findViewById(R.id.btnMic);

        btnCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the interstitial of the configured network if ready, otherwise close
                if (LIVE_MyApplication.xnsvideo_data.get(0).callcutmode.equals("admob")) {
                    // AdMob is shown only when IDs are fetched and an ad has loaded; the ad's
                    // onAdClosed then finishes the activity.
                    if (AdConfig.ADMOB_FETCH_IDS && mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        finish();
                    }
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).callcutmode.equals("fb")) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        finish();
                    }
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).callcutmode.equals("appnext")) {
                    if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                        interstitial_Ad.showAd();
                    } else {
                        finish();
                    }
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).callcutmode.equals("off")) {
                    finish();
                }

            }
        });

        btnShowVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int cameraVisibility;
                if (ShowVideo) {
                    btnShowVideo.setBackgroundResource(R.drawable.ic_videocam_off_24px);
                    ShowVideo = false;
                    cameraVisibility = View.GONE;
                } else {
                    btnShowVideo.setBackgroundResource(R.drawable.ic_videocam_black_24dp);
                    ShowVideo = true;
                    cameraVisibility = View.VISIBLE;
                }

                // Both containers are toggled because only one of them holds mPreview, depending
                // on the SDK level checked in setupCameraPreview.
                cPreviewHiger.setVisibility(cameraVisibility);
                cameraPreview.setVisibility(cameraVisibility);

            }
        });

        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the icon and MicON change here; the state is read back through
                // isMicrophoneEnabled.
                if (MicON) {

                    btnMic.setBackgroundResource(R.drawable.ic_mic_off_24px);
                    MicON = false;
                } else {

                    btnMic.setBackgroundResource(R.drawable.ic_mic_none_24px);
                    MicON = true;

                }
            }
        });

    }

    private void setupCameraPreview() {

        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        myContext = this;

        try {
            // Camera.open() with no id opens the first back-facing camera. A failure is printed
            // and leaves mCamera null.
            mCamera = Camera.open();
            // Rotates the preview by 90 degrees for a portrait display.
            mCamera.setDisplayOrientation(90);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cameraPreview = findViewById(R.id.cPreview);
        cPreviewHiger = findViewById(R.id.cPreviewHiger);

        mPreview = new CameraPreview(myContext, mCamera);
        // API 26 and above place the preview in cPreviewHiger; older levels use cameraPreview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cPreviewHiger.addView(mPreview);
        } else {
            cameraPreview.addView(mPreview);
        }

        switchCamera = findViewById(R.id.btnSwitch);
        switchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCamera();
            }
        });

        mCamera.startPreview();


        // With two or more cameras, this releases the camera just opened and opens the front one,
        // since cameraFront is still false here. If none faces front, mCamera is left null. With a
        // single camera the back camera stays open.
        toggleCamera();


    }

    /**
     * Does nothing when no camera is held. Afterwards mCamera is null, which onResume uses as its
     * cue to reopen.
     */
    private void releaseCamera(){
        // stop and release camera
        if (mCamera != null){
            // The preview is stopped and the preview callback cleared before release, so the
            // camera delivers no more frames once it is freed.
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Builds a request carrying a test-device entry and loads it into mInterstitialAd, which must
     * already exist; initAdMob creates it.
     */
    @SuppressLint("MissingPermission")
    private void loadAdMobRequest() {
        AdRequest.Builder adMobBuilderRequest = new AdRequest.Builder();
        adMobBuilderRequest.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adMobRequest = adMobBuilderRequest.build();
        mInterstitialAd.loadAd(adMobRequest);
    }


    /**
     * The interstitial object is always created. The unit id, listener and first load are set up
     * only when isActive_adMob and ADMOB_FETCH_IDS are both true, and any exception during that
     * setup is swallowed.
     */
    public void initAdMob() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }
                        @Override
                        public void onAdClosed() {
                            // Both values of check_localad end in finish(), so closing the ad
                            // always leaves the activity; another request is then loaded.
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                                finish();
                            } else {
                                finish();
                            }
                            loadAdMobRequest();

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError p0) {
                            super.onAdFailedToLoad(p0);
                        }
                    });

                    loadAdMobRequest();
                }
            } catch (Exception ignore) {
            }
        }
    }


    public void initAppnextAd() {
        // The placement id comes from the fb_callcutinter field of the first data entry, the same
        // field initFacebookAd uses.
        interstitial_Ad = new Interstitial(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_callcutinter);
        interstitial_Ad.loadAd();
        // Closing the Appnext ad ends the activity, matching what the cut button does when no ad
        // is shown.
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String error) {
                // Ad errors are shown to the user as a long toast carrying the network's message.
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Needs more than one camera; otherwise the current camera stays open. With two or more, it
     * releases the current camera and openCamera opens the other facing.
     */
    public void toggleCamera() {
        //get the number of cameras
        int camerasNumber = Camera.getNumberOfCameras();
        if (camerasNumber > 1) {
            //release the old camera instance
            //switch camera, from the front and the back and vice versa

            releaseCamera();
            openCamera();
        }

    }

    /**
     * Opens the camera facing away from the current one: the back camera when cameraFront is true,
     * otherwise the front one. If no such camera is found, mCamera is not assigned, so after
     * toggleCamera's release it stays null.
     */
    public void openCamera() {
        if (cameraFront) {
            int cameraId = findBackCamera();
            if (cameraId >= 0) {
                //open the backCamera
                mCamera = Camera.open(cameraId);
                mCamera.setDisplayOrientation(90);
                mPicture = createPictureCallback();
                // The preview view is handed the new camera; the view itself is created once in
                // setupCameraPreview and reused across switches.
                mPreview.setCamera(mCamera);
            }

        } else {
            int cameraId = findFrontCamera();
            if (cameraId >= 0) {
                //open the frontCamera
                mCamera = Camera.open(cameraId);
                mCamera.setDisplayOrientation(90);
                mPicture = createPictureCallback();
                mPreview.setCamera(mCamera);
            }
        }
    }

    /**
     * True only when an active network exists and reports itself both available and connected. Any
     * exception is logged and yields false.
     */
    public boolean isNetworkAvailable(){
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable()
                    && netInfo.isConnected()) {
                status = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return status;
    }


    /**
     * Creates the Facebook interstitial and starts its first load; its dismissed callback finishes
     * the activity.
     */
    public void initFacebookAd() {
        interstitialAd = new InterstitialAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_callcutinter);
        try {
            com.facebook.ads.InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        finish();
                    } else {
                        finish();
                    }
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            interstitialAd.setAdListener(listener);

            // Loading starts at once so the ad can be ready when the cut button is pressed. If
            // loading fails, isAdLoaded stays false and the cut button finishes directly.
            interstitialAd.loadAd();
        } catch (Exception ignore) {

        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the ad for callcutmode is prepared before the cut button can be used,
        // setupCameraPreview runs before initButtons, and the video URI is only set here while
        // playback starts in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        txt_connect= findViewById(R.id.txt_connect);
        // callcutmode picks one of three ad networks; "off" or any other value prepares none.
        if (isNetworkAvailable()) {
            if (LIVE_MyApplication.xnsvideo_data.get(0).callcutmode.equals("fb")) {
                initFacebookAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).callcutmode.equals("admob")) {
                initAdMob();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).callcutmode.equals("appnext")) {
                initAppnextAd();
            }
        } else {
            // Without a network no ad is created for any mode.
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }

        // Setting the navigation bar colour needs API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary)); // navigation bar colour
        }
        btn_report= findViewById(R.id.report);
        btn_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LIVE_VideoActivity.this, LIVE_ReportActivity.class);
                startActivity(i);

            }
        });
        // Defaults to 0 when the extra is missing, which matches no branch below, so no video is
        // set.
        cnt = getIntent().getIntExtra("count", 0);
        simpleVideoView = findViewById(R.id.simpleVideoView);

        // A failure in camera or button setup is printed and the activity carries on without it.
        try {
            setupCameraPreview();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        try {
            initButtons();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        // The in-call controls and the HUD; after a re-creation the fragment manager restores them.
        if (savedInstanceState == null) {
            VideoCallFragment callFragment = new VideoCallFragment();
            VideoHudFragment hudFragment = new VideoHudFragment();
            // Both fragments receive the same extras that carried "count".
            callFragment.setArguments(getIntent().getExtras());
            hudFragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction()
                    .add(R.id.call_fragment_container, callFragment)
                    .add(R.id.hud_fragment_container, hudFragment)
                    .commit();
        }
        // Each branch differs only in which videopath field of the first entry it plays, from
        // videopath1 for 1 to videopath10 for 10; for example, count 3 plays videopath3.
        if (cnt == 1) {

            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath1;

                // Only the URI is set here; onResume starts playback.
                simpleVideoView.setVideoURI(Uri.parse(aPath));
                // With no media controller, no playback controls appear over the video.
                simpleVideoView.setMediaController(null);
                // Each completion restarts the video, so it loops; txt_connect is hidden after the
                // first full play.
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
            }
        } else if (cnt == 2) {
            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath2;

                simpleVideoView.setVideoURI(Uri.parse(aPath));
                simpleVideoView.setMediaController(null);
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
            }


        } else if (cnt == 3) {

            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath3;

                simpleVideoView.setVideoURI(Uri.parse(aPath));
                simpleVideoView.setMediaController(null);
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
            }



        } else if (cnt == 4) {
            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath4;

                simpleVideoView.setVideoURI(Uri.parse(aPath));
                simpleVideoView.setMediaController(null);
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
                // Only this branch also shows the chosen path in a toast.
                Toast.makeText(this, "" + aPath, Toast.LENGTH_LONG).show();
            }

        } else if (cnt == 5) {
            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath5;

                simpleVideoView.setVideoURI(Uri.parse(aPath));
                simpleVideoView.setMediaController(null);
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
            }

        } else if (cnt == 6) {
            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath6;

                simpleVideoView.setVideoURI(Uri.parse(aPath));
                simpleVideoView.setMediaController(null);
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
            }

        } else if (cnt == 7) {
            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath7;

                simpleVideoView.setVideoURI(Uri.parse(aPath));
                simpleVideoView.setMediaController(null);
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
            }

        } else if (cnt == 8) {
            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath8;

                simpleVideoView.setVideoURI(Uri.parse(aPath));
                simpleVideoView.setMediaController(null);
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
            }

        } else if (cnt == 9) {
            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath9;

                simpleVideoView.setVideoURI(Uri.parse(aPath));
                simpleVideoView.setMediaController(null);
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
            }

        } else if (cnt == 10) {
            if (LIVE_MyApplication.xnsvideo_data!=null&&LIVE_MyApplication.xnsvideo_data.size()>0) {
                aPath = LIVE_MyApplication.xnsvideo_data.get(0).videopath10;

                simpleVideoView.setVideoURI(Uri.parse(aPath));
                simpleVideoView.setMediaController(null);
                simpleVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        simpleVideoView.start();
                        txt_connect.setVisibility(View.GONE);

                    }
                });
            }

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Pausing the video and releasing the camera here frees the camera for other apps while
        // this screen is hidden; onResume undoes both.
        super.onPause();

        if (simpleVideoView!=null){
            simpleVideoView.pause();
        }
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        String camNull = "null";

        if (simpleVideoView!=null){
            // This call also starts the first playback after onCreate set the URI.
            simpleVideoView.start();
        }
        // mCamera is null after onPause released it, or if opening failed in onCreate. It is
        // reopened as the default back camera with cameraFront false, so a front camera chosen
        // earlier is not restored.
        if (mCamera == null){
            camNull = "null";
            mCamera=Camera.open();
            cameraFront = false;
            mCamera.setDisplayOrientation(90);
            mPicture = createPictureCallback();
            mPreview.setCamera(mCamera);
        }else{
            camNull = "no null";
        }



        // Logs whether the camera had to be reopened.
        Log.d("nu", camNull);
    }

    /** Hangs up as the cut button does. */
    @Override
    public void disconnect() {
        // performClick runs the listener from initButtons, so the ad-or-finish choice by
        // callcutmode applies here too.
        btnCut.performClick();
    }

    @Override
    public void switchCamera() {
        // Performs the same switch as the btnSwitch button.
        toggleCamera();
    }

    /** Mutes or unmutes as the mic button does. */
    @Override
    public void toggleMicrophone() {
        // performClick flips MicON and the icon through the listener set in initButtons.
        btnMic.performClick();
    }

    @Override
    public boolean isMicrophoneEnabled() {
        return MicON;
    }

    /** FILL stretches the video to all four edges; FIT keeps its aspect ratio, centred. */
    @Override
    public void setScalingType(ScalingType scalingType) {
        RelativeLayout.LayoutParams params;
        if (scalingType == ScalingType.SCALE_ASPECT_FILL) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // WRAP_CONTENT lets the VideoView size itself from the video, centred in its parent.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        simpleVideoView.setLayoutParams(params);
    }

}
