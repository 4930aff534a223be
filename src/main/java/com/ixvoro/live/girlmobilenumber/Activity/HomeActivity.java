/*
 * Start screen of the flow. On creation it asks AllAdsKeyPlace to load an interstitial and then to
 * show one, and it fills the native-ad container. Its button opens the profile list, and Back is
 * handed to AllAdsKeyPlace instead of the default finish.
 */
package com.ixvoro.live.girlmobilenumber.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CommonAds;
import com.ixvoro.live.girlmobilenumber.R;

public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        // Loading is requested before the on-create show call, in the same order as the other ad
        // screens use.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);


        ImageView banner = findViewById(R.id.banner);
        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        CommonAds.NativeAdd(this,nativeAdContainer,banner);





    }

    public void btnMain(View view) {

        startActivity(new Intent(this, ProfileListActivity.class));

    }

    @Override
    public void onBackPressed() {


        // super.onBackPressed is not called, so this screen closes on Back only if
        // BackPressWithAlternate finishes it.
        AllAdsKeyPlace.BackPressWithAlternate( this);

    }

}
