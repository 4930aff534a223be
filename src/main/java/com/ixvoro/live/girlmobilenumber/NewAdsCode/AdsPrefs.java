/*
 * Wraps one private SharedPreferences file, named by ADS_PREFS, that holds ad settings as strings:
 * a status flag, the interstitial type that AllAdsKeyPlace branches on, and app and unit IDs under
 * AM_ and BG_ keys. The constructor opens the file and creates one editor that every setter
 * reuses. Each setter commits right away, so a read after it sees the new value, and each getter
 * falls back to a default when its key is absent.
 */
package com.ixvoro.live.girlmobilenumber.NewAdsCode;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPrefs {

    public static final String ADS_PREFS = "ADS PREFS";

    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * These are key names inside the file; the AM_AppID field stores under "AM_APP_ID", so match
     * the string and not the field name when reading the file elsewhere.
     */
    String add_status = "add_status";
    String InterstitialAdsType = "InterstitialAdsType";
    String AM_INTERTITIAL = "AM_INTERTITIAL";
    String AM_NATIVE_BIG_HOME = "AM_NATIVE_BIG_HOME";
    String AM_AppID = "AM_APP_ID";
    String BG_Intertitial_KEY = "BG_Intertitial_KEY";
    String BG_Native_Banner = "BG_Native_Banner";
    String BG_Native_KEY = "BG_Native_KEY";
    String BG_App_ID = "BG_App_ID";

    public AdsPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(ADS_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }


    public String getadd_status() {
        // Defaults to "1" when no status was ever stored.
        return appSharedPref.getString(add_status, "1");
    }

    public void setadd_status(String add_status) {
        // The parameter shadows the key field, so this. is needed to pick the key rather than the
        // value.
        prefEditor.putString(this.add_status, add_status).commit();
    }

    public String getInterstitialAdsType() {
        // The default "Your choice" is the value that AllAdsKeyPlace tests for, so an unset type
        // takes its "Your choice" branches.
        return appSharedPref.getString(InterstitialAdsType, "Your choice");
    }

    public void setInterstitialAdsType(String InterstitialAdsType) {
        prefEditor.putString(this.InterstitialAdsType, InterstitialAdsType).commit();
    }

    public String getAM_AppID() {
        // The ID getters return "" when nothing is stored.
        return appSharedPref.getString(AM_AppID, "");
    }

    public void setAM_AppID(String AM_AppID) {
        prefEditor.putString(this.AM_AppID, AM_AppID).commit();
    }

    public String getBG_App_ID() {
        return appSharedPref.getString(BG_App_ID, "");
    }

    public void setBG_App_ID(String BG_App_ID) {
        prefEditor.putString(this.BG_App_ID, BG_App_ID).commit();
    }

    public String getAM_INTERTITIAL() {
        return appSharedPref.getString(AM_INTERTITIAL, "");
    }

    public void setAM_INTERTITIAL(String AM_INTERTITIAL) {
        prefEditor.putString(this.AM_INTERTITIAL, AM_INTERTITIAL).commit();
    }

    public String getAM_NATIVE_BIG_HOME() {
        return appSharedPref.getString(AM_NATIVE_BIG_HOME, "");
    }

    public void setAM_NATIVE_BIG_HOME(String AM_NATIVE_BIG_HOME) {
        prefEditor.putString(this.AM_NATIVE_BIG_HOME, AM_NATIVE_BIG_HOME).commit();
    }

    public String getBG_Intertitial_KEY() {
        return appSharedPref.getString(BG_Intertitial_KEY, "");
    }

    public void setBG_Intertitial_KEY(String BG_Intertitial_KEY) {
        prefEditor.putString(this.BG_Intertitial_KEY, BG_Intertitial_KEY).commit();
    }

    public String getBG_Native_Banner() {
        return appSharedPref.getString(BG_Native_Banner, "");
    }

    public void setBG_Native_Banner(String BG_Native_Banner) {
        prefEditor.putString(this.BG_Native_Banner, BG_Native_Banner).commit();
    }

    public String getBG_Native_KEY() {
        return appSharedPref.getString(BG_Native_KEY, "");
    }

    public void setBG_Native_KEY(String BG_Native_KEY) {
        prefEditor.putString(this.BG_Native_KEY, BG_Native_KEY).commit();
    }
}
