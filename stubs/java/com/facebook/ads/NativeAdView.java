// Stand-in for the Facebook Audience Network SDK, whose code loads at run time from a dex the JVM cannot load: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import adstandin.AdNetwork;

public final class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd) {
        return AdNetwork.adView(context, 300);
    }
}
