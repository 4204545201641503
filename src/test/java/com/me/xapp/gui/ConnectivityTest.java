/*
 * Drives the contacts screen through a network loss and a return by broadcasting connectivity
 * changes. It checks the signed-in account's presence from the server side through a
 * PresenceWatcher. Sign-in goes through XmppTestServer, which returns the Intent used to build
 * ContactActivity. The watcher is created before sign-in, waits for each presence type in turn,
 * and is closed in the finally block even when an assertion fails.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;

import org.jivesoftware.smack.packet.Presence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The contacts screen, signed in as carol, as the network goes and comes back. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    /**
     * Sends the system connectivity broadcast with EXTRA_NO_CONNECTIVITY set to the opposite of
     * up. It then idles the main looper so that receivers on the main thread have run before the
     * caller's next assertion.
     */
    private static void network(boolean up) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !up));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void losingAndRegainingTheNetworkLogsInAgain() throws Exception {
        PresenceWatcher carol = new PresenceWatcher("carol");
        try {
            Intent contacts = XmppTestServer.signIn(XmppTestServer.start(), "carol", "carolpw");
            ActivityController<ContactActivity> screen = Robolectric.buildActivity(ContactActivity.class, contacts).setup();
            assertTrue(carol.await(Presence.Type.available, 10000));

            network(false);
            // The own-status label is read right away, which depends on the looper idle inside
            // network having already delivered the loss.
            assertEquals("Offline", ((TextView) screen.get().findViewById(R.id.tv_contact_self_status)).getText().toString());

            network(true);
            // the session ends and a new one starts
            assertTrue(carol.await(Presence.Type.unavailable, 10000));
            assertTrue(carol.await(Presence.Type.available, 10000));
            screen.destroy();
        } finally {
            carol.close();
        }
    }
}
