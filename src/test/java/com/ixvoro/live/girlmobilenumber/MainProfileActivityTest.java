/*
 * Opens MainProfileActivity with one profile in its extras and checks the chat flow. Online, a
 * number dialog leads to a WhatsApp link, and with no app to open it a toast appears; offline, a
 * retry dialog repeats until the device is back online. Connectivity is switched by giving
 * ConnectivityManager either null or the original active network.
 */
package com.ixvoro.live.girlmobilenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.ixvoro.live.girlmobilenumber.Activity.MainProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainProfileActivityTest extends AppTestBase {

    private MainProfileActivity profile;
    private NetworkInfo online;

    @Before
    public void openProfile() {
        // Kept so setOnline(true) can restore the network Robolectric starts with; null is what
        // ConnectivityReceiver.isConnected treats as offline.
        online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Intent intent = new Intent(app, MainProfileActivity.class)
                .putExtra("nameKey", "Asha").putExtra("cityKey", "Mumbai")
                .putExtra("numberKey", "+91 98765 43210").putExtra("imgNameKey", "profile_1").putExtra("positionKey", 0);
        profile = Robolectric.buildActivity(MainProfileActivity.class, intent).setup().get();
        idle();
    }

    private void setOnline(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? online : null);
    }

    @Test
    public void showsTheProfileAndChatOpensWhatsAppWithTheDigitsOfTheNumber() {
        assertEquals("Asha", ((TextView) profile.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Mumbai", ((TextView) profile.findViewById(R.id.txtCity)).getText().toString());

        profile.findViewById(R.id.btnChat).performClick();
        Dialog numberDialog = ShadowDialog.getLatestDialog();
        numberDialog.findViewById(R.id.btn_whatsapp_ok).performClick();
        assertFalse(numberDialog.isShowing());
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // From +91 98765 43210, the plus and spaces are dropped, leaving 919876543210.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", chat.getDataString());
    }

    @Test
    public void withNothingToOpenTheChatAToastSaysWhatsAppIsNotInstalled() {
        // With activity checking on, starting an intent that nothing resolves throws, so the chat
        // intent fails and the screen shows the toast instead.
        shadowOf(app).checkActivities(true);
        profile.findViewById(R.id.btnChat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_whatsapp_ok).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineChatShowsTheRetryDialogAndRetryChecksAgain() {
        setOnline(false);
        profile.findViewById(R.id.btnChat).performClick();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertNotNull(retry.findViewById(R.id.btn_retry));
        // Offline, the dialog offers retry but not the WhatsApp button.
        assertNull(retry.findViewById(R.id.btn_whatsapp_ok));

        retry.findViewById(R.id.btn_retry).performClick();
        assertFalse(retry.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        // Retry while still offline closes the dialog and opens a new one.
        assertTrue(again != retry && again.isShowing());

        setOnline(true);
        again.findViewById(R.id.btn_retry).performClick();
        assertFalse(again.isShowing());
        // Back online, retry closes the dialog and no new one appears.
        assertTrue(ShadowDialog.getLatestDialog() == again);
    }

    @Test
    public void goingOfflineWhileInFrontShowsTheRetryDialog() {
        setOnline(false);
        // The broadcast reaches the receiver MyApplication registers, which passes isConnected()
        // false to the listener; the screen responds with the retry dialog without any click.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertNotNull(retry.findViewById(R.id.btn_retry));
    }
}
