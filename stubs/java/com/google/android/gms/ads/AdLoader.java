// Stand-in for the AdMob SDK (play-services-ads), which no registry here serves: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import adstandin.AdNetwork;

public final class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    private final AdListener listener;

    private AdLoader(Builder builder) {
        loadedListener = builder.loadedListener;
        listener = builder.listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.load(() -> loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd()),
                () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener listener = new AdListener();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            loadedListener = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
