/*
 * Menu screen shown after the splash screen. It builds and loads its own AdMob interstitial in a
 * static field, in the same pattern as SplashActivity, and fills a native ad container through
 * CommonAds. Each button handler takes a View, the signature used by click handlers declared in a
 * layout, and starts the home screen, a share chooser, a store search or the store rating page.
 * The back key opens an exit dialog instead of closing the screen. Choosing yes in that dialog
 * opens ExitActivity, finishes this screen and shows the interstitial if it has loaded.
 */
package com.ixvoro.live.girlmobilenumber.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CommonAds;
import com.ixvoro.live.girlmobilenumber.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class StartActivity extends AppCompatActivity {

    /**
     * This is separate from SplashActivity's field of the same name; each activity keeps and
     * reloads its own ad.
     */
    public static InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The field is assigned before loadAdmobAd runs because loadAdmobAd calls loadAd on it.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();
        ImageView bannerView = findViewById(R.id.banner);
        // Hands both the native ad container and the banner image view to CommonAds.NativeAdd.
        CommonAds.NativeAdd(
                this, findViewById(R.id.native_ad_container), bannerView);


    }

    public void btnStart(View view) {
        startActivity(new Intent(StartActivity.this, HomeActivity.class));
    }

    public void btnShare(View view) {
        // Any exception raised while building the share intent or starting it is swallowed, so a
        // failed share leaves the screen unchanged.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // The store link uses a fixed package id, unlike btnRate, which reads getPackageName
            // at run time.
            i.putExtra(Intent.EXTRA_TEXT, "\n Let me recommend you this application \n\n" + "https://play.google.com/store/apps/details?id=" + "com.ixvoro.live.girlmobilenumber" + "\n\n");
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }

    public void btnMore(View view) {
        try {
            // Tries the store app's market scheme first. If no app handles it,
            // ActivityNotFoundException is thrown and the same search opens as a web URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + "pub: Example Studio")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + "pub: Example Studio" + "&hl=en")));
        }
    }

    /**
     * Uses the same market-first, web-second fallback as btnMore, with this app's own package name
     * as the details id.
     */
    public void btnRate(View view) {
        String id = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        // Cancelable, so the back key or a tap outside dismisses the dialog, with the same effect
        // as the no button.
        dialog.setCancelable(true);

        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNo);

        ImageView bannerView = dialog.findViewById(R.id.banner);
        // A new dialog is built on each back press, so its native ad container is filled again
        // every time.
        CommonAds.NativeAdd(
                this, dialog.findViewById(R.id.native_ad_container), bannerView);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown after ExitActivity starts and this screen finishes. If no ad has
                // loaded, the exit goes ahead with no ad.
                startActivity(new Intent(StartActivity.this, ExitActivity.class));
                finish();
                showAdmobInterstitial();

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Builds and configures the ad without loading it. Closing the ad triggers loadAdmobAd, so the
     * next ad starts loading straight away.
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
     * Does nothing unless the ad exists and has finished loading.
     */
    public static void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}
