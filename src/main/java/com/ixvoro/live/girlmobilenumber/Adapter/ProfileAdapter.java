/*
 * RecyclerView adapter that shows each ProfileDatum as a circular picture loaded by Glide from app
 * assets, with the name below it. Tapping a row opens MainProfileActivity and passes that item's
 * fields as extras. The constructor also creates an interstitial ad with a unit id from string
 * resources and starts loading it. showInterstitial shows the ad if it is loaded and otherwise
 * requests another load. loadInterstitial skips the request while an ad is already loading or
 * ready.
 */
package com.ixvoro.live.girlmobilenumber.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.live.girlmobilenumber.Activity.MainProfileActivity;
import com.ixvoro.live.girlmobilenumber.Activity.ProfileListActivity;
import com.ixvoro.live.girlmobilenumber.Model.ProfileDatum;
import com.ixvoro.live.girlmobilenumber.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder>
{
    /**
     * Serves as the context for the inflater, Glide and the ad, and is also used to start the
     * profile screen.
     */
    private Activity mActivity ;
    private LayoutInflater mInflater;
    /**
     * Stored as passed in; getItemCount and each bind read this list directly.
     */
    private List<ProfileDatum> mProfileDataList;
    private InterstitialAd mInterstitialAd ;
    private int mPosition;

    public ProfileAdapter(ProfileListActivity profileListActivity, List<ProfileDatum> mProfileDataList)
    {
        this.mActivity = profileListActivity;
        this.mProfileDataList = mProfileDataList;
        // The inflater is taken from the activity, so rows inflate with the activity's theme.
        this.mInflater = LayoutInflater.from(mActivity);

        // The ad is set up once per adapter, not once per row.
        initializeInterstitialAd(this.mActivity);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = mInflater.inflate(R.layout.profile_items_layout,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // Center crop, full disk caching, and the same theme colour for both the placeholder and
        // the error image.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(R.color.colorThemeBorderBlue);
        requestOptions.error(R.color.colorThemeBorderBlue);

        Glide.with(mActivity)
                .load("file:///android_asset/images/"+mProfileDataList.get(position).getImage()+".jpg")
                .apply(requestOptions)
                .into(holder.profile_img);

        holder.txtName.setText(mProfileDataList.get(position).getName());
        // The listener captures the position from this bind and uses it later to look up the row's
        // data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainProfileActivity(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProfileDataList.size();
    }

    /**
     * Reads name, location, number and image from the list entry at this position and sends them
     * under the keys nameKey, cityKey, numberKey and imgNameKey. The index itself is sent as
     * positionKey, so the receiving screen can find the same entry.
     */
    public void openMainProfileActivity(int position)
    {
        Intent intent = new Intent(mActivity, MainProfileActivity.class);
        intent.putExtra("nameKey",mProfileDataList.get(position).getName());
        intent.putExtra("cityKey",mProfileDataList.get(position).getLocation());
        intent.putExtra("numberKey",mProfileDataList.get(position).getNumber());
        intent.putExtra("imgNameKey",mProfileDataList.get(position).getImage());
        intent.putExtra("positionKey",position);
        mActivity.startActivity(intent);
    }


    /**
     * Looks up the two row views once, so later binds reuse them without calling findViewById
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        CircleImageView profile_img;
        TextView txtName;

        public ViewHolder(View itemView)
        {
            super(itemView);
            profile_img = itemView.findViewById(R.id.profile_img);
            txtName = itemView.findViewById(R.id.txtName);

        }
    }


    /**************  Work with InterstitialAd *****************/

    private void initializeInterstitialAd(Context mContext)
    {
        mInterstitialAd = new InterstitialAd(mActivity);
        // The unit id comes from the interstitial_ad_id string resource, unlike the activities,
        // which set it in code.
        mInterstitialAd.setAdUnitId(mActivity.getResources().getString(R.string.interstitial_ad_id));

        // Load an ad into the interstitial ad
        loadInterstitial();

        // After an ad closes, showInterstitial runs. It shows another ad if one is loaded and
        // otherwise requests a new one.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {

                Log.e("ProfileListActivity","onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {

                Log.e("ProfileListActivity","onAdFailedToLoad");
            }

            @Override
            public void onAdClosed() {

                showInterstitial();

                Log.e("ProfileListActivity","onAdClosed");
            }
        });
    }


    // Show interstitial
    public void showInterstitial()
    {
        // The null check guards against a call made before the ad is created. Any other miss falls
        // through to a new load request.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else
        {
            Log.e("ProfileListActivity:","Ad did not load");
            loadInterstitial();
        }
    }

    // Load interstitial
    private void loadInterstitial()
    {
        // Requests only when nothing is loading and nothing is ready, so repeated calls never
        // start overlapping requests or throw away a loaded ad.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded())
        {
            mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("").build());
            Log.e("onPageSelected:","Request......");
        }
    }



}
