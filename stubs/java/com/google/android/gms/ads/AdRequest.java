// Stand-in for the AdMob SDK (play-services-ads), which no registry here serves: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
