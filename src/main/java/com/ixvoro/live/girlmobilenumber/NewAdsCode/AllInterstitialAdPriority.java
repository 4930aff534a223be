/*
 * Preloads full-screen ads from Facebook Audience Network, AdMob and StartApp into static fields,
 * so any screen can show one before it navigates or closes. LoadInterstitialAd sets up the SDKs
 * and starts a Facebook request. If that request errors, AdMob is requested, and if AdMob fails,
 * StartApp. A separate StartApp ad is also preloaded for back presses. ShowInterstitialAd shows
 * the first ready ad in that order, and closing it reloads and runs the stored callback. Paired
 * loaded and request flags gate both paths, and while a request is unanswered, callers navigate
 * without any ad.
 */
package com.ixvoro.live.girlmobilenumber.NewAdsCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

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

public class AllInterstitialAdPriority {

    /**
     * Set again by each show call and run after the shown ad closes, unless FinishTag is "Fail".
     */
    private static onInterstitialAdsClose adsListener1;
    /**
     * Holds the tag from the latest load or show call; every close handler skips the reload and
     * the callback when it equals "Fail", and the public callers shown pass "false".
     */
    private static String FinishTag = "";
    static AdsPrefs adsPrefs;
    //AdMOb Parameter
    private static InterstitialAd AMInterstitial;

    //Facebook Parameter
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;
    /**
     * Set when a load chain starts and cleared when a show consumes it; while it is set,
     * LoadInterstitialAd starts no new chain and ShowInterstitialAd has something to show.
     */
    public static boolean FBCreateLoadedFlag = false;
    /**
     * Stays set until Facebook or AdMob reports a loaded ad, or StartApp answers either way; while
     * it is set, ChangeActivityWithAds and ShowAdsOnCreate skip the ad entirely.
     */
    public static boolean FBCreateRequestFlag = false;

    //StartApp Parameter
    private static StartAppAd AMstartAppAd;

    /**
     * Wait dialog shown during the 3 second delay before a Facebook ad, dismissed inside the
     * delayed runnable.
     */
    static Dialog pd;
    /**
     * The context from the latest load or show call, shared by every static loader and listener.
     */
    private static Context mContext;

    //BackPressed
    private static boolean BackPressedLoadedFlag = false;
    /**
     * The back-press counterpart of FBCreateRequestFlag: the StartApp back-press ad is used only
     * once this is cleared.
     */
    private static boolean BackPressedRequestFlag = false;
    private static StartAppAd startAppAdBackPressed;

