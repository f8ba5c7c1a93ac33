/*
 * Shows a list screen whose buttons open advice detail pages, a server screen or a random list,
 * and fills the screen with native ads and interstitials from AdMob, Facebook Audience Network or
 * Appnext. onCreate binds the views. If a network is up, it reads four mode strings from the first
 * entry of LIVE_MyApplication.xnsvideo_data, each choosing a network or "off" for one of four
 * slots: the big native slot, the small native slot, an "odd" interstitial and an "even"
 * interstitial. A button tap stores a code in admobinter, then either shows a loaded interstitial
 * or opens its destination at once. When an interstitial closes, its callback reads admobinter to
 * open the matching destination.
 */
package com.sylavan.videochat.livevideochatapp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sylavan.videochat.livevideochatapp.AdConfig;
import com.sylavan.videochat.livevideochatapp.LIVE_MyApplication;
import com.sylavan.videochat.livevideochatapp.LIVE_TemplateView;
import com.sylavan.videochat.livevideochatapp.R;
import com.sylavan.videochat.livevideochatapp.TemplateStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Every path reads LIVE_MyApplication.xnsvideo_data.get(0), so that list must hold at least one
 * element before this activity is created. Otherwise get(0) throws IndexOutOfBoundsException in
 * onCreate or in a tap handler. The mode fields read from it must be non-null too, since each is
 * compared with equals on the field itself.
 */
public class LIVE_AdviceListActivity extends AppCompatActivity {

    /**
     * template is the large AdMob native view (R.id.my_mid_template) and template1 the small one
     * (R.id.my_template). onCreate binds both, but they are only set visible inside the AdMob load
     * callbacks, once an ad has arrived.
     */
    LIVE_TemplateView template,template1;
    /**
     * The Facebook native ads are kept in fields rather than locals, so each load listener can
     * check that the ad it is told about is still the current instance before drawing it.
     */
    private NativeAd nativeAd;
    private NativeAd nativeAd1;
    /**
     * Containers the Facebook native layouts are added to. Each show method looks its container up
     * again and assigns the field.
     */
    private LinearLayout nativeAdContainer,nativeAdContainer1;
    /**
     * The inflated Facebook ad layouts, passed to registerViewForInteraction as the root view of
     * each ad.
     */
    private LinearLayout adView,adView1;
    // Which button was tapped; the interstitial close callbacks use it to pick the next screen.
    int admobinter;

    /**
     * Views of the Appnext big native ad. onCreate must bind them before loadAppnextBigNative
     * runs, because that method's callbacks write straight into these fields.
     */
    ProgressBar progressBar;
    TextView textView;
    TextView rating ,description;
    ImageView imageView;
    MediaView mediaView;
    /**
     * Appnext interstitials: interstitial_Ad serves the odd-slot buttons (codes 1, 3, 5) and
     * interstitial_Ad2 the even-slot buttons (codes 2, 4, 6).
     */
    public Interstitial interstitial_Ad;
    Interstitial interstitial_Ad2;
    /**
     * Appnext banner used for the small slot when its mode is "appnext". It is bound in
     * loadAppnextBanner, not in onCreate.
     */
    BannerView bannerView1;
    /**
     * Root of the Appnext native layout. The load callback makes it visible and registers all of
     * it as the clickable area.
     */
    NativeAdView nativeAdView;
    /**
     * Passed as the main background of the big AdMob template's style in loadAdmobBigNative.
     */
    ColorDrawable background;

    /**
     * AdMob interstitials: mInterstitialAd serves the odd-slot buttons and mInterstitialAd2 the
     * even-slot buttons. Each stays null until its setup method runs.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd2;
    /**
     * Facebook interstitials: interstitialAd serves the odd slot and fbinterstitialAd1 the even
     * slot. Both are null unless their load method ran in onCreate.
     */
    public InterstitialAd interstitialAd;
    private InterstitialAd fbinterstitialAd1;

