package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.live.girlmobilenumber.Activity.MainProfileActivity;
import com.ixvoro.live.girlmobilenumber.Activity.ProfileListActivity;
import com.ixvoro.live.girlmobilenumber.Model.ProfileDatum;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AdsPrefs;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllInterstitialAdPriority;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileListActivityTest extends AppTestBase {

    private ProfileListActivity openList() throws Exception {
        ProfileListActivity list = Robolectric.buildActivity(ProfileListActivity.class).setup().get();
        waitFor(() -> list.mProfileAdapter != null);
        list.mRecyclerProfile.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.mRecyclerProfile.layout(0, 0, 320, 300);
        return list;
    }

    @Test
    public void showsEveryProfileOfTheAssetAndATapOpensThatProfile() throws Exception {
        Set<String> assetNames = new HashSet<>();
        try (InputStream in = app.getAssets().open("mirchi_profiles_virus.json")) {
            JSONArray profiles = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < profiles.length(); i++) {
                assetNames.add(profiles.getJSONObject(i).getString("name"));
            }
        }
        ProfileListActivity list = openList();
        Set<String> listed = new HashSet<>();
        for (ProfileDatum profile : list.mProfileDataList) {
            listed.add(profile.getName());
        }
        assertEquals(assetNames.size(), list.mProfileAdapter.getItemCount());
        assertEquals(assetNames, listed);

        RecyclerView recycler = list.mRecyclerProfile;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            assertEquals(list.mProfileDataList.get(recycler.getChildAdapterPosition(row)).getName(),
                    ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        }
        View row = recycler.getChildAt(1);
        int position = recycler.getChildAdapterPosition(row);
        ProfileDatum shown = list.mProfileDataList.get(position);

        row.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MainProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(shown.getName(), opened.getStringExtra("nameKey"));
        assertEquals(shown.getLocation(), opened.getStringExtra("cityKey"));
        assertEquals(shown.getNumber(), opened.getStringExtra("numberKey"));
        assertEquals(shown.getImage(), opened.getStringExtra("imgNameKey"));
        assertEquals(position, opened.getIntExtra("positionKey", -1));
    }

    @Test
    public void scrollingToTheLastRowAppendsTheListAgain() throws Exception {
        ProfileListActivity list = openList();
        int count = list.mProfileAdapter.getItemCount();

        list.mRecyclerProfile.scrollBy(0, 10);
        assertEquals(count, list.mProfileAdapter.getItemCount());

        list.mRecyclerProfile.scrollBy(0, 10000);
        assertEquals(2 * count, list.mProfileAdapter.getItemCount());
    }

    @Test
    public void adsLoadOnlyWhenAddStatusIsOne() throws Exception {
        new AdsPrefs(app).setadd_status("0");
        ProfileListActivity noAds = openList();
        idle();
        assertFalse(AllInterstitialAdPriority.FBCreateLoadedFlag);
        assertEquals(0, ((FrameLayout) noAds.findViewById(R.id.native_ad_container2)).getChildCount());
        assertEquals(View.VISIBLE, noAds.findViewById(R.id.banner2).getVisibility());

        new AdsPrefs(app).setadd_status("1");
        ProfileListActivity withAds = openList();
        idle();
        assertTrue(AllInterstitialAdPriority.FBCreateLoadedFlag);
        assertEquals(1, ((FrameLayout) withAds.findViewById(R.id.native_ad_container2)).getChildCount());
        assertEquals(View.GONE, withAds.findViewById(R.id.banner2).getVisibility());
    }
}
