/*
 * Shows a two-column grid of twelve fixed image tiles, and tapping any tile opens
 * LIVE_ServerActivity, sometimes after an interstitial ad. The adapter also acts as the screen's
 * ad controller. For three slots (native, item-click interstitial and banner) it reads the chosen
 * network from the first entry of LIVE_MyApplication.xnsvideo_data and matches it against "fb",
 * "admob", "appnext" or "off". Ads are loaded from onCreateViewHolder when a network is available.
 * The click handler set in onBindViewHolder shows the loaded interstitial for the configured mode,
 * or navigates directly if none is ready. AdMob and Facebook interstitials navigate once dismissed
 * and then load the next ad.
 */
package com.sylavan.videochat.livevideochatapp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.sylavan.videochat.livevideochatapp.LIVE_MyApplication;
import com.sylavan.videochat.livevideochatapp.LIVE_TemplateView;
import com.sylavan.videochat.livevideochatapp.R;
import com.sylavan.videochat.livevideochatapp.AdConfig;
import com.sylavan.videochat.livevideochatapp.TemplateStyle;

import java.util.ArrayList;
import java.util.List;

public class LIVE_RandomListActivity extends AppCompatActivity {
    RecyclerView rvRandom;
    RandomListAdapter randomListAdapter;
    /**
     * Drawable resource ids in display order; the adapter keeps this same list object, so its
     * order and size drive the grid.
     */
    ArrayList<Integer> imageList = new ArrayList<>();

