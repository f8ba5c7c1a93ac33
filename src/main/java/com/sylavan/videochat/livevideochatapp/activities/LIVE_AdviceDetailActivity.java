/*
 * Shows one of four advice texts, chosen by the "pos" extra, and offers the other three as
 * tappable cards. Tapping a card relaunches this same activity with that card's position,
 * sometimes after an interstitial ad. When isNetworkAvailable returns true, onCreate reads mode
 * strings from the first entry of LIVE_MyApplication.xnsvideo_data. These pick a native or banner
 * ad for the page, one interstitial for the odd cards (1 and 3) and one for the even cards (2 and
 * 4). Each card handler stores the tapped card in admobinter before showing an ad, and the ad's
 * close or dismiss callback reads that field to decide which position to open. If no ad is loaded,
 * the handler starts the new instance itself and finishes this one.
 */
package com.sylavan.videochat.livevideochatapp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.LoadAdError;
import com.sylavan.videochat.livevideochatapp.LIVE_MyApplication;
import com.sylavan.videochat.livevideochatapp.LIVE_TemplateView;
import com.sylavan.videochat.livevideochatapp.R;
import com.sylavan.videochat.livevideochatapp.AdConfig;
import com.sylavan.videochat.livevideochatapp.TemplateStyle;

import java.util.ArrayList;
import java.util.List;

public class LIVE_AdviceDetailActivity extends AppCompatActivity 
{
    TextView tvTitle, tvDetail;
    /**
     * Stays 1 until onCreate overwrites it from the "pos" extra, whose default is also 1, so a
     * launch without the extra shows advice 1.
     */
    int pos = 1;
    /**
     * Odd-card Appnext interstitial, created only by setupAppnextInterstitial; cvAdvice1 and
     * cvAdvice3 check it for null before use.
     */
    public Interstitial interstitial_Ad;
    /**
     * Even-card Appnext interstitial, created only by setupAppnextInterstitial2 and used by
     * cvAdvice2 and cvAdvice4.
     */
    Interstitial interstitial_Ad2;

    /**
     * Number of the last tapped card, 1 to 4, and 0 before any tap; every interstitial close or
     * dismiss callback compares it to choose the position to open.
     */
    int admobinter;
    /**
     * Container for the Audience Network native ad; filled only in populateNativeAd.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    /**
     * Odd-card AdMob interstitial, assigned in setupAdmobInterstitial and shown by cvAdvice1 and
     * cvAdvice3.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Hosts the AdMob native ad and is made visible only once one loads in loadAdmobNativeAd.
     */
    LIVE_TemplateView template1;

    //FbNative
    private NativeAd nativeAd;

    /**
     * Assigned only in setupAppnextBanner, when the native slot mode is "appnext".
     */
    BannerView bannerView1;


    //FbInter
    private InterstitialAd fbinterstitialAd1;

    //FbInter
    public InterstitialAd interstitialAd;

