// Stand-in for the StartApp SDK, which no registry here serves: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