    /**
     * The View argument is unused; this only runs the default back navigation.
     */
    public void back(View view) {
        onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_random_list);
        rvRandom = findViewById(R.id.rvRandom);
        // Two columns, so the twelve tiles added below fill six rows.
        rvRandom.setLayoutManager(new GridLayoutManager(this, 2));
        imageList.add(R.drawable.only_girl_img);
        imageList.add(R.drawable.adult_img);
        imageList.add(R.drawable.strangers_img);
        imageList.add(R.drawable.egh);
        imageList.add(R.drawable.bollywood_img);
        imageList.add(R.drawable.hollywood_img);
        imageList.add(R.drawable.romance_img);
        imageList.add(R.drawable.desi_chat_img);
        imageList.add(R.drawable.models_img);
        imageList.add(R.drawable.conference_img);
        imageList.add(R.drawable.regional_img);
        imageList.add(R.drawable.business_img);
        randomListAdapter = new RandomListAdapter(this, imageList);
        rvRandom.setAdapter(randomListAdapter);
    }

    /**
     * Declared as an inner class so it can call the activity's findViewById, startActivity and
     * getApplicationContext directly; every ad view it fills lives in the activity layout, not in
     * the item views.
     */
    public class RandomListAdapter extends RecyclerView.Adapter {
        private LinearLayout adView;
        /**
         * Facebook interstitial; stays null unless loadFbInterstitial ran, and the click handler
         * checks for null before showing.
         */
        public InterstitialAd interstitialAd;
        /**
         * AdMob interstitial, created by loadAdMobInterstitial and refilled by
         * requestAdMobInterstitial after each close.
         */
        public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
        private NativeAd nativeAd;
        private LinearLayout nativeAdContainer;
        /**
         * Appnext interstitial; null until loadAppnextInterstitial runs.
         */
        public Interstitial interstitial_Ad;
        LIVE_RandomListActivity randomListActivity;
        ArrayList<Integer> imageList;
        BannerView bannerView2, bannerView1;
        LIVE_TemplateView template1;

        public RandomListAdapter(LIVE_RandomListActivity randomListActivity, ArrayList<Integer> imageList) {
            this.randomListActivity = randomListActivity;
            this.imageList = imageList;
        }

        /**
         * The object is always created, but it only gets an ad unit, a listener and a request when
         * both AdConfig.isActive_adMob and AdConfig.ADMOB_FETCH_IDS are true; otherwise isLoaded
         * stays false and taps navigate directly.
         */
        public void loadAdMobInterstitial() {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            if (AdConfig.isActive_adMob) {
                try {
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            public void onAdLoaded() {
                            }

                            // Both branches open the same screen; the next request follows so a
                            // later tap can show a fresh ad.
                            public void onAdClosed() {
                                if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                                    startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                                } else {
                                    startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                                }
                                requestAdMobInterstitial();
                            }

                            public void onAdFailedToLoad(LoadAdError error) {
                                super.onAdFailedToLoad(error);
                            }
                        });
                        // Issued after the listener is attached, so the load and close callbacks
                        // above are in place for this first ad.
                        requestAdMobInterstitial();
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public int getItemCount() {
            // Twelve for the list built in onCreate.
            return imageList.size();
        }

        /**
         * Uses the fb_randomitmclickinter placement field as the Appnext placement id. Closing the
         * ad opens the server screen; SDK errors are shown as a long toast.
         */
        public void loadAppnextInterstitial() {
            interstitial_Ad = new Interstitial(LIVE_RandomListActivity.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_randomitmclickinter);
            interstitial_Ad.loadAd();
            interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                public void onAdClosed() {
                    startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                }
            });
            interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
                public void adError(String error) {
                    Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Fills the native slot when its mode is "appnext", using banner1 and the
         * fb_randomlistnativead field as placement id; any exception, such as a missing view, is
         * swallowed.
         */
        public void loadAppnextBanner1() {
            try {
                bannerView1 = findViewById(R.id.banner1);
                bannerView1.setPlacementId(LIVE_MyApplication.xnsvideo_data.get(0).fb_randomlistnativead);
                bannerView1.loadAd(new BannerAdRequest());
                bannerView1.setVisibility(View.VISIBLE);
                bannerView1.setBannerListener(new BannerListener() {
                    public final void onError(AppnextError appnextError) {
                        super.onError(appnextError);
                        // The empty-string concatenation lets a null message print as text instead
                        // of reaching makeText as null.
                        Toast.makeText(getApplicationContext(), "" + appnextError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
            }
        }

        /**
         * Same as loadAppnextBanner1 but for the banner slot: banner2 view with the
         * fb_randomlistbannerad placement.
         */
        public void loadAppnextBanner2() {
            try {
                bannerView2 = findViewById(R.id.banner2);
                bannerView2.setPlacementId(LIVE_MyApplication.xnsvideo_data.get(0).fb_randomlistbannerad);
                bannerView2.loadAd(new BannerAdRequest());
                bannerView2.setVisibility(View.VISIBLE);
                bannerView2.setBannerListener(new BannerListener() {
                    public final void onError(AppnextError appnextError) {
                        super.onError(appnextError);
                        Toast.makeText(getApplicationContext(), "" + appnextError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns ItemViewHolder.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.ivRandom.setImageResource(imageList.get(position));
            // Each mode shows its own interstitial when it is non-null and loaded, otherwise it
            // navigates. "off" navigates directly, and a mode outside the four names does nothing.
            // Example: mode "appnext" with interstitial_Ad still null takes the final else and
            // starts LIVE_ServerActivity at once.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (LIVE_MyApplication.xnsvideo_data.get(0).randomitmclickmode.equals("admob")) {
                        // With fetching disabled no AdMob ad was requested, so the tap skips
                        // straight to navigation.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                // Navigation is deferred to onAdClosed in loadAdMobInterstitial.
                                mInterstitialAd.show();
                            } else {
                                startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                            }
                        } else {
                            startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                        }
                    } else if (LIVE_MyApplication.xnsvideo_data.get(0).randomitmclickmode.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            // Navigation happens in onInterstitialDismissed.
                            interstitialAd.show();
                        } else {
                            startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                        }
                    } else if (!LIVE_MyApplication.xnsvideo_data.get(0).randomitmclickmode.equals("appnext")) {
                        if (LIVE_MyApplication.xnsvideo_data.get(0).randomitmclickmode.equals("off")) {
                            startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                        }
                    } else if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                        interstitial_Ad.showAd();
                    } else {
                        startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                    }
                }
            });
        }

        @Override
        @SuppressLint("WrongConstant")
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Looked up in the activity layout for the AdMob native callback to fill.
            template1 = findViewById(R.id.my_template);
            // Load the native, item-click and banner ads chosen by the configured modes
            if (isNetworkAvailable()) {
                // RecyclerView calls this whenever it needs a new holder, and each call runs the
                // ad loading below. Native slot: fb and admob load native ads, appnext uses
                // banner1, "off" hides mainlay, and any other value leaves the layout untouched.
                if (LIVE_MyApplication.xnsvideo_data.get(0).randomlistnativemode.equals("fb")) {
                    loadFbNativeAd();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).randomlistnativemode.equals("admob")) {
                    loadAdMobNativeAd();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).randomlistnativemode.equals("appnext")) {
                    loadAppnextBanner1();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).randomlistnativemode.equals("off")) {
                    findViewById(R.id.mainlay).setVisibility(View.GONE);
                }
                // The interstitial slot has no "off" branch; leaving the fields null is enough,
                // because the click handler then navigates directly.
                if (LIVE_MyApplication.xnsvideo_data.get(0).randomitmclickmode.equals("fb")) {
                    loadFbInterstitial();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).randomitmclickmode.equals("admob")) {
                    loadAdMobInterstitial();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).randomitmclickmode.equals("appnext")) {
                    loadAppnextInterstitial();
                }
                // Banner slot follows the native slot's pattern, with "off" hiding ad_layout1.
                if (LIVE_MyApplication.xnsvideo_data.get(0).randomlistbannermode.equals("fb")) {
                    loadFbBanner();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).randomlistbannermode.equals("admob")) {
                    loadAdMobBanner();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).randomlistbannermode.equals("appnext")) {
                    loadAppnextBanner2();
                } else if (LIVE_MyApplication.xnsvideo_data.get(0).randomlistbannermode.equals("off")) {
                    findViewById(R.id.ad_layout1).setVisibility(View.GONE);
                }
            } else {
                // Offline, no ad is requested, but holders are still returned and taps still
                // navigate as the mode allows.
                Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
            }
            // attachToRoot is false because RecyclerView attaches the item view itself.
            return new ItemViewHolder(((LayoutInflater) randomListActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_random, viewGroup, false));
        }

        /**
         * Caches the tile ImageView so binding avoids a lookup per call.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView ivRandom;

            public ItemViewHolder(View view) {
                super(view);
                ivRandom = view.findViewById(R.id.ivRandom);
            }
        }

        /**
         * Loads a Facebook native ad into native_ad_container1 once it arrives; load errors are
         * ignored and the slot stays empty.
         */
        private void loadFbNativeAd() {
            nativeAd = new NativeAd(getApplicationContext(), LIVE_MyApplication.xnsvideo_data.get(0).fb_randomlistnativead);
            nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                }

                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // The identity check skips callbacks for a NativeAd that a later call to this
                    // method has already replaced in the field.
                    if (nativeAd != null && nativeAd == ad) {
                        populateFbNativeAd(nativeAd);
                    }
                }

                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }

                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                }
            });
            // Requested after the listener is set so onAdLoaded can populate the views.
            nativeAd.loadAd();
        }

        /**
         * Creates and loads the Facebook interstitial for item clicks; a failure while loading is
         * swallowed, leaving isAdLoaded false so taps navigate directly.
         */
        public void loadFbInterstitial() {
            interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), LIVE_MyApplication.xnsvideo_data.get(0).fb_randomitmclickinter);
            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    }

                    @SuppressLint({"WrongConstant"})
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    }

                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                    }

                    public void onAdClicked(com.facebook.ads.Ad ad) {
                    }

                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    }

                    // Both branches open the same screen; reloading afterwards makes an ad
                    // available for the next tap.
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                            startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                        } else {
                            startActivity(new Intent(randomListActivity, LIVE_ServerActivity.class));
                        }
                        interstitialAd.loadAd();
                    }
                });
                interstitialAd.loadAd();
            } catch (Exception e) {
            }
        }

        /**
         * True only when an active network exists and reports both available and connected; any
         * exception is logged and counts as offline.
         */
        public boolean isNetworkAvailable() {
            try {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                Log.e("Connectivity Exception", e.getMessage());
                return false;
            }
        }

        @SuppressLint("WrongConstant")
        private void populateFbNativeAd(NativeAd nativeAd) {
            // Detaches the ad from views bound earlier before it is bound to the new layout below.
            nativeAd.unregisterView();
            nativeAdContainer = findViewById(R.id.native_ad_container1);
            adView = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.sax_unitad_fb, nativeAdContainer, false);
            // Inflated without attaching so it can be added explicitly; the AdChoices view is then
            // inserted at index 0, ahead of it.
            nativeAdContainer.addView(adView);
            ((LinearLayout) findViewById(R.id.native_ad_container1)).addView(new AdChoicesView(getApplicationContext(), nativeAd, true), 0);
            // These lookups go through the activity hierarchy, which reaches the ad layout because
            // it was just added to the container.
            AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // Without a call to action the button stays hidden but still takes its space.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            // Only the title and the call-to-action button take clicks; the media and icon views
            // are passed separately to registration.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        }

        public void loadAdMobNativeAd() {
            // Uses the AdConfig native unit id directly, without checking ADMOB_FETCH_IDS or
            // isActive_adMob.
            com.google.android.gms.ads.AdLoader.Builder loaderBuilder = new com.google.android.gms.ads.AdLoader.Builder(getApplicationContext(), AdConfig.ADMOB_NATIVE_AD);
            loaderBuilder.forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @SuppressLint({"NewApi"})
                public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd loadedAd) {
                    // The template is shown only once an ad arrives, using the default style built
                    // from an empty builder.
                    template1.setVisibility(View.VISIBLE);
                    template1.setStyles(new TemplateStyle.Builder().build());
                    template1.setNativeAd(loadedAd);
                }
            });
            loaderBuilder.build().loadAd(new AdRequest.Builder().build());
        }

        /**
         * Runs only when ADMOB_FETCH_IDS is true; the banner view is created in code and added to
         * l_adview after its load starts.
         */
        public void loadAdMobBanner() {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    com.google.android.gms.ads.AdView adMobView = new com.google.android.gms.ads.AdView(getApplicationContext());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adMobView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                    // Standard 320x50 banner size, matching the Facebook banner size used in
                    // loadFbBanner.
                    adMobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                    adMobView.loadAd(adRequest);
                    ((LinearLayout) findViewById(R.id.l_adview)).addView(adMobView);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Adds a Facebook 320x50 banner to adViewContainer, then loads it; any exception leaves
         * the container unchanged or partly filled.
         */
        public void loadFbBanner() {
            try {
                RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
                AdView fbAdView = new AdView(getApplicationContext(), LIVE_MyApplication.xnsvideo_data.get(0).fb_randomlistbannerad, AdSize.BANNER_320_50);
                adViewContainer.addView(fbAdView);
                fbAdView.loadAd();
            } catch (Exception e) {
            }
        }

        /**
         * Requires mInterstitialAd to be non-null, which holds because only loadAdMobInterstitial
         * and its close callback call this, after the object is created.
         */
        private void requestAdMobInterstitial() {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
            mInterstitialAd.loadAd(requestBuilder.build());
        }
    }
}
