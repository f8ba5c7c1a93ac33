/*
 * Fetches this app's ad and video configuration from a server and publishes it through static
 * state for the rest of the app. Calling setStartAdListener stores the listener and posts the
 * package name to the config endpoint at once. The asynchronous handler turns each element of the
 * returned data array into a VideoConfigEntry appended to xnsvideo_data. It also copies the first
 * element's AdMob ids and link strings into AdConfig's static fields. Whether the request
 * succeeds, fails or returns data that cannot be parsed, the handler ends by calling the
 * listener's onAdsReady, so a caller waiting on it is always released once a response or failure
 * arrives.
 */
package com.sylavan.videochat.livevideochatapp;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* this class loads the initial ad configuration from the server into AdConfig
*
* */
public class LIVE_MyApplication extends Application {
    /**
     * Shared by the whole process. Every successful load appends one entry per array element, and
     * nothing in this class clears it, so entries build up across loads.
     */
    public static ArrayList<VideoConfigEntry> xnsvideo_data = new ArrayList<>();
    /**
     * A single client instance is reused for every config request this Application makes.
     */
    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
    /**
     * Holds the success flag of the last parsed response. Only the value 1 lets the data array be
     * read.
     */
    int success = 0;
    /*
     * loaded config variables
     * */
    String startonenativemode;
    /**
     * Each of these mode fields is overwritten on every pass of the parse loop. After a load, each
     * holds the value from the last array entry, while AdConfig receives its values from the first
     * entry.
     */
    String starttwonativemode;
    String mainnativemode;
    String calladvicebignativemode;
    String calladvicesmallnativemode;
    String calldetailnativemode;
    String randomlistnativemode;
    String videocallbignativemode;
    String videocallsmallnativemode;
    String exitnativeadmode;
    String startonebannermode;
    String starttwobannermode;
    String mainbannermode;
    String randomlistbannermode;

    String splashmode;
    String tatostartmode;
    String taptostarttwomode;
    String taptostartbackmode;
    String twobtnmode;
    String randomitmclickmode;
    String fourbtnmode;
    String callcutmode;
    String adviceoddbtnmode;
    String adviceevenbtnmode;
    String detailoddbtnmode;
    String detailevenbtnmode;
    String exityesmode;
    /**
     * Read with getBoolean, so the server must send a JSON boolean or the string "true" or
     * "false". Any other value throws and stops the parse.
     */
    boolean check_localad;

    // notified once the ad configuration has been loaded, or could not be
    private StartAdListener startAdListener;

    /**
     * MultiDex has to be installed here, before onCreate runs, so that classes in secondary dex
     * files can be loaded by any later startup code.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    /*
    * this method is used for get setting from the server
    * */

