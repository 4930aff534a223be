package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import com.ixvoro.live.girlmobilenumber.Activity.SplashActivity;
import com.ixvoro.live.girlmobilenumber.Activity.StartActivity;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AdsPrefs;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.FirebaseDownloadService;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.FirebaseDownloadService1;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void fillsEmptyKeysStartsBothServicesAndOpensStartAfterFiveSeconds() {
        new AdsPrefs(app).setBG_Intertitial_KEY("stored-key");

        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AdsPrefs prefs = new AdsPrefs(app);
        assertEquals("stored-key", prefs.getBG_Intertitial_KEY());
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", prefs.getAM_INTERTITIAL());
        assertEquals(AllAdsKeyPlace.FB_APP_ID, prefs.getBG_App_ID());
        assertEquals("YOUR_FACEBOOK_NATIVE_ID", prefs.getBG_Native_KEY());
        assertEquals(FirebaseDownloadService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(FirebaseDownloadService1.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        idleFor(created + 4999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        idleFor(100);
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
