/*
 * Opens HomeActivity and checks what its native ad slot ends up holding. With AdNetwork.fill off,
 * the chain falls through to the house ad built from CommonArray.allDataBens; with it on, a
 * Facebook ad takes the single child place. Either way the placeholder banner is hidden.
 */
package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvoro.live.girlmobilenumber.Activity.HomeActivity;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.Beans.AllAppDataBeans;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.CommonArray;

import adstandin.AdNetwork;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NativeAdsTest extends AppTestBase {

    private HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    @Test
    public void withNoAdFillingTheHouseAdShowsOneAppAndOpensItsStorePage() {
        // Empty logo and banner fields; the base class cleared the list, so these two are the only
        // candidates.
        CommonArray.allDataBens.add(new AllAppDataBeans("1", "com.example.notes", "", "Quick Notes", "", "Write things down fast."));
        CommonArray.allDataBens.add(new AllAppDataBeans("2", "com.example.weather", "", "Sky Weather", "", "Today's weather at a glance."));
        HomeActivity home = openHome();

        FrameLayout container = home.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, home.findViewById(R.id.banner).getVisibility());
        String name = ((TextView) container.findViewById(R.id.AddAppName)).getText().toString();
        AllAppDataBeans shown = null;
        // The house ad may show either app, so its shown name is matched back to an entry.
        for (AllAppDataBeans houseApp : CommonArray.allDataBens) {
            shown = houseApp.getApp_Name().equals(name) ? houseApp : shown;
        }
        assertNotNull(shown);
        assertEquals(shown.getApp_Desc(), ((TextView) container.findViewById(R.id.txtMessage)).getText().toString());

        container.findViewById(R.id.LL_MainAddArea1).performClick();
        assertEquals("market://details?id=" + shown.getApp_PackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFilledFacebookAdTakesThePlaceOfTheHouseAd() {
        AdNetwork.fill = true;
        HomeActivity home = openHome();
        FrameLayout container = home.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        // There is no house-ad layout inside the container, so its one child is the network's ad.
        assertNull(container.findViewById(R.id.LL_MainAddArea1));
        assertEquals(View.GONE, home.findViewById(R.id.banner).getVisibility());
    }
}
