/*
 * Turns each connectivity broadcast into one call on the static listener, with the online state
 * read afresh from ConnectivityManager rather than from the broadcast's extras.
 */
package com.ixvoro.live.girlmobilenumber.Broadcastz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the listener that MyApplication was given whether the device is online, on every
 * connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * One listener at a time: setting another replaces it, and while it is null broadcasts are
     * ignored.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    /**
     * Needs MyApplication.onCreate to have set the instance; no active network counts as offline.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
