/*
 * Resets the app's static ad state and house-app list before each test. It also lets subclasses
 * drive the main looper, which runs posted work only when told: idle runs what is due, idleFor
 * advances the clock, and waitFor polls for work on other threads.
 */
package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllInterstitialAd;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllInterstitialAdPriority;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.CommonArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import adstandin.AdNetwork;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The app keeps its ad state in statics, which outlive a Robolectric test: each test starts clean. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void resetSharedState() {
        app = RuntimeEnvironment.getApplication();
        // Every static primitive boolean of both classes goes back to false, found by reflection;
        // boxed Boolean fields are not touched.
        for (Class<?> type : new Class<?>[] {AllInterstitialAd.class, AllInterstitialAdPriority.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == boolean.class && Modifier.isStatic(field.getModifiers())) {
                    ReflectionHelpers.setStaticField(field, false);
                }
            }
        }
        // 1 is the counter value the interstitial tests take as the first turn.
        AllAdsKeyPlace.AdsCounter = 1;
        CommonArray.allDataBens.clear();
        // Ads load with no fill unless a test sets AdNetwork.fill to true.
        AdNetwork.fill = false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until background work (network, AsyncTask) has made done true. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks done before each pass, so a condition that is already true returns at once;
        // otherwise it idles and sleeps 20 ms, for at most 15000 ms.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
