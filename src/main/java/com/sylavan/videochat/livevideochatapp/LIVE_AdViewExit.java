/*
 * Runs the app's exit screen. On start it picks a native ad provider and an interstitial provider
 * from the first entry of LIVE_MyApplication.xnsvideo_data, and fills a three-column grid of
 * promoted apps. That list comes either from LIVE_Start_Activity.AdData or from a background POST
 * to the ad server, and tapping a grid item reports the click in the background and opens the
 * app's store page. Pressing back opens a non-cancelable dialog whose yes button shows the chosen
 * interstitial if one has loaded, and otherwise goes straight to LIVE_ThankyouActivity. Each
 * interstitial's close callback does that navigation later and dismisses the shared dialog field,
 * so it relies on showExitDialog having run first.
 */
package com.sylavan.videochat.livevideochatapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.appnext.ads.interstitial.Interstitial;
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

/**
 * Ad-enabled exit screen with native ad, grid of ads, and multiple interstitial providers.
 */
public class LIVE_AdViewExit extends Activity {

    /**
     * Base path for both server scripts, the ad list and the click counter; both requests send
     * form-encoded POST bodies to paths under it.
     */
    public static final String HOST_URL = AdConfig.SERVER_URL + "prank_adservice/";
    /**
     * Holds the grid entries. loadAdData and showAdGrid replace it with the list stored on
     * LIVE_Start_Activity.AdData, and the grid click handler indexes it by adapter position, so it
     * must stay the same list the adapter was given.
     */
    ArrayList<LIVE_Start_Activity.AdData> arrAdData = new ArrayList<>();
    RecyclerView ad_exit_recycle_view;
    /**
     * Last "success" value from the ad list response; only 1 lets the "data" array be read.
     */
    int success = 0;
    private Context mContext;
    TextView textView;
    TextView rating;
    TextView description;
    ImageView imageView;
    ImageView imageView1;
    ImageView imageView2;
    Button button;
    MediaView mediaView;
    ProgressBar progressBar;
    NativeAdView nativeAdView;
    ImageView btnYes;
    ImageView btnNo;
    LIVE_TemplateView template;
    Interstitial interstitial_Ad;
    ColorDrawable background;
    private InterstitialAd fbinterstitialAd;
    private NativeAd nativeAd;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Set by showExitDialog and dismissed from every interstitial close callback, so those
     * callbacks depend on the dialog having been created first.
     */
    public Dialog dialog;
    /**
     * Game button whose visibility comes from check_gamezop_btn; its click handler is attached in
     * onCreate.
     */
    LinearLayout gamesope;

    private void showEmptyState() {
        // Nothing is shown when no ads are available
    }

