// Stand-in for the Facebook Audience Network SDK, whose code loads at run time from a dex the JVM cannot load: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.facebook.ads;

import adstandin.AdNetwork;

public abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;

    public void setAdListener(NativeAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        AdNetwork.load(() -> listener.onAdLoaded(this), () -> listener.onError(this, AdError.NO_FILL));
    }
}
