/*
 * Keeps three app flags, each in its own private SharedPreferences file: a review status string, a
 * counter of review windows, and a user name. Every method reopens its file from the passed
 * Context, so the sharedPreferences field only holds the last file used, and each write uses
 * commit, which finishes before the method returns.
 */
package com.ixvoro.live.girlmobilenumber.Classes;

import android.content.Context;
import android.content.SharedPreferences;

public class AllSharedPreferences {

    SharedPreferences sharedPreferences;

    public AllSharedPreferences() {
    }

    public void setReviewStatusPrefs(Context context, String reviewStatus) {
        sharedPreferences = context.getSharedPreferences("ReviewPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("review", reviewStatus);
        editor.commit();
    }

    public boolean checkReviewStatus(Context context) {
        // Only the exact string "true" counts, and a missing key reads as "false".
        if (context.getSharedPreferences("ReviewPrefs", Context.MODE_PRIVATE).getString("review", "false").equals("true")) {
            return true;
        }
        return false;
    }

    public boolean addReviewWindowCountPref(Context context) {
        sharedPreferences = context.getSharedPreferences("reviewCountPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int reviewCount = sharedPreferences.getInt("reviewCount", 0)+1;
        editor.putInt("reviewCount", reviewCount);
        editor.commit();
        return true;
    }

    public boolean checkReviewWindowCountPref(Context context) {
        sharedPreferences = context.getSharedPreferences("reviewCountPrefs", Context.MODE_PRIVATE);
        // Stored counts 0 and 1 give true; after the second addReviewWindowCountPref call the
        // stored 2 gives false.
        return sharedPreferences.getInt("reviewCount", 0) < 2 ? true : false;
    }

    public void storeUserNamePreferences(Context context, String userName) {
        sharedPreferences = context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userNamePref", userName);
        editor.commit();
    }

    public boolean checkUserNamePreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE);
        // A missing key reads as "", so only a non-empty stored name returns true.
        return sharedPreferences.getString("userNamePref", "").equals("") ? false : true;
    }

}
