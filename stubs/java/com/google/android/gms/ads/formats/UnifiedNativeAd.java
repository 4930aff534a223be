// Stand-in for the AdMob SDK (play-services-ads), which no registry here serves: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
