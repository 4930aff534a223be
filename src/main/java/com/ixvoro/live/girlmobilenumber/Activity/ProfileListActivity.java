/*
 * Lists profiles read from a JSON array in the app's assets. onCreate prepares the window and
 * RecyclerView, then starts ProfileTask. The task reads the asset off the main thread, then on the
 * main thread parses each entry into a ProfileDatum, shuffles the list and attaches the layout
 * manager and adapter. A scroll listener appends the list to itself whenever a downward scroll
 * reaches the end, so the same profiles repeat. Ads load and show only when AdsPrefs reports
 * status "1", and Back is handed to AllAdsKeyPlace.
 */
package com.ixvoro.live.girlmobilenumber.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.live.girlmobilenumber.Adapter.ProfileAdapter;
import com.ixvoro.live.girlmobilenumber.Classes.EdgeDecorator;
import com.ixvoro.live.girlmobilenumber.Model.ProfileDatum;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AdsPrefs;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CommonAds;
import com.ixvoro.live.girlmobilenumber.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileListActivity extends AppCompatActivity {


    public ProfileAdapter mProfileAdapter;
    public ProfileListActivity mProfileListActivity;

    public RecyclerView mRecyclerProfile;
    public LinearLayoutManager mLayoutManager;

    boolean doubleBackToExitPressedOnce = false;
    /**
     * Written by doInBackground and also returned to onPostExecute. It stays null if the asset
     * cannot be read.
     */
    public String json = null;
    /**
     * While this is true, reaching the end of the list makes it grow.
     */
    public boolean loading = true;
    public List<ProfileDatum> mProfileDataList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list);


        initializeVariables();
        initView();
        initViewAction();
        initViewListener();


        // mLayoutManager and mProfileAdapter are assigned only in onPostExecute, and the scroll
        // listener added below reads both of them.
        new ProfileTask().execute();




        mRecyclerProfile.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls are checked. Example: 4 children on screen, first visible
                // item at position 6, 10 items in total; 4 + 6 >= 10, so the items are appended
                // again, giving 20.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            Log.v("ProfileListActivity", "Last Item Wow !");

                            // Passing the list to its own addAll appends one copy of the current
                            // contents in their current order, doubling the size.
                            mProfileDataList.addAll(mProfileDataList);
                            mProfileAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });



        adsPrefs = new AdsPrefs(this);


        // Same exact "1" gate as on the profile screen; any other value skips the interstitial and
        // the native banner.
        if (adsPrefs.getadd_status().equals("1")) {


        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        ImageView banner = findViewById(R.id.banner2);
        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container2);
        CommonAds.NativeBannerAdd120(this,nativeAdContainer,banner);


        }


    }

    /**
     * Scratch values for the end-of-list check, overwritten on each downward scroll.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;


    /**
     * doInBackground runs on a worker thread, and onPostExecute runs on the main thread, so only
     * onPostExecute touches the RecyclerView.
     */
    public class ProfileTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                InputStream is = getAssets().open("mirchi_profiles_virus.json");

                // The buffer is sized from available() and filled by a single read call, then
                // decoded as UTF-8.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");

            } catch (IOException ex) {
                ex.printStackTrace();

            }

            return json;
        }

        @Override
        public void onPostExecute(String extractData) {
            super.onPostExecute(extractData);

            Log.e("Response:", extractData);

            try {

                // Expects a top-level array of objects, each with id, name, age, number, location,
                // image and num_status. A missing or mistyped key throws JSONException, which
                // leaves the loop with the rows added so far and skips setting up the adapter.
                JSONArray datumArray = new JSONArray(extractData);


                for (int i = 0; i < datumArray.length(); i++) {

                    JSONObject dataObj = datumArray.getJSONObject(i);

                    // id and age are read as numbers and stored as strings: for example, age 24
                    // becomes "24".
                    int id = dataObj.getInt("id");
                    String name = dataObj.getString("name");
                    int age = dataObj.getInt("age");
                    String number = dataObj.getString("number");
                    String location = dataObj.getString("location");
                    String image = dataObj.getString("image");
                    String num_status = dataObj.getString("num_status");

                    ProfileDatum obj = new ProfileDatum();
                    obj.setId(String.valueOf(id));
                    obj.setName(name);
                    obj.setAge(String.valueOf(age));
                    obj.setNumber(number);
                    obj.setLocation(location);
                    obj.setImage(image);
                    obj.setNum_status(num_status);

                    mProfileDataList.add(obj);

                }

                mLayoutManager = new LinearLayoutManager(mProfileListActivity);
                mProfileAdapter = new ProfileAdapter(mProfileListActivity, mProfileDataList);
                mRecyclerProfile.setLayoutManager(mLayoutManager);
                // The shuffle runs before the adapter is attached to the RecyclerView, so the
                // first layout already shows a fresh random order each time the activity is
                // created.
                Collections.shuffle(mProfileDataList);
                mRecyclerProfile.setAdapter(mProfileAdapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void initializeVariables() {
        mProfileListActivity = ProfileListActivity.this;
    }


    private void initView() {
        statusbarTransparent();

        mRecyclerProfile = findViewById(R.id.recyclerProfile);

        // Passes the _50sdp dimension to EdgeDecorator, truncated to whole pixels by the int cast.
        mRecyclerProfile.addItemDecoration(new EdgeDecorator((int) getResources().getDimension(R.dimen._50sdp)));

    }


    private void initViewAction() {
    }


    private void initViewListener() {
    }


    private void loadBGData() {
    }



    /**
     * KitKat gets the translucent flag. Lollipop and later clear it and set a transparent colour
     * instead, because the colour is ignored while the flag is set.
     */
    public void statusbarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(mProfileListActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets the given bits when on is true and clears them otherwise, leaving all other window
     * flags unchanged.
     */
    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (on) {
            attributes.flags = bits | attributes.flags;
        } else {
            attributes.flags = (~bits) & attributes.flags;
        }
        window.setAttributes(attributes);
    }



    /**
     * Assigned in onCreate before its first read.
     */
    AdsPrefs adsPrefs;

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so leaving the list is left to
        // BackPressWithAlternate.
        AllAdsKeyPlace.BackPressWithAlternate( this);


    }


}