    /**
     * Draws a loaded Facebook native into native_ad_container by inflating sax_unitad_fb, adding
     * the AdChoices view and copying the ad's texts into the inflated widgets. The child widgets
     * are found through the activity's findViewById, so the first view with each ID anywhere in
     * the current layout is the one filled.
     */
    private void showFbBigNativeAd(final com.facebook.ads.NativeAd nativeAd) {
        // Drops any view binding this ad object already holds, so the registerViewForInteraction
        // call at the end starts from a fresh binding.
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Passing false for attachToRoot means the container only supplies layout parameters; the
        // addView on the next line is what actually attaches the inflated layout.
        adView = (LinearLayout) inflater.inflate(R.layout.sax_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        // adChoicesContainer is the same container just filled. Inserting at index 0 puts the
        // AdChoices view ahead of the ad layout added above.
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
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
        // INVISIBLE rather than GONE keeps the button's space in the layout, so an ad without a
        // call to action does not shift the other widgets.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are handed over as clickable views. The
        // media view and icon are passed separately as the ad's media and icon slots.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
        );
    }

    /**
     * Does the same steps as showFbBigNativeAd, but for the small slot in native_ad_container1.
     * Here the child widgets are looked up inside adView1, so the IDs the two slots share through
     * the same sax_unitad_fb layout resolve to this copy.
     */
    private void showFbSmallNativeAd(final com.facebook.ads.NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdContainer1 = findViewById(R.id.native_ad_container1);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView1 = (LinearLayout) inflater.inflate(R.layout.sax_unitad_fb, nativeAdContainer1, false);
        nativeAdContainer1.addView(adView1);
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container1);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        // Scoping these lookups to adView1 matters because a big Facebook native on the same
        // screen holds widgets with identical IDs.
        AdIconView nativeAdIcon = adView1.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView1.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView1.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView1.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView1.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView1.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView1.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView1,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
        );
    }

    /**
     * Creates the big Facebook native from the fb_calladvicebignativead placement of the first
     * config entry and draws it only from onAdLoaded. Errors, clicks, impressions and media
     * downloads are ignored, so a failed load leaves native_ad_container as the layout defines it.
     */
    private void loadFbBigNativeAd() {
        nativeAd = new NativeAd(this,LIVE_MyApplication.xnsvideo_data.get(0).fb_calladvicebignativead);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores the callback unless it refers to the very instance now held in nativeAd.
                // An ad from an earlier call, or a null field, is never drawn.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                showFbBigNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached before loadAd, so it is already in place when the asynchronous
        // load reports back.
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    /**
     * Small-slot twin of loadFbBigNativeAd. It uses the fb_calladvicesmallnativead placement,
     * stores the ad in nativeAd1 and draws through showFbSmallNativeAd.
     */
    private void loadFbSmallNativeAd() {
        nativeAd1 = new NativeAd(this,LIVE_MyApplication.xnsvideo_data.get(0).fb_calladvicesmallnativead);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Same identity guard as the big slot: only the ad currently held in nativeAd1 is
                // drawn.
                if (nativeAd1 == null || nativeAd1 != ad) {
                    return;
                }
                showFbSmallNativeAd(nativeAd1);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        nativeAd1.setAdListener(nativeAdListener);
        nativeAd1.loadAd();
    }

    /**
     * Builds a fresh request and loads it into mInterstitialAd. It relies on
     * setupAdmobOddInterstitial having already set the unit ID and listener. It runs once at setup
     * and again after every close.
     */
    private void loadAdmobOddInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Even-slot twin of loadAdmobOddInterstitial; it loads into mInterstitialAd2, which
     * setupAdmobEvenInterstitial must have configured first.
     */
    private void loadAdmobEvenInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        mInterstitialAd2.loadAd(adRequest);
    }

    /**
     * Always creates mInterstitialAd, even when AdMob is inactive, so the tap handlers' null
     * checks pass and isLoaded() reports false, sending the tap straight to its destination. The
     * unit ID, listener and first load happen only when isActive_adMob and ADMOB_FETCH_IDS are
     * both true. Any exception thrown during that setup is caught and dropped.
     */
    public void setupAdmobOddInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try{
                if (AdConfig.ADMOB_FETCH_IDS)
                {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Opens the destination of the odd button that showed the ad. Either
                            // value of check_localad routes code 1 to detail pos 1, code 3 to
                            // detail pos 3 and code 5 to LIVE_RandomListActivity. Any other code
                            // opens nothing here.
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                                if (admobinter==1) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
                                }
                                if (admobinter==3) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
                                }
                                if (admobinter==5) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_RandomListActivity.class)));
                                }
                            } else {
                                if (admobinter==1) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
                                }
                                if (admobinter==3) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
                                }
                                if (admobinter==5) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_RandomListActivity.class)));
                                }
                            }
                            // Starts loading the next interstitial after each close, so a later
                            // odd tap can show an ad again instead of falling back to direct
                            // navigation.
                            loadAdmobOddInterstitial();
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load only reaches the superclass. isLoaded() then stays
                            // false, so odd taps navigate directly until a later load succeeds.
                            super.onAdFailedToLoad(loadAdError);
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                    });
                    // First load, started during setup so an ad can be ready by the first odd tap.
                    loadAdmobOddInterstitial();
                }
            }catch (Exception e){}
        }
    }

    /**
     * Even-slot twin of setupAdmobOddInterstitial, built on mInterstitialAd2 with the same
     * ADMOB_INTER_AD unit. It likewise creates the object even when AdMob is inactive and drops
     * any setup exception.
     */
    public void setupAdmobEvenInterstitial(){
        mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try{
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd2.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd2.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Either value of check_localad routes the even codes the same way: 2
                            // to detail pos 2, 4 to LIVE_ServerActivity, 6 to detail pos 4.
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                                if (admobinter==2) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
                                }
                                if (admobinter==4) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_ServerActivity.class)));
                                }
                                if (admobinter==6) {
                                    // Code 6 opens pos 4 because code 4 is already taken by cvLive
                                    // for the server screen. cvAdvice4 therefore stores 6 and
                                    // relies on this mapping.
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
                                }
                            } else {
                                if (admobinter==2) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
                                }
                                if (admobinter==4) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_ServerActivity.class)));
                                }
                                if (admobinter==6) {
                                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
                                }
                            }
                            // Reloads mInterstitialAd2 after each close so the next even tap can
                            // show an ad.
                            loadAdmobEvenInterstitial();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });

                    loadAdmobEvenInterstitial();
                }
            }catch (Exception e){}
        }
    }

    /**
     * Creates the odd Appnext interstitial with fb_adviceoddbtninter as its placement and starts
     * loading it. Its close callback routes codes 1, 3 and 5 the same way the AdMob and Facebook
     * odd listeners do. An Appnext error is shown to the user as a long toast carrying the
     * library's message.
     */
    public void setupAppnextOddInterstitial() {
        interstitial_Ad = new Interstitial(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_adviceoddbtninter);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                if (admobinter==1) {
                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
                }
                if (admobinter==3) {
                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
                }
                if (admobinter==5) {
                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_RandomListActivity.class)));
                }
            }
        });

        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Even-slot twin of setupAppnextOddInterstitial. It uses the fb_adviceevenbtninter placement
     * and routes codes 2, 4 and 6 on close, with code 6 opening detail pos 4.
     */
    public void setupAppnextEvenInterstitial(){
        interstitial_Ad2 = new Interstitial(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_adviceevenbtninter);
        interstitial_Ad2.loadAd();
        interstitial_Ad2.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                if (admobinter==2) {
                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
                }
                if (admobinter==4) {
                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_ServerActivity.class)));
                }
                if (admobinter==6) {
                    startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
                }
            }
        });

        interstitial_Ad2.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads an Appnext native for the big slot, using the same config field as the Facebook big
     * native as its placement ID. Results go straight into the views onCreate bound, so onCreate
     * must run its findViewById calls first.
     */
    public void loadAppnextBigNative() {
        final com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(this,LIVE_MyApplication.xnsvideo_data.get(0).fb_calladvicebignativead);
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {

            // On error the spinner is hidden and the message toasted. nativeAdView is not touched
            // here, so it keeps whatever visibility the layout gave it.
            @SuppressLint("WrongConstant")
            @Override
            public void onError(com.appnext.nativeads.NativeAd nativeAd, AppnextError appnextError) {
                super.onError(nativeAd, appnextError);
                Toast.makeText(getApplicationContext(), "" + appnextError.getErrorMessage(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }

            // On load: shows nativeAdView and hides the spinner, then loads the icon into
            // imageView asynchronously. It also fills title, store rating and description,
            // attaches the media to mediaView and registers the whole nativeAdView as clickable.
            @Override
            public void onAdLoaded(final com.appnext.nativeads.NativeAd nativeAd, AppnextAdCreativeType adCreativeType) {
                super.onAdLoaded(nativeAd, adCreativeType);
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

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd nativeAd){
                super.onAdClicked(nativeAd);
            }

            @Override
            public void adImpression(com.appnext.nativeads.NativeAd nativeAd) {
                super.adImpression(nativeAd);
            }
        });

        // Request options: static-only caching, any creative type, and short, low-quality video.
        nativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    /**
     * Shows an Appnext banner in R.id.banner1 for the small slot, with its placement ID taken from
     * fb_calladvicesmallnativead. Any exception, such as a missing banner view, is caught and
     * dropped, so the screen carries on without a banner. Later load errors reach the listener and
     * are shown as a toast.
     */
    public void loadAppnextBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(LIVE_MyApplication.xnsvideo_data.get(0).fb_calladvicesmallnativead);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @SuppressLint("WrongConstant")
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                    Toast.makeText(getApplicationContext(), "" + error.getErrorMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. In airplane mode, for example, getActiveNetworkInfo returns null and the result
     * is false. An exception is logged and also yields false.
     */
    public boolean isNetworkAvailable() {
        boolean isAvailable = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                isAvailable = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return isAvailable;
    }

    /**
     * Creates the odd Facebook interstitial with the fb_adviceoddbtninter placement and starts its
     * first load. Only dismissal has behaviour: it routes codes 1, 3 and 5 and reloads. Load
     * errors are ignored, so isAdLoaded() stays false and odd taps navigate directly.
     */
    public void loadFbOddInterstitial() {
        this.interstitialAd = new InterstitialAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_adviceoddbtninter);
        try {
            this.interstitialAd.setAdListener(new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {
                }

                @SuppressLint("WrongConstant")
                public void onError(Ad ad, AdError adError) {
                }

                public void onAdLoaded(Ad ad) {
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }

                public void onInterstitialDismissed(Ad ad) {
                    // Either value of check_localad sends code 1 to detail pos 1, code 3 to detail
                    // pos 3 and code 5 to the random list.
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        if (admobinter==1) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
                        }
                        if (admobinter==3) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
                        }
                        if (admobinter==5) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_RandomListActivity.class)));
                        }
                    } else {
                        if (admobinter==1) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
                        }
                        if (admobinter==3) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
                        }
                        if (admobinter==5) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_RandomListActivity.class)));
                        }
                    }
                    // Reloads the same InterstitialAd object after it is dismissed, so the field
                    // cvAdvice1, cvAdvice3 and cvRandom check can become loaded again.
                    interstitialAd.loadAd();
                }
            });
            this.interstitialAd.loadAd();
        } catch (Exception e) {}
    }

    /**
     * Even-slot twin of loadFbOddInterstitial. It uses the fb_adviceevenbtninter placement and
     * routes codes 2, 4 and 6 on dismissal, with code 6 opening detail pos 4.
     */
    public void loadFbEvenInterstitial() {
        this.fbinterstitialAd1 = new InterstitialAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_adviceevenbtninter);
        try {
            this.fbinterstitialAd1.setAdListener(new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {
                }

                public void onError(Ad ad, AdError adError) {
                }

                public void onAdLoaded(Ad ad) {
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }

                public void onInterstitialDismissed(Ad ad) {
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                       if (admobinter==2) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
                        }
                        if (admobinter==4) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_ServerActivity.class)));
                        }
                        if (admobinter==6) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
                        }
                    } else {
                        if (admobinter==2) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
                        }
                        if (admobinter==4) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_ServerActivity.class)));
                        }
                        if (admobinter==6) {
                            startActivity((new Intent(LIVE_AdviceListActivity.this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
                        }
                    }
                    // Reloads fbinterstitialAd1 after each dismissal for the next even tap.
                    fbinterstitialAd1.loadAd();
                }
            });
            this.fbinterstitialAd1.loadAd();
        } catch (Exception e) {}
    }

    /**
     * Requests one AdMob unified native ad for ADMOB_NATIVE_AD. On success it makes the big
     * template visible, styles it with background as the main background colour and hands it the
     * ad. No failure listener is attached, so a failed load leaves template as the layout defines
     * it.
     */
    public void loadAdmobBigNative() {

        AdLoader.Builder builder = new AdLoader.Builder(LIVE_AdviceListActivity.this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd1) {
                template.setVisibility(View.VISIBLE);
                TemplateStyle.Builder styleBuilder = new TemplateStyle.Builder();
                styleBuilder.withMainBackgroundColor(background);
                TemplateStyle styles = styleBuilder.build();
                template.setStyles(styles);
                template.setNativeAd(nativeAd1);
            }
        });
        // Each call builds a new AdLoader and loads a single ad with a plain request.
        AdLoader dl = builder.build();
        dl.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The View argument is ignored; this behaves exactly like the system back action.
     */
    public void back(View view) {
        onBackPressed();
    }
    /**
     * Small-slot twin of loadAdmobBigNative. It uses the same ad unit but a default TemplateStyle
     * and fills template1.
     */
    public void loadAdmobSmallNative() {

        AdLoader.Builder builder = new AdLoader.Builder(LIVE_AdviceListActivity.this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd2) {
                template1.setVisibility(View.VISIBLE);

                TemplateStyle styles = new TemplateStyle.Builder().build();
                template1.setStyles(styles);
                template1.setNativeAd(nativeAd2);
            }
        });
        AdLoader dl = builder.build();
        dl.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens detail pos 1 through the odd interstitial slot. admobinter is set first because the
     * close callback runs later and reads it to choose the destination. For example, with mode
     * "fb" and interstitialAd loaded, the ad is shown; onInterstitialDismissed then sees 1, opens
     * detail pos 1 and reloads. If the mode string matches none of "admob", "fb", "appnext" or
     * "off", the tap opens nothing.
     */
    public void cvAdvice1(View view){
        admobinter=1;
        if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("admob")) {
            // When ADMOB_FETCH_IDS is false, setup never gave the AdMob interstitial a unit ID or
            // load, so the tap navigates directly.
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
                }
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("fb")) {
            // A null field means the Facebook interstitial was never created, for example when
            // onCreate found no network. The tap then falls through to direct navigation.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("appnext")) {
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("off")) {
            startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 1));
        }
    }

    /**
     * Opens detail pos 2 through the even slot, storing code 2 for the even close callbacks. It
     * uses the same per-network checks as cvAdvice1, applied to mInterstitialAd2,
     * fbinterstitialAd1 and interstitial_Ad2.
     */
    public void cvAdvice2(View view){
        admobinter=2;
        if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                }
                else {
                    startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
                }
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("fb")) {
            if (fbinterstitialAd1 != null && fbinterstitialAd1.isAdLoaded()) {
                fbinterstitialAd1.show();
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("appnext")) {
            if (interstitial_Ad2 != null && interstitial_Ad2.isAdLoaded()) {
                interstitial_Ad2.showAd();
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("off")) {
            startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 2));
        }
    }

    /**
     * Opens detail pos 3 through the odd slot with code 3. The logic matches cvAdvice1 apart from
     * the code and the pos extra.
     */
    public void cvAdvice3(View view){
        admobinter=3;
        if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
                }
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("fb")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("appnext")) {
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("off")) {
            startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 3));
        }
    }

    /**
     * Opens detail pos 4 through the even slot, but stores code 6. For example, with even mode
     * "admob" and mInterstitialAd2 loaded, the ad shows; onAdClosed then sees 6, opens detail pos
     * 4 and reloads. Without a loaded ad, pos 4 opens at once.
     */
    public void cvAdvice4(View view){
        admobinter=6;
        if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                }
                else {
                    startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
                }
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("fb")) {
            if (fbinterstitialAd1 != null && fbinterstitialAd1.isAdLoaded()) {
                fbinterstitialAd1.show();
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("appnext")) {
            if (interstitial_Ad2 != null && interstitial_Ad2.isAdLoaded()) {
                interstitial_Ad2.showAd();
            }
            else {
                startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("off")) {
            startActivity((new Intent(this, LIVE_AdviceDetailActivity.class)).putExtra("pos", 4));
        }
    }

    /**
     * Opens LIVE_ServerActivity, with no extras, through the even slot using code 4. The same
     * network choice and fallbacks apply as for the other even buttons.
     */
    public void cvLive(View view){
        admobinter=4;
        if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                }
                else {
                    startActivity((new Intent(this, LIVE_ServerActivity.class)));
                }
            }
            else {
                startActivity((new Intent(this, LIVE_ServerActivity.class)));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("fb")) {
            if (fbinterstitialAd1 != null && fbinterstitialAd1.isAdLoaded()) {
                fbinterstitialAd1.show();
            }
            else {
                startActivity((new Intent(this, LIVE_ServerActivity.class)));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("appnext")) {
            if (interstitial_Ad2 != null && interstitial_Ad2.isAdLoaded()) {
                interstitial_Ad2.showAd();
            }
            else {
                startActivity((new Intent(this, LIVE_ServerActivity.class)));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("off")) {
            startActivity((new Intent(this, LIVE_ServerActivity.class)));
        }
    }

    /**
     * Opens LIVE_RandomListActivity through the odd slot using code 5. A loaded odd interstitial
     * is shown first, and its close callback opens the list.
     */
    public void cvRandom(View view){
        admobinter=5;
        if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity((new Intent(this, LIVE_RandomListActivity.class)));
                }
            }
            else {
                startActivity((new Intent(this, LIVE_RandomListActivity.class)));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("fb")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            else {
                startActivity((new Intent(this, LIVE_RandomListActivity.class)));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("appnext")) {
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
            }
            else {
                startActivity((new Intent(this, LIVE_RandomListActivity.class)));
            }
        }
        else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("off")) {
            startActivity((new Intent(this, LIVE_RandomListActivity.class)));
        }
    }

    /**
     * setContentView must run before the findViewById calls, and the views must be bound before
     * any loader runs, because the Appnext and AdMob callbacks write into these fields. Each of
     * the four mode settings is read and acted on independently.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_list);

        template =  findViewById(R.id.my_mid_template);
        template1 =  findViewById(R.id.my_template);

        nativeAdView = findViewById(R.id.na_view);
        progressBar = findViewById(R.id.progressBar);
        imageView =  findViewById(R.id.na_icon);
        textView =  findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        rating =  findViewById(R.id.rating);
        description =  findViewById(R.id.description);

        // Offline, nothing is loaded and only a toast appears. Every interstitial field then stays
        // null, so each button's null check sends taps straight to their destinations.
        if (isNetworkAvailable()) {
            if (LIVE_MyApplication.xnsvideo_data.get(0).calladvicebignativemode.equals("fb")) {
                loadFbBigNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).calladvicebignativemode.equals("admob")) {
                loadAdmobBigNative();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).calladvicebignativemode.equals("appnext")) {
                loadAppnextBigNative();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).calladvicebignativemode.equals("off")) {
                // With "off" the whole big-ad area R.id.ad_layout is hidden instead of left empty.
                findViewById(R.id.ad_layout).setVisibility(View.GONE);
            }

            if (LIVE_MyApplication.xnsvideo_data.get(0).calladvicesmallnativemode.equals("fb")) {
                loadFbSmallNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).calladvicesmallnativemode.equals("admob")) {
                loadAdmobSmallNative();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).calladvicesmallnativemode.equals("appnext")) {
                loadAppnextBanner();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).calladvicesmallnativemode.equals("off")) {
                // With "off" the small-ad area R.id.mainlay is hidden.
                findViewById(R.id.mainlay).setVisibility(View.GONE);
            }

            // There is no branch for "off" in the interstitial slots. With "off", nothing is set
            // up here and the tap handlers navigate without an ad.
            if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("fb")) {
                loadFbOddInterstitial();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("admob")) {
                setupAdmobOddInterstitial();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceoddbtnmode.equals("appnext")) {
                setupAppnextOddInterstitial();
            }

            if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("fb")) {
                loadFbEvenInterstitial();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("admob")) {
                setupAdmobEvenInterstitial();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).adviceevenbtnmode.equals("appnext")) {
                setupAppnextEvenInterstitial();
            }
        }
        else{
            Toast.makeText(getApplicationContext(),"Connect Internet",Toast.LENGTH_LONG).show();
        }
    }

}
