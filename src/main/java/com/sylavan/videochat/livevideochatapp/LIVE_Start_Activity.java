/*
 * Runs the tap-to-start screen. It fills the page with native, banner and interstitial ads from
 * Facebook Audience Network, AdMob or Appnext, choosing the network for each slot from the mode
 * strings in LIVE_MyApplication.xnsvideo_data.get(0), and shows promoted apps from the ad server
 * in a three-column grid. onCreate binds the views and registers a StartAdListener whose
 * onAdsReady sets up every ad slot; it then calls setupTapToStart, which wires the start button,
 * registers a close receiver and starts background tasks that POST to HOST_URL. Those tasks write
 * the shared success flag and three AdData lists, and when each one finishes it rebuilds the grid
 * from the start list. Tapping start or pressing back shows the configured network's interstitial
 * if one is loaded; its close callback, or a direct fallback when none is loaded, opens
 * LIVE_Start_ActivityTWO or LIVE_AdViewExit.
 */
package com.sylavan.videochat.livevideochatapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LIVE_Start_Activity extends Activity  {
    /**
     * Request code checked in onActivityResult. It has the same value, 1, as
     * REQUEST_CODE_ASK_PERMISSIONS, so the two codes cannot be told apart by value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Broadcast action that ActionCloseReceiver listens for; receiving it finishes this activity.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    /**
     * Appnext interstitial for the start tap, created in setupAppnextTapInterstitial and shown by
     * the start button when tatostartmode is "appnext".
     */
    public Interstitial interstitial_Ad;
    /**
     * Facebook interstitial for the back button, created in setupFbBackInterstitial and shown by
     * onBackPressed when taptostartbackmode is "fb".
     */
    private InterstitialAd fbinterstitialAd1;
    /**
     * Facebook interstitial for the start tap, created in setupFbTapInterstitial and shown by the
     * start button when tatostartmode is "fb".
     */
    private InterstitialAd interstitialAd;
    /**
     * The current Facebook native ad. onAdLoaded compares callbacks against it, so a callback for
     * any other NativeAd object is ignored.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private SharedPreferences pref;
    /**
     * AdMob interstitial for the start tap. setupAdMobTapInterstitial creates it, but it is loaded
     * only when both AdMob flags in AdConfig are true.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * AdMob interstitial for the back button, the counterpart of mInterstitialAd, used by
     * onBackPressed in "admob" mode.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd2;
    /**
     * Set to this activity in onCreate. It must be assigned before setupTapToStart runs, because
     * the fetch and report methods call mContext.getPackageName() on background threads.
     */
    private Context mContext;
    private Activity activity;
    /**
     * Appnext interstitial for the back button, created in setupAppnextBackInterstitial.
     */
    Interstitial interstitial_Ad2;
    /**
     * Registered in setupTapToStart and unregistered in onDestroy, so it lives as long as the
     * activity.
     */
    private LIVE_Start_Activity.ActionCloseReceiver firstReceiver;

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Last "success" value parsed by any of the three fetch methods. All of them overwrite this
     * one field, so setupAdRecycler sees whichever response was parsed most recently.
     */
    int success = 0;
    /**
     * Promoted apps for the grid, filled by fetchStartAds on a background thread and read on the
     * main thread by setupAdRecycler and the grid's click handler.
     */
    ArrayList<AdData> arrAdDataStart = new ArrayList<AdData>();
    ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();
    ArrayList<AdData> arrAdDataInterstitial = new ArrayList<AdData>();
    RecyclerView ad_recycle_view;
    /**
     * Raw body of the most recent report POST; both report methods overwrite it and only log it.
     */
    String result = "";
    /**
     * Base URL for the ad-service endpoints; each request appends a PHP script name to it.
     */
    public static final String HOST_URL = AdConfig.SERVER_URL + "prank_adservice/";
    /**
     * SharedPreferences key that records whether the first-open report has already been triggered.
     */
    private static String INSTALL_PREF = "install_pref_infius";
    TextView textView,rating,description;
    BannerView bannerView1;
    KProgressHUD hud;
    LIVE_TemplateView template;
    ColorDrawable background;
    ImageView imageView;
    Button button;
    ProgressBar progressBar;
    NativeAdView nativeAdView;
    MediaView mediaView;
    LinearLayout lin_see_all,gamesope;
LinearLayout btnTapToStart;


    /**
     * POSTs this app's package name to getalladsnew.php and, when the JSON "success" is 1, turns
     * each element of "data" into an AdData added to arrAdDataInterstitial. It runs on a
     * background thread from FetchInterstitialAdsTask. Network, protocol and JSON errors end the
     * method without a message, leaving any entries already parsed in the list. A response with
     * {"success":1,"data":[{app_name,package_name,app_icon}, ...]} adds one entry per element; a
     * missing field in an element throws JSONException and stops the loop at that element.
     */
    private void fetchInterstitialAds () {
        HttpClient httpclient = new DefaultHttpClient ();
        HttpPost httppost = new HttpPost (HOST_URL+"getalladsnew.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair> (11);
            nameValuePairs.add (new BasicNameValuePair ("packagename", mContext.getPackageName ()));

            httppost.setEntity (new UrlEncodedFormEntity (nameValuePairs));
            HttpResponse response = httpclient.execute (httppost);
            HttpEntity resEntity = response.getEntity ();

            String responseServer = EntityUtils.toString (resEntity);
            Log.i ("Response : ", "" + responseServer);

            JSONObject jsonRootObject = new JSONObject (responseServer);
            // getInt throws JSONException when "success" is absent, which skips the parse and
            // leaves success at its previous value.
            success = jsonRootObject.getInt ("success");
            if (success == 1) {
                JSONArray jsonArray = jsonRootObject.getJSONArray ("data");
                for (int i = 0; i < jsonArray.length (); i++) {
                    JSONObject object = jsonArray.getJSONObject (i);
                    String app_name = object.getString ("app_name");
                    String package_name = object.getString ("package_name");
                    String app_icon = object.getString ("app_icon");
                    AdData adData = new AdData ();
                    adData.setAppName (app_name);
                    adData.setPackageName (package_name);
                    adData.setAppIcon (app_icon);
                    // Entries are appended and the list is never cleared here, so running the
                    // method again adds to the existing entries.
                    arrAdDataInterstitial.add (adData);
                    // Stores a reference to this instance's list in the static AdData field on
                    // every iteration, so both names refer to the same ArrayList afterwards.
                    AdData.setArrAdDataInterstitial (arrAdDataInterstitial);
                }
            }
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        } catch (JSONException e) {

        }
    }

    /**
     * Same request-and-parse flow as fetchInterstitialAds but against get12adsnew.php, filling
     * arrAdDataStart, the only list the grid displays. FetchStartAdsTask runs it off the main
     * thread and calls setupAdRecycler once it finishes.
     */
    private void fetchStartAds () {
        HttpClient httpclient = new DefaultHttpClient ();
        HttpPost httppost = new HttpPost (HOST_URL+"get12adsnew.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair> (3);
            nameValuePairs.add (new BasicNameValuePair ("packagename", mContext.getPackageName ()));

            httppost.setEntity (new UrlEncodedFormEntity (nameValuePairs));
            HttpResponse response = httpclient.execute (httppost);
            HttpEntity resEntity = response.getEntity ();

            String responseServer = EntityUtils.toString (resEntity);
            Log.i ("Response : ", "" + responseServer);

            JSONObject jsonRootObject = new JSONObject (responseServer);
            success = jsonRootObject.getInt ("success");
            if (success == 1) {
                JSONArray jsonArray = jsonRootObject.getJSONArray ("data");
                for (int i = 0; i < jsonArray.length (); i++) {
                    JSONObject object = jsonArray.getJSONObject (i);
                    String app_name = object.getString ("app_name");
                    String package_name = object.getString ("package_name");
                    String app_icon = object.getString ("app_icon");
                    AdData adData = new AdData ();
                    adData.setAppName (app_name);
                    adData.setPackageName (package_name);
                    adData.setAppIcon (app_icon);
                    arrAdDataStart.add (adData);
                    // Publishes the activity's list through AdData's static field by reference, so
                    // later additions show through AdData.arrAdDataStart as well.
                    AdData.setArrAdDataStart (arrAdDataStart);
                }
            }
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        } catch (JSONException e) {

        }
    }

    private void openStoreOrPlay (String appName, String packageName) {
        // The report runs as its own AsyncTask, so the store is opened without waiting for the
        // server.
        new ReportDownloadTask().execute (packageName);

        try {
            mContext.startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Inflates sax_unitad_fb into native_ad_container, fills it from the loaded Facebook ad and
     * registers the title and call-to-action as clickable. unregisterView comes first so the ad is
     * no longer bound to earlier views before new ones are registered.
     */
    private void renderFbNativeAd (NativeAd nativeAd) {
        nativeAd.unregisterView ();
        nativeAdContainer = findViewById (R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from (this);
        adView = (LinearLayout) inflater.inflate (R.layout.sax_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView (adView);
        // Looks up the same container again, so the AdChoices view goes into native_ad_container
        // at index 0, ahead of the inflated ad layout.
        LinearLayout adChoicesContainer = findViewById (R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView (this, nativeAd, true);
        adChoicesContainer.addView (adChoicesView, 0);
        // These lookups go through the activity, so they only find the ad's child views because
        // adView was already added to the window hierarchy just above.
        AdIconView nativeAdIcon = findViewById (R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById (R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = findViewById (R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById (R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById (R.id.native_ad_body);
        TextView sponsoredLabel = findViewById (R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById (R.id.native_ad_call_to_action);

        nativeAdTitle.setText (nativeAd.getAdvertiserName ());
        nativeAdBody.setText (nativeAd.getAdBodyText ());
        nativeAdSocialContext.setText (nativeAd.getAdSocialContext ());
        // Hides the button with INVISIBLE rather than GONE, which keeps its space in the layout
        // when the ad has no call to action.
        nativeAdCallToAction.setVisibility (nativeAd.hasCallToAction () ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText (nativeAd.getAdCallToAction ());
        sponsoredLabel.setText (nativeAd.getSponsoredTranslation ());

        List<View> clickableViews = new ArrayList<> ();
        clickableViews.add (nativeAdTitle);
        clickableViews.add (nativeAdCallToAction);
        // Only the title and button get click handling; nativeAdMedia and nativeAdIcon are passed
        // in their own argument slots.
        nativeAd.registerViewForInteraction (adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Creates a Facebook native ad from the fb_startonenativead placement in the first config
     * entry and renders it once it loads. Errors are ignored, so a failed load leaves the
     * container empty.
     */
    private void setupFbNative () {
        nativeAd = new NativeAd (this, LIVE_MyApplication.xnsvideo_data.get(0).fb_startonenativead);
        nativeAd.setAdListener (new NativeAdListener () {
            @Override
            public void onMediaDownloaded (Ad ad) {
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError (Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded (Ad ad) {
                // Ignores a callback whose ad is not the current nativeAd field, so an ad loaded
                // for a replaced request is never rendered.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                renderFbNativeAd (nativeAd);

            }

            @Override
            public void onAdClicked (Ad ad) {
            }

            @Override
            public void onLoggingImpression (Ad ad) {

            }
        });

        nativeAd.loadAd ();
    }

    /**
     * Sends a new load request for the start-tap AdMob interstitial. setupAdMobTapInterstitial
     * calls it once at setup and again from onAdClosed, so a fresh ad is queued after each one is
     * shown.
     */
    private void loadAdMobTapInterstitial () {
        AdRequest adRequest = new AdRequest.Builder ().addTestDevice ("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build ();
        mInterstitialAd.loadAd (adRequest);
    }

    /**
     * The back-button counterpart of loadAdMobTapInterstitial, reloading mInterstitialAd2 after
     * each close.
     */
    private void loadAdMobBackInterstitial () {
        AdRequest adRequest = new AdRequest.Builder ().addTestDevice ("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build ();
        mInterstitialAd2.loadAd (adRequest);
    }

    /**
     * Asks for both storage permissions in one dialog; the answer comes back through
     * onRequestPermissionsResult under REQUEST_CODE_ASK_PERMISSIONS.
     */
    private void requestStoragePermissions () {
        ActivityCompat.requestPermissions (activity, new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
    }

    /**
     * Wires the start button, registers the close receiver, reports the first open and starts the
     * three ad-list fetches. onCreate calls it after mContext is set, since the tasks started here
     * read it on background threads.
     */
    private void setupTapToStart () {
        btnTapToStart = findViewById (R.id.lin_start);
        btnTapToStart.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // Without a connection the tap only shows a toast and never leaves this screen.
                if (isNetworkAvailable ()) {
                    // Chooses the network from tatostartmode. For each network the loaded
                    // interstitial is shown and its close callback opens LIVE_Start_ActivityTWO;
                    // when nothing is loaded the screen opens directly. A mode string other than
                    // admob, fb, appnext or off makes the tap do nothing.
                    if (LIVE_MyApplication.xnsvideo_data.get(0).tatostartmode.equals("admob")) {

                        // When ADMOB_FETCH_IDS is false, setupAdMobTapInterstitial never loads an
                        // ad, so this goes straight to the next screen.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded ())
                                mInterstitialAd.show ();
                            else {
                                Intent i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                                // CLEAR_TOP makes any existing LIVE_Start_ActivityTWO in the back
                                // stack come to the front, closing activities above it, instead of
                                // stacking another copy.
                                i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity (i);
                            }
                        } else {
                            Intent i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                            i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity (i);
                        }

                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).tatostartmode.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded ()) {
                            interstitialAd.show ();
                        } else {
                            Intent i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                            i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity (i);
                        }
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).tatostartmode.equals("appnext")) {
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded ()) {
                            interstitial_Ad.showAd ();
                        } else {
                            Intent i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                            i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity (i);
                        }
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).tatostartmode.equals("off")) {
                        Intent i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                        i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity (i);

                    }

                } else {
                    Toast.makeText (getApplicationContext (), "Connect Internet", Toast.LENGTH_LONG).show ();
                }
            }
        });

        // The receiver listens only for ACTION_CLOSE, so another screen can finish this one by
        // sending that broadcast.
        IntentFilter filter = new IntentFilter ();
        filter.addAction (ACTION_CLOSE);
        firstReceiver = new ActionCloseReceiver ();
        registerReceiver (firstReceiver, filter);

        // hasInstallFlag sets the flag as it reads it, so the open report goes out only on the
        // first run after the app's preferences are created.
        if (!hasInstallFlag ()) {
            new ReportAppOpenTask ().execute ();
        }

        // All three tasks run independently and each calls setupAdRecycler when it finishes, so
        // the grid is set up as many as three times.
        new FetchStartAdsTask ().execute ();
        new FetchExitAdsTask ().execute ();
        new FetchInterstitialAdsTask ().execute ();
    }

    /**
     * Builds the promoted-apps grid when the last parsed response succeeded and arrAdDataStart has
     * entries; otherwise it calls onNoAdsAvailable. Because success is shared, the exit or
     * interstitial task may finish first with success 1 while the start list is still empty, and
     * that call takes the no-ads branch.
     */
    private void setupAdRecycler () {
        boolean ads_avaliable = false;
        if (success == 1 && arrAdDataStart.size () > 0) {
            ads_avaliable = true;
        } else {
            onNoAdsAvailable ();
        }

        if (ads_avaliable) {
            ad_recycle_view = findViewById (R.id.ad_recycle_view);
            ad_recycle_view.setHasFixedSize (true);
            // Freezing the layout stops the RecyclerView from scrolling and laying out again, so
            // the grid stays as first drawn.
            ad_recycle_view.setLayoutFrozen (true);

            // Three columns, filled row by row: twelve entries make four rows.
            GridLayoutManager llm = new GridLayoutManager (this, 3);
            llm.setOrientation (LinearLayoutManager.VERTICAL);

            ad_recycle_view.setLayoutManager (llm);

            // The adapter holds arrAdDataStart itself, not a copy, so positions in click callbacks
            // index the same list.
            AdListAdapter adapter = new AdListAdapter (mContext, arrAdDataStart);
            ad_recycle_view.setAdapter (adapter);

            ItemClickSupport.addTo (ad_recycle_view).setOnItemClickListener (new ItemClickSupport.ItemClickListener () {
                @Override
                public void onItemClicked (RecyclerView recyclerView, int position, View v) {
                    // Uses the clicked position to look up the package in arrAdDataStart and hands
                    // it to openStoreOrPlay.
                    openStoreOrPlay (arrAdDataStart.get (position).getAppName (), arrAdDataStart.get (position).getPackageName ());
                }
            });

        }
    }

    /**
     * POSTs this app's package, the clicked package and adtype "1" to updatedownloadcount.php. It
     * runs on a ReportDownloadTask thread; the reply is only stored in result and logged, and
     * network errors end it without a message.
     */
    private void reportDownloadClick (String clickedPackageName) {
        HttpClient httpclient = new DefaultHttpClient ();
        HttpPost httppost = new HttpPost (HOST_URL+"updatedownloadcount.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair> ();
            nameValuePairs.add (new BasicNameValuePair ("frompackagename", mContext.getPackageName ()));
            nameValuePairs.add (new BasicNameValuePair ("clickedpackagename", clickedPackageName));
            nameValuePairs.add (new BasicNameValuePair ("adtype", "1"));

            httppost.setEntity (new UrlEncodedFormEntity (nameValuePairs));
            HttpResponse response = httpclient.execute (httppost);
            HttpEntity resEntity = response.getEntity ();

            result = EntityUtils.toString (resEntity);
            Log.i ("Response : ", "" + result);

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }

    /**
     * POSTs only this app's package name to updatedownloadcount.php, the same script used for
     * click reports but without the clicked package or adtype fields. ReportAppOpenTask runs it
     * once per install.
     */
    private void reportAppOpen () {
        HttpClient httpclient = new DefaultHttpClient ();
        HttpPost httppost = new HttpPost (HOST_URL+"updatedownloadcount.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair> ();
            nameValuePairs.add (new BasicNameValuePair ("packagename", mContext.getPackageName ()));

            httppost.setEntity (new UrlEncodedFormEntity (nameValuePairs));
            HttpResponse response = httpclient.execute (httppost);
            HttpEntity resEntity = response.getEntity ();

            result = EntityUtils.toString (resEntity);
            Log.i ("Response : ", "" + result);

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

    }

    private void onNoAdsAvailable () {

    }

    /**
     * Runs reportAppOpen off the main thread; the pre and post hooks only call super.
     */
    private class ReportAppOpenTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute () {
            super.onPreExecute ();
        }

        @Override
        protected void onPostExecute (Void result) {
            super.onPostExecute (result);
        }

        @Override
        protected Void doInBackground (Void... unused) {
            reportAppOpen ();
            return null;
        }
    }

    /**
     * Takes the clicked package name as its single parameter, params[0], and runs
     * reportDownloadClick on a background thread.
     */
    private class ReportDownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute () {
            super.onPreExecute ();
        }

        @Override
        protected void onPostExecute (Void result) {
            super.onPostExecute (result);
        }

        @Override
        protected Void doInBackground (String... params) {
            reportDownloadClick (params[0]);
            return null;
        }
    }

    /**
     * Fetches the start list in the background, then sets up the grid in onPostExecute, which runs
     * on the main thread where views may be changed.
     */
    private class FetchStartAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute () {
            super.onPreExecute ();
        }

        @Override
        protected void onPostExecute (Void result) {
            super.onPostExecute (result);
            setupAdRecycler ();
        }

        @Override
        protected Void doInBackground (Void... unused) {
            fetchStartAds ();
            return null;
        }
    }

    /**
     * Fetches the exit list in the background and then calls setupAdRecycler, which looks only at
     * the start list and the shared success value.
     */
    private class FetchExitAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute () {
            super.onPreExecute ();
        }

        @Override
        protected void onPostExecute (Void result) {
            super.onPostExecute (result);
            setupAdRecycler ();
        }

        @Override
        protected Void doInBackground (Void... unused) {
            fetchExitAds ();
            return null;
        }
    }

    /**
     * Fetches the interstitial list in the background and then calls setupAdRecycler in the same
     * way.
     */
    private class FetchInterstitialAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute () {
            super.onPreExecute ();
        }

        @Override
        protected void onPostExecute (Void result) {
            super.onPostExecute (result);
            setupAdRecycler ();
        }

        @Override
        protected Void doInBackground (Void... unused) {
            fetchInterstitialAds ();
            return null;
        }
    }


    /**
     * Returns whether the install flag was already set and sets it if not. The first call after a
     * fresh install returns false and writes true; every later call returns true. commit writes
     * synchronously, so the flag is on disk before the method returns.
     */
    private boolean hasInstallFlag () {
        boolean is_installed = false;
        SharedPreferences sp = mContext.getSharedPreferences (mContext.getPackageName (), Context.MODE_PRIVATE);
        is_installed = sp.getBoolean (INSTALL_PREF, false);
        if (!is_installed) {
            sp.edit ().putBoolean (INSTALL_PREF, true).commit ();
        }
        return is_installed;
    }

    /**
     * One promoted app (name, package, icon URL). Its static lists expose the fetched lists to
     * code outside the activity; the fetch methods point them at the activity's own ArrayLists.
     */
    public static class AdData {
        String app_name = "";
        String package_name = "";
        String app_icon = "";
        /**
         * Replaced by reference from fetchStartAds, so it aliases the activity's arrAdDataStart
         * once the first entry is parsed.
         */
        public static ArrayList<AdData> arrAdDataStart = new ArrayList<AdData> ();
        public static ArrayList<AdData> arrAdDataInterstitial = new ArrayList<AdData> ();
        public static ArrayList<AdData> arrAdDataExit = new ArrayList<AdData> ();

        public String getAppName () {
            return app_name;
        }

        public String getPackageName () {
            return package_name;
        }

        public String getAppIcon () {
            return app_icon;
        }

        public void setAppName (String app_name) {
            this.app_name = app_name;
        }

        public void setPackageName (String package_name) {
            this.package_name = package_name;
        }

        public void setAppIcon (String app_icon) {
            this.app_icon = app_icon;
        }

        public static void setArrAdDataStart (ArrayList<AdData> arrAdDataStart) {
            AdData.arrAdDataStart = arrAdDataStart;
        }

        public static void setArrAdDataInterstitial (ArrayList<AdData> arrAdDataInterstitial) {
            AdData.arrAdDataInterstitial = arrAdDataInterstitial;
        }

        public static void setArrAdDataExit (ArrayList<AdData> arrAdDataExit) {
            AdData.arrAdDataExit = arrAdDataExit;
        }

        public static ArrayList<AdData> getArrAdDataExit () {
            return arrAdDataExit;
        }
    }

    /**
     * Binds each AdData to a sax_adview_listitem row: the icon is loaded from its URL with Picasso
     * and the name is shown at 12sp. The list passed in is held directly, so the item count
     * follows its current size.
     */
    public class AdListAdapter extends RecyclerView.Adapter<AdItemViewHolder> {
        ArrayList<AdData> data = new ArrayList<AdData> ();
        Context context;
        /**
         * Never assigned in the constructor, so it stays 0.
         */
        int layoutResourceId;

        public AdListAdapter (Context context, ArrayList<AdData> menuData) {
            this.data = menuData;
            this.context = context;
        }

        @Override
        public int getItemCount () {
            return data.size ();
        }

        @Override
        public void onBindViewHolder (AdItemViewHolder holder, int position) {
            AdData item = data.get (position);
            // Loads through the activity's mContext rather than the adapter's context field; both
            // refer to this activity when built from setupAdRecycler.
            Picasso.with (mContext).load (item.getAppIcon ()).into (holder.appicon);
            holder.appname.setText (item.getAppName ());
            holder.appname.setTextSize (12);
        }

        @Override
        public AdItemViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
            View view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.sax_adview_listitem, parent, false);
            AdItemViewHolder viewHolder = new AdItemViewHolder (view);
            return viewHolder;
        }
    }

    /**
     * True only when both the write and read external storage permissions are granted; a single
     * missing one returns false and triggers the request in onCreate.
     */
    private boolean hasStoragePermissions () {
        int writeResult = ContextCompat.checkSelfPermission (mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readResult = ContextCompat.checkSelfPermission (mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return writeResult == PackageManager.PERMISSION_GRANTED && readResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same request and parse as fetchInterstitialAds, against the same getalladsnew.php script,
     * but fills arrAdDataExit and publishes it through AdData.setArrAdDataExit.
     */
    private void fetchExitAds () {
        HttpClient httpclient = new DefaultHttpClient ();
        HttpPost httppost = new HttpPost (HOST_URL+"getalladsnew.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair> (3);
            nameValuePairs.add (new BasicNameValuePair ("packagename", mContext.getPackageName ()));

            httppost.setEntity (new UrlEncodedFormEntity (nameValuePairs));
            HttpResponse response = httpclient.execute (httppost);
            HttpEntity resEntity = response.getEntity ();

            String responseServer = EntityUtils.toString (resEntity);
            Log.i ("Response : ", "" + responseServer);

            JSONObject jsonRootObject = new JSONObject (responseServer);
            success = jsonRootObject.getInt ("success");
            if (success == 1) {
                JSONArray jsonArray = jsonRootObject.getJSONArray ("data");
                for (int i = 0; i < jsonArray.length (); i++) {
                    JSONObject object = jsonArray.getJSONObject (i);
                    String app_name = object.getString ("app_name");
                    String package_name = object.getString ("package_name");
                    String app_icon = object.getString ("app_icon");
                    AdData adData = new AdData ();
                    adData.setAppName (app_name);
                    adData.setPackageName (package_name);
                    adData.setAppIcon (app_icon);
                    arrAdDataExit.add (adData);
                    AdData.setArrAdDataExit (arrAdDataExit);
                }
            }
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        } catch (JSONException e) {

        }
    }

    /**
     * Returns true only for an active network that is both available and connected. Any exception
     * while querying ConnectivityManager is logged and treated as no network.
     */
    public boolean isNetworkAvailable () {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext ().getSystemService (Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo ();
            // if no network is available networkInfo will be null
            boolean isAvailable = false;
            if (networkInfo != null && networkInfo.isAvailable () && networkInfo.isConnected ()) {
                // Network is present and connected
                isAvailable = true;
            }
            return isAvailable;
        } catch (Exception e) {
            Log.e ("Connectivity Exception", e.getMessage ());
        }
        return false;
    }

    /**
     * Adds a 320x50 Facebook banner for the fb_startonebannerad placement to adViewContainer and
     * starts loading it. A missing container or config entry throws, and the exception is
     * discarded, leaving the slot empty.
     */
    public void setupFbBanner () {
        try {
            RelativeLayout adViewContainer = findViewById (R.id.adViewContainer);

            AdView adView = new AdView (this, LIVE_MyApplication.xnsvideo_data.get(0).fb_startonebannerad,
                    AdSize.BANNER_320_50);
            adViewContainer.addView (adView);

            adView.loadAd ();
        } catch (Exception e) {

        }
    }

    /**
     * Creates and preloads the Facebook start-tap interstitial. When the user dismisses it,
     * LIVE_Start_ActivityTWO opens and a new ad is requested, so a later tap can show another ad.
     * The instance is created outside the try, so a failure building it is not caught here.
     */
    public void setupFbTapInterstitial () {

        interstitialAd = new InterstitialAd (this, LIVE_MyApplication.xnsvideo_data.get(0).fb_tatostartinter);

        try {
            interstitialAd.setAdListener (new InterstitialAdListener () {
                @SuppressLint("WrongConstant")
                @Override
                public void onError (Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded (Ad ad) {
                }

                @Override
                public void onAdClicked (Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed (Ad ad) {

                }

                @Override
                public void onInterstitialDismissed (Ad ad) {


                    // Both branches open LIVE_Start_ActivityTWO, so check_localad does not change
                    // the destination.
                    Intent i;
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                    } else {
                        i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                    }
                    i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity (i);

                    // Reloads right after dismissal, because a shown interstitial cannot be shown
                    // again.
                    interstitialAd.loadAd ();
                }

                @Override
                public void onLoggingImpression (Ad ad) {
                }
            });
            // load the ad
            interstitialAd.loadAd ();
        } catch (Exception e) {

        }
    }

    /**
     * Creates and preloads the Facebook back-button interstitial. On dismissal it opens
     * LIVE_AdViewExit without clear-top flags and loads the next ad.
     */
    public void setupFbBackInterstitial () {

        fbinterstitialAd1 = new InterstitialAd (this, LIVE_MyApplication.xnsvideo_data.get(0).fb_taptostartbackinter);

        try {
            fbinterstitialAd1.setAdListener (new InterstitialAdListener () {
                @Override
                public void onError (Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded (Ad ad) {
                }

                @Override
                public void onAdClicked (Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed (Ad ad) {

                }

                @Override
                public void onInterstitialDismissed (Ad ad) {

                    Intent i;
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
                    } else {
                        i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
                    }

                    // Unlike the tap path, no CLEAR_TOP flag is added, so each dismissal pushes a
                    // new LIVE_AdViewExit.
                    startActivity (i);

                    fbinterstitialAd1.loadAd ();
                }

                @Override
                public void onLoggingImpression (Ad ad) {
                }
            });
            // load the ad
            fbinterstitialAd1.loadAd ();
        } catch (Exception e) {

        }
    }

    /**
     * Requests one AdMob unified native ad for AdConfig.ADMOB_NATIVE_AD and shows it in the
     * LIVE_TemplateView. Only the loaded callback is set, so a failed load leaves the template
     * hidden or in its earlier state.
     */
    public void setupAdMobNative () {
        AdLoader.Builder builder = new AdLoader.Builder (this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd (new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener () {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded (UnifiedNativeAd unifiedNativeAd) {
                // The template is made visible only once an ad has arrived, so no empty frame is
                // shown while loading.
                template.setVisibility (View.VISIBLE);

                TemplateStyle.Builder styleBuilder = new TemplateStyle.Builder ();
                // The style uses the background field as the main background color.
                styleBuilder.withMainBackgroundColor (background);
                TemplateStyle styles = styleBuilder.build ();
                template.setStyles (styles);
                template.setNativeAd (unifiedNativeAd);


            }
        });
        AdLoader adLoader = builder.build ();
        adLoader.loadAd (new AdRequest.Builder ().build ());
    }

    /**
     * Does not call super, and the only handled case is request code 1 on API 23 and above.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        if (requestCode == PERMISSION_REQUEST_CODE && Build.VERSION.SDK_INT >= 23) {
            Settings.canDrawOverlays (this);
        }
    }

    /**
     * Replaces the default back behaviour. super is never called, so back never finishes this
     * activity; instead, by taptostartbackmode, it shows the loaded interstitial, whose close
     * callback opens LIVE_AdViewExit, or opens LIVE_AdViewExit directly. An unknown mode makes
     * back do nothing.
     */
    @Override
    public void onBackPressed () {

        Intent i;

        if (LIVE_MyApplication.xnsvideo_data.get(0).taptostartbackmode.equals("admob")) {

            // When ADMOB_FETCH_IDS is false, mInterstitialAd2 never gets a unit id or a load, so
            // the exit screen opens directly.
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded ())
                    mInterstitialAd2.show ();
                else {
                    i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
                    startActivity (i);
                }
            } else {
                i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
                startActivity (i);

            }

        } else if (LIVE_MyApplication.xnsvideo_data.get(0).taptostartbackmode.equals("fb")) {
            // A Facebook ad that has not loaded yet, or failed to load, falls through to opening
            // the exit screen immediately.
            if (fbinterstitialAd1 != null && fbinterstitialAd1.isAdLoaded ()) {
                fbinterstitialAd1.show ();
            } else {
                i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
                startActivity (i);
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).taptostartbackmode.equals("appnext")) {
            if (interstitial_Ad2 != null && interstitial_Ad2.isAdLoaded ()) {
                interstitial_Ad2.showAd ();
            } else {
                i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
                startActivity (i);
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).taptostartbackmode.equals("off")) {
            i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
            startActivity (i);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {

        // The title feature is requested after super.onCreate but before setContentView, the order
        // the framework needs for requestWindowFeature to take effect.
        super.onCreate (savedInstanceState);
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        setContentView (R.layout.sax_taptostartactivity);

        gamesope = findViewById (R.id.gamesope);
        template = findViewById (R.id.my_mid_template);
        nativeAdView = findViewById (R.id.na_view);
        progressBar = findViewById (R.id.progressBar);
        imageView = findViewById (R.id.na_icon);
        textView = findViewById (R.id.na_title);
        mediaView = findViewById (R.id.na_media);
        button = findViewById(R.id.install);
        rating = findViewById (R.id.rating);
        description = findViewById (R.id.description);
        // Appnext is initialised before any Appnext ad object can be created in onAdsReady.
        Appnext.init (LIVE_Start_Activity.this);


        ((LIVE_MyApplication) getApplication ()).setStartAdListener (new LIVE_MyApplication.StartAdListener () {
            @Override
            public void onAdsReady () {

                // onAdsReady sets up the native slot, the tap and back interstitials, the banner
                // and the games button, one network each, from the strings in
                // xnsvideo_data.get(0). Each slot has its own mode, so networks can be mixed; an
                // unmatched mode leaves that slot without setup, and only the native and banner
                // "off" modes hide their layouts.
                if (isNetworkAvailable ()) {

                    if (LIVE_MyApplication.xnsvideo_data.get(0).startonenativemode.equals("fb")) {
                        setupFbNative ();
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).startonenativemode.equals("admob")) {
                        setupAdMobNative ();
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).startonenativemode.equals("appnext")) {
                        setupAppnextNative ();
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).startonenativemode.equals("off")) {
                        findViewById (R.id.startonenativelayout).setVisibility (View.GONE);
                    }


                    // There is no "off" branch here; with tatostartmode "off" no interstitial is
                    // created and the tap handler opens the next screen directly.
                    if (LIVE_MyApplication.xnsvideo_data.get(0).tatostartmode.equals("fb")) {
                        setupFbTapInterstitial ();
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).tatostartmode.equals("admob")) {
                        setupAdMobTapInterstitial ();
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).tatostartmode.equals("appnext")) {
                        setupAppnextTapInterstitial ();
                    }


                    if (LIVE_MyApplication.xnsvideo_data.get(0).taptostartbackmode.equals("fb")) {
                        setupFbBackInterstitial ();
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).taptostartbackmode.equals("admob")) {
                        setupAdMobBackInterstitial ();
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).taptostartbackmode.equals("appnext")) {
                        setupAppnextBackInterstitial ();
                    }


                    if (LIVE_MyApplication.xnsvideo_data.get(0).startonebannermode.equals("fb")) {
                        setupFbBanner ();
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).startonebannermode.equals("admob")) {
                        setupAdMobBanner ();
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).startonebannermode.equals("appnext")) {
                        setupAppnextBanner ();
                    }else if (LIVE_MyApplication.xnsvideo_data.get(0).startonebannermode.equals("off")){
                        findViewById (R.id.ad_layout1).setVisibility (View.GONE);
                    }

                    // Values other than "on" and "off" leave the button at its layout visibility.
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_gamezop_btn.equals("on")){
                        gamesope.setVisibility (View.VISIBLE);
                    }else if (LIVE_MyApplication.xnsvideo_data.get(0).check_gamezop_btn.equals("off")){
                        gamesope.setVisibility (View.GONE);
                    }



                } else {
                    Toast.makeText (getApplicationContext (), "Connect Internet", Toast.LENGTH_LONG).show ();
                }

            }
        });

        // Shows an indeterminate dialog for a fixed 1500 ms. The sleeping thread dismisses it
        // whether or not any ad or list has loaded.
        String message = "Please wait....";
        ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", message, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    progressDialog.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        mContext = this;
        activity = this;
        // Storage permissions are checked only above API 21, and only requested when either one is
        // missing.
        if (Build.VERSION.SDK_INT > 21) {
            if (!hasStoragePermissions ()) {
                requestStoragePermissions ();
            }
        }

        setupTapToStart ();


        // Opens gamezop_url in a Chrome Custom Tab built by hand on a plain ACTION_VIEW intent
        // rather than with CustomTabsIntent.Builder.
        gamesope.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                // Custom tab intent opened in Chrome
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                // The session extra must be present, even as null, for Chrome to treat the VIEW
                // intent as a custom tab rather than an ordinary browser launch.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabsIntent.putExtras(extras);

                // Toolbar color comes from the app's colorPrimary resource.
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(LIVE_Start_Activity.this, R.color.colorPrimary));

                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                CustomTabsParams mCustomTabsIntent = new CustomTabsParams(customTabsIntent, null);
                // Pins the intent to the Chrome package, so no other browser is offered to handle
                // it.
                mCustomTabsIntent.intent.setPackage("com.android.chrome");
                mCustomTabsIntent.intent.setData(Uri.parse(LIVE_MyApplication.xnsvideo_data.get(0).gamezop_url));
                ContextCompat.startActivity(LIVE_Start_Activity.this, mCustomTabsIntent.intent, mCustomTabsIntent.options);

            }
        });

    }


    /**
     * Finishes this activity when it receives the ACTION_CLOSE broadcast; other actions are logged
     * and ignored.
     */
    class ActionCloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive (Context context, Intent intent) {
            Log.e ("FirstReceiver", "FirstReceiver");
            String action = intent.getAction ();
            // Calls equals on the action, so an intent with a null action throws a
            // NullPointerException here.
            if (action.equals (ACTION_CLOSE)) {
                finish ();
            }
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ();
        // Unregisters the receiver that setupTapToStart registered, so it stops receiving
        // broadcasts once the activity is destroyed.
        unregisterReceiver (firstReceiver);
    }


    @Override
    public void onRequestPermissionsResult (int requestCode,
                                            String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    /**
     * Creates the start-tap AdMob interstitial, but sets its unit id, listener and first load only
     * when isActive_adMob and ADMOB_FETCH_IDS are both true. Otherwise the instance exists yet
     * never loads, so isLoaded stays false and the tap opens the next screen directly.
     */
    public void setupAdMobTapInterstitial () {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd (this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId (AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener (new AdListener () {
                        @Override
                        public void onAdLoaded () {

                        }

                        @Override
                        public void onAdFailedToLoad (LoadAdError loadAdError) {
                            super.onAdFailedToLoad (loadAdError);
                        }

                        @Override
                        public void onAdClosed () {
                            // Both check_localad branches open LIVE_Start_ActivityTWO; the
                            // activity opens with CLEAR_TOP and a fresh ad is then requested for
                            // the next tap.
                            Intent i;
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                                i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                            } else {
                                i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                            }
                            i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity (i);
                            loadAdMobTapInterstitial ();
                        }
                    });
                    loadAdMobTapInterstitial ();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * The back-button counterpart of setupAdMobTapInterstitial, using the same ADMOB_INTER_AD unit
     * id and the same two flags. Closing the ad opens LIVE_AdViewExit and loads another.
     */
    public void setupAdMobBackInterstitial () {
        mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd (this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd2.setAdUnitId (AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd2.setAdListener (new AdListener () {
                        @Override
                        public void onAdLoaded () {

                        }

                        @Override
                        public void onAdClosed () {

                            Intent i;
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                                i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
                            } else {
                                i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
                            }
                            startActivity (i);
                            loadAdMobBackInterstitial ();
                        }
                    });
                    loadAdMobBackInterstitial ();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Adds a standard-size AdMob banner for ADMOB_BANNER_AD to l_adview, only when ADMOB_FETCH_IDS
     * is true. The view is built on the application context and loading starts before it is
     * attached; any exception is discarded.
     */
    public void setupAdMobBanner () {

        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView (getApplicationContext ());
                AdRequest adRequest = new AdRequest.Builder ().build ();
                adView.setAdUnitId (AdConfig.ADMOB_BANNER_AD);
                adView.setAdSize (com.google.android.gms.ads.AdSize.BANNER);
                adView.loadAd (adRequest);

                LinearLayout adViewContainer = findViewById (R.id.l_adview);
                adViewContainer.addView (adView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Creates the Appnext start-tap interstitial from the fb_tatostartinter field of the first
     * config entry and starts loading it before the callbacks are attached. Closing it opens
     * LIVE_Start_ActivityTWO with CLEAR_TOP, and load or display errors are shown to the user as a
     * toast.
     */
    public void setupAppnextTapInterstitial () {
        interstitial_Ad = new Interstitial (this, LIVE_MyApplication.xnsvideo_data.get(0).fb_tatostartinter);
        interstitial_Ad.loadAd ();
        interstitial_Ad.setOnAdClosedCallback (new OnAdClosed () {
            @Override
            public void onAdClosed () {
                //When interstial ad is closed do something...
                Intent i = new Intent (LIVE_Start_Activity.this, LIVE_Start_ActivityTWO.class);
                // Nothing reloads the ad after it closes, so a second tap after one display can
                // only show another ad if something else reloads it.
                i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity (i);
            }
        });
        interstitial_Ad.setOnAdErrorCallback (new OnAdError () {
            @SuppressLint("WrongConstant")
            @Override
            public void adError (String error) {
                //When error is occurred while loading/displaying interstitial ads you will get the error here.
                Toast.makeText (getApplicationContext (), error, Toast.LENGTH_LONG).show ();
            }

        });
    }

    /**
     * Creates the Appnext back-button interstitial from fb_taptostartbackinter and loads it.
     * Closing it opens LIVE_AdViewExit without flags, and errors are shown as a toast.
     */
    public void setupAppnextBackInterstitial () {
        interstitial_Ad2 = new Interstitial (this, LIVE_MyApplication.xnsvideo_data.get(0).fb_taptostartbackinter);
        interstitial_Ad2.loadAd ();
        interstitial_Ad2.setOnAdClosedCallback (new OnAdClosed () {
            @Override
            public void onAdClosed () {
                //When interstial ad is closed do something...
                Intent i = new Intent (LIVE_Start_Activity.this, LIVE_AdViewExit.class);
                startActivity (i);
            }
        });
        interstitial_Ad2.setOnAdErrorCallback (new OnAdError () {
            @SuppressLint("WrongConstant")
            @Override
            public void adError (String error) {
                //When error is occurred while loading/displaying interstitial ads you will get the error here.
                Toast.makeText (getApplicationContext (), error, Toast.LENGTH_LONG).show ();
            }

        });
    }

    /**
     * Loads one Appnext native ad for the fb_startonenativead placement and fills the na_* views
     * bound in onCreate once it arrives. Either outcome hides progressBar: an error also shows its
     * message as a toast, and a load reveals nativeAdView.
     */
    public void setupAppnextNative () {
        final com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd (this, LIVE_MyApplication.xnsvideo_data.get(0).fb_startonenativead);
        nativeAd.setPrivacyPolicyColor (0);
        nativeAd.setAdListener (new com.appnext.nativeads.NativeAdListener () {

            @Override
            public void adImpression (com.appnext.nativeads.NativeAd nativeAd) {
                super.adImpression (nativeAd);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError (com.appnext.nativeads.NativeAd appnextAd, AppnextError appnextError) {
                super.onError (appnextAd, appnextError);
                Toast.makeText (getApplicationContext (), "" + appnextError.getErrorMessage (), Toast.LENGTH_LONG).show ();
                // Hiding the progress bar on error ends the loading state, so the spinner does not
                // stay up when no ad will arrive.
                progressBar.setVisibility (View.GONE);
            }

            @Override
            public void onAdClicked (com.appnext.nativeads.NativeAd nativeAd) {
                super.onAdClicked (nativeAd);
            }


            @Override
            public void onAdLoaded (com.appnext.nativeads.NativeAd nativeAd, AppnextAdCreativeType creativeType) {
                super.onAdLoaded (nativeAd, creativeType);
                // The view is revealed before its fields are filled; the icon downloads
                // asynchronously through the SDK call below.
                nativeAdView.setVisibility (View.VISIBLE);
                progressBar.setVisibility (View.GONE);
                //Download and set the ad icon.
                nativeAd.downloadAndDisplayImage (getApplicationContext (), imageView, nativeAd.getIconURL ());
                //Set the ad title.
                textView.setText (nativeAd.getAdTitle ());
                //Set the ad media.
                nativeAd.setMediaView (mediaView);
                //Set the ad rating.
                rating.setText (nativeAd.getStoreRating ());
                //Set the ad description.
                description.setText (nativeAd.getAdDescription ());
                //Register the view the SDK listens on for clicks.

                nativeAd.registerClickableViews (nativeAdView);
                //After you filled the NativeAdView with assets and variables from the ad, call NativeAd.setNativeAdView().
                nativeAd.setNativeAdView (nativeAdView);
            }

        });
        // Static-only caching combined with short, low-quality video settings for the native ad
        // request.
        NativeAdRequest request = new NativeAdRequest ()
                .setCachingPolicy (NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType (NativeAdRequest.CreativeType.ALL)
                .setVideoLength (NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality (NativeAdRequest.VideoQuality.LOW);
        nativeAd.loadAd (request);


    }

    /**
     * Points the banner1 view at the fb_startonebannerad placement, loads it and makes it visible
     * at once. Loading starts before the listener is set, and any exception during setup is
     * discarded.
     */
    public void setupAppnextBanner () {

        try {


            bannerView1 = findViewById (R.id.banner1);
            bannerView1.setPlacementId (LIVE_MyApplication.xnsvideo_data.get(0).fb_startonebannerad);
            bannerView1.loadAd (new BannerAdRequest ());
            bannerView1.setVisibility (View.VISIBLE);

            bannerView1.setBannerListener (new BannerListener () {

                @Override
                public void onError (AppnextError error) {
                    super.onError (error);
                    // Load errors are reported to the user as a toast carrying the SDK's error
                    // message.
                    Toast.makeText (getApplicationContext (), "" + error.getErrorMessage (), Toast.LENGTH_LONG).show ();
                }

            });

        } catch (Exception e) {
        }
    }

}
