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
    public static ArrayList<VideoConfigEntry> xnsvideo_data = new ArrayList<>();
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    int success = 0;
    /*
     * loaded config variables
     * */
    String startonenativemode;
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
    boolean check_localad;

    // notified once the ad configuration has been loaded
    private StartAdListener startAdListener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        b.n.a_2.k(this);
    }

    /*
    * this method is used for get setting from the server
    * */

    private void loadAdConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        String mydata = "http://203.0.113.10/api/config.php";
        client_snaptube.post(mydata, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    JSONObject obj = new JSONObject(String.valueOf(response));
                    success = obj.getInt("success");
                    if (success == 1) {
                        JSONArray ads_Array = obj.getJSONArray("data");
                        for (int i = 0; i < ads_Array.length(); i++) {
                            JSONObject c = ads_Array.getJSONObject(i);
                            Log.i("ARRAY : ", c + "");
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
                            VideoConfigEntry videoConfigEntry = new VideoConfigEntry();
                            videoConfigEntry.setCheckLocalAd(check_localad);
                            videoConfigEntry.setCheckGamezopBtn(check_gamezop_btn);
                            videoConfigEntry.setGamezopUrl(gamezop_url);
                            videoConfigEntry.setAdmobInterId(admob_interId);
                            videoConfigEntry.setAdmobBannerId(admob_banerId);
                            videoConfigEntry.setAdmobNativeId(admob_nativeId);
                            videoConfigEntry.setStartOneNativeMode(startonenativemode);
                            videoConfigEntry.setMainNativeMode(mainnativemode);
                            videoConfigEntry.setStartOneBannerMode(startonebannermode);
                            videoConfigEntry.setStartTwoBannerMode(starttwobannermode);
                            videoConfigEntry.setRandomListBannerMode(randomlistbannermode);
                            videoConfigEntry.setStartTwoNativeMode(starttwonativemode);
                            videoConfigEntry.setSplashMode(splashmode);
                            videoConfigEntry.setRandomItmClickMode(randomitmclickmode);
                            videoConfigEntry.setTaToStartMode(tatostartmode);
                            videoConfigEntry.setTapToStartTwoMode(taptostarttwomode);
                            videoConfigEntry.setTapToStartBackMode(taptostartbackmode);
                            videoConfigEntry.setTwoBtnMode(twobtnmode);
                            videoConfigEntry.setAdviceOddBtnMode(adviceoddbtnmode);
                            videoConfigEntry.setCallAdviceBigNativeMode(calladvicebignativemode);
                            videoConfigEntry.setCallAdviceSmallNativeMode(calladvicesmallnativemode);
                            videoConfigEntry.setFourBtnMode(fourbtnmode);
                            videoConfigEntry.setCallCutMode(callcutmode);
                            videoConfigEntry.setAdviceEvenBtnMode(adviceevenbtnmode);
                            videoConfigEntry.setDetailOddBtnMode(detailoddbtnmode);
                            videoConfigEntry.setDetailEvenBtnMode(detailevenbtnmode);
                            videoConfigEntry.setExitYesMode(exityesmode);
                            videoConfigEntry.setExitNativeAdMode(exitnativeadmode);
                            videoConfigEntry.setMainBannerMode(mainbannermode);
                            videoConfigEntry.setCallDetailNativeMode(calldetailnativemode);
                            videoConfigEntry.setRandomListNativeMode(randomlistnativemode);
                            videoConfigEntry.setVideoCallBigNativeMode(videocallbignativemode);
                            videoConfigEntry.setVideoCallSmallNativeMode(videocallsmallnativemode);
                            videoConfigEntry.setFbStartOneNativeAd(fb_startonenativead);
                            videoConfigEntry.setFbMainNativeAd(fb_mainnativead);
                            videoConfigEntry.setFbStartOneBannerAd(fb_startonebannerad);
                            videoConfigEntry.setFbStartTwoBannerAd(fb_starttwobannerad);
                            videoConfigEntry.setFbRandomListBannerAd(fb_randomlistbannerad);
                            videoConfigEntry.setFbMainBannerAd(fb_mainbannerad);
                            videoConfigEntry.setFbCallDetailNativeAd(fb_calldetailnativead);
                            videoConfigEntry.setFbExitNativeAd(fb_exitnativead);
                            videoConfigEntry.setFbSplashInter(fb_splash_inter);
                            videoConfigEntry.setVideoPath1(video_path1);
                            videoConfigEntry.setVideoPath2(video_path2);
                            videoConfigEntry.setVideoPath3(video_path3);
                            videoConfigEntry.setVideoPath4(video_path4);
                            videoConfigEntry.setVideoPath5(video_path5);
                            videoConfigEntry.setVideoPath6(video_path6);
                            videoConfigEntry.setVideoPath7(video_path7);
                            videoConfigEntry.setVideoPath8(video_path8);
                            videoConfigEntry.setVideoPath9(video_path9);
                            videoConfigEntry.setVideoPath10(video_path10);
                            videoConfigEntry.setFbRandomItmClickInter(fb_randomitmclickinter);
                            videoConfigEntry.setFbAdviceEvenBtnInter(fb_adviceevenbtninter);
                            videoConfigEntry.setFbTaToStartInter(fb_tatostartinter);
                            videoConfigEntry.setFbTapToStartBackInter(fb_taptostartbackinter);
                            videoConfigEntry.setFbTwoBtnInter(fb_twobtninter);
                            videoConfigEntry.setFbFourBtnInter(fb_fourbtninter);
                            videoConfigEntry.setFbCallCutInter(fb_callcutinter);
                            videoConfigEntry.setFbAdviceOddBtnInter(fb_adviceoddbtninter);
                            videoConfigEntry.setFbDetailOddBtnInter(fb_detailoddbtninter);
                            videoConfigEntry.setFbDetailEvenBtnInter(fb_detailevenbtninter);
                            videoConfigEntry.setFbExitYesInter(fb_exityesinter);
                            videoConfigEntry.setFbStartTwoNativeAd(fb_starttwonativead);
                            videoConfigEntry.setFbTapToStartTwoInter(fb_taptostarttwointer);
                            videoConfigEntry.setFbCallAdviceBigNativeAd(fb_calladvicebignativead);
                            videoConfigEntry.setFbRandomListNativeAd(fb_randomlistnativead);
                            videoConfigEntry.setFbCallAdviceSmallNativeAd(fb_calladvicesmallnativead);
                            videoConfigEntry.setFbVideoCallBigNativeAd(fb_videocallbignativead);
                            videoConfigEntry.setFbVideoCallSmallNativeAd(fb_videocallsmallnativead);
                            videoConfigEntry.setMoreApps(moreApps);
                            videoConfigEntry.setPrivacyPolicy(privacyPolicy);
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interId;
                                AdConfig.ADMOB_BANNER_AD = admob_banerId;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeId;
                                AdConfig.MOREAPPS = moreApps;
                                AdConfig.PRIVACY_POLICY = privacyPolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            xnsvideo_data.add(videoConfigEntry);
                        }
                        if (startAdListener != null)
                            startAdListener.onAdsReady();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
    * this interface is notified when the ad configuration has been loaded
    * */
    public interface StartAdListener {
        void onAdsReady();
    }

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
        super.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