    private void loadAdConfig() {
        // The only request parameter is this app's package name, sent as a form field named
        // packagename.
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        // Registers a device hash with the Audience Network SDK so that this device is served test
        // ads.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        // The endpoint path is appended directly, so AdConfig.SERVER_URL must end with a slash for
        // the URL to be well formed.
        String configUrl = AdConfig.SERVER_URL + "api/config.php";
        // post returns immediately. The handler methods below run later, when the response
        // arrives, after loadAdConfig has already returned.
        asyncHttpClient.post(configUrl, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // Re-parses the already parsed response from its string form. Any malformed
                    // value surfaces as the JSONException caught below.
                    JSONObject obj = new JSONObject(String.valueOf(response));
                    // getInt throws if success is missing or not numeric. That skips all parsing
                    // and goes straight to notifying the listener.
                    success = obj.getInt("success");
                    // Any other value, such as 0, leaves xnsvideo_data and AdConfig unchanged, but
                    // the listener is still notified below.
                    if (success == 1) {
                        JSONArray ads_Array = obj.getJSONArray("data");
                        // Every key below is read with a throwing getter. If one key is missing,
                        // the whole loop stops: entries already added stay in xnsvideo_data, and
                        // the current and later ones are dropped.
                        for (int i = 0; i < ads_Array.length(); i++) {
                            JSONObject c = ads_Array.getJSONObject(i);
                            Log.i("ARRAY : ", c + "");
                            // Also stored in the field, so after the loop the field reflects the
                            // last entry's flag.
                            check_localad = c.getBoolean("check_localad");
                            String check_gamezop_btn = c.getString("check_gamezop_btn");
                            String gamezop_url = c.getString("gamezop_url");
                            String admob_interId = c.getString("admob_interid");
                            String admob_banerId = c.getString("admob_bannerid");
                            String admob_nativeId = c.getString("admob_nativeid");
                            // native ads config
                            startonenativemode = c.getString("startonenativemode");
                            String fb_startonenativead = c.getString("fb_startonenativead");
                            starttwonativemode = c.getString("starttwonativemode");
                            String fb_starttwonativead = c.getString("fb_starttwonativead");
                            mainnativemode = c.getString("mainnativemode");
                            String fb_mainnativead = c.getString("fb_mainnativead");
                            calladvicebignativemode = c.getString("calladvicebignativemode");
                            String fb_calladvicebignativead = c.getString("fb_calladvicebignativead");
                            calladvicesmallnativemode = c.getString("calladvicesmallnativemode");
                            String fb_calladvicesmallnativead = c.getString("fb_calladvicesmallnativead");
                            calldetailnativemode = c.getString("calldetailnativemode");
                            String fb_calldetailnativead = c.getString("fb_calldetailnativead");
                            randomlistnativemode = c.getString("randomlistnativemode");
                            String fb_randomlistnativead = c.getString("fb_randomlistnativead");
                            videocallbignativemode = c.getString("videocallbignativemode");
                            String fb_videocallbignativead = c.getString("fb_videocallbignativead");
                            videocallsmallnativemode = c.getString("videocallsmallnativemode");
                            String fb_videocallsmallnativead = c.getString("fb_videocallsmallnativead");
                            exitnativeadmode = c.getString("exitnativeadmode");
                            String fb_exitnativead = c.getString("fb_exitnativead");
                            // banner ads config
                            startonebannermode = c.getString("startonebannermode");
                            String fb_startonebannerad = c.getString("fb_startonebannerad");
                            starttwobannermode = c.getString("starttwobannermode");
                            String fb_starttwobannerad = c.getString("fb_starttwobannerad");
                            mainbannermode = c.getString("mainbannermode");
                            String fb_mainbannerad = c.getString("fb_mainbannerad");
                            randomlistbannermode = c.getString("randomlistbannermode");
                            String fb_randomlistbannerad = c.getString("fb_randomlistbannerad");
                            // video paths
                            String video_path1 = c.getString("videopath1");
                            String video_path2 = c.getString("videopath2");
                            String video_path3 = c.getString("videopath3");
                            String video_path4 = c.getString("videopath4");
                            String video_path5 = c.getString("videopath5");
                            String video_path6 = c.getString("videopath6");
                            String video_path7 = c.getString("videopath7");
                            String video_path8 = c.getString("videopath8");
                            String video_path9 = c.getString("videopath9");
                            String video_path10 = c.getString("videopath10");
                            // interstitial ads config
                            splashmode = c.getString("splashmode");
                            String fb_splash_inter = c.getString("fb_splash_inter");
                            tatostartmode = c.getString("tatostartmode");
                            String fb_tatostartinter = c.getString("fb_tatostartinter");
                            taptostarttwomode = c.getString("taptostarttwomode");
                            String fb_taptostarttwointer = c.getString("fb_taptostarttwointer");
                            taptostartbackmode = c.getString("taptostartbackmode");
                            String fb_taptostartbackinter = c.getString("fb_taptostartbackinter");
                            twobtnmode = c.getString("twobtnmode");
                            String fb_twobtninter = c.getString("fb_twobtninter");
                            randomitmclickmode = c.getString("randomitmclickmode");
                            String fb_randomitmclickinter = c.getString("fb_randomitmclickinter");
                            fourbtnmode = c.getString("fourbtnmode");
                            String fb_fourbtninter = c.getString("fb_fourbtninter");
                            callcutmode = c.getString("callcutmode");
                            String fb_callcutinter = c.getString("fb_callcutinter");
                            adviceoddbtnmode = c.getString("adviceoddbtnmode");
                            String fb_adviceoddbtninter = c.getString("fb_adviceoddbtninter");
                            adviceevenbtnmode = c.getString("adviceevenbtnmode");
                            String fb_adviceevenbtninter = c.getString("fb_adviceevenbtninter");
                            detailoddbtnmode = c.getString("detailoddbtnmode");
                            String fb_detailoddbtninter = c.getString("fb_detailoddbtninter");
                            detailevenbtnmode = c.getString("detailevenbtnmode");
                            String fb_detailevenbtninter = c.getString("fb_detailevenbtninter");
                            exityesmode = c.getString("exityesmode");
                            String fb_exityesinter = c.getString("fb_exityesinter");
                            String moreApps = c.getString("moreapps");
                            String privacyPolicy = c.getString("privacypolicy");
                            // Every value read above is passed to exactly one setter here, so
                            // adding a server key needs both a read and a matching setter call.
                            VideoConfigEntry videoConfigEntry = new VideoConfigEntry();
                            videoConfigEntry.setCheckLocalad(check_localad);
                            videoConfigEntry.setCheckGamezopBtn(check_gamezop_btn);
                            videoConfigEntry.setGamezopUrl(gamezop_url);
                            videoConfigEntry.setAdmobInterid(admob_interId);
                            videoConfigEntry.setAdmobBannerid(admob_banerId);
                            videoConfigEntry.setAdmobNativeid(admob_nativeId);
                            videoConfigEntry.setStartonenativemode(startonenativemode);
                            videoConfigEntry.setMainnativemode(mainnativemode);
                            videoConfigEntry.setStartonebannermode(startonebannermode);
                            videoConfigEntry.setStarttwobannermode(starttwobannermode);
                            videoConfigEntry.setRandomlistbannermode(randomlistbannermode);
                            videoConfigEntry.setStarttwonativemode(starttwonativemode);
                            videoConfigEntry.setSplashmode(splashmode);
                            videoConfigEntry.setRandomitmclickmode(randomitmclickmode);
                            videoConfigEntry.setTatostartmode(tatostartmode);
                            videoConfigEntry.setTaptostarttwomode(taptostarttwomode);
                            videoConfigEntry.setTaptostartbackmode(taptostartbackmode);
                            videoConfigEntry.setTwobtnmode(twobtnmode);
                            videoConfigEntry.setAdviceoddbtnmode(adviceoddbtnmode);
                            videoConfigEntry.setCalladvicebignativemode(calladvicebignativemode);
                            videoConfigEntry.setCalladvicesmallnativemode(calladvicesmallnativemode);
                            videoConfigEntry.setFourbtnmode(fourbtnmode);
                            videoConfigEntry.setCallcutmode(callcutmode);
                            videoConfigEntry.setAdviceevenbtnmode(adviceevenbtnmode);
                            videoConfigEntry.setDetailoddbtnmode(detailoddbtnmode);
                            videoConfigEntry.setDetailevenbtnmode(detailevenbtnmode);
                            videoConfigEntry.setExityesmode(exityesmode);
                            videoConfigEntry.setExitnativeadmode(exitnativeadmode);
                            videoConfigEntry.setMainbannermode(mainbannermode);
                            videoConfigEntry.setCalldetailnativemode(calldetailnativemode);
                            videoConfigEntry.setRandomlistnativemode(randomlistnativemode);
                            videoConfigEntry.setVideocallbignativemode(videocallbignativemode);
                            videoConfigEntry.setVideocallsmallnativemode(videocallsmallnativemode);
                            videoConfigEntry.setFbStartonenativead(fb_startonenativead);
                            videoConfigEntry.setFbMainnativead(fb_mainnativead);
                            videoConfigEntry.setFbStartonebannerad(fb_startonebannerad);
                            videoConfigEntry.setFbStarttwobannerad(fb_starttwobannerad);
                            videoConfigEntry.setFbRandomlistbannerad(fb_randomlistbannerad);
                            videoConfigEntry.setFbMainbannerad(fb_mainbannerad);
                            videoConfigEntry.setFbCalldetailnativead(fb_calldetailnativead);
                            videoConfigEntry.setFbExitnativead(fb_exitnativead);
                            videoConfigEntry.setFbSplashInter(fb_splash_inter);
                            videoConfigEntry.setVideopath1(video_path1);
                            videoConfigEntry.setVideopath2(video_path2);
                            videoConfigEntry.setVideopath3(video_path3);
                            videoConfigEntry.setVideopath4(video_path4);
                            videoConfigEntry.setVideopath5(video_path5);
                            videoConfigEntry.setVideopath6(video_path6);
                            videoConfigEntry.setVideopath7(video_path7);
                            videoConfigEntry.setVideopath8(video_path8);
                            videoConfigEntry.setVideopath9(video_path9);
                            videoConfigEntry.setVideopath10(video_path10);
                            videoConfigEntry.setFbRandomitmclickinter(fb_randomitmclickinter);
                            videoConfigEntry.setFbAdviceevenbtninter(fb_adviceevenbtninter);
                            videoConfigEntry.setFbTatostartinter(fb_tatostartinter);
                            videoConfigEntry.setFbTaptostartbackinter(fb_taptostartbackinter);
                            videoConfigEntry.setFbTwobtninter(fb_twobtninter);
                            videoConfigEntry.setFbFourbtninter(fb_fourbtninter);
                            videoConfigEntry.setFbCallcutinter(fb_callcutinter);
                            videoConfigEntry.setFbAdviceoddbtninter(fb_adviceoddbtninter);
                            videoConfigEntry.setFbDetailoddbtninter(fb_detailoddbtninter);
                            videoConfigEntry.setFbDetailevenbtninter(fb_detailevenbtninter);
                            videoConfigEntry.setFbExityesinter(fb_exityesinter);
                            videoConfigEntry.setFbStarttwonativead(fb_starttwonativead);
                            videoConfigEntry.setFbTaptostarttwointer(fb_taptostarttwointer);
                            videoConfigEntry.setFbCalladvicebignativead(fb_calladvicebignativead);
                            videoConfigEntry.setFbRandomlistnativead(fb_randomlistnativead);
                            videoConfigEntry.setFbCalladvicesmallnativead(fb_calladvicesmallnativead);
                            videoConfigEntry.setFbVideocallbignativead(fb_videocallbignativead);
                            videoConfigEntry.setFbVideocallsmallnativead(fb_videocallsmallnativead);
                            videoConfigEntry.setMoreapps(moreApps);
                            videoConfigEntry.setPrivacypolicy(privacyPolicy);
                            // Only the first array element feeds AdConfig's globals. For example,
                            // with three entries, AdConfig gets entry 0's AdMob ids and links
                            // while xnsvideo_data receives all three entries.
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interId;
                                AdConfig.ADMOB_BANNER_AD = admob_banerId;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeId;
                                AdConfig.MOREAPPS = moreApps;
                                AdConfig.PRIVACY_POLICY = privacyPolicy;
                                // Set only here, after all three AdMob ids and both links for
                                // entry 0 have been copied, so a true value means those fields
                                // came from this response.
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            // Added only after every key of this entry has been read, so a partly
                            // parsed entry is never stored.
                            xnsvideo_data.add(videoConfigEntry);
                        }
                    }
                } catch (JSONException e) {
                    // The exception is only printed. Control falls through to the listener call,
                    // so a bad response does not leave the caller waiting.
                    e.printStackTrace();
                }
                // Reached on every path through onSuccess, including success values other than 1
                // and parse errors. A null listener is skipped.
                if (startAdListener != null)
                    startAdListener.onAdsReady();
            }

            // no answer, a server error or a body that is no JSON: the listener goes on with the splash's config
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (startAdListener != null)
                    startAdListener.onAdsReady();
            }

            // The variant for a JSON error body delegates to the string variant, so both kinds of
            // failure end in the same single listener call.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
            }
        });
    }

    /*
    * this interface is notified when the ad configuration has been loaded, or could not be
    * */
    public interface StartAdListener {
        /**
         * Takes no arguments. A receiver learns the outcome only by reading AdConfig and
         * xnsvideo_data, which stay at their previous values after a failure.
         */
        void onAdsReady();
    }

    /**
     * Setting the listener is what starts the load, and each call sends a new request. The
     * listener is assigned before the request is sent, so it is in place when the response
     * arrives.
     */
    public void setStartAdListener(StartAdListener listener) {
        this.startAdListener = listener;
        loadAdConfig();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        // No config request is made at startup. Loading waits until setStartAdListener is called.
        super.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