    /**
     * Runs fetchAdList off the main thread, then calls showAdGrid from onPostExecute, which runs
     * on the main thread, so the RecyclerView is only touched there.
     */
    private class FetchAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchAdList();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showAdGrid();
        }
    }

    /**
     * Posts this app's package name to getalladsnew.php and expects JSON with an integer "success"
     * and, when it is 1, a "data" array of objects with app_name, package_name and app_icon
     * strings. Each entry becomes an AdData appended to arrAdData, and the list is stored on
     * LIVE_Start_Activity.AdData so a later visit can skip the request. For example, a reply with
     * success 1 and four entries gives four items, which the three-column grid lays out as two
     * rows. Any network or JSON failure ends the method quietly, keeping whatever entries were
     * already added.
     */
    private void fetchAdList() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "getalladsnew.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            String content = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + content);
            JSONObject jsonObject = new JSONObject(content);
            // A missing "success" key throws JSONException, which lands in the catch below just
            // like a network error.
            success = jsonObject.getInt("success");
            if (success == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject getData = jsonArray.getJSONObject(i);
                    String appName = getData.getString("app_name");
                    String packageName = getData.getString("package_name");
                    String appIcon = getData.getString("app_icon");
                    LIVE_Start_Activity.AdData adData = new LIVE_Start_Activity.AdData();
                    adData.setAppName(appName);
                    adData.setPackageName(packageName);
                    adData.setAppIcon(appIcon);
                    arrAdData.add(adData);
                    // Hands over the same list object on every pass, so the stored list sees each
                    // entry as it is appended.
                    LIVE_Start_Activity.AdData.setArrAdDataExit(arrAdData);
                }
            }
        } catch (ClientProtocolException clientProtocolException) {
        } catch (IOException | JSONException iOException) {
        }
    }

    /**
     * Sends one click report in the background; params[0] must be the clicked package name, and
     * nothing is done with the result.
     */
    private class ReportClickTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            reportDownloadClick(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Starts the click report without waiting for it, then opens the store page through the
     * market: scheme. If no app handles that scheme, startActivity throws
     * ActivityNotFoundException and the same page is opened as a web URL instead.
     */
    private void openStoreLink(String appName, String packageName) {
        new ReportClickTask().execute(packageName);
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            mContext.startActivity(intent);
        }
    }

    /**
     * Fan ad parts etc.
     */

    private void loadFbNativeAd() {
        // The placement id comes from the remote config's fb_exitnativead. The listener binds the
        // ad only once it loads, and a load error leaves the screen without it.
        nativeAd = new NativeAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_exitnativead);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only bind the ad this listener was requested for
                if (nativeAd != null && nativeAd == ad) {
                    bindFbNativeAd(nativeAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Builds the native ad view. The ad is first unregistered from any earlier views, then a fresh
     * layout is inflated and added to native_ad_container. The child lookups below go through the
     * activity, so they find the inflated views only because addView ran before them. The
     * AdChoices view is inserted at index 0 so it comes ahead of the inflated ad in the container.
     */
    private void bindFbNativeAd(NativeAd nativeAd) {

        nativeAd.unregisterView();


        nativeAdContainer = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(LIVE_AdViewExit.this);

        adView = (LinearLayout) inflater.inflate(R.layout.sax_unitad_fb, nativeAdContainer, false);

        nativeAdContainer.addView(adView);


        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(LIVE_AdViewExit.this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);


        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Uses INVISIBLE rather than GONE, so the button keeps its space even when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call-to-action button react to taps; the media and icon views are
        // passed separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }


    /**
     * Grid display.
     */

    private void loadAdData() {
        // Reuses a list already loaded during this process and skips the network request when it
        // is non-empty; otherwise it fetches, and FetchAdsTask shows the grid afterwards.
        if ((arrAdData = LIVE_Start_Activity.AdData.getArrAdDataExit()).size() > 0) {
            showAdGrid();
        } else {
            new FetchAdsTask().execute();
        }
    }

    /**
     * Finds the views that the Appnext native ad callbacks fill in; loadAppnextNativeAd's listener
     * reads these fields, so this must run before that ad finishes loading.
     */
    private void bindAppnextViews() {
        nativeAdView = findViewById(R.id.na_view);
        progressBar = findViewById(R.id.progressBar);
        imageView = findViewById(R.id.na_icon);
        textView = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        button = findViewById(R.id.install);
        rating = findViewById(R.id.rating);
        description = findViewById(R.id.description);
    }

    /**
     * Re-reads the stored list so it also sees entries added by fetchAdList. An empty list takes
     * the empty-state path and leaves the RecyclerView untouched.
     */
    private void showAdGrid() {
        boolean adAvailable = (arrAdData = LIVE_Start_Activity.AdData.getArrAdDataExit()).size() > 0;
        if (adAvailable) {
            ad_exit_recycle_view = findViewById(R.id.ad_exit_recycle_view);
            ad_exit_recycle_view.setHasFixedSize(true);
            ad_exit_recycle_view.setLayoutFrozen(true);

            // Three columns filled row by row: for example, seven entries give rows of 3, 3 and 1.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
            mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            ad_exit_recycle_view.setLayoutManager(mGridLayoutManager);

            AdAdapter adapter = new AdAdapter(mContext, arrAdData);

            ad_exit_recycle_view.setAdapter(adapter);

            // The position passed to the listener indexes arrAdData, which is the adapter's own
            // list, so the tapped row and the entry match.
            ItemClickSupport.addTo(ad_exit_recycle_view).setOnItemClickListener(
                    new ItemClickSupport.ItemClickListener() {
                        @Override
                        public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                            openStoreLink(arrAdData.get(position).getAppName(),
                                    arrAdData.get(position).getPackageName());
                        }
                    }
            );

        } else {
            showEmptyState();
        }
    }

    /**
     * Binds each AdData to an item view inflated from sax_adview_listitem_exit; the item count is
     * the list size, so an empty list draws nothing.
     */
    public class AdAdapter extends RecyclerView.Adapter<AdItemViewHolder> {
        Context context;
        ArrayList<LIVE_Start_Activity.AdData> data = new ArrayList<>();
        int layoutResourceId;

        public AdAdapter(Context context, ArrayList<LIVE_Start_Activity.AdData> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public AdItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sax_adview_listitem_exit, parent, false);
            AdItemViewHolder vh = new AdItemViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final AdItemViewHolder holder, final int position) {
            LIVE_Start_Activity.AdData adData = data.get(position);
            // Picasso fetches the icon from the stored URL and sets it on the holder's image view
            // when it arrives.
            Picasso.with(mContext).load(adData.getAppIcon()).into(holder.appicon);
            holder.appname.setText(adData.getAppName());
            // A single-argument setTextSize is in scaled pixels, so 12 follows the user's font
            // scale.
            holder.appname.setTextSize(12);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Posts the sending app's package, the clicked package and a fixed adtype field to
     * updatedownloadcount.php. The reply is only logged, and failures end the method with no
     * effect on the UI.
     */
    private void reportDownloadClick(String clickedPackage) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "updatedownloadcount.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();

            nameValuePairs.add(new BasicNameValuePair("frompackagename", mContext.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", clickedPackage));
            nameValuePairs.add(new BasicNameValuePair("adtype", "2"));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            String content = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + content);

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Exit dialog.
     */

    public void showExitDialog() {
        // The dialog is built fresh on each back press and kept in the field, so interstitial
        // close callbacks can dismiss it.
        dialog = new Dialog(LIVE_AdViewExit.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.sax_layout_exitdialog);
        // With cancelable off, back presses and outside taps do nothing; only the two buttons
        // close it.
        dialog.setCancelable(false);
        ImageView ok = dialog.findViewById(R.id.exit_yes);
        ImageView cancel = dialog.findViewById(R.id.exit_no);
        dialog.show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Task;
                // Dispatches on exityesmode. For admob, fb and appnext, a loaded interstitial is
                // shown and the navigation waits for its close callback; if nothing has loaded,
                // the thank-you screen opens at once. A mode other than the four listed leaves the
                // tap with no effect.
                if (LIVE_MyApplication.xnsvideo_data.get(0).exityesmode.equals("admob")) {
                    // When ADMOB_FETCH_IDS is off, setupAdMobInterstitial never requests an ad, so
                    // this path always goes straight to the thank-you screen.
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Task = new Intent(mContext, LIVE_ThankyouActivity.class);
                            // CLEAR_TOP removes activities above an existing instance of the
                            // target in the task, instead of stacking another copy on top.
                            Task.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(Task);
                            dialog.dismiss();
                        }
                    } else {
                        Task = new Intent(mContext, LIVE_ThankyouActivity.class);
                        Task.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Task);
                        dialog.dismiss();
                    }
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).exityesmode.equals("fb")) {
                    if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                        fbinterstitialAd.show();
                    } else {
                        Task = new Intent(mContext, LIVE_ThankyouActivity.class);
                        Task.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Task);
                        dialog.dismiss();
                    }
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).exityesmode.equals("appnext")) {
                    if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                        interstitial_Ad.showAd();
                    } else {
                        Task = new Intent(mContext, LIVE_ThankyouActivity.class);
                        Task.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Task);
                        dialog.dismiss();
                    }
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).exityesmode.equals("off")) {
                    Task = new Intent(mContext, LIVE_ThankyouActivity.class);
                    Task.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Task);
                    dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No returns the user to LIVE_Start_Activity rather than only closing the dialog.
                Intent Task = new Intent(mContext, LIVE_Start_Activity.class);
                Task.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Task);
                dialog.dismiss();

            }
        });

    }

    /**
     * AdMob.
     */
    public void setupAdMobInterstitial() {
        // The object is always created so the exit dialog can call isLoaded on it. An ad unit is
        // set and a request made only when both isActive_adMob and ADMOB_FETCH_IDS are true, and
        // any exception during setup leaves the ad unloaded.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent Task;
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                                Task = new Intent(mContext, LIVE_ThankyouActivity.class);
                            } else {
                                Task = new Intent(mContext, LIVE_ThankyouActivity.class);
                            }
                            Task.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(Task);
                            // Needs dialog to be set by showExitDialog, which holds because this
                            // ad is only shown from that dialog's yes button.
                            dialog.dismiss();
                            // Requests a fresh ad after closing, since a shown interstitial cannot
                            // be shown again.
                            requestAdMobInterstitial();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    requestAdMobInterstitial();
                }
            } catch (Exception ignore) {
            }
        }
    }

    private void requestAdMobInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Appnext.
     */
    public void setupAppnextInterstitial() {
        // Takes its placement id from fb_exityesinter, the same config field the FB interstitial
        // uses, and starts loading at once. The callbacks registered next navigate on close and
        // show load errors as a toast.
        interstitial_Ad = new Interstitial(LIVE_AdViewExit.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_exityesinter);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Intent Task = new Intent(mContext, LIVE_ThankyouActivity.class);
                Task.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Task);
                dialog.dismiss();
                // Reloads after closing so a later yes tap can show an ad again.
                interstitial_Ad.loadAd();
            }
        });
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String error) {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void loadAppnextNativeAd() {
        // Its placement id comes from fb_exitnativead, shared with the FB native path; only one of
        // the two runs, chosen by exitnativeadmode.
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(LIVE_AdViewExit.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_exitnativead);
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void adImpression(com.appnext.nativeads.NativeAd ad) {
                super.adImpression(ad);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd nativeAd, AppnextAdCreativeType creativeType) {
                super.onAdLoaded(nativeAd, creativeType);
                // Reveals the ad view and hides the spinner, then fills in the icon, title, media,
                // store rating and description. registerClickableViews and setNativeAdView tie
                // clicks and impressions to nativeAdView.
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                nativeAd.downloadAndDisplayImage(getApplicationContext(), imageView, nativeAd.getIconURL());
                textView.setText(nativeAd.getAdTitle());
                nativeAd.setMediaView(mediaView);
                rating.setText(nativeAd.getStoreRating());
                description.setText(nativeAd.getAdDescription());
                nativeAd.registerClickableViews(nativeAdView);
                nativeAd.setNativeAdView(nativeAdView);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(com.appnext.nativeads.NativeAd nativeAd, AppnextError AppnextError) {
                super.onError(nativeAd, AppnextError);
                // On error the spinner is hidden and the message is toasted, while nativeAdView
                // keeps whatever visibility the layout gave it.
                Toast.makeText(getApplicationContext(), "" + AppnextError.getErrorMessage(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }
        });
        // Requests static-only caching and any creative type; for video, only short, low-quality
        // clips.
        nativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sax_adview_layout_exit);
        gamesope = findViewById(R.id.gamesope);
        // Initialises Appnext before any Appnext ad object is created below.
        Appnext.init(this);
        template = findViewById(R.id.my_mid_template);
        // Set before any ad or fetch starts, since fetchAdList, the adapter and the ad callbacks
        // all use mContext.
        mContext = LIVE_AdViewExit.this;
        // Offline, no provider is set up and only a toast is shown, yet the grid still loads below
        // and will attempt its fetch.
        boolean xnsvideo_act_connected = isNetworkAvailable();
        if (xnsvideo_act_connected) {
            // Every provider choice, and the game button, sit behind isActive_adMob, so with it
            // false the screen keeps its layout defaults.
            if (AdConfig.isActive_adMob) {
                // exitnativeadmode picks the native ad source. "off" hides the whole native
                // layout, and any other value leaves it as laid out.
                if (LIVE_MyApplication.xnsvideo_data.get(0).exitnativeadmode.equals("fb")) {
                    loadFbNativeAd();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).exitnativeadmode.equals("admob")) {
                    setupAdMobNativeAd();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).exitnativeadmode.equals("appnext")) {
                    loadAppnextNativeAd();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).exitnativeadmode.equals("off")) {
                    View view = findViewById(R.id.exitnativelayout);
                    view.setVisibility(View.GONE);
                }
                // exityesmode is the same value showExitDialog dispatches on, so the interstitial
                // set up here is the one the yes button checks.
                if (LIVE_MyApplication.xnsvideo_data.get(0).exityesmode.equals("fb")) {
                    setupFbInterstitial();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).exityesmode.equals("admob")) {
                    setupAdMobInterstitial();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).exityesmode.equals("appnext")) {
                    setupAppnextInterstitial();
                }
                if (LIVE_MyApplication.xnsvideo_data.get(0).check_gamezop_btn.equals("on")) {
                    gamesope.setVisibility(View.VISIBLE);
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).check_gamezop_btn.equals("off")) {
                    gamesope.setVisibility(View.GONE);
                }
            }

        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }
        // Runs after the provider setup; the Appnext callbacks read these fields only once the ad
        // has loaded.
        bindAppnextViews();
        // The progress dialog is dismissed by a plain 1.6-second sleep on a worker thread, not by
        // any ad or list finishing.
        ProgressDialog progress = ProgressDialog.show(this, "Loading", "Please wait....", true);

        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1600);
                    progress.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Runs whether or not the device is online.
        loadAdData();
        gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the game page in a Chrome custom tab
                final Intent CustomTab = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                // A session extra, even a null one, marks the intent as a custom tab request; the
                // toolbar colour and instant-apps extras follow the same protocol.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                CustomTab.putExtras(extras);

                CustomTab.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(LIVE_AdViewExit.this, R.color.colorPrimary));
                CustomTab.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                final CustomTabsParams customTab = new CustomTabsParams(CustomTab, null);

                // Setting the package sends the intent only to that browser; the page URL comes
                // from gamezop_url in the remote config.
                customTab.intent.setPackage("com.android.chrome");
                customTab.intent.setData(Uri.parse(LIVE_MyApplication.xnsvideo_data.get(0).gamezop_url));

                ContextCompat.startActivity(LIVE_AdViewExit.this, customTab.intent, customTab.options);

            }
        });
    }

    /**
     * Counts as online only when an active network exists and is both available and connected. Any
     * exception is logged and counts as offline.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkAvailable = cManager.getActiveNetworkInfo();
            return networkAvailable != null && networkAvailable.isAvailable() && networkAvailable.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    /**
     * Fan.
     */

    public void setupFbInterstitial() {

        // Its placement id is fb_exityesinter. The listener acts only on dismissal, where it opens
        // the thank-you screen, dismisses the exit dialog and loads the next ad. Load errors leave
        // the ad unloaded, so the yes button skips it.
        fbinterstitialAd = new InterstitialAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_exityesinter);

        try {
            fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    Intent Task;
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        Task = new Intent(mContext, LIVE_ThankyouActivity.class);

                    } else {
                        Task = new Intent(mContext, LIVE_ThankyouActivity.class);
                    }
                    Task.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Task);
                    dialog.dismiss();
                    fbinterstitialAd.loadAd();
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

            fbinterstitialAd.loadAd();
        } catch (Exception ignore) {
        }
    }

    /**
     * Loads from AdConfig.ADMOB_NATIVE_AD and, on success, shows the template and hands it the ad.
     * No failure listener is set, so a failed load changes nothing on screen.
     */
    public void setupAdMobNativeAd() {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                template.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().withMainBackgroundColor(background).build();
                template.setStyles(styles);
                template.setNativeAd(ad);
            }
        });
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

}