    /**
     * Even-card AdMob interstitial, assigned in setupAdmobInterstitial2 and reloaded after each
     * close.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd2;


    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_detail);
        // A value outside 1 to 4 matches no branch below, so the title, detail and card visibility
        // keep their layout defaults.
        pos = getIntent().getIntExtra("pos", 1);
        tvTitle = findViewById(R.id.tvTitle);
        tvDetail = findViewById(R.id.tvDetail);
        template1 = findViewById(R.id.my_template);
        // Without a connection no ad object is created, so every interstitial field stays null and
        // each card tap takes its direct-launch branch through the null checks.
        if (isNetworkAvailable()) {


            // Every mode check reads the first entry of xnsvideo_data, so that entry must already
            // be loaded. Values other than "fb", "admob", "appnext" and "off" leave the ad slot as
            // the layout defines it.
            if (LIVE_MyApplication.xnsvideo_data.get(0).calldetailnativemode.equals("fb")) {
                loadFbNativeAd();
            }else if (LIVE_MyApplication.xnsvideo_data.get(0).calldetailnativemode.equals("admob")) {
                loadAdmobNativeAd();
            }else if (LIVE_MyApplication.xnsvideo_data.get(0).calldetailnativemode.equals("appnext")) {
                setupAppnextBanner();
            }else if (LIVE_MyApplication.xnsvideo_data.get(0).calldetailnativemode.equals("off")) {
                // "off" hides the whole mainlay container rather than only the ad views.
                findViewById(R.id.mainlay).setVisibility(View.GONE);
            }


            //Inter button1
            if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("fb")) {
                setupFbInterstitial();
            }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("admob")) {
                setupAdmobInterstitial();
            }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("appnext")) {
                setupAppnextInterstitial();
            }


            //Inter button2
            if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("fb")) {
                setupFbInterstitial2();
            }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("admob")) {
                setupAdmobInterstitial2();
            }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("appnext")) {
                setupAppnextInterstitial2();
            }


        }else {
            // Only a toast is shown; the advice text below is still filled in offline.
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }


        // Each branch hides the card for the advice being shown and shows the other three; for
        // example, pos 3 leaves cards 1, 2 and 4 visible. The title is a literal and the body
        // comes from string resources.
        if (pos == 1) {
            String title = "Mogo Live Video Streaming & Chats";
            tvTitle.setText(title);
            tvDetail.setText(getString(R.string.video_advice_1));
            findViewById(R.id.cvAdvice1).setVisibility(View.GONE);
            findViewById(R.id.cvAdvice2).setVisibility(View.VISIBLE);
            findViewById(R.id.cvAdvice3).setVisibility(View.VISIBLE);
            findViewById(R.id.cvAdvice4).setVisibility(View.VISIBLE);
        }else if (pos == 2) {
            String title = "Online live video chat and talking";
            tvTitle.setText(title);
            tvDetail.setText(getString(R.string.video_advice_2));
            findViewById(R.id.cvAdvice2).setVisibility(View.GONE);
            findViewById(R.id.cvAdvice1).setVisibility(View.VISIBLE);
            findViewById(R.id.cvAdvice3).setVisibility(View.VISIBLE);
            findViewById(R.id.cvAdvice4).setVisibility(View.VISIBLE);
        }else if (pos == 3) {
            String title = "New friends to meet & chat";
            tvTitle.setText(title);
            tvDetail.setText(getString(R.string.video_advice_3));
            findViewById(R.id.cvAdvice3).setVisibility(View.GONE);
            findViewById(R.id.cvAdvice2).setVisibility(View.VISIBLE);
            findViewById(R.id.cvAdvice1).setVisibility(View.VISIBLE);
            findViewById(R.id.cvAdvice4).setVisibility(View.VISIBLE);


        }else if (pos == 4) {
            String title = "Voov Live Video Chat and Random Chat";
            tvTitle.setText(title);
            tvDetail.setText(getString(R.string.video_advice_4));
            findViewById(R.id.cvAdvice4).setVisibility(View.GONE);
            findViewById(R.id.cvAdvice2).setVisibility(View.VISIBLE);
            findViewById(R.id.cvAdvice3).setVisibility(View.VISIBLE);
            findViewById(R.id.cvAdvice1).setVisibility(View.VISIBLE);
        }
    }

    //FbNative
    private void populateNativeAd(NativeAd nativeAd2) {

        // Clears any earlier click registration on this ad before its views are registered again
        // at the end of this method.
        nativeAd2.unregisterView();



        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(LIVE_AdviceDetailActivity.this);
        // Inflated with attachToRoot false and then added explicitly; each call appends another
        // child to native_ad_container.
        adView = (LinearLayout) inflater.inflate(R.layout.sax_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(LIVE_AdviceDetailActivity.this, nativeAd2, true);
        // Index 0 places the AdChoices view before the inflated ad inside the same container.
        adChoicesContainer.addView(adChoicesView, 0);

        // These lookups search the activity hierarchy, so they find the views inside the layout
        // that was just attached.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd2.getAdvertiserName());
        nativeAdBody.setText(nativeAd2.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd2.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd2.getAdCallToAction());
        sponsoredLabel.setText(nativeAd2.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to clicks; the media and icon views
        // are passed separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        nativeAd2.registerViewForInteraction(adView,nativeAdMedia, nativeAdIcon, clickableViews);

    }

    //FbNative
    private void loadFbNativeAd() {

        // The placement id comes from fb_calldetailnativead, the same field setupAppnextBanner
        // uses as its placement id.
        nativeAd = new NativeAd(LIVE_AdviceDetailActivity.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_calldetailnativead);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            // A failed load leaves the container empty, and nothing retries.
            @SuppressLint("WrongConstant")
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Ignores load callbacks for any ad object other than the one currently held in
                // nativeAd.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener is attached before loadAd so the onAdLoaded callback is not missed.
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    /**
     * Builds a fresh request for each load. It is called once during setup and again after each
     * close so the next odd-card tap can show a new ad. mInterstitialAd must already exist.
     */
    private void loadAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Even-card counterpart, loading into mInterstitialAd2, which setupAdmobInterstitial2 must
     * have created.
     */
    private void loadAdmobInterstitial2() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd2.loadAd(adRequest);
    }

    public void setupAdmobInterstitial() {

        // The object is created even when AdMob is inactive, so the null check in cvAdvice1
        // passes, isLoaded stays false, and the tap launches directly.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        // The unit id, listener and first load are set only when both isActive_adMob and
        // ADMOB_FETCH_IDS are true; otherwise this interstitial never loads.
        if (AdConfig.isActive_adMob) {

            // Any exception during setup is swallowed, which leaves the ad unloaded so taps fall
            // back to the direct launch.
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // Both the odd-card and even-card AdMob interstitials use the same unit id,
                    // AdConfig.ADMOB_INTER_AD.
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                        }

                        @Override
                        public void onAdLoaded() {


                        }

                        @Override
                        public void onAdClosed() {



                            // Both branches open pos 1 for admobinter 1 and pos 3 for admobinter
                            // 3. Any other value, such as 0, opens nothing and this activity
                            // stays.
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad)
                            {
                                if (admobinter == 1)
                                {
                                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
                                    // finish removes this instance so the back stack does not grow
                                    // with each card tap.
                                    finish();
                                }
                                if (admobinter == 3)
                                {
                                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
                                    finish();
                                }
                            }
                            else
                            {
                                if (admobinter == 1)
                                {
                                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
                                    finish();
                                }
                                if (admobinter == 3)
                                {
                                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
                                    finish();
                                }
                            }


                            // finish does not stop this method, so a new ad is still requested
                            // after the relaunch has been started.
                            loadAdmobInterstitial();
                        }
                    });

                    loadAdmobInterstitial();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void setupAdmobInterstitial2() {

        // Same structure as setupAdmobInterstitial, but for the even cards. Its callback sends
        // admobinter 2 to pos 2 and 4 to pos 4.
        mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);

        if (AdConfig.isActive_adMob) {

            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd2.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd2.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {


                        }

                        @Override
                        public void onAdClosed() {


                            // Trace: a tap on card 4 sets admobinter to 4, the ad closes, and this
                            // block starts pos 4 and finishes this instance.
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad)
                            {
                                if (admobinter == 2)
                                {
                                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
                                    finish();
                                }
                                if (admobinter == 4)
                                {
                                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
                                    finish();
                                }
                            }
                            else
                            {
                                if (admobinter == 2)
                                {
                                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
                                    finish();
                                }
                                if (admobinter == 4)
                                {
                                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
                                    finish();
                                }
                            }


                            loadAdmobInterstitial2();
                        }
                    });

                    loadAdmobInterstitial2();
                }
            } catch (Exception e) {
            }
        }
    }

    public void setupAppnextInterstitial() {


        // The placement id comes from fb_detailoddbtninter, the same field the Audience Network
        // odd-card interstitial uses.
        interstitial_Ad = new Interstitial(LIVE_AdviceDetailActivity.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_detailoddbtninter);
        interstitial_Ad.loadAd();

        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {

            @Override
            public void onAdClosed() {

                // Unlike the AdMob and Audience Network callbacks, this callback starts no reload;
                // for taps on cards 1 and 3 the activity finishes here anyway.
                if (admobinter == 1)
                {
                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
                    finish();
                }
                if (admobinter == 3)
                {
                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
                    finish();
                }
            }
        });


        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {
                // Shows the provider's error text as a toast, including failures of the load
                // started in onCreate.
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }
        });

    }

    public void setupAppnextInterstitial2() {

        // The placement id comes from fb_detailevenbtninter, shared with the Audience Network
        // even-card interstitial.
        interstitial_Ad2 = new Interstitial(LIVE_AdviceDetailActivity.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_detailevenbtninter);
        interstitial_Ad2.loadAd();

        interstitial_Ad2.setOnAdClosedCallback(new OnAdClosed() {

            @Override
            public void onAdClosed() {

                // Only cards 2 and 4 set these values, so a close after an even-card tap always
                // navigates.
                if (admobinter == 2)
                {
                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
                    finish();
                }
                if (admobinter == 4)
                {
                    startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
                    finish();
                }
            }
        });


        interstitial_Ad2.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {
                // Even-card errors are shown as a toast in the same way as odd-card errors.
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }
        });

    }


    public void setupAppnextBanner()
    {
        // Any exception, for example a missing banner1 view, is swallowed and leaves the banner as
        // the layout defines it.
        try {
            bannerView1 = findViewById(R.id.banner1);
            // Uses fb_calldetailnativead as the placement id, the same field loadFbNativeAd uses.
            bannerView1.setPlacementId(LIVE_MyApplication.xnsvideo_data.get(0).fb_calldetailnativead);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerView1.loadAd(bannerAdRequest);
            // The banner is made visible as soon as loading starts, before any result arrives.
            bannerView1.setVisibility(View.VISIBLE);



            // The listener is attached after loadAd is called. The "" concatenation turns a null
            // error message into the text "null" instead of passing null.
            bannerView1.setBannerListener(new BannerListener() {
                @SuppressLint("WrongConstant")
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);

                    Toast.makeText(getApplicationContext(), ""+error.getErrorMessage(), Toast.LENGTH_LONG).show();

                }
            });


        } catch (Exception ignored) {
        }


    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; an exception is logged and yields false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm;
        boolean isAvailable = false;
        try {
            cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if ((networkInfo != null) && networkInfo.isAvailable() && networkInfo.isConnected()) {
                isAvailable = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return isAvailable;
    }


    //FbInter
    public void setupFbInterstitial() {

        // Interstitial for the odd cards. Its dismiss callback relaunches with pos 1 for
        // admobinter 1 and pos 3 for admobinter 3.
        interstitialAd = new InterstitialAd(LIVE_AdviceDetailActivity.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_detailoddbtninter);

        // Exceptions are ignored; the ad then never loads, isAdLoaded stays false, and cvAdvice1
        // and cvAdvice3 navigate directly.
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }


                @Override
                public void onInterstitialDismissed(Ad ad) {



                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad)
                    {
                        if (admobinter == 1)
                        {
                            startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
                            finish();
                        }
                        if (admobinter == 3)
                        {
                            startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
                            finish();
                        }
                    }
                    else
                    {
                        if (admobinter == 1)
                        {
                            startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
                            finish();
                        }
                        if (admobinter == 3)
                        {
                            startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
                            finish();
                        }
                    }


                    // Requests a new ad after each dismissal, after the relaunch and finish calls
                    // above.
                    interstitialAd.loadAd();
                }


                // A failed load is not handled here; the card handlers see isAdLoaded false and
                // open the page without an ad.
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
            });

            interstitialAd.loadAd();
        } catch (Exception ignored) {
        }



    }

    //FbInter
    public void setupFbInterstitial2() {

        // Interstitial for the even cards. On dismiss, admobinter 2 goes to pos 2 and 4 goes to
        // pos 4.
        fbinterstitialAd1 = new InterstitialAd(LIVE_AdviceDetailActivity.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_detailevenbtninter);

        // As in setupFbInterstitial, a swallowed exception leaves the ad unloaded, so cvAdvice2
        // and cvAdvice4 launch directly.
        try {
            fbinterstitialAd1.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad)
                    {
                        if (admobinter == 2)
                        {
                            startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
                            finish();
                        }
                        if (admobinter == 4)
                        {
                            startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
                            finish();
                        }
                    }
                    else
                    {

                        if (admobinter == 2)
                        {
                            startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
                            finish();
                        }
                        if (admobinter == 4)
                        {
                            startActivity(new Intent(LIVE_AdviceDetailActivity.this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
                            finish();
                        }

                    }



                    // Reloads after each dismissal so a later even-card tap can show an ad again.
                    fbinterstitialAd1.loadAd();
                }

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
            });

            fbinterstitialAd1.loadAd();
        } catch (Exception e) {
        }

    }

    /**
     * Uses the fixed AdConfig.ADMOB_NATIVE_AD unit rather than an id from xnsvideo_data, and
     * checks neither isActive_adMob nor ADMOB_FETCH_IDS.
     */
    public void loadAdmobNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The template becomes visible only on a successful load; no failure listener is
                // set, so a failed load leaves it in its layout state.
                template1.setVisibility(View.VISIBLE);
                // An empty builder gives the template its default style.
                TemplateStyle styles = new TemplateStyle.Builder().build();
                template1.setStyles(styles);
                template1.setNativeAd(unifiedNativeAd);
            }
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Click hook for the layout's back control; it has the same effect as the system back button.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Card 1 opens pos 1, either directly or through the odd-card interstitial's close callback.
     * If detailoddbtnmode matches no branch, the tap does nothing.
     */
    public void cvAdvice1(View view) {

        // Must be set before any ad is shown, because the close or dismiss callback reads it later
        // to choose pos 1.
        admobinter = 1;

        if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("admob")) {

            // When ADMOB_FETCH_IDS is false, setup never loaded this ad, so the ad is skipped and
            // the page opens directly.
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
                    finish();
                }
            }else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
                finish();
            }
        }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("fb")) {

            // The field is null when setup did not run, for example when the device was offline in
            // onCreate; the null check then leads to a direct launch.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
                finish();
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("appnext")) {

            // showAd hands navigation to the close callback from setupAppnextInterstitial, which
            // opens pos 1 for admobinter 1.
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
            } else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
                finish();
            }
        }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("off")) {
            startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 1));
            finish();
        }

    }

    /**
     * Card 2 uses the even-card ads and opens pos 2. If detailevenbtnmode matches no branch, the
     * tap does nothing.
     */
    public void cvAdvice2(View view) {

        // Read later by the even-card close callbacks, which open pos 2 for this value.
        admobinter = 2;

        if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("admob")) {

            if (AdConfig.ADMOB_FETCH_IDS) {
                // mInterstitialAd2 exists only if setupAdmobInterstitial2 ran; otherwise the null
                // check leads to a direct launch.
                if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
                    finish();
                }
            }else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
                finish();
            }
        }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("fb")) {

            // When the ad is loaded, its dismiss callback in setupFbInterstitial2 does the
            // navigation instead of this method.
            if (fbinterstitialAd1 != null && fbinterstitialAd1.isAdLoaded()) {
                fbinterstitialAd1.show();
            } else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
                finish();
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("appnext")) {

            if (interstitial_Ad2 != null && interstitial_Ad2.isAdLoaded()) {
                interstitial_Ad2.showAd();
            } else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
                finish();
            }
        }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("off")){
            startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 2));
            finish();
        }

    }

    /**
     * Same flow as cvAdvice1 with admobinter 3, opening pos 3.
     */
    public void cvAdvice3(View view) {

        // The odd-card callbacks match this value to open pos 3.
        admobinter = 3;

        if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("admob")) {

            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    // The same odd-card AdMob object as card 1, so an ad shown here is already
                    // used up when card 1 is tapped, until the reload after close finishes.
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
                    finish();
                }
            }else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
                finish();
            }
        }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("fb")) {

            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
                finish();
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("appnext")) {

            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
            } else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
                finish();
            }
        }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailoddbtnmode.equals("off")){
            startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 3));
            finish();
        }

    }

    /**
     * Card 4 follows cvAdvice2 with admobinter 4 and pos 4, using the even-card interstitials. If
     * detailevenbtnmode matches no branch, the tap does nothing.
     */
    public void cvAdvice4(View view) {

        // The even-card callbacks match this value to open pos 4.
        admobinter = 4;

        if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("admob")) {

            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
                    finish();
                }
            }else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
                finish();
            }
        }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("fb")) {

            if (fbinterstitialAd1 != null && fbinterstitialAd1.isAdLoaded()) {
                fbinterstitialAd1.show();
            } else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
                finish();
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("appnext")) {

            if (interstitial_Ad2 != null && interstitial_Ad2.isAdLoaded()) {
                // When the ad is shown, the close callback from setupAppnextInterstitial2 opens
                // pos 4 and finishes this instance.
                interstitial_Ad2.showAd();
            } else {
                startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
                finish();
            }
        }else if (LIVE_MyApplication.xnsvideo_data.get(0).detailevenbtnmode.equals("off")){
            startActivity(new Intent(this, LIVE_AdviceDetailActivity.class).putExtra("pos", 4));
            finish();
        }


    }

}
