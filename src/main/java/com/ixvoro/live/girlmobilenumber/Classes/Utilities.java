package com.ixvoro.live.girlmobilenumber.Classes;

import android.app.Activity;
import android.app.Dialog;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.CommonArray;

public class Utilities {

    public Dialog mCustomProgressDialog;

    /**
     * Opens this app's store page, or its web page when no store app can open it.
     */
    public void launchMarket(Activity activity) {
        // The market-then-web fallback lives in CommonArray.getApp.
        CommonArray.getApp(activity, activity.getPackageName());
    }

    /**
     * This does nothing when the dialog was never made or is already hidden.
     */
    public void dismissCustomProgressDialog(Activity activity) {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
    }
}
