// Stand-in for the Facebook Audience Network SDK, whose code loads at run time from a dex the JVM cannot load: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import adstandin.AdNetwork;

public final class NativeBannerAdView {
    private NativeBannerAdView() {
    }

    public enum Type {
        HEIGHT_120(120);

        private final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return AdNetwork.adView(context, type.height);
    }
}
