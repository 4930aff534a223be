/*
 * Launch screen that sets up the ad SDKs, starts two background services, fills empty ad-key
 * preferences with defaults and begins loading an AdMob interstitial. After five seconds it opens
 * StartActivity, finishes itself and shows the interstitial if it has loaded. The interstitial
 * lives in a static field so the static show method can reach it. That field must be assigned
 * before loadAdmobAd runs, because loadAdmobAd calls loadAd on it directly.
 */
package com.ixvoro.live.girlmobilenumber.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.AdsPrefs;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.FirebaseDownloadService;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.FirebaseDownloadService1;
import com.ixvoro.live.girlmobilenumber.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class SplashActivity extends AppCompatActivity {

    /**
     * Assigned only inside setDefaultVideo, so it is null until that method runs.
     */
    AdsPrefs adsPrefs;
    /**
     * Static so showAdmobInterstitial can reach it without an instance; each onCreate replaces it
     * with a fresh, unloaded ad.
     */
    public static InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The StartApp SDK is initialised before its automatic interstitial and splash are turned
        // off, so neither appears on top of this screen.
        StartAppSDK.init(this, AllAdsKeyPlace.StartApp);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();

        startService(new Intent(this, FirebaseDownloadService.class));
        startService(new Intent(this, FirebaseDownloadService1.class));

        // Fills empty ad keys before any of the ad objects below are built.
        setDefaultVideo();
        // Must come before loadAdmobAd, which dereferences this field and would throw
        // NullPointerException if it were still null.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();
        AllAdsKeyPlace.LoadInterstitialAds(this);
        // The no-argument Handler posts to this thread's looper, so the hand-off runs on the UI
        // thread after a fixed 5000 ms whether or not the ad has loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, StartActivity.class));
                finish();
                showAdmobInterstitial();

            }
        }, 5000);

    }

    /**
     * Each key is written only when its stored value equals the empty string, so any non-empty
     * value already saved is kept rather than overwritten.
     */
    public void setDefaultVideo() {
        adsPrefs = new AdsPrefs(this);
        if (adsPrefs.getAM_AppID().equals("")) {
            adsPrefs.setAM_AppID(AllAdsKeyPlace.AM_APP_ID);
        }
        if (adsPrefs.getAM_INTERTITIAL().equals("")) {
            adsPrefs.setAM_INTERTITIAL("YOUR_ADMOB_INTERSTITIAL_ID");
        }
        if (adsPrefs.getAM_NATIVE_BIG_HOME().equals("")) {
            adsPrefs.setAM_NATIVE_BIG_HOME("YOUR_ADMOB_NATIVE_ID");
        }
        if (adsPrefs.getBG_App_ID().equals("")) {
            adsPrefs.setBG_App_ID(AllAdsKeyPlace.FB_APP_ID);
        }
        // Logs the stored value before the default is applied, so an empty log entry means the
        // default is about to be written.
        Log.e("Ad", "setDefaultVideo: " + adsPrefs.getBG_Intertitial_KEY());
        if (adsPrefs.getBG_Intertitial_KEY().equals("")) {
            adsPrefs.setBG_Intertitial_KEY("YOUR_FACEBOOK_INTERSTITIAL_ID");
        }
        if (adsPrefs.getBG_Native_Banner().equals("")) {
            adsPrefs.setBG_Native_Banner("YOUR_FACEBOOK_NATIVE_BANNER_ID");
        }
        if (adsPrefs.getBG_Native_KEY().equals("")) {
            adsPrefs.setBG_Native_KEY("YOUR_FACEBOOK_NATIVE_ID");
        }
    }

    /**
     * Only builds and configures the ad and returns it unloaded. The close listener requests a new
     * ad so another one is ready next time.
     */
    private InterstitialAd showAdmobFullAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_FULLSCREEN_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        return interstitialAd;
    }

    public void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
    }

    /**
     * Does nothing when the field is null or no ad has loaded yet, so callers can invoke it at any
     * time.
     */
    public static void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}
