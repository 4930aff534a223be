// Stand-in for the Facebook core SDK, which needs com.android.support artifacts no registry here serves; it does nothing the app needs.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
