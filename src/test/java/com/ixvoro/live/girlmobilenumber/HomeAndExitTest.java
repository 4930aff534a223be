/*
 * Checks two screens' buttons: home's main button starts ProfileListActivity and back finishes
 * home, while the exit button finishes its screen at once.
 */
package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixvoro.live.girlmobilenumber.Activity.ExitActivity;
import com.ixvoro.live.girlmobilenumber.Activity.HomeActivity;
import com.ixvoro.live.girlmobilenumber.Activity.ProfileListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeAndExitTest extends AppTestBase {

    @Test
    public void homeButtonOpensTheProfileListAndBackClosesHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // The handler is called with null for the clicked view and does not need it.
        home.btnMain(null);
        assertEquals(ProfileListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onBackPressed();
        // The back press is judged only after idling, so any work it posts has run first.
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitClosesTheTask() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.btnExit(null);
        assertTrue(exit.isFinishing());
    }
}
