// Stand-in for the AdMob SDK (play-services-ads), which no registry here serves: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.AdNetwork;

public final class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        removeAllViews();
        addView(AdNetwork.adView(getContext(), 120));
    }
}
