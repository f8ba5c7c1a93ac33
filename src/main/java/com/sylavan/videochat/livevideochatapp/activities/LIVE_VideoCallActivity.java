/*
 * Shows a screen of four navigation buttons surrounded by ads, picking the ad network at runtime
 * from the first entry of LIVE_MyApplication.xnsvideo_data. onCreate binds views and checks
 * connectivity. It then uses three mode strings (videocallbignativemode, videocallsmallnativemode,
 * fourbtnmode) to choose Facebook Audience Network, AdMob or Appnext loaders for a large native
 * slot, a small native or banner slot, and an interstitial. Each button handler stores which
 * button was tapped in admobinter, then either shows a loaded interstitial or starts the target
 * activity directly. The interstitial close callbacks read admobinter to finish the same
 * navigation. Every loader reads xnsvideo_data.get(0), so that list must hold at least one entry
 * before this activity is created.
 */
package com.sylavan.videochat.livevideochatapp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.LoadAdError;
import com.sylavan.videochat.livevideochatapp.LIVE_MyApplication;
import com.sylavan.videochat.livevideochatapp.LIVE_TemplateView;
import com.sylavan.videochat.livevideochatapp.R;
import com.sylavan.videochat.livevideochatapp.AdConfig;
import com.sylavan.videochat.livevideochatapp.TemplateStyle;

import java.util.ArrayList;
import java.util.List;

public class LIVE_VideoCallActivity extends AppCompatActivity {
    /**
     * Passed as the main background colour when the large AdMob template is styled in
     * loadAdMobBigNativeAd.
     */
    ColorDrawable background;
    /**
     * Facebook native ads for the small slot (nativeAd1) and the large slot (nativeAd). The load
     * callbacks compare the loaded ad against these fields, so only the most recent request of
     * each slot is rendered.
     */
    private NativeAd nativeAd1;
    private NativeAd nativeAd;
    BannerView bannerView1;
    /**
     * Three interstitial handles, one per network. onCreate creates only the one matching
     * fourbtnmode and the others stay null, which is why the button handlers null-check before
     * showing.
     */
    public Interstitial interstitial_Ad;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public InterstitialAd interstitialAd;
    /**
     * Views of the Appnext large native layout. They are bound in onCreate and filled by the
     * onAdLoaded callback in loadAppnextBigNativeAd, so they must be bound before that load
     * starts.
     */
    NativeAdView nativeAdView;
    ProgressBar progressBar;
    ImageView imageView;
    TextView textView;
    MediaView mediaView;
    TextView rating;
    TextView description;

    /**
     * Inflated Facebook ad roots for the large and small slots, kept so that
     * registerViewForInteraction can bind the whole inflated view to its ad.
     */
    private LinearLayout adView;
    private LinearLayout adView1;

    /**
     * Parent containers that receive the inflated Facebook ad layouts and their AdChoicesView.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdContainer1;
    // Button that was tapped: 1 random, 2 live, 3 advice, 4 stranger
    int admobinter;
    /**
     * AdMob template views: template is the large (mid) slot and template1 the small slot. Each is
     * made visible only once its ad arrives.
     */
    LIVE_TemplateView template;
    LIVE_TemplateView template1;