    /**
     * The SDKs are set up on every call, but each load chain starts only when its loaded flag is
     * clear, so repeated calls between shows don't stack requests. The context is cast to
     * Activity, so any other Context type throws ClassCastException.
     */
    public static void LoadInterstitialAd(Context context, String finishTag) {
        mContext = context;
        adsPrefs = new AdsPrefs(mContext);
        MobileAds.initialize(mContext, AllAdsKeyPlace.AM_APP_ID);
        FacebookSdk.setApplicationId(AllAdsKeyPlace.FB_APP_ID);
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(((Activity) context).getApplication());
        AdSettings.addTestDevice(AllAdsKeyPlace.TestDeviceFB);

        // A loaded Facebook ad left over from an earlier chain is destroyed before the field is
        // replaced; failures here are only printed.
        if (!FBCreateLoadedFlag) {
            try {
                if (ANInterstitialAd != null && ANInterstitialAd.isAdLoaded()) {
                    ANInterstitialAd.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            FinishTag = finishTag;
            FBCreateLoadedFlag = true;
            FBCreateRequestFlag = true;
            loadFBInterstitialAd();
        }

        if (!BackPressedLoadedFlag) {

            FinishTag = finishTag;
            BackPressedLoadedFlag = true;
            BackPressedRequestFlag = true;
            StartAppLoadBackPressedAds();
        }

    }

    /**
     * Creates a new Facebook interstitial with the key read from AdsPrefs; its listener's onError
     * is what moves the chain on to AdMob.
     */
    private static void loadFBInterstitialAd() {
        adsPrefs = new AdsPrefs(mContext);
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, adsPrefs.getBG_Intertitial_KEY());
        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The reload comes before the callback so the next ad is requested before the
                // caller navigates; the show path already cleared FBCreateLoadedFlag, so this call
                // starts a new chain.
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }

            @Override
            public void onError(Ad ad, AdError e) {
                // Fall back to AdMob when Facebook fails
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing the shared request flag is what lets ChangeActivityWithAds start
                // showing ads.
                FBCreateRequestFlag = false;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        ANInterstitialAd.loadAd();
    }

    /**
     * Second step of the chain, reached only from a Facebook error; construction errors are
     * printed and the request below still runs.
     */
    private static void displayAdMobInAd() {
        //AdMob
        try {
            adsPrefs = new AdsPrefs(mContext);
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(adsPrefs.getAM_INTERTITIAL());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest request = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
        try {
            AMInterstitial.loadAd(request);
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // Fall back to StartApp when AdMob fails
                    AMStartAppLoadAds();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // AdMob clears the same request flag as Facebook, so a successful fallback
                    // also unblocks ChangeActivityWithAds and ShowAdsOnCreate.
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when no network is ready: no ad is shown; it only reloads and runs the close callback,
     * so the caller's navigation still happens.
     */
    private static void OurThemeAd(Context context) {
        if (!FinishTag.equals("Fail")) {
            LoadInterstitialAd(context, FinishTag);
            adsListener1.onAdsClose();
        }
    }

    /**
     * Last step of the chain; both outcomes clear the request flag, so callers stop skipping ads
     * even when nothing loaded, and the show path then falls through to OurThemeAd.
     */
    private static void AMStartAppLoadAds() {
        AMstartAppAd = new StartAppAd(mContext);
        AMstartAppAd.loadAd(new AdEventListener() {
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

    /**
     * adNotDisplayed is handled like adHidden, so the caller's callback still runs when StartApp
     * can't display the ad.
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

    //________________________________________Show Interstitial Ad________________________________________________

    public void ShowInterstitialAd(final Context context, final String finishTag, onInterstitialAdsClose onAdsClose) {
        mContext = context;
        // The call does anything only while a chain is pending. For example, a second call right
        // after a show finds the flag cleared and returns without running onAdsClose, until a
        // close handler reloads.
        if (FBCreateLoadedFlag) {
            try {
                adsListener1 = onAdsClose;
                // The checks run in priority order: Facebook, then AdMob, then StartApp, and
                // OurThemeAd when none is ready.
                if (ANInterstitialAd.isAdLoaded()) {
                    init(mContext);
                    // Show the loading dialog briefly before the Facebook ad
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                pd.dismiss();
                                FinishTag = finishTag;
                                ANInterstitialAd.show();
                                // The flag is cleared only when the delayed show runs, so during
                                // the 3 seconds a further call still sees a loaded Facebook ad.
                                FBCreateLoadedFlag = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 3000);
                } else if (AMInterstitial.isLoaded()) {
                    FinishTag = finishTag;
                    AMInterstitial.show();
                    FBCreateLoadedFlag = false;
                } else if (AMstartAppAd.isReady()) {
                    FinishTag = finishTag;
                    AMStartAppShowAds();
                    FBCreateLoadedFlag = false;
                } else {
                        // Clearing the flag before OurThemeAd matters, because OurThemeAd calls
                        // LoadInterstitialAd, which starts a new chain only when this flag is
                        // false.
                        FBCreateLoadedFlag = false;
                        FinishTag = finishTag;
                        OurThemeAd(mContext);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private static void init(Context context) {
        // The dialog cannot be cancelled or dismissed by an outside touch, so it stays up for the
        // full 3 second delay.
        pd = new Dialog(context, R.style.Transparent);
        pd.setContentView(R.layout.showads);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
    }

    //________________________________________Change Activity with Interstitial Ad_____________________________________

    public void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String FinisTag) {
        // While a request is still unanswered, navigation happens at once; otherwise it waits for
        // the ad's close callback. The source finishes only for "true", "True" or "TRUE", so
        // "tRue" leaves it open.
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }

    }

    /**
     * Shows a preloaded ad with a no-op callback, under the same request-flag gate as
     * ChangeActivityWithAds.
     */
    public void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });

        }
    }

    //_______________________________________BackPressed With StartApp______________________________________________

    private static void ShowStartAppWithAlternate(Context context, String finishTag, onInterstitialAdsClose onAdsClose) {
        mContext = context;
        // Only the StartApp back-press ad is tried here; if it isn't ready, OurThemeAd runs the
        // callback without showing an ad.
        if (BackPressedLoadedFlag) {
            try {
                adsListener1 = onAdsClose;
                if (startAppAdBackPressed.isReady()) {
                    FinishTag = finishTag;
                    BackPressedLoadedFlag = false;
                    StartAppBackPressedShowAds();
                } else {
                    FinishTag = finishTag;
                    BackPressedLoadedFlag = false;
                    OurThemeAd(mContext);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * While the back-press request is unanswered, the activity finishes at once. Otherwise it
     * finishes from the ad callback, and if no back-press ad is pending, the call returns without
     * finishing.
     */
    public static void BackPressWithAlternate(final Activity SourceActivity) {
        if (!BackPressedRequestFlag) {
            ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.finish();
                }
            });
        } else {
            SourceActivity.finish();
        }
    }

    /**
     * Both outcomes clear BackPressedRequestFlag, so a failed load still lets the next back press
     * go through ShowStartAppWithAlternate.
     */
    private static void StartAppLoadBackPressedAds() {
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

    /**
     * Closing goes back through LoadInterstitialAd, which preloads a new back-press ad because
     * BackPressedLoadedFlag was cleared before this show.
     */
    private static void StartAppBackPressedShowAds() {
        startAppAdBackPressed.showAd(new AdDisplayListener() {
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

}
