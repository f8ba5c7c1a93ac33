/*
 * Home screen that shows the ad slots and two buttons leading to an advice list and a video call.
 * onCreate asks for runtime permissions, goes full screen, shows a dialog that cannot be
 * cancelled, and then, only when a network is connected, reads the first entry of
 * LIVE_MyApplication.xnsvideo_data. That entry's mode strings choose which network fills the
 * native slot, the banner slot and the interstitial shared by both buttons. The click handlers
 * llAdvice and llDating record the target in admobinter, then either show an interstitial that has
 * already loaded or start the target directly. Each interstitial's close callback reads admobinter
 * to open the screen afterwards.
 */
package com.sylavan.videochat.livevideochatapp.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sylavan.videochat.livevideochatapp.LIVE_MyApplication;
import com.sylavan.videochat.livevideochatapp.LIVE_Start_ActivityTWO;
import com.sylavan.videochat.livevideochatapp.LIVE_TemplateView;
import com.sylavan.videochat.livevideochatapp.R;
import com.sylavan.videochat.livevideochatapp.AdConfig;
import com.sylavan.videochat.livevideochatapp.TemplateStyle;

import java.util.ArrayList;
import java.util.List;

public class LIVE_HomeActivity extends AppCompatActivity {

    /**
     * Root of the inflated fb native layout, set by renderFbNativeAd; loadFbBanner declares a
     * local of the same name and leaves this field alone.
     */
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;
    /**
     * Interstitial used when twobtnmode is "appnext"; stays null otherwise or when offline, and
     * the click handlers null-check it before use.
     */
    public Interstitial interstitial_Ad;

