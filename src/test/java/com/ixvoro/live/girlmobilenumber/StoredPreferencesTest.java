package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvoro.live.girlmobilenumber.Classes.AllSharedPreferences;

import org.junit.Test;

public class StoredPreferencesTest extends AppTestBase {

    @Test
    public void reviewAndUserNameRules() {
        AllSharedPreferences prefs = new AllSharedPreferences();
        assertFalse(prefs.checkReviewStatus(app));
        prefs.setReviewStatusPrefs(app, "TRUE");
        assertFalse(prefs.checkReviewStatus(app));
        prefs.setReviewStatusPrefs(app, "true");
        assertTrue(prefs.checkReviewStatus(app));

        assertTrue(prefs.checkReviewWindowCountPref(app));
        prefs.addReviewWindowCountPref(app);
        assertTrue(prefs.checkReviewWindowCountPref(app));
        prefs.addReviewWindowCountPref(app);
        assertFalse(prefs.checkReviewWindowCountPref(app));

        prefs.storeUserNamePreferences(app, "");
        assertFalse(prefs.checkUserNamePreferences(app));
        prefs.storeUserNamePreferences(app, "Asha");
        assertTrue(prefs.checkUserNamePreferences(app));
    }
}
