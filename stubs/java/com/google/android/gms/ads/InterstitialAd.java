// Stand-in for the AdMob SDK (play-services-ads), which no registry here serves: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.google.android.gms.ads;

import android.content.Context;

import adstandin.AdNetwork;

public final class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loading, loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdNetwork.load(() -> {
            loading = false;
            loaded = true;
            listener.onAdLoaded();
        }, () -> {
            loading = false;
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            AdNetwork.later(() -> {
                listener.onAdOpened();
                listener.onAdClosed();
            });
        }
    }
}