    /**
     * Kept as a field so onAdLoaded can check that the loaded ad is the one this activity
     * requested.
     */
    private NativeAd nativeAd;
    /**
     * Interstitial used when twobtnmode is "fb"; null until loadFbInterstitial runs.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created only by setupAdmobInterstitial, so it is null unless twobtnmode is "admob" and the
     * network check passed.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    // Screen to open once an interstitial closes: 1 = advice list, 2 = video call
    int admobinter, fbinter;

    TextView textView;
    TextView description,rating;
    ColorDrawable background;
    LIVE_TemplateView template;
    MediaView mediaView;
    ImageView imageView;
    NativeAdView nativeAdView;
    ProgressBar progressBar;
    public BottomSheetDialog mBottomSheetDialog1;
    BannerView bannerView1;
    Dialog dialog;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The permission request is asynchronous, so onCreate carries on and loads ads without
        // waiting for the user's answer.
        requestAppPermissions();
        // Window features must be requested before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_home);
        // Runs on every onCreate, including when the activity is recreated after a configuration
        // change.
        showOkDialog();

        // These views must be bound before any ad load starts, because the appnext and admob load
        // callbacks write straight into them.
        template = findViewById(R.id.my_mid_template);
        nativeAdView = findViewById(R.id.na_view);
        progressBar = findViewById(R.id.progressBar);
        imageView = findViewById(R.id.na_icon);
        textView = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        rating = findViewById(R.id.rating);
        description = findViewById(R.id.description);
        // The appnext SDK is initialised before any of its ad objects are built below.
        Appnext.init(this);

        // When offline, no ad objects are created, so the interstitial fields stay null and both
        // buttons open their screens directly.
        if (isNetworkAvailable()) {
            // Every mode lookup reads element 0, so xnsvideo_data must hold at least one entry
            // with non-null mode strings, or this throws.
            if (LIVE_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("fb")) {
                loadFbNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("admob")) {
                loadAdmobNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("appnext")) {
                loadAppnextNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("off")) {
                // Only "off" hides the container; an unrecognised mode loads nothing and leaves
                // the empty container visible.
                findViewById(R.id.ad_layout).setVisibility(View.GONE);
            }

            if (LIVE_MyApplication.xnsvideo_data.get(0).mainbannermode.equals("fb")) {
                loadFbBanner();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).mainbannermode.equals("admob")) {
                loadAdmobBanner();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).mainbannermode.equals("appnext")) {
                loadAppnextBanner();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).mainbannermode.equals("off")) {
                findViewById(R.id.ad_layout1).setVisibility(View.GONE);
            }

            // There is no "off" branch here; in that mode no interstitial is created and the click
            // handlers start activities directly.
            if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("fb")) {
                loadFbInterstitial();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("admob")) {
                setupAdmobInterstitial();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("appnext")) {
                loadAppnextInterstitial();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Below Lollipop nothing is requested. If the nine that an app can be granted are already
     * granted, no prompt is shown (capture video output is the system's alone). If any one is
     * missing, the whole list is requested again under request code 1.
     */
    private void requestAppPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        if (hasInternetPermission() &&
                hasAccessNetworkStatePermission() &&
                hasCameraPermission() &&
                hasChangeNetworkStatePermission() &&
                hasModifyAudioSettingsPermission() &&
                hasRecordAudioPermission() &&
                hasBluetoothPermission() &&
                hasWriteExternalStoragePermission() &&
                hasReadExternalStoragePermission()) {
            return;
        }

        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAPTURE_VIDEO_OUTPUT,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 1);
    }

    /**
     * Each has*Permission helper compares checkSelfPermission with PERMISSION_GRANTED;
     * install-time permissions such as INTERNET report granted whenever the manifest declares
     * them.
     */
    private boolean hasBluetoothPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasCameraPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasCaptureVideoOutputPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.CAPTURE_VIDEO_OUTPUT) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasChangeNetworkStatePermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasModifyAudioSettingsPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasReadExternalStoragePermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasRecordAudioPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasWriteExternalStoragePermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasInternetPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Called from the fb native onAdLoaded callback. It inflates the ad layout into
     * native_ad_container, puts the AdChoices view in front of it, fills the text views and
     * registers the layout for clicks.
     */
    private void renderFbNativeAd(NativeAd nativeAd) {

        // Detaches the ad from any view it was registered with before binding it to the new
        // layout.
        nativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.sax_unitad_fb, nativeAdContainer, false);
        // The inflated layout must be attached first, because the activity-level findViewById
        // calls below only find views that are already in the hierarchy.
        nativeAdContainer.addView(adView);

        // Looks up the same container as above; inserting at index 0 places the AdChoices view
        // ahead of the inflated ad layout.
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        com.facebook.ads.MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately for the SDK to fill.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * The placement id comes from fb_mainnativead; errors, clicks and impressions are ignored, so
     * a failed load leaves the container empty.
     */
    private void loadFbNativeAd()
    {
        nativeAd = new NativeAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_mainnativead);
        NativeAdListener nativeListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
            @SuppressLint("WrongConstant")
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad object other than the one currently held in the
                // field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                renderFbNativeAd(nativeAd);
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        nativeAd.setAdListener(nativeListener);
        nativeAd.loadAd();
    }

    @SuppressLint("MissingPermission")
    private void loadAdmobInterstitialRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest request = builder.build();
        mInterstitialAd.loadAd(request);
    }

    private boolean hasAccessNetworkStatePermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * The local dialog shadows the field of the same name, which this method leaves untouched.
     */
    public void showOkDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_dialog2);
        // With cancel disabled, neither the back key nor a touch outside closes the dialog; only
        // tapping ok_box does.
        dialog.setCancelable(false);
        ImageView mOkBox = dialog.findViewById(R.id.ok_box);
        dialog.show();
        mOkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The ad object is always created, but the unit id, listener and first load are set only when
     * both isActive_adMob and ADMOB_FETCH_IDS are true. Otherwise isLoaded stays false and the
     * buttons skip the ad. Any exception is swallowed.
     */
    public void setupAdmobInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // The screen opened depends only on admobinter, whichever way
                            // check_localad is set; a value other than 1 or 2 opens nothing, but
                            // the reload below still runs.
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad)
                            {
                                if (admobinter == 1)
                                {
                                    startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
                                }
                                if (admobinter == 2)
                                {
                                    startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
                                }
                            }
                            else
                            {
                                if (admobinter == 1)
                                {
                                    startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
                                }
                                if (admobinter == 2)
                                {
                                    startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
                                }
                            }
                            // A shown interstitial cannot be shown again, so a new request is
                            // started right after closing.
                            loadAdmobInterstitialRequest();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadAdmobInterstitialRequest();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the banner in code with the application context and adds it to l_adview after
     * starting the load; nothing happens unless ADMOB_FETCH_IDS is true, and errors are discarded.
     */
    public void loadAdmobBanner() {
        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.loadAd(adRequest);
                LinearLayout adContainer = findViewById(R.id.l_adview);
                adContainer.addView(mAdView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the fb_twobtninter placement id, the same field the fb interstitial uses. The load
     * starts before the callbacks are attached, and unlike the fb and admob paths, no new load is
     * requested after closing.
     */
    public void loadAppnextInterstitial() {
        interstitial_Ad = new Interstitial(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_twobtninter);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                if (admobinter == 1)
                {
                    startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
                }
                if (admobinter == 2)
                {
                    startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
                }
            }
        });

        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String error) {
                // The SDK's error text is shown to the user as a long toast.
                Toast.makeText(getApplicationContext(),error,Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * The local nativeAd shadows the fb field of the same name. The placement id comes from
     * fb_mainnativead, and the result is shown in the views bound in onCreate rather than in an
     * inflated layout.
     */
    public void loadAppnextNativeAd() {
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_mainnativead);
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void adImpression(com.appnext.nativeads.NativeAd nativeAd) {
                super.adImpression(nativeAd);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd nativeAd) {
                super.onAdClicked(nativeAd);
            }

            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd nativeAd, AppnextAdCreativeType appnextAdCreativeType) {
                super.onAdLoaded(nativeAd, appnextAdCreativeType);

                // On success the ad view is revealed and the spinner hidden before the title,
                // icon, media, rating and description are filled in.
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                nativeAd.downloadAndDisplayImage(getApplicationContext(), imageView, nativeAd.getIconURL());
                textView.setText(nativeAd.getAdTitle());
                nativeAd.setMediaView(mediaView);
                rating.setText(nativeAd.getStoreRating());
                description.setText(nativeAd.getAdDescription());
                // The whole nativeAdView is registered as clickable, not individual children.
                nativeAd.registerClickableViews(nativeAdView);
                nativeAd.setNativeAdView(nativeAdView);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(com.appnext.nativeads.NativeAd nativeAd, AppnextError appnextError) {
                super.onError(nativeAd, appnextError);
                // On failure the message is toasted and the spinner hidden; nativeAdView keeps
                // whatever visibility the layout gave it.
                Toast.makeText(getApplicationContext(), ""+appnextError.getErrorMessage(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }
        });

        nativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    /**
     * The banner comes from the layout as banner1 and is made visible as soon as loading starts,
     * before any result. Exceptions, such as a missing view, are swallowed.
     */
    public void loadAppnextBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(LIVE_MyApplication.xnsvideo_data.get(0).fb_mainbannerad);
            BannerAdRequest request = new BannerAdRequest();
            bannerView1.loadAd(request);
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. For example, with no active network getActiveNetworkInfo returns null and the
     * result is false. Any exception is logged and also gives false.
     */
    public boolean isNetworkAvailable() {
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                isNetworkAvailable = true;
            }
            return isNetworkAvailable;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    /**
     * A 320x50 banner is added to adViewContainer before it loads; the local adView shadows the
     * field of the same name.
     */
    public void loadFbBanner() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_mainbannerad, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Placement id from fb_twobtninter. If attaching the listener or loading throws, the exception
     * is swallowed, the ad never loads, and the buttons open their screens without an ad.
     */
    public void loadFbInterstitial() {
        interstitialAd = new InterstitialAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_twobtninter);
        final InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // As in the admob listener, the target depends only on admobinter whichever way
                // check_localad is set.
                if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad)
                {
                    if (admobinter == 1)
                    {
                        startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
                    }
                    if (admobinter == 2)
                    {
                        startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
                    }
                }
                else
                {
                    if (admobinter == 1)
                    {
                        startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
                    }
                    if (admobinter == 2)
                    {
                        startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
                    }
                }
                // Starts a new load after each dismissal so that a later button press can show an
                // ad again.
                interstitialAd.loadAd();
            }
            @SuppressLint("WrongConstant")
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        try {
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Uses AdConfig.ADMOB_NATIVE_AD directly and registers no failure listener, so a failed load
     * leaves the template at its layout visibility.
     */
    public void loadAdmobNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The template is shown only once an ad arrives; it is styled with the background
                // drawable field before the ad is bound.
                template.setVisibility(View.VISIBLE);
                TemplateStyle.Builder builder1 = new TemplateStyle.Builder();
                builder1.withMainBackgroundColor(background);
                TemplateStyle styles = builder1.build();
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Its View parameter fits a layout onClick handler. admobinter is set before any ad is shown
     * so the close callback knows the target. For example, in mode "fb" with a loaded ad, the ad
     * shows; on dismissal the callback sees 1, opens the advice list and reloads. With no loaded
     * ad, the advice list opens at once.
     */
    public void llAdvice(View view) {
        admobinter = 1;
        if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("admob")) {
            // When ADMOB_FETCH_IDS is false, setup never loaded an ad, so this goes straight to
            // the screen.
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
                }
            } else
            {
                startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("fb")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("appnext")) {
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
            } else {
                startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("off")) {
            startActivity(new Intent(LIVE_HomeActivity.this, LIVE_AdviceListActivity.class));
        }
    }

    /**
     * Mirrors llAdvice but stores 2, so whichever interstitial is showing opens the video call
     * screen when it closes. With no loaded ad in the chosen mode, the video call opens at once.
     */
    public void llDating(View view) {
        admobinter = 2;
        if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
                }
            } else
            {
                startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("fb")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("appnext")) {
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
            } else {
                startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).twobtnmode.equals("off")) {
            startActivity(new Intent(LIVE_HomeActivity.this, LIVE_VideoCallActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(LIVE_HomeActivity.this, LIVE_Start_ActivityTWO.class));
    }
}
