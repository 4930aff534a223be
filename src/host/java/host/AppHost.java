// Starts the app under Robolectric, its host here, as Android would; not a test. It starts the
// config-server stand-in and points the app at it, launches the manifest's launcher activity, creates
// the services that activity starts, lets the splash's 5 s pass and opens the activity it then starts,
// printing each screen reached with its visible texts. Run: mvn -q test -Dtest=AppHost
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.live.girlmobilenumber.NewAdsCode.AdsPrefs;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.AllAdsKeyPlace;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.CommonArray;

import configserver.ConfigServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the app's manifest, Application and a main looper that runs queued work
 * only when idled, which is why every step below idles or advances that looper by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        // Serves the rows of this TSV file at the address that url() reports.
        ConfigServer server = new ConfigServer(0, Paths.get("stubs/configserver/config-rows.tsv"));
        // Set before any activity starts, so the services the splash starts fetch from this
        // server.
        AllAdsKeyPlace.ServerUrl = server.url();
        Application app = RuntimeEnvironment.getApplication();

        // The same launcher intent the manifest gives the home screen, so the run begins where a
        // user's tap would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);

        List<Service> services = new ArrayList<>();
        // getNextStartedService removes each recorded startService intent in turn. Robolectric
        // records these intents but never creates the services, so each one is built, created and
        // sent one start command with flags 0 and start id 1.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            services.add(Robolectric.buildService(type, started).create().startCommand(0, 1).get());
            System.out.println("Service started: " + type.getSimpleName());
        }
        // Idles the main looper every 50 ms, for at most 20000 ms, until every service has stopped
        // itself; after the deadline it moves on and prints whatever had been stored by then.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && services.stream().anyMatch(s -> !shadowOf(s).isStoppedBySelf()); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        AdsPrefs prefs = new AdsPrefs(app);
        System.out.println("Config fetched: add_status=" + prefs.getadd_status()
                + ", interstitial key " + prefs.getBG_Intertitial_KEY()
                + ", house-ad apps " + CommonArray.allDataBens.size());

        // Moves the looper clock 5000 ms on so the splash's delayed start of the next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // The intent the splash started; open fails on getComponent if the splash started none.
        open(shadowOf(splash).getNextStartedActivity());
        server.stop();
    }

    /**
     * setup takes the activity through create, start and resume to visible; idling then runs
     * posted work before the texts are read.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + type.getSimpleName() + ": " + texts);
        return activity;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
