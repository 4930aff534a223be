/*
 * Exit screen that fills its layout's native-ad slot through CommonAds and closes the app's task.
 * Both its exit button and the Back key finish this activity together with every activity below it
 * that shares its affinity.
 */
package com.ixvoro.live.girlmobilenumber.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.CommonAds;
import com.ixvoro.live.girlmobilenumber.R;

public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);



        ImageView banner = findViewById(R.id.banner);
        FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        CommonAds.NativeAdd(this,nativeAdContainer,banner);




    }

    public void btnExit(View view) {
        finishAffinity();

    }

    @Override
    public void onBackPressed() {
        // Back behaves like the exit button instead of returning to the previous screen.
        finishAffinity();
    }
}
