/*
 * Puts a native ad into a FrameLayout through a chain of fallbacks: each loader's failure callback
 * starts the next source, and every success or final fallback ends in showAd. The full-size chain
 * runs Facebook, then AdMob, then the house design from NativeAdsDesign; the banner chain runs
 * Facebook, then the house banner. Ad unit IDs are read from a new AdsPrefs on every call, so
 * values the config download stored apply from the next load.
 */
package com.ixvoro.live.girlmobilenumber.NewAdsCode;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.NativeAdsDesign;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Fills a screen's container with a native ad. The banner ImageView is a placeholder shown until
 * an ad view is put into the container.
 */
public class CommonAds {

    /**
     * Facebook native ad first, then an AdMob native ad, then the house ad.
     */
    public static void NativeAdd(final Context context, final FrameLayout container, final ImageView banner) {
        final NativeAd nativeAd = new NativeAd(context, new AdsPrefs(context).getBG_Native_KEY());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Facebook is not retried; the same container and placeholder pass to the AdMob
                // step.
                AdMobNativeAdd(context, container, banner);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Builds Facebook's template view from the ad that just loaded.
                showAd(container, banner, NativeAdView.render(context, nativeAd));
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

    private static void AdMobNativeAdd(final Context context, final FrameLayout container, final ImageView banner) {
        // AdMob's unit comes from the AM_NATIVE_BIG_HOME setting, not from the Facebook keys used
        // above.
        AdLoader adLoader = new AdLoader.Builder(context, new AdsPrefs(context).getAM_NATIVE_BIG_HOME())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
                        adView.setNativeAd(unifiedNativeAd);
                        showAd(container, banner, adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // Last step: with both networks failed, the house design fills the slot.
                        showAd(container, banner, new NativeAdsDesign().NativeAdsDesigns(context));
                    }
                })
                .build();
        // The request registers AllAdsKeyPlace.TestDeviceID as a test device.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
    }

    /**
     * Facebook native banner ad at the template's 120 dp height, then the house banner.
     */
    public static void NativeBannerAdd120(final Context context, final FrameLayout container, final ImageView banner) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, new AdsPrefs(context).getBG_Native_Banner());
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The banner chain has no AdMob step: a Facebook failure goes straight to the
                // house banner.
                showAd(container, banner, new NativeAdsDesign().NativeBannerAdsDesign(context));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // HEIGHT_120 matches the 120 dp slot this method is for.
                showAd(container, banner, NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }

    private static void showAd(FrameLayout container, ImageView banner, View adView) {
        // Clearing first means a later load replaces the ad instead of stacking a second view, so
        // the container holds one child, as NativeAdsTest counts.
        container.removeAllViews();
        container.addView(adView);
        // The placeholder hides only once a view is in place, so it stays visible while every step
        // is still loading.
        banner.setVisibility(View.GONE);
    }
}
