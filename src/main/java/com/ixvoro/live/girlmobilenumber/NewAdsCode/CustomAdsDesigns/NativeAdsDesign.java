/*
 * Builds in-app promotion views from the shared app list CommonArray.allDataBens. Each method
 * inflates a layout, shuffles that list in place, fills the views from its first entry and sets a
 * click handler that passes that entry's package name to CommonArray.getApp. NativeAdsDesigns
 * picks one of two layouts at random and also loads a promo image, while NativeBannerAdsDesign
 * uses a single layout with only the logo, name and description. Failures while filling the views
 * are printed, and the view is still returned.
 */
package com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.Beans.AllAppDataBeans;
import com.ixvoro.live.girlmobilenumber.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class NativeAdsDesign {
    /**
     * Overwritten on every call with the shared list itself, so it holds no state of its own
     * between calls.
     */
    ArrayList<AllAppDataBeans> arrayList;

    public View NativeAdsDesigns(final Context activity) {
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = null;
        Random rand = new Random();
        // (2 - 1) + 1 is 2, so nextInt returns 0 or 1 and adding 1 gives 1 or 2. Each layout is
        // therefore picked about half the time.
        int randomNum = rand.nextInt((2 - 1) + 1) + 1;
        if (randomNum == 1) {
            // With a null parent the view is returned unattached, and the caller must add it to a
            // container.
            v = mInflater.inflate(R.layout.ads_our_native_ad_layout_01, null, false);
        } else {
            v = mInflater.inflate(R.layout.ads_our_native_ad_layout_02, null, false);
        }
        // arrayList aliases CommonArray.allDataBens, so the shuffle below reorders the shared list
        // in place.
        arrayList = CommonArray.allDataBens;
        Collections.shuffle(arrayList);

        RelativeLayout LL_MainAddArea = v.findViewById(R.id.LL_MainAddArea1);
        ImageView fl_adplaceholder = v.findViewById(R.id.fl_adplaceholder1);
        ImageView imageview = v.findViewById(R.id.imageview);
        TextView txtMessage = v.findViewById(R.id.txtMessage);
        TextView txtClose = v.findViewById(R.id.txtClose);
        TextView AddAppName = v.findViewById(R.id.AddAppName);
        TextView txtSpon = v.findViewById(R.id.txtSpon);

        // An empty list makes get(0) throw IndexOutOfBoundsException, which is caught here. The
        // view then keeps the layout's default content and gets no click handler.
        try {
            AddAppName.setText(arrayList.get(0).getApp_Name());
            txtMessage.setText(arrayList.get(0).getApp_Desc());
            // Glide loads into the views asynchronously, so the method returns before the images
            // appear. Only the logo gets the R.drawable.logo placeholder while it loads.
            Glide.with(activity).asBitmap().load(arrayList.get(0).getApp_Promo())
                    .into(fl_adplaceholder);
            Glide.with(activity).asBitmap().load(arrayList.get(0).getApp_Logo()).apply(new RequestOptions().placeholder(R.drawable.logo))
                    .into(imageview);
            // The shared list is reshuffled by later ads, so remember the app shown here
            final String packageName = arrayList.get(0).getApp_PackageName();
            LL_MainAddArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonArray.getApp(activity, packageName);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;

    }


    /**
     * Unlike NativeAdsDesigns, this always uses one layout and loads no promo image.
     */
    public View NativeBannerAdsDesign(final Context activity) {
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = null;

        v = mInflater.inflate(R.layout.ads_our_native_banner_ad_layout_01, null, false);
        // This shuffle also reorders the list that NativeAdsDesigns reads, so either method
        // changes which app the next call shows first.
        arrayList = CommonArray.allDataBens;
        Collections.shuffle(arrayList);

        RelativeLayout LL_MainAddArea = v.findViewById(R.id.LL_MainAddArea1);
        ImageView imageview = v.findViewById(R.id.imageview);
        TextView txtMessage = v.findViewById(R.id.txtMessage);
        TextView txtClose = v.findViewById(R.id.txtClose);
        TextView AddAppName = v.findViewById(R.id.AddAppName);
        TextView txtSpon = v.findViewById(R.id.txtSpon);

        // As above, an empty list is caught here, and the view is returned without text, logo or
        // click handler.
        try {
            AddAppName.setText(arrayList.get(0).getApp_Name());
            txtMessage.setText(arrayList.get(0).getApp_Desc());
            Glide.with(activity).asBitmap().load(arrayList.get(0).getApp_Logo()).apply(new RequestOptions().placeholder(R.drawable.logo))
                    .into(imageview);
            // The shared list is reshuffled by later ads, so remember the app shown here
            final String packageName = arrayList.get(0).getApp_PackageName();
            LL_MainAddArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonArray.getApp(activity, packageName);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;

    }
}
