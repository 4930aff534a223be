/*
 * Holds ad app and unit ID strings as public static fields and offers static entry points that
 * read the stored interstitial type from AdsPrefs and hand work to interstitial helper classes.
 * Each entry point builds a fresh AdsPrefs, so it sees the latest committed type.
 */
package com.ixvoro.live.girlmobilenumber.NewAdsCode;

import android.app.Activity;
import android.content.Context;

public class AllAdsKeyPlace {

    /**
     * These fields are static and not final, so any code can overwrite them at run time and every
     * later reader sees the new value.
     */
    public static String AM_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String AM_NATIVE = "YOUR_ADMOB_NATIVE_UNIT_ID";

    public static String AM_APP_ID = "YOUR_ADMOB_APP_ID";
    public static String TestDeviceID = "YOUR_TEST_DEVICE_ID";

    public static String StartApp = "YOUR_STARTAPP_APP_ID";
    public static String TestDeviceFB = "YOUR_FB_TEST_DEVICE_ID";

    public static String FB_APP_ID = "YOUR_FB_APP_ID";
    public static String FB_INTERSTITIAL = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FB_NATIVE = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FB_NATIVE_BANNER = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";

    /**
     * The config server's address, from which both download services fetch.
     */
    public static String ServerUrl = "https://appconfig.example/OUR_SHOP/OUR_SHOP/Web-services/";


    public static int AdsCounter = 1;

    public static void  LoadInterstitialAds(Context context){
        if (new AdsPrefs(context).getInterstitialAdsType().equalsIgnoreCase("Your choice"))
        AllInterstitialAdPriority.LoadInterstitialAd(context,"Fail");
        else
            AllInterstitialAdPriority.LoadInterstitialAd(context,"Fail");
}

    public static void ShowInterstitialAdsOnCreate(Context context){
        if (new AdsPrefs(context).getInterstitialAdsType().equalsIgnoreCase("Your choice"))
        new AllInterstitialAdPriority().ShowAdsOnCreate(context);
        else
            new AllInterstitialAdPriority().ShowAdsOnCreate(context);
}

    public static void  ShowInterstitialAds(Activity activity, Class nextActivity, String BundleKey){
        // A type equal to "Your choice", ignoring case, routes through AllInterstitialAdPriority,
        // and any other stored string routes through AllInterstitialAd; both receive the activity,
        // the target class and BundleKey.
        if (new AdsPrefs(activity).getInterstitialAdsType().equalsIgnoreCase("Your choice"))
            new AllInterstitialAdPriority().ChangeActivityWithAds(activity, nextActivity,BundleKey);
        else
            new AllInterstitialAd().ChangeActivityWithAds(activity, nextActivity,BundleKey);
    }

    public static void BackPressWithAlternate(Activity activity) {
        // This check uses equals, so it is case-sensitive, unlike the equalsIgnoreCase checks
        // above.
        if (new AdsPrefs(activity).getInterstitialAdsType().equals("Your choice"))
            AllInterstitialAdPriority.BackPressWithAlternate(activity);
        else
            AllInterstitialAdPriority.BackPressWithAlternate(activity);
    }
}
