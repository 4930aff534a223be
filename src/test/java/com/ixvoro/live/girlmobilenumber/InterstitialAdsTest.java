/*
 * Drives the interstitial logic through AllAdsKeyPlace and AllInterstitialAd from a screen that
 * loads none itself, with AdNetwork.fill deciding whether loads succeed. A Facebook interstitial
 * shows behind a dialog overlay and an AdMob one without it, so the overlay tells which network
 * served a turn. opened() tells whether the target screen has started, and the last argument of
 * ShowInterstitialAds decides whether the source screen finishes.
 */
package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.ixvoro.live.girlmobilenumber.Activity.ExitActivity;
import com.ixvoro.live.girlmobilenumber.Activity.HomeActivity;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AdsPrefs;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllInterstitialAd;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllInterstitialAdPriority;

import adstandin.AdNetwork;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class InterstitialAdsTest extends AppTestBase {

    /** A screen that loads no interstitial itself. */
    private Activity source() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only screens started
     * since the previous check.
     */
    private static boolean opened(Activity source) {
        Intent next = shadowOf(source).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(HomeActivity.class.getName());
    }

    private static boolean overlayShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void yourChoiceOpensAtOnceWhileRequestingAndThroughOurThemeAdOnceAllFailed() {
        Activity source = source();
        AllAdsKeyPlace.LoadInterstitialAds(source);
        // Nothing has loaded yet, so the target opens at once and, with false, the source stays.
        AllAdsKeyPlace.ShowInterstitialAds(source, HomeActivity.class, "false");
        assertTrue(opened(source));
        assertFalse(source.isFinishing());

        idle();
        // After idling every request has failed, so the request flag stays down until the fallback
        // ad starts a new load cycle.
        assertFalse(AllInterstitialAdPriority.FBCreateRequestFlag);
        AllAdsKeyPlace.ShowInterstitialAds(source, HomeActivity.class, "true");
        assertTrue(opened(source));
        assertTrue(source.isFinishing());
        assertTrue("OurThemeAd starts a new load cycle", AllInterstitialAdPriority.FBCreateRequestFlag);
    }

    @Test
    public void yourChoiceShowsTheOverlayThenTheFacebookAdAndOpensWhenItIsDismissed() {
        AdNetwork.fill = true;
        Activity source = source();
        AllAdsKeyPlace.LoadInterstitialAds(source);
        idle();
        AllAdsKeyPlace.ShowInterstitialAds(source, HomeActivity.class, "true");
        assertTrue(overlayShowing());
        // The overlay lasts 3000 ms: it is still up at 2999 ms and gone after one more, and the
        // target opens only once the ad that follows it is dismissed.
        idleFor(2999);
        assertTrue(overlayShowing());
        assertFalse(opened(source));

        idleFor(1);
        assertFalse(overlayShowing());
        idle();
        assertTrue(opened(source));
        assertTrue(source.isFinishing());
    }

    @Test
    public void anotherTypeGoesThroughAllInterstitialAdWhoseCounterParityPicksTheNetwork() {
        new AdsPrefs(app).setInterstitialAdsType("Alternate");
        AdNetwork.fill = true;
        Activity source = source();
        AllInterstitialAd.LoadInterstitialAd(source, "Fail");
        idle();

        // An even counter gives AdMob's turn, with no overlay; the show raises it to 3, so the
        // next show is Facebook's.
        AllAdsKeyPlace.AdsCounter = 2;
        AllAdsKeyPlace.ShowInterstitialAds(source, HomeActivity.class, "false");
        assertNull("AdMob shows with no overlay", ShadowDialog.getLatestDialog());
        idle();
        assertTrue(opened(source));
        assertEquals(3, AllAdsKeyPlace.AdsCounter);

        AllAdsKeyPlace.ShowInterstitialAds(source, HomeActivity.class, "false");
        assertTrue("Facebook shows behind the overlay", overlayShowing());
        // The target opens once the 3000 ms overlay has passed; with false the source stays open.
        idleFor(3000);
        assertTrue(opened(source));
        assertFalse(source.isFinishing());
    }

    @Test
    public void aFacebookTurnWithNothingReadyReArmsTheFacebookSlot() {
        new AdsPrefs(app).setInterstitialAdsType("Alternate");
        Activity source = source();
        AllInterstitialAd.LoadInterstitialAd(source, "Fail");
        idle();

        AdNetwork.fill = true;
        // Counter 1 is Facebook's turn with nothing loaded, so the target opens at once; the idle
        // after it lets a fresh Facebook load fill.
        AllAdsKeyPlace.ShowInterstitialAds(source, HomeActivity.class, "false");
        assertTrue(opened(source));
        idle();

        // Back to an odd counter so the next turn is Facebook's again.
        AllAdsKeyPlace.AdsCounter = 1;
        AllAdsKeyPlace.ShowInterstitialAds(source, HomeActivity.class, "false");
        assertTrue("the reloaded Facebook ad shows", overlayShowing());
        assertFalse(opened(source));
    }

    @Test
    public void backPressFinishesWithAndWithoutAReadyBackPressAd() {
        Activity first = source();
        AllAdsKeyPlace.LoadInterstitialAds(first);
        idle();
        AllAdsKeyPlace.BackPressWithAlternate(first);
        // No ad filled, so the back press finishes at once.
        assertTrue(first.isFinishing());

        idle();
        AdNetwork.fill = true;
        Activity second = source();
        AllAdsKeyPlace.BackPressWithAlternate(second);
        assertTrue("a back press before any new load call still finishes", second.isFinishing());

        // Idling lets the back-press ad reloaded by the second press fill, so the third press
        // shows it and finishes only after idling.
        idle();
        Activity third = source();
        AllAdsKeyPlace.BackPressWithAlternate(third);
        assertFalse("the back-press ad that it loaded shows first", third.isFinishing());
        idle();
        assertTrue(third.isFinishing());

        AdNetwork.fill = false;
        Activity fourth = source();
        AllInterstitialAd.LoadInterstitialAd(fourth, "false");
        idle();
        AllInterstitialAd.BackPressWithAlternate(fourth);
        idle();
        Activity fifth = source();
        AllInterstitialAd.BackPressWithAlternate(fifth);
        // With fill off the reloads fail, so both presses finish.
        assertTrue("AllInterstitialAd re-arms its back-press ad too", fourth.isFinishing() && fifth.isFinishing());
    }
}
