package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvoro.live.girlmobilenumber.Activity.ExitActivity;
import com.ixvoro.live.girlmobilenumber.Activity.HomeActivity;
import com.ixvoro.live.girlmobilenumber.Activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartActivityTest extends AppTestBase {

    private StartActivity start;

    @Before
    public void openStart() {
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private Intent next() {
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void startOpensHomeAndShareOffersTheRecommendText() {
        start.btnStart(null);
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());

        start.btnShare(null);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "Let me recommend you this application \n\nhttps://play.google.com/store/apps/details?id=com.ixvoro.live.girlmobilenumber"));
    }

    private void installViewerFor(String scheme) {
        ComponentName viewer = new ComponentName("viewer." + scheme, "Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void moreAndRateUseTheStoreAppWhenOneTakesItElseTheWeb() {
        shadowOf(app).checkActivities(true);
        installViewerFor("https");
        start.btnRate(null);
        assertEquals("https://play.google.com/store/apps/details?id=com.ixvoro.live.girlmobilenumber",
                next().getDataString());

        installViewerFor("market");
        start.btnMore(null);
        assertEquals("market://search?q=pub: Example Studio", next().getDataString());
    }

    @Test
    public void backShowsTheExitDialogWhoseNoClosesItAndYesOpensExit() {
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(ExitActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
