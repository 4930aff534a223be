package com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.Beans.AllAppDataBeans;

import java.util.ArrayList;

/**
 * The house-ad apps that FirebaseDownloadService1 downloads, shared by every house ad.
 */
public class CommonArray {

    /**
     * This static list is shared by every house ad and outlives activities; tests clear it between
     * runs.
     */
    public static ArrayList<AllAppDataBeans> allDataBens = new ArrayList<>();

    /**
     * Opens the app's store page, or its web page when no store app can open it.
     */
    public static void getApp(Context context, String packageName) {
        try {
            // The market: scheme needs a store app. Without one, startActivity throws
            // ActivityNotFoundException and the web URL is used.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
