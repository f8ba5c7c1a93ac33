/*
 * Runs the splash screen: it checks storage and camera permissions, fetches this app's ad and
 * video settings from a server, shows one splash interstitial, and then hands over to
 * LIVE_Start_Activity. The parsed settings go into the shared LIVE_MyApplication.xnsvideo_data
 * list, and the rest of this class always reads entry 0 of that list. A 7-second Timer starts
 * alongside the request and races it. If the timer fires first it sets isTimerStarted and opens
 * the start screen; the success handler cancels the timer and shows an ad only while that flag is
 * still false. Every ending path starts LIVE_Start_Activity without animation and finishes this
 * activity: ad closed, ad failed, request failed, splash mode "off" or timer expiry.
 */
package com.sylavan.videochat.livevideochatapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that connects the permission flow, the config request, the fallback timer and three
 * interstitial paths (Facebook, AdMob, Appnext). The field state is shared between callbacks that
 * arrive on different threads: the HTTP handler, ad SDK listeners, a Timer thread and a plain
 * Thread.
 */
public class LIVE_SplashScreen extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * any other code there is ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set to this activity in onCreate; used for the permission checks, the package name in the
     * request, and the loading dialog, which needs an activity context to attach its window.
     */
    private Context mContext;
    private Activity activity;
    /**
     * Facebook splash interstitial, created in showFacebookInterstitial and set to null once the
     * user dismisses it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Transparent dialog showing sax_fb_loading during the 2-second wait between the Facebook ad
     * loading and being shown.
     */
    private Dialog progressDialog;
    /**
     * AdMob interstitial, built fresh on every call to showAdmobInterstitial.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Overlay made visible for 3 seconds before the Appnext ad is shown, then hidden again.
     */
    private LinearLayout showingAd;
    /**
     * Overlay made visible for 2 seconds before the AdMob ad is shown, then hidden again.
     */
    RelativeLayout admob_showing;
    private Interstitial appnextinterstitial;
    KProgressHUD hud;
    /**
     * Fallback timer from startSplashTimer. It is cancelled by every request outcome that decides
     * navigation itself, and by onDestroy, so that its task cannot start a second
     * LIVE_Start_Activity.
     */
    private Timer tm;
    ImageView start;
    /**
     * Single async HTTP client that carries the one config POST made by fetchSplashConfig.
     */
    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
    /**
     * check_localad is overwritten by each parsed entry. isTimerStarted becomes true only inside
     * the timer task, is reset in onResume, and stops the success handler from showing an ad after
     * the timer has already navigated.
     */
    boolean check_localad,isTimerStarted;
    /**
     * Value of the "success" key in the last response; only 1 leads to parsing the data array.
     */
    int success = 0;
    AlertDialog alertDialog;
    /**
     * Mode strings copied from each parsed entry. The loop overwrites them, so after parsing they
     * hold the values of the last array entry, while the splash decision reads entry 0 of the
     * shared list instead.
     */
    String startonenativemode,
            startonebannermode,
            fourbtnmode,
            exityesmode,
            splashmode,
            tatostartmode,
            taptostartbackmode,
            taptostarttwomode,
            starttwonativemode,
            randomitmclickmode,
            twobtnmode,
            exitnativeadmode,
            starttwobannermode,
            mainbannermode,
            calldetailnativemode,
            randomlistbannermode,
            mainnativemode,
            calladvicebignativemode,
            calladvicesmallnativemode,
            callcutmode,
            adviceoddbtnmode,
            adviceevenbtnmode,
            detailoddbtnmode,
            detailevenbtnmode,
            randomlistnativemode,
            videocallbignativemode,
            videocallsmallnativemode;


    /**
     * Loads an AdMob interstitial using the admob_interid of entry 0. The ad unit is set and the
     * load happens only when AdConfig.isActive_adMob is true. Once the ad loads, a 2-second
     * overlay is shown first, and then the ad. Closing the ad or failing to load it both lead to
     * the start screen.
     */
    @SuppressLint("MissingPermission")
    private void showAdmobInterstitial() {
        try {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            if (AdConfig.isActive_adMob) {
                mInterstitialAd.setAdUnitId(LIVE_MyApplication.xnsvideo_data.get(0).admob_interid);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new AdListener() {
                    public void K() {
                    }

                    // The check_localad branches do the same thing: start LIVE_Start_Activity
                    // without animation and finish the splash.
                    public void onAdClosed() {
                        if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                            Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            finish();
                        }
                    }

                    // A load failure still moves on to the start screen, so the user does not stay
                    // on the splash after the timer has been cancelled.
                    public void onAdFailedToLoad(int i) {
                        if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                            Intent i1 = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i1);
                            finish();
                        } else {
                            Intent i1 = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i1);
                            finish();
                        }
                    }

                    // Shows the overlay, then posts HideAndShowAdTask 2000 ms later through a
                    // Handler created in this callback, so the task runs on that callback's
                    // thread.
                    public void onAdLoaded() {
                        admob_showing.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new HideAndShowAdTask(), 2000);
                    }

                    public void T() {
                    }

                    // Hides the overlay just before calling show, so the overlay and the ad are
                    // never visible together.
                    class HideAndShowAdTask implements Runnable {
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            mInterstitialAd.show();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when write storage, read storage and camera are all granted. If any one is
     * missing, onCreate asks for all three again.
     */
    private boolean hasStoragePermissions() {
        boolean write = ContextCompat.checkSelfPermission(this.mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean read = ContextCompat.checkSelfPermission(this.mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean camera = ContextCompat.checkSelfPermission(this.mContext, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (write && read && camera) {
            return true;
        }
        return false;
    }

    /**
     * Posts the app's package name as "packagename" to config/app.php under AdConfig.SERVER_URL.
     * The handler either fills xnsvideo_data from the response and picks the splash ad, or appends
     * a default entry and goes straight to the start screen.
     */
    private void fetchSplashConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        asyncHttpClient.post(AdConfig.SERVER_URL + "config/app.php", params, new JsonHttpResponseHandler() {

            @SuppressLint("LongLogTag")
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                // Fallback entry: check_localad is true and every ID, mode, video path and link is
                // an empty string. An empty splashmode matches none of the splash branches, and
                // the empty IDs mean later screens receive no ad unit IDs from this entry.
                VideoConfigEntry item = new VideoConfigEntry();
                item.setCheckLocalad(true);
                item.setCheckGamezopBtn("");
                item.setGamezopUrl("");
                item.setAdmobInterid("");
                item.setAdmobBannerid("");
                item.setAdmobNativeid("");
                item.setStartonenativemode("");
                item.setMainnativemode("");
                item.setStartonebannermode("");
                item.setStarttwobannermode("");
                item.setStarttwonativemode("");
                item.setSplashmode("");
                item.setRandomitmclickmode("");
                item.setTatostartmode("");
                item.setTaptostarttwomode("");
                item.setTaptostartbackmode("");
                item.setTwobtnmode("");
                item.setAdviceoddbtnmode("");
                item.setCalladvicebignativemode("");
                item.setCalladvicesmallnativemode("");
                item.setFourbtnmode("");
                item.setCallcutmode("");
                item.setAdviceevenbtnmode("");
                item.setDetailoddbtnmode("");
                item.setDetailevenbtnmode("");
                item.setExityesmode("");
                item.setExitnativeadmode("");
                item.setMainbannermode("");
                item.setCalldetailnativemode("");
                item.setRandomlistnativemode("");
                item.setVideocallbignativemode("");
                item.setFbStartonenativead("");
                item.setFbMainnativead("");
                item.setFbStartonebannerad("");
                item.setFbStarttwobannerad("");
                item.setFbStarttwobannerad("");
                item.setFbMainbannerad("");
                item.setFbCalldetailnativead("");
                item.setFbExitnativead("");
                item.setFbSplashInter("");
                item.setFbRandomitmclickinter("");
                item.setFbAdviceevenbtninter("");
                item.setFbTatostartinter("");
                item.setFbTaptostartbackinter("");
                item.setFbTwobtninter("");
                item.setVideopath4("");
                item.setVideopath5("");
                item.setVideopath6("");
                item.setVideopath7("");
                item.setVideopath8("");
                item.setVideopath9("");
                item.setVideopath10("");
                item.setFbFourbtninter("");
                item.setFbCallcutinter("");
                item.setFbAdviceoddbtninter("");
                item.setFbDetailoddbtninter("");
                item.setFbStarttwonativead("");
                item.setFbTaptostarttwointer("");
                item.setFbCalladvicebignativead("");
                item.setFbRandomlistnativead("");
                item.setFbCalladvicesmallnativead("");
                item.setFbExityesinter("");
                item.setMoreapps("");
                item.setPrivacypolicy("");
                // Appending keeps entry 0 available to later get(0) readers. If parsing failed
                // after some entries were already added, this default lands after them and entry 0
                // stays the parsed one.
                LIVE_MyApplication.xnsvideo_data.add(item);
                // Cancels and purges the fallback timer so its task does not start
                // LIVE_Start_Activity a second time after the start below.
                if (tm != null) {
                    tm.cancel();
                    tm.purge();
                }
                Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();
                Log.e("Response : ", response);
            }

            // no answer at all (no network) or a JSON error: the same default entry
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                // String.valueOf turns a null errorResponse into the text "null", so the delegated
                // handler always logs a non-null string.
                onFailure(statusCode, headers, String.valueOf(errorResponse), e);
            }

            public void onFinish() {
                super.onFinish();
            }

            // Parses a successful reply of the form {"success":1,"data":[...]}. Each array element
            // becomes a VideoConfigEntry appended to the shared list; the first element also fills
            // the static AdConfig IDs. The splashmode of entry 0 then picks the splash path. A
            // success value other than 1, or any JSONException, goes to the String onFailure path.
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    JSONArray post;
                    int index;
                    // The response is rebuilt from its string form before reading it, so the
                    // getters below work on a separate object.
                    JSONObject json = new JSONObject(String.valueOf(response));
                    // getInt throws JSONException when "success" is absent or not numeric, which
                    // goes to the catch below and into the fallback path.
                    success = json.getInt("success");
                    if (success == 1) {
                        post = json.getJSONArray("data");
                        // Runs once per element of "data". An empty array adds nothing here, and
                        // the get(0) call after the loop then has no entry to read.
                        for (index = 0; index < post.length(); index++) {
                            JSONObject entry = post.getJSONObject(index);
                            Log.i("ARRAY : ", "" + entry);
                            // Each getBoolean or getString throws JSONException if its key is
                            // missing. A single missing key stops the loop, and entries appended
                            // in earlier iterations stay in the list.
                            check_localad = entry.getBoolean("check_localad");
                            String check_gamezop_btn = entry.getString("check_gamezop_btn");
                            String gamezop_url = entry.getString("gamezop_url");
                            String admob_interid = entry.getString("admob_interid");
                            String admob_bannerid = entry.getString("admob_bannerid");
                            String admob_nativeid = entry.getString("admob_nativeid");
                            startonenativemode = entry.getString("startonenativemode");
                            String fb_startonenativead = entry.getString("fb_startonenativead");
                            starttwonativemode = entry.getString("starttwonativemode");
                            String fb_starttwonativead = entry.getString("fb_starttwonativead");
                            mainnativemode = entry.getString("mainnativemode");
                            String fb_mainnativead = entry.getString("fb_mainnativead");
                            calladvicebignativemode = entry.getString("calladvicebignativemode");
                            String fb_calladvicebignativead = entry.getString("fb_calladvicebignativead");
                            calladvicesmallnativemode = entry.getString("calladvicesmallnativemode");
                            String fb_calladvicesmallnativead = entry.getString("fb_calladvicesmallnativead");
                            calldetailnativemode = entry.getString("calldetailnativemode");
                            String fb_calldetailnativead = entry.getString("fb_calldetailnativead");
                            randomlistnativemode = entry.getString("randomlistnativemode");
                            String fb_randomlistnativead = entry.getString("fb_randomlistnativead");
                            videocallbignativemode = entry.getString("videocallbignativemode");
                            String fb_videocallbignativead = entry.getString("fb_videocallbignativead");
                            videocallsmallnativemode = entry.getString("videocallsmallnativemode");
                            String fb_videocallsmallnativead = entry.getString("fb_videocallsmallnativead");
                            exitnativeadmode = entry.getString("exitnativeadmode");
                            String fb_exitnativead = entry.getString("fb_exitnativead");
                            startonebannermode = entry.getString("startonebannermode");
                            String fb_startonebannerad = entry.getString("fb_startonebannerad");
                            starttwobannermode = entry.getString("starttwobannermode");
                            String fb_starttwobannerad = entry.getString("fb_starttwobannerad");
                            mainbannermode = entry.getString("mainbannermode");
                            String fb_mainbannerad = entry.getString("fb_mainbannerad");
                            randomlistbannermode = entry.getString("randomlistbannermode");
                            String fb_randomlistbannerad = entry.getString("fb_randomlistbannerad");
                            String videopath1 = entry.getString("videopath1");
                            String videopath2 = entry.getString("videopath2");
                            String videopath3 = entry.getString("videopath3");
                            String videopath4 = entry.getString("videopath4");
                            String videopath5 = entry.getString("videopath5");
                            String videopath6 = entry.getString("videopath6");
                            String videopath7 = entry.getString("videopath7");
                            String videopath8 = entry.getString("videopath8");
                            String videopath9 = entry.getString("videopath9");
                            String videopath10 = entry.getString("videopath10");
                            splashmode = entry.getString("splashmode");
                            String fb_splash_inter = entry.getString("fb_splash_inter");
                            tatostartmode = entry.getString("tatostartmode");
                            String fb_tatostartinter = entry.getString("fb_tatostartinter");
                            taptostarttwomode = entry.getString("taptostarttwomode");
                            String fb_taptostarttwointer = entry.getString("fb_taptostarttwointer");
                            taptostartbackmode = entry.getString("taptostartbackmode");
                            String fb_taptostartbackinter = entry.getString("fb_taptostartbackinter");
                            twobtnmode = entry.getString("twobtnmode");
                            String fb_twobtninter = entry.getString("fb_twobtninter");
                            randomitmclickmode = entry.getString("randomitmclickmode");
                            String fb_randomitmclickinter = entry.getString("fb_randomitmclickinter");
                            fourbtnmode = entry.getString("fourbtnmode");
                            String fb_fourbtninter = entry.getString("fb_fourbtninter");
                            callcutmode = entry.getString("callcutmode");
                            String fb_callcutinter = entry.getString("fb_callcutinter");
                            adviceoddbtnmode = entry.getString("adviceoddbtnmode");
                            String fb_adviceoddbtninter = entry.getString("fb_adviceoddbtninter");
                            adviceevenbtnmode = entry.getString("adviceevenbtnmode");
                            String fb_adviceevenbtninter = entry.getString("fb_adviceevenbtninter");
                            detailoddbtnmode = entry.getString("detailoddbtnmode");
                            String fb_detailoddbtninter = entry.getString("fb_detailoddbtninter");
                            detailevenbtnmode = entry.getString("detailevenbtnmode");
                            String fb_detailevenbtninter = entry.getString("fb_detailevenbtninter");
                            exityesmode = entry.getString("exityesmode");
                            String fb_exityesinter = entry.getString("fb_exityesinter");
                            String moreApp = entry.getString("moreapps");
                            String privacy = entry.getString("privacypolicy");
                            // Copies every parsed value into one entry. The video paths and
                            // Facebook placement IDs are stored only here, not in the class
                            // fields.
                            VideoConfigEntry data = new VideoConfigEntry();
                            data.setCheckLocalad(check_localad);

                            data.setCheckGamezopBtn(check_gamezop_btn);
                            data.setGamezopUrl(gamezop_url);
                            data.setAdmobInterid(admob_interid);
                            data.setAdmobBannerid(admob_bannerid);
                            data.setAdmobNativeid(admob_nativeid);
                            data.setStartonenativemode(startonenativemode);
                            data.setMainnativemode(mainnativemode);
                            data.setStartonebannermode(startonebannermode);
                            data.setStarttwobannermode(starttwobannermode);
                            data.setRandomlistbannermode(randomlistbannermode);
                            data.setStarttwonativemode(starttwonativemode);
                            data.setSplashmode(splashmode);
                            data.setRandomitmclickmode(randomitmclickmode);
                            data.setTatostartmode(tatostartmode);
                            data.setTaptostarttwomode(taptostarttwomode);
                            data.setTaptostartbackmode(taptostartbackmode);
                            data.setTwobtnmode(twobtnmode);
                            data.setAdviceoddbtnmode(adviceoddbtnmode);
                            data.setCalladvicebignativemode(calladvicebignativemode);
                            data.setCalladvicesmallnativemode(calladvicesmallnativemode);
                            data.setFourbtnmode(fourbtnmode);
                            data.setCallcutmode(callcutmode);
                            data.setAdviceevenbtnmode(adviceevenbtnmode);
                            data.setDetailoddbtnmode(detailoddbtnmode);
                            data.setDetailevenbtnmode(detailevenbtnmode);
                            data.setExityesmode(exityesmode);
                            data.setExitnativeadmode(exitnativeadmode);
                            data.setMainbannermode(mainbannermode);
                            data.setCalldetailnativemode(calldetailnativemode);
                            data.setRandomlistnativemode(randomlistnativemode);
                            data.setVideocallbignativemode(videocallbignativemode);
                            data.setVideocallsmallnativemode(videocallsmallnativemode);
                            data.setFbStartonenativead(fb_startonenativead);
                            data.setFbMainnativead(fb_mainnativead);
                            data.setFbStartonebannerad(fb_startonebannerad);
                            data.setFbStarttwobannerad(fb_starttwobannerad);
                            data.setFbRandomlistbannerad(fb_randomlistbannerad);
                            data.setFbMainbannerad(fb_mainbannerad);
                            data.setFbCalldetailnativead(fb_calldetailnativead);
                            data.setFbExitnativead(fb_exitnativead);
                            data.setFbSplashInter(fb_splash_inter);
                            data.setVideopath1(videopath1);
                            data.setVideopath2(videopath2);
                            data.setVideopath3(videopath3);
                            data.setVideopath4(videopath4);
                            data.setVideopath5(videopath5);
                            data.setVideopath6(videopath6);
                            data.setVideopath7(videopath7);
                            data.setVideopath8(videopath8);
                            data.setVideopath9(videopath9);
                            data.setVideopath10(videopath10);
                            data.setFbRandomitmclickinter(fb_randomitmclickinter);
                            data.setFbAdviceevenbtninter(fb_adviceevenbtninter);
                            data.setFbTatostartinter(fb_tatostartinter);
                            data.setFbTaptostartbackinter(fb_taptostartbackinter);
                            data.setFbTwobtninter(fb_twobtninter);
                            data.setFbFourbtninter(fb_fourbtninter);
                            data.setFbCallcutinter(fb_callcutinter);
                            data.setFbAdviceoddbtninter(fb_adviceoddbtninter);
                            data.setFbDetailoddbtninter(fb_detailoddbtninter);
                            data.setFbDetailevenbtninter(fb_detailevenbtninter);
                            data.setFbExityesinter(fb_exityesinter);
                            data.setFbStarttwonativead(fb_starttwonativead);
                            data.setFbTaptostarttwointer(fb_taptostarttwointer);
                            data.setFbCalladvicebignativead(fb_calladvicebignativead);
                            data.setFbRandomlistnativead(fb_randomlistnativead);
                            data.setFbCalladvicesmallnativead(fb_calladvicesmallnativead);
                            data.setFbVideocallbignativead(fb_videocallbignativead);
                            data.setFbVideocallsmallnativead(fb_videocallsmallnativead);
                            data.setMoreapps(moreApp);
                            data.setPrivacypolicy(privacy);
                            // Only the first array element supplies the global AdMob IDs,
                            // more-apps link and privacy-policy link. ADMOB_FETCH_IDS records that
                            // these were set from the server.
                            if (index == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = moreApp;
                                AdConfig.PRIVACY_POLICY = privacy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            // The shared list is appended to here and not cleared in this class,
                            // so get(0) returns whichever entry reached the list first.
                            LIVE_MyApplication.xnsvideo_data.add(data);
                        }
                        // Picks the splash network from entry 0's splashmode. Any value other than
                        // fb, admob, appnext or off matches no branch and leaves the timer
                        // running, so the start screen opens when the 7 seconds are up.
                        if (LIVE_MyApplication.xnsvideo_data.get(0).splashmode.equals("fb")) {
                            // The timer is cancelled before the ad is requested. The
                            // isTimerStarted check skips the ad when the timer task has already
                            // run and navigated away.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if(!isTimerStarted)
                            {
                                showFacebookInterstitial();
                            }


                        } else if (LIVE_MyApplication.xnsvideo_data.get(0).splashmode.equals("admob")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if(!isTimerStarted)
                            {
                                showAdmobInterstitial();
                            }
                        } else if (LIVE_MyApplication.xnsvideo_data.get(0).splashmode.equals("appnext")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if(!isTimerStarted)
                            {
                                showAppnextInterstitial();
                            }
                        } else if (LIVE_MyApplication.xnsvideo_data.get(0).splashmode.equals("off")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if(!isTimerStarted)
                            {
                                Intent i1 = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                                i1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(i1);
                                finish();
                            }

                        }
                    } else {
                        // A success value other than 1, for example 0, is handled as a failure, so
                        // the default entry is appended and navigation continues.
                        onFailure(statusCode, headers, String.valueOf(response), null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, String.valueOf(response), e);
                }
            }

        });
    }

    /**
     * Asks for all three permissions in one request, in the order write, read, camera. The result
     * comes back through onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Loads the Facebook interstitial whose placement ID is fb_splash_inter from entry 0. On load
     * it shows a transparent loading dialog, waits 2 seconds on a background thread, shows the ad
     * and dismisses the dialog. Both dismissal and error move on to LIVE_Start_Activity.
     */
    public void showFacebookInterstitial() {
        interstitialAd = new InterstitialAd(getApplicationContext(), LIVE_MyApplication.xnsvideo_data.get(0).fb_splash_inter);
        interstitialAd.loadAd();
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {

                public void onAdClicked(Ad ad) {
                }

                public void onAdLoaded(Ad ad) {
                    // The dialog is built on mContext, which is this activity, because a dialog
                    // needs an activity window to attach to.
                    progressDialog = new Dialog(mContext);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.sax_fb_loading);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The 2-second wait runs on its own thread so the UI thread stays free while
                    // the dialog is visible.
                    new Thread(new Runnable() {

                        public void run() {
                            try {
                                Thread.sleep(2000L);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Placed after the try/catch, so the dialog is dismissed even when
                            // show throws.
                            progressDialog.dismiss();
                        }
                    }).start();
                }

                // On a load or show error, navigation goes ahead whatever check_localad holds; the
                // early return only skips the duplicate start below it.
                public void onError(Ad ad, AdError error) {
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                        return;
                    }
                    Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish();
                }

                public void onInterstitialDisplayed(Ad ad) {
                }

                // Closing the ad leads to the start screen. The reference is cleared afterwards so
                // the finished activity does not keep holding the ad.
                public void onInterstitialDismissed(Ad ad) {
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }
                    interstitialAd = null;
                }

                public void onLoggingImpression(Ad ad) {
                }
            });
        } catch (Exception e) {
            Log.d("Chack290", "Error Aave Che");
        }
    }

    /**
     * Builds an Appnext interstitial using entry 0's fb_splash_inter string as the placement ID.
     * Close and error callbacks lead to the start screen, and the loaded callback shows the
     * overlay for 3 seconds before showing the ad.
     */
    public void showAppnextInterstitial() {
        this.appnextinterstitial = new Interstitial(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_splash_inter);
        try {
            this.appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                public void adClicked() {
                }
            });
            this.appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                // Whatever check_localad holds, the same start-screen launch happens; the return
                // only keeps the second copy from running.
                public void onAdClosed() {
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                        return;
                    }
                    Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish();
                }
            });
            this.appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @SuppressLint("WrongConstant")
                public void adError(String error) {
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                        return;
                    }
                    Intent i = new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish();
                }
            });
            this.appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                // Shows the overlay, and 3000 ms later hides it and calls showAd, so the overlay
                // and the ad are never visible together.
                public void adLoaded(String placementID, AppnextAdCreativeType adCreativeType) {
                    showingAd.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showingAd.setVisibility(View.GONE);
                            appnextinterstitial.showAd();
                        }
                    }, 3000);
                }
            });
            // loadAd comes after all four callbacks are registered, so the loaded and error events
            // have a listener to reach.
            this.appnextinterstitial.loadAd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Opens the start screen if no splash ad took over within 7 seconds.
    public void startSplashTimer() {
        // Runs on the Timer's own thread. It sets isTimerStarted before navigating, so a config
        // response that arrives later sees the flag and shows no ad.
        TimerTask tt = new TimerTask() {
            public void run() {
                isTimerStarted = true;
                Intent i=new Intent(LIVE_SplashScreen.this, LIVE_Start_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();
            }
        };
        // The Timer is kept in tm so the request handlers and onDestroy can cancel it before the
        // 7000 ms delay runs out.
        tm = new Timer();
        tm.schedule(tt, 7000);
    }

    /**
     * Sets up a full-screen window with no title bar, finds the two ad overlays and starts the
     * permission flow. Once all three permissions are held, it starts the config request and the
     * fallback timer together.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android throws if a window feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sax_activity_splash);
        mContext = this;
        activity = this;
        showingAd = findViewById(R.id.showingAd);
        admob_showing = findViewById(R.id.admob_showing);
        try {
            // The permission check, request and timer run only when SDK_INT is above 21. Any
            // exception in this block is caught and ignored.
            if (Build.VERSION.SDK_INT > 21) {
                // When all three permissions are already granted, the request and the timer start
                // at once. Otherwise they wait for onRequestPermissionsResult.
                if (hasStoragePermissions()) {
                    fetchSplashConfig();
                    startSplashTimer();
                } else {
                    requestStoragePermissions();
                }
            }
        } catch (Exception e) {


        }
    }

    /**
     * Handles the answer to the permission request. The indices of grantResults follow the request
     * order: 0 is write, 1 is read, 2 is camera. All three must be granted before the config
     * request and timer start; any denial finishes the splash without opening another screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                fetchSplashConfig();
                startSplashTimer();
            } else {
                finish();
            }
        }
    }

    /**
     * Clears the timer flag each time the activity comes to the foreground, before any response or
     * timer task can set it again during this visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isTimerStarted = false;
    }

    /**
     * Cancels the pending timer task so it cannot start LIVE_Start_Activity from a destroyed
     * splash, for example after an ad callback has already called finish.
     */
    @Override
    protected void onDestroy() {
        if (tm != null) {
            tm.cancel();
        }
        super.onDestroy();
    }
}
