// Stand-in for the Facebook core SDK, which needs com.android.support artifacts no registry here serves; it does nothing the app needs.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
