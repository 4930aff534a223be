// Stand-in shared by the ad SDK stand-ins in stubs/java (AdMob, Facebook Audience Network, StartApp):
// there is no ad server here, so every load ends with no fill unless a test turns fill on.
package adstandin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {

    /** Off: every load fails with no fill. Only a test's own call turns it on. */
    public static boolean fill;

    private AdNetwork() {
    }

    /** Runs the callback later on the main looper, as the SDKs report. */
    public static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Completes a load asynchronously: filled while fill is on, failed otherwise. */
    public static void load(Runnable filled, Runnable failed) {
        later(fill ? filled : failed);
    }

    /** The plain view a filled native ad shows in place of the SDK's template. */
    public static View adView(Context context, int heightDp) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setMinHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