    /**
     * Inflates the Facebook ad layout into native_ad_container and puts an AdChoicesView at index
     * 0 of that same container, so it sits before the inflated ad. It then fills the text views
     * and registers the ad. unregisterView runs first so an ad that was bound earlier can be bound
     * again. Lookups here go through the whole activity hierarchy rather than adView, so each
     * returns the first view carrying that id.
     */
    private void renderBigFbNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(
                R.layout.sax_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        final LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        final AdChoicesView adChoicesView = new AdChoicesView(
                this, nativeAd, true);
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
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action, so
        // the rest of the ad does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action react to taps; the media and icon views are passed
        // to registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Same rendering as renderBigFbNativeAd, but into native_ad_container1. Every lookup is scoped
     * to adView1, so it finds the views inside the layout just inflated here.
     */
    private void renderSmallFbNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdContainer1 = findViewById(R.id.native_ad_container1);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView1 = (LinearLayout) inflater.inflate(
                R.layout.sax_unitad_fb, nativeAdContainer1, false);
        nativeAdContainer1.addView(adView1);
        final LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container1);
        final AdChoicesView adChoicesView = new AdChoicesView(
                this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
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
                clickableViews);
    }

    /**
     * Creates a Facebook native ad with the small placement id from the first config entry and
     * renders it into the small slot once it loads. Errors and the other events are ignored, which
     * leaves the slot empty on failure.
     */
    private void loadSmallFbNativeAd() {
        nativeAd1 = new NativeAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_videocallsmallnativead);
        nativeAd1.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for any ad other than the one now held in nativeAd1, for
                // example one from an earlier call whose field has since been replaced.
                if (nativeAd1 == null || nativeAd1 != ad) {
                    return;
                }
                renderSmallFbNativeAd(nativeAd1);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd1.loadAd();

    }

    /**
     * Builds a fresh request and loads it into mInterstitialAd, which setupAdMobInterstitial must
     * already have created. That method calls this both at setup and after each close, so an ad
     * can be ready for the next tap.
     */
    private void loadAdMobInterstitialRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Large-slot counterpart of loadSmallFbNativeAd: it uses the fb_videocallbignativead placement
     * and renders through renderBigFbNativeAd.
     */
    private void loadBigFbNativeAd() {
        nativeAd = new NativeAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_videocallbignativead);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks for any ad that is not the one currently held in nativeAd.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                renderBigFbNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();

    }

    /**
     * Creates the AdMob interstitial. Only when AdConfig.isActive_adMob and
     * AdConfig.ADMOB_FETCH_IDS are both true does it set the unit id, attach a listener and start
     * a first load. If either flag is false, the object exists but never loads, isLoaded stays
     * false and the buttons navigate directly. Any exception during setup is swallowed, which
     * leaves the same state.
     */
    public void setupAdMobInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }


                        // Runs after the user closes the ad and completes the navigation the
                        // tapped button asked for. Whether check_localad is true or false, each
                        // admobinter value starts the same activity: 1 the random list, 2 and 4
                        // the server screen, 3 the advice list.
                        @Override
                        public void onAdClosed() {
                            if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                                if (admobinter == 1) {
                                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_RandomListActivity.class));
                                }
                                if (admobinter == 2) {
                                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                                }
                                if (admobinter == 3) {
                                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_AdviceListActivity.class));
                                }
                                if (admobinter == 4) {
                                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                                }

                            } else {
                                if (admobinter == 1) {
                                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_RandomListActivity.class));
                                }
                                if (admobinter == 2) {
                                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                                }
                                if (admobinter == 3) {
                                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_AdviceListActivity.class));
                                }
                                if (admobinter == 4) {
                                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                                }

                            }
                            // Requests the next ad after navigating, so a later tap on any of the
                            // four buttons can show one again.
                            loadAdMobInterstitialRequest();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError errorCode) {
                            super.onAdFailedToLoad(errorCode);
                        }
                    });
                    loadAdMobInterstitialRequest();
                }
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * Creates and loads the Appnext interstitial using the fb_fourbtninter placement. Closing it
     * starts the activity chosen by admobinter. These callbacks request no further load, so after
     * one show, isAdLoaded decides whether later taps go straight through.
     */
    public void setupAppnextInterstitial() {
        interstitial_Ad = new Interstitial(LIVE_VideoCallActivity.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_fourbtninter);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                if (admobinter == 1) {
                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_RandomListActivity.class));
                }
                if (admobinter == 2) {
                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                }
                if (admobinter == 3) {
                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_AdviceListActivity.class));
                }
                if (admobinter == 4) {
                    startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                }
            }
        });
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String error) {
                // Shows the error text from the ad network to the user as a long toast.
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Loads an Appnext native ad into the nativeAdView bound in onCreate, using the
     * fb_videocallbignativead placement. The request caches static assets only, allows every
     * creative type and asks for short, low-quality video. On load the view is revealed and its
     * children are filled. On error the spinner is hidden and the message is toasted, while
     * nativeAdView keeps the visibility it has in the layout.
     */
    public void loadAppnextBigNativeAd() {
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(LIVE_VideoCallActivity.this, LIVE_MyApplication.xnsvideo_data.get(0).fb_videocallbignativead);  // Creating the native Ad with its placement id.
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
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType creativeType) {
                super.onAdLoaded(ad, creativeType);
                // The spinner is swapped for the ad view before the content is filled, so the ad
                // appears as soon as the text and images are set.
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                ad.downloadAndDisplayImage(getApplicationContext(), imageView, ad.getIconURL());
                textView.setText(ad.getAdTitle());
                ad.setMediaView(mediaView);
                rating.setText(ad.getStoreRating());
                description.setText(ad.getAdDescription());
                // Click registration and setNativeAdView run after the child views are filled, so
                // the fully populated view is bound to the ad.
                ad.registerClickableViews(nativeAdView);
                ad.setNativeAdView(nativeAdView);


            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                Toast.makeText(getApplicationContext(), "" + error.getErrorMessage(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);

            }
        });
        nativeAd.loadAd(new NativeAdRequest().setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    /**
     * Loads an Appnext banner into banner1 with the small-slot placement id and makes it visible
     * at once, before any ad arrives. The listener is attached after loadAd is called, and errors
     * that reach it are toasted. Any exception during setup is swallowed, so the screen still
     * opens without a banner.
     */
    public void loadAppnextBannerAd() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(LIVE_MyApplication.xnsvideo_data.get(0).fb_videocallsmallnativead);
            BannerAdRequest BannerAdRequest = new BannerAdRequest();
            bannerView1.loadAd(BannerAdRequest);
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                    Toast.makeText(getApplicationContext(), "" + error.getErrorMessage(), Toast.LENGTH_LONG).show();
                }

            });

        } catch (
                Exception ignored) {

        }

    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. In every other case, including when the lookup throws, it returns false. No
     * distinction is made between network types: haveConnectedMobile is only ever assigned false,
     * so the result equals haveConnectedWifi.
     */
    public boolean isNetworkAvailable() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                haveConnectedWifi = true;

            } else {
                haveConnectedMobile = false;

            }

            return haveConnectedWifi || haveConnectedMobile;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        return false;
    }

    /**
     * Creates the Facebook interstitial for the fb_fourbtninter placement, attaches a listener and
     * starts the first load. Load errors are ignored, so a failed load simply leaves isAdLoaded
     * false and the buttons navigate without an ad.
     */
    public void loadFbInterstitial() {
        interstitialAd = new InterstitialAd(this, LIVE_MyApplication.xnsvideo_data.get(0).fb_fourbtninter);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                // On dismissal, starts the activity chosen by admobinter, with the same mapping
                // whether check_localad is true or false, then requests a new ad for the next tap.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (LIVE_MyApplication.xnsvideo_data.get(0).check_localad) {
                        if (admobinter == 1) {
                            startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_RandomListActivity.class));
                        }
                        if (admobinter == 2) {
                            startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                        }
                        if (admobinter == 3) {
                            startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_AdviceListActivity.class));
                        }
                        if (admobinter == 4) {
                            startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                        }

                    } else {
                        if (admobinter == 1) {
                            startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_RandomListActivity.class));
                        }
                        if (admobinter == 2) {
                            startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                        }
                        if (admobinter == 3) {
                            startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_AdviceListActivity.class));
                        }
                        if (admobinter == 4) {
                            startActivity(new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class));
                        }

                    }
                    interstitialAd.loadAd();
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
            interstitialAd.loadAd();
        } catch (Exception ignored) {

        }

    }

    /**
     * Requests an AdMob unified native ad with AdConfig.ADMOB_NATIVE_AD. When one arrives, it
     * reveals the large template, styles it with background and hands it the ad. No failure
     * listener is set, so on failure the template keeps the visibility it has in the layout.
     */
    public void loadAdMobBigNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                template.setVisibility(View.VISIBLE);
                TemplateStyle.Builder styleBuilder = new TemplateStyle.Builder();
                styleBuilder.withMainBackgroundColor(background);
                com.sylavan.videochat.livevideochatapp.TemplateStyle styles = styleBuilder.build();
                template.setStyles(styles);
                template.setNativeAd(ad);

            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Same as loadAdMobBigNativeAd but for template1 with default styles. Both use the same ad
     * unit id, and each call sends its own request.
     */
    public void loadAdMobSmallNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

                template1.setVisibility(View.VISIBLE);
                com.sylavan.videochat.livevideochatapp.TemplateStyle styles = new TemplateStyle.Builder().build();
                template1.setStyles(styles);
                template1.setNativeAd(ad);

            }
        });
        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Layout click handler that delegates to normal back handling, so this button and the system
     * back key behave alike.
     */
    public void back(View v) {
        onBackPressed();
    }

    /**
     * Advice button handler. It sets admobinter to 3 before anything else, because an
     * interstitial's close callback reads that value later to decide where to go. For the current
     * fourbtnmode it shows that network's interstitial if one is loaded, otherwise it starts
     * LIVE_AdviceListActivity at once. A mode string matching none of admob, fb, appnext or off
     * makes the tap do nothing.
     */
    public void cvAdvice(View v) {
        admobinter = 3;
        if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("admob")) {
            // With ADMOB_FETCH_IDS false the interstitial never loads, so admob mode falls through
            // to direct navigation.
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    return;
                }

            }
            Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_AdviceListActivity.class);
            startActivity(refresh);
            return;
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("fb")) {
            // Example: in fb mode with an ad loaded, the tap shows the ad and returns. When the
            // user dismisses it, onInterstitialDismissed sees admobinter 3, starts the advice list
            // and reloads.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                return;
            } else {
                Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_AdviceListActivity.class);
                startActivity(refresh);
                return;
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("appnext")) {
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
                return;
            }else {
                Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_AdviceListActivity.class);
                startActivity(refresh);
                return;
            }

        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("off")) {
            Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_AdviceListActivity.class);
            startActivity(refresh);
            return;
        }

    }

    /**
     * Live button: sets admobinter to 2 and follows the same ad-then-navigate rules as cvAdvice,
     * with LIVE_ServerActivity as the destination.
     */
    public void cvLive(View v) {
        admobinter = 2;
        if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    return;
                }

            }
            Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class);
            startActivity(refresh);
            return;
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("fb")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                return;
            } else {
                Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class);
                startActivity(refresh);
                return;
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("appnext")) {
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
                return;
            } else {
                Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class);
                startActivity(refresh);
                return;
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("off")) {
            Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class);
            startActivity(refresh);
            return;
        }
    }

    /**
     * Random button: sets admobinter to 1 and goes to LIVE_RandomListActivity, under the same
     * rules as cvAdvice.
     */
    public void cvRandom(View v) {
        admobinter = 1;
        if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    return;
                }

            }
            Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_RandomListActivity.class);
            startActivity(refresh);
            return;
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("fb")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                return;
            } else {
                Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_RandomListActivity.class);
                startActivity(refresh);
                return;
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("appnext")) {
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
                return;
            } else {
                Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_RandomListActivity.class);
                startActivity(refresh);
                return;
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("off")) {
            Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_RandomListActivity.class);
            startActivity(refresh);
            return;
        }
    }

    /**
     * Stranger button: sets admobinter to 4. It reaches LIVE_ServerActivity, the same destination
     * as cvLive, both directly and through every close callback.
     */
    public void cvStranger(View v) {
        admobinter = 4;
        if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    return;
                }

            }
            Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class);
            startActivity(refresh);
            return;
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("fb")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                return;
            } else {
                Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class);
                startActivity(refresh);
                return;
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("appnext")) {
            if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
                return;
            } else {
                Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class);
                startActivity(refresh);
                return;
            }
        } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("off")) {
            Intent refresh = new Intent(LIVE_VideoCallActivity.this, LIVE_ServerActivity.class);
            startActivity(refresh);
            return;
        }
    }

    /**
     * Binds every view the ad loaders fill before any loader starts, because the Appnext and AdMob
     * callbacks use these fields directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        template = findViewById(R.id.my_mid_template);
        template1 = findViewById(R.id.my_template);
        nativeAdView = findViewById(R.id.na_view);
        progressBar = findViewById(R.id.progressBar);
        imageView = findViewById(R.id.na_icon);
        textView = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        rating = findViewById(R.id.rating);
        description = findViewById(R.id.description);
        // Without a connection no ad is requested and only a toast appears. The interstitial
        // fields stay null, so in every recognised mode the buttons navigate straight away.
        if (isNetworkAvailable()) {
            // Large slot: videocallbignativemode selects at most one loader. Off hides ad_layout,
            // and an unrecognised value changes nothing, leaving the layout as inflated.
            if (LIVE_MyApplication.xnsvideo_data.get(0).videocallbignativemode.equals("fb")) {
                loadBigFbNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).videocallbignativemode.equals("admob")) {
                loadAdMobBigNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).videocallbignativemode.equals("appnext")) {
                loadAppnextBigNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).videocallbignativemode.equals("off")) {
                findViewById(R.id.ad_layout).setVisibility(View.GONE);
            }
            // Small slot: here appnext means a banner rather than a native ad, and off hides
            // mainlay.
            if (LIVE_MyApplication.xnsvideo_data.get(0).videocallsmallnativemode.equals("fb")) {
                loadSmallFbNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).videocallsmallnativemode.equals("admob")) {
                loadAdMobSmallNativeAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).videocallsmallnativemode.equals("appnext")) {
                loadAppnextBannerAd();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).videocallsmallnativemode.equals("off")) {
                findViewById(R.id.mainlay).setVisibility(View.GONE);
            }
            // Only the interstitial matching fourbtnmode is created. Off creates none, and the
            // button handlers then navigate directly.
            if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("fb")) {
                loadFbInterstitial();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("admob")) {
                setupAdMobInterstitial();
            } else if (LIVE_MyApplication.xnsvideo_data.get(0).fourbtnmode.equals("appnext")) {
                setupAppnextInterstitial();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }


    }
}
