// Stand-in for the AdMob SDK (play-services-ads), which no registry here serves: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
