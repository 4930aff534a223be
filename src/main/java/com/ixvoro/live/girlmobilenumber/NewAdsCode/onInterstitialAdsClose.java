/*
 * A callback interface whose one no-argument method signals that an ad has closed.
 */
package com.ixvoro.live.girlmobilenumber.NewAdsCode;

public interface onInterstitialAdsClose {
    void onAdsClose();
}
