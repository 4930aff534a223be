// Stand-in for the StartApp SDK, which no registry here serves: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String appId) {
    }
}
