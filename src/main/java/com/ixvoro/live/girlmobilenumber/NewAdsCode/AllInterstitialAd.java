/*
 * Manages interstitial ads from three networks through shared static state. LoadInterstitialAd
 * starts an AdMob load, a Facebook Audience Network load and a StartApp back-press load. Each load
 * is guarded by its own loaded flag, so it starts once and not again until that slot's ad is
 * shown. The show methods pick whichever ad is ready, then a StartApp ad, then OurThemeAd, which
 * shows nothing and just continues. A close callback reloads through LoadInterstitialAd and runs
 * the stored listener, so each show sets up the next load. LoadInterstitialAd must run before any
 * show method, because those methods use the ad objects it creates.
 */
package com.ixvoro.live.girlmobilenumber.NewAdsCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.ixvoro.live.girlmobilenumber.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AllInterstitialAd
{
    /**
     * Rebuilt on each load so the ad unit keys it returns are read again for every new request.
     */
    static AdsPrefs adsPrefs;
    /**
     * FBCreateLoadedFlag is set when a Facebook load starts and cleared when that slot shows
     * something. FBCreateRequestFlag stays true until the Facebook ad loads or its StartApp
     * fallback either receives or fails.
     */
    public static boolean FBCreateLoadedFlag = false, FBCreateRequestFlag = false;
    /**
     * AdMob counterparts of the Facebook flags. RequestFlag is cleared by an AdMob load or by the
     * StartApp fallback resolving either way.
     */
    public static boolean LoadedFlag = false, RequestFlag = false;
    /**
     * Back-press counterparts, cleared by StartAppLoadBackPressedAds and
     * ShowStartAppWithAlternate.
     */
    private static boolean BackPressedLoadedFlag = false, BackPressedRequestFlag = false;
    private static StartAppAd FBstartAppAd, startAppAdBackPressed, AMstartAppAd;
    private static InterstitialAd AMInterstitial;
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;
    /**
     * Context from the latest load or show call; the ad callbacks use it to reload after an ad
     * closes.
     */
    private static Context mContext;
    /**
     * Non-cancelable transparent dialog shown during the delay before a Facebook ad appears.
     */
    static Dialog pd;
    /**
     * Tag of the current show. The value "Fail" makes every close callback skip both the reload
     * and the listener.
     */
    private static String FinishTag = "";
    /**
     * One listener shared by all three slots, replaced by each show call, so only the most recent
     * caller is notified.
     */
    private static onInterstitialAdsClose adsListener1;

    /**
     * Initialises the SDKs on every call. mContext must be an Activity, because it is cast to
     * Activity for AppEventsLogger.
     */
    public static void LoadInterstitialAd(Context mContext, String FinishTag)
    {
        AllInterstitialAd.mContext = mContext;
        adsPrefs = new AdsPrefs(AllInterstitialAd.mContext);
        MobileAds.initialize(AllInterstitialAd.mContext, AllAdsKeyPlace.AM_APP_ID);
        FacebookSdk.setApplicationId(AllAdsKeyPlace.FB_APP_ID);
        FacebookSdk.sdkInitialize(mContext);
        AppEventsLogger.activateApp(((Activity) mContext).getApplication());
        AdSettings.addTestDevice(AllAdsKeyPlace.TestDeviceFB);
        // Starts an AdMob load only when none is pending, so repeated calls, such as the reload
        // after a close, do not stack requests.
        if (!LoadedFlag)
        {
            AllInterstitialAd.FinishTag = FinishTag;
            AllInterstitialAd.LoadedFlag = true;
            AllInterstitialAd.RequestFlag = true;
            displayAdMobInAd();
        }

        if (!FBCreateLoadedFlag)
        {
            try
            {
                // Destroys the previous Facebook ad only if it had loaded, before a new one
                // replaces it.
                if (ANInterstitialAd != null) {
                    if (ANInterstitialAd.isAdLoaded())
                        ANInterstitialAd.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AllInterstitialAd.FinishTag = FinishTag;
            AllInterstitialAd.FBCreateLoadedFlag = true;
            AllInterstitialAd.FBCreateRequestFlag = true;
            loadFBInterstitialAd();
        }
        if (!BackPressedLoadedFlag)
        {
            AllInterstitialAd.FinishTag = FinishTag;
            AllInterstitialAd.BackPressedLoadedFlag = true;
            AllInterstitialAd.BackPressedRequestFlag = true;
            StartAppLoadBackPressedAds();
        }
    }

    private static void loadFBInterstitialAd()
    {
        adsPrefs = new AdsPrefs(mContext);
        Log.e("Ad", "loadFBInterstitialAd: " + adsPrefs.getBG_Intertitial_KEY());
        // The placement id comes from AdsPrefs, not from AllAdsKeyPlace.
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, adsPrefs.getBG_Intertitial_KEY());
        ANInterstitialAd.setAdListener(new InterstitialAdListener()
        {
            public void onInterstitialDisplayed(Ad ad)
            {

            }
            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                // Reloading before notifying lets the next ad start loading while the caller
                // navigates.
                if (!FinishTag.equals("Fail"))
                {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
            @Override
            public void onError(Ad ad, AdError adError)
            {
                // On error, a StartApp ad is loaded as this slot's fallback, and
                // FBCreateRequestFlag stays true until that load resolves.
                FBStartAppLoadAds();
            }
            @Override
            public void onAdLoaded(Ad ad)
            {
                FBCreateRequestFlag = false;
            }
            @Override
            public void onAdClicked(Ad ad)
            {

            }
            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        });
        ANInterstitialAd.loadAd();
    }

    private static void displayAdMobInAd()
    {
        try
        {
            // Exceptions here are only printed, so a failure leaves AMInterstitial as it was
            // before.
            adsPrefs = new AdsPrefs(mContext);
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(adsPrefs.getAM_INTERTITIAL());
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The request carries the test device id from AllAdsKeyPlace.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
        try
        {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail"))
                    {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }
                @Override
                public void onAdFailedToLoad(int i)
                {
                    // A failed AdMob load falls back to StartApp, which then decides when
                    // RequestFlag clears.
                    super.onAdFailedToLoad(i);
                    AMStartAppLoadAds();
                }
                @Override
                public void onAdLeftApplication()
                {
                    super.onAdLeftApplication();
                }
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    RequestFlag = false;
                }
                @Override
                public void onAdOpened()
                {
                    super.onAdOpened();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Used when no network has an ad ready: reloads and notifies at once, so the caller's
     * navigation still happens.
     */
    private static void OurThemeAd(Context context)
    {
        if (!FinishTag.equals("Fail"))
        {
            LoadInterstitialAd(context, FinishTag);
            adsListener1.onAdsClose();
        }
    }

    private static void AMStartAppLoadAds() {
        AMstartAppAd = new StartAppAd(mContext);
        AMstartAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // Success and failure both clear RequestFlag. After a failed fallback,
                // ShowInterstitialAd still runs and reaches OurThemeAd.
                RequestFlag = false;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                RequestFlag = false;
            }
        });
    }

    /**
     * Both adHidden and adNotDisplayed continue the flow, so the caller's listener runs even when
     * StartApp cannot display.
     */
    private static void AMStartAppShowAds() {
        AMstartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
        });
    }

    private static void FBStartAppLoadAds() {
        FBstartAppAd = new StartAppAd(mContext);
        FBstartAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                FBCreateRequestFlag = false;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                FBCreateRequestFlag = false;
            }
        });
    }

    private static void FBStartAppShowAds() {
        FBstartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                // Unlike the other close callbacks, this one notifies the listener before
                // reloading.
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                    LoadInterstitialAd(mContext, FinishTag);
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                    LoadInterstitialAd(mContext, FinishTag);
                }
            }
        });
    }

    /**
     * Tries AdMob first, then the AdMob-slot StartApp fallback, then OurThemeAd. Clearing
     * LoadedFlag in each branch lets the reload in the close callback start a fresh AdMob request.
     */
    public void ShowInterstitialAd(final Context mContext, final String FinishTag, onInterstitialAdsClose listener)
    {
        AllInterstitialAd.mContext = mContext;
        if (LoadedFlag)
        {
            try
            {
                adsListener1 = listener;
                // AMInterstitial and AMstartAppAd come from earlier loads; an exception from
                // either is caught below.
                if (AMInterstitial.isLoaded())
                {
                    AllInterstitialAd.FinishTag = FinishTag;
                    AMInterstitial.show();
                    LoadedFlag = false;
                }
                else if (AMstartAppAd.isReady())
                {
                    AllInterstitialAd.FinishTag = FinishTag;
                    AMStartAppShowAds();
                    LoadedFlag = false;
                }
                else
                {
                    LoadedFlag = false;
                    AllInterstitialAd.FinishTag = FinishTag;
                    OurThemeAd(AllInterstitialAd.mContext);
                }
                // Increments only when LoadedFlag was true. Starting from 0, a successful call
                // makes the counter 1, and the next ChangeActivityWithAds takes the Facebook
                // branch.
                AllAdsKeyPlace.AdsCounter++;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public void ShowFBInterstitialAd(final Context mContext, final String FinishTag, final onInterstitialAdsClose listener)
    {
        AllInterstitialAd.mContext = mContext;
        if (FBCreateLoadedFlag)
        {
            adsListener1 = listener;
            // Same fallback order as ShowInterstitialAd, but without a surrounding try, so
            // ANInterstitialAd must already exist.
            if (ANInterstitialAd.isAdLoaded())
            {
                init(AllInterstitialAd.mContext);
                // The Handler posts to the calling thread's looper, so this must run on a thread
                // with a looper. The waiting dialog stays up for 3000 ms before the ad is shown.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            pd.dismiss();
                            AllInterstitialAd.FinishTag = FinishTag;
                            ANInterstitialAd.show();
                            // Cleared only after the delayed show, so a second call within the
                            // 3000 ms finds the flag still set.
                            FBCreateLoadedFlag = false;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }, 3000);
            }
            else if (FBstartAppAd.isReady())
            {
                AllInterstitialAd.FinishTag = FinishTag;
                FBStartAppShowAds();
                FBCreateLoadedFlag = false;
            }
            else
            {
                FBCreateLoadedFlag = false;
                AllInterstitialAd.FinishTag = FinishTag;
                OurThemeAd(AllInterstitialAd.mContext);
            }
        }
        // Increments on every call, even when FBCreateLoadedFlag is false and nothing is shown.
        AllAdsKeyPlace.AdsCounter++;
    }

    /**
     * The dialog cannot be cancelled by touch or the back key; only the delayed runnable dismisses
     * it.
     */
    private static void init(Context mContext)
    {
        pd = new Dialog(mContext, R.style.Transparent);
        pd.setContentView(R.layout.showads);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
    }


    /**
     * Even AdsCounter values use AdMob and odd values use Facebook. For example, a counter of 4
     * shows AdMob and a counter of 5 shows Facebook. The tag "false" passed to the show methods is
     * not "Fail", so the close callback always starts the activity.
     */
    public void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String FinisTag)
    {
        if (AllAdsKeyPlace.AdsCounter % 2 == 0) {
            // A pending request means no ad is ready yet, so navigation happens at once without an
            // ad.
            if (!RequestFlag) {
                ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {
                        Intent intent = new Intent(SourceActivity, DestinationClass);
                        SourceActivity.startActivity(intent);
                        // Only these three exact spellings finish the source activity; any other
                        // string, such as "yes", leaves it on the back stack.
                        if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE"))
                        {
                            SourceActivity.finish();
                        }
                    }
                });
            }
            else
            {
                SourceActivity.startActivity(new Intent(SourceActivity, DestinationClass));
                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE"))
                {
                    SourceActivity.finish();
                }
            }
        } else {
            if (!FBCreateRequestFlag)
            {
                ShowFBInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose()
                {
                    @Override
                    public void onAdsClose()
                    {
                        Intent intent = new Intent(SourceActivity, DestinationClass);
                        SourceActivity.startActivity(intent);
                        if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE"))
                        {
                            SourceActivity.finish();
                        }
                    }
                });
            }
            else
            {
                SourceActivity.startActivity(new Intent(SourceActivity, DestinationClass));
                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE"))
                {
                    SourceActivity.finish();
                }
            }
        }
    }

    /**
     * Same AdMob or Facebook choice as ChangeActivityWithAds, with an empty listener, so closing
     * the ad has no further effect.
     */
    public void ShowAdsOnCreate(final Context SourceActivity)
    {
        if (AllAdsKeyPlace.AdsCounter % 2 == 0)
        {
            if (!RequestFlag)
            {
                ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose()
                {
                    @Override
                    public void onAdsClose()
                    {

                    }
                });
            }
        }
        else
        {
            // While the Facebook load is pending, nothing is shown and the counter does not
            // change.
            if (!FBCreateRequestFlag)
            {
                ShowFBInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose()
                {
                    @Override
                    public void onAdsClose()
                    {

                    }
                });
            }
        }
    }

    /**
     * If the back-press ad is not ready, OurThemeAd reloads and runs the listener at once, so the
     * activity still finishes. When BackPressedLoadedFlag is false, nothing is called at all.
     */
    private static void ShowStartAppWithAlternate(Context mContext, final String FinishTag, onInterstitialAdsClose listener)
    {
        AllInterstitialAd.mContext = mContext;
        if (BackPressedLoadedFlag)
        {
            try
            {
                adsListener1 = listener;
                if (startAppAdBackPressed.isReady())
                {
                    AllInterstitialAd.FinishTag = FinishTag;
                    BackPressedLoadedFlag = false;
                    StartAppBackPressedShowAds();
                }
                else
                {
                    AllInterstitialAd.FinishTag = FinishTag;
                    BackPressedLoadedFlag = false;
                    OurThemeAd(AllInterstitialAd.mContext);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes the activity right away while the back-press load is still pending; otherwise the
     * finish waits for the ad to close.
     */
    public static void BackPressWithAlternate(final Activity SourceActivity)
    {
        if (!BackPressedRequestFlag)
        {
            ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose()
            {
                @Override
                public void onAdsClose()
                {
                    SourceActivity.finish();
                }
            });
        }
        else
        {
            SourceActivity.finish();
        }
    }

    /**
     * Both outcomes clear BackPressedRequestFlag, so BackPressWithAlternate stops finishing
     * directly once the load resolves, even if it failed.
     */
    private static void StartAppLoadBackPressedAds()
    {
        startAppAdBackPressed = new StartAppAd(mContext);
        startAppAdBackPressed.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                BackPressedRequestFlag = false;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                BackPressedRequestFlag = false;
            }
        });
    }

    private static void StartAppBackPressedShowAds()
    {
        // adHidden and adNotDisplayed both reload and run the listener, which for
        // BackPressWithAlternate finishes the activity.
        startAppAdBackPressed.showAd(new AdDisplayListener()
        {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad)
            {
                if (!FinishTag.equals("Fail"))
                {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad)
            {

            }
            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad)
            {

            }
            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad)
            {
                if (!FinishTag.equals("Fail"))
                {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
        });
    }
}
