// Stand-in for the Facebook Audience Network SDK, whose code loads at run time from a dex the JVM cannot load: there is no ad server; see stubs/java/adstandin/AdNetwork.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
