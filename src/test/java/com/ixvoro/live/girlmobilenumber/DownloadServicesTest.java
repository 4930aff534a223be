/*
 * Runs the config download end to end. Each test writes tab-separated rows to a temporary file,
 * serves them with ConfigServer and opens SplashActivity so it starts its services. It then runs
 * each service until all have stopped themselves and checks what reached AdsPrefs or
 * CommonArray.allDataBens. A row is a type name followed by key=value fields.
 */
package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.ixvoro.live.girlmobilenumber.Activity.SplashActivity;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AdsPrefs;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.Beans.AllAppDataBeans;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.CommonArray;

import configserver.ConfigServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

public class DownloadServicesTest extends AppTestBase {

    /**
     * A fresh folder per test, so the fixed file name rows.tsv never clashes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ConfigServer server;

    /**
     * Every test here calls startServicesServing, so server is set by the time this runs.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /** Serves the given rows, then lets SplashActivity start the services as Android would. */
    private List<Service> startServicesServing(String... rows) throws Exception {
        Path data = folder.newFile("rows.tsv").toPath();
        Files.write(data, List.of(rows));
        server = new ConfigServer(0, data);
        // Set before the splash is created, so the services it starts fetch from this server.
        AllAdsKeyPlace.ServerUrl = server.url();
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<Service> services = new ArrayList<>();
        // Robolectric records the splash's startService calls without creating anything, so each
        // service is built and sent one start command here.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            services.add(Robolectric.buildService(type, started).create().startCommand(0, 1).get());
        }
        // Fails after 15 s if any service never stops itself.
        waitFor(() -> services.stream().allMatch(service -> shadowOf(service).isStoppedBySelf()));
        return services;
    }

    @Test
    public void settingsOfKeyEightAreStoredAndTheServiceStops() throws Exception {
        // The key_id 9 row comes first, yet every expected value is key 8's, including add_status
        // 0 rather than 9.
        startServicesServing(
                "key_Application\tkey_id=9\tadd_status=9\tAM_app_id=a9\tAM_inter=i9\tAM_native=n9\tFB_app_id=f9\tFB_inter=fi9\tFB_native_banner=fb9\tFB_native=fn9",
                "key_Application\tkey_id=8\tadd_status=0\tAM_app_id=a8\tAM_inter=i8\tAM_native=n8\tFB_app_id=f8\tFB_inter=fi8\tFB_native_banner=fb8\tFB_native=fn8");
        AdsPrefs prefs = new AdsPrefs(app);
        assertEquals("0", prefs.getadd_status());
        assertEquals("a8", prefs.getAM_AppID());
        assertEquals("i8", prefs.getAM_INTERTITIAL());
        assertEquals("n8", prefs.getAM_NATIVE_BIG_HOME());
        assertEquals("f8", prefs.getBG_App_ID());
        assertEquals("fi8", prefs.getBG_Intertitial_KEY());
        assertEquals("fb8", prefs.getBG_Native_Banner());
        assertEquals("fn8", prefs.getBG_Native_KEY());
    }

    @Test
    public void aSettingsRowMissingAKeyKeepsWhatWasWrittenBeforeIt() throws Exception {
        // The row has no AM_native field. add_status and AM_inter, which come before that gap, are
        // stored. AM_native keeps its default, and FB_app_id f8 and FB_native fn8 are not stored
        // even though they appear after it, so BG_App_ID stays AllAdsKeyPlace.FB_APP_ID.
        startServicesServing(
                "key_Application\tkey_id=8\tadd_status=0\tAM_app_id=a8\tAM_inter=i8\tFB_app_id=f8\tFB_inter=fi8\tFB_native_banner=fb8\tFB_native=fn8");
        AdsPrefs prefs = new AdsPrefs(app);
        assertEquals("0", prefs.getadd_status());
        assertEquals("i8", prefs.getAM_INTERTITIAL());
        assertEquals("YOUR_ADMOB_NATIVE_ID", prefs.getAM_NATIVE_BIG_HOME());
        assertEquals(AllAdsKeyPlace.FB_APP_ID, prefs.getBG_App_ID());
        assertEquals("YOUR_FACEBOOK_NATIVE_ID", prefs.getBG_Native_KEY());
    }

    @Test
    public void completeAppRowsAreAppendedInOrderAndAnIncompleteOneIsSkipped() throws Exception {
        // The second row lacks App_Banner, so only rows 1 and 3 are added, in file order.
        startServicesServing(
                "Our_Application\tAId=1\tPackage_Name=p.one\tApp_Logo=l1\tApp_Name=One\tApp_Banner=b1\tApp_Description=d1",
                "Our_Application\tAId=2\tPackage_Name=p.two\tApp_Logo=l2\tApp_Name=Two\tApp_Description=d2",
                "Our_Application\tAId=3\tPackage_Name=p.three\tApp_Logo=l3\tApp_Name=Three\tApp_Banner=b3\tApp_Description=d3");
        assertEquals(2, CommonArray.allDataBens.size());
        AllAppDataBeans first = CommonArray.allDataBens.get(0);
        // getApp_Promo carries the App_Banner value, b1 here.
        assertEquals("1 p.one l1 One b1 d1", String.join(" ", first.getApp_Id(), first.getApp_PackageName(),
                first.getApp_Logo(), first.getApp_Name(), first.getApp_Promo(), first.getApp_Desc()));
        assertEquals("Three", CommonArray.allDataBens.get(1).getApp_Name());
    }
}
