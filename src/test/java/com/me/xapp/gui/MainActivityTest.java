/*
 * Covers the sign-in path: the launcher screen, signing in with good, wrong and empty passwords,
 * the remembered account, the SigningInActivity that waits for registration events, and cancelling
 * it. XmppTestServer helpers start MainActivity, fill and tap the form, and wait for later
 * screens. SessionManager's stored mode and preferences show what sign-in left behind. Outcomes
 * arrive from background threads and the server, so tests wait with timeouts rather than only
 * idling the main looper.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.me.sipstack.CallRegistry;
import com.me.sipstack.model.RegistrationTrace;
import com.me.xapp.product.xface2.R;
import com.me.xapp.service.sys.MainService;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.jivesoftware.smack.packet.Presence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theLauncherOpensTheSignInScreenAndStartsTheService() throws Exception {
        Activity screen = XmppTestServer.launch();

        assertTrue(screen instanceof MainActivity);
        assertTrue(screen.findViewById(R.id.login_screen_edittext_username).isShown());
        assertEquals("Sign in", text(screen, R.id.btn_ok));
        Intent service = shadowOf(screen).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        // The service start is checked from both the recorded Intent and the preference flag,
        // which reads false if it was never written.
        assertTrue(SessionManager.getInstance(screen).getPreferences().getBoolean(SettingKeys.mainServiceStartedFromActivity, false));
    }

    @Test
    public void aGoodUserNameAndPasswordReachTheCompletedRegistrationAndOpenTheContacts() throws Exception {
        MainActivity main = XmppTestServer.start();

        SigningInActivity signingIn = XmppTestServer.tapSignIn(main, "alice", "alicepw");
        // Waits up to 20 seconds for the contacts screen to start, then idles the main looper so
        // queued main-thread work has run before the finishing checks.
        assertNotNull(XmppTestServer.waitForStarted(ContactActivity.class, 20000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SessionManager.modeRegistered, SessionManager.getInstance(main).getStoredMode());
        assertTrue(main.isFinishing());
        assertTrue(signingIn.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheWrongCredentialsMessage() throws Exception {
        final MainActivity main = XmppTestServer.start();

        XmppTestServer.tapSignIn(main, "bob", "wrongpw");

        // The rejection comes back from the server off the main thread, so the test polls up to 20
        // seconds for the warning to show.
        assertTrue(XmppTestServer.runUntil(() -> main.findViewById(R.id.tv_warning).isShown(), 20000));
        assertEquals(main.getString(R.string.sign_in_wrong_cred), text(main, R.id.tv_warning));
        assertFalse(main.isFinishing());
    }

    @Test
    public void anEmptyPasswordSendsNoLoginAndTheScreenStays() throws Exception {
        MainActivity main = XmppTestServer.start();

        // A null result means no signing-in screen was opened; the form stays and keeps the typed
        // user name.
        assertNull(XmppTestServer.tapSignIn(main, "carol", ""));
        assertFalse(main.isFinishing());
        assertEquals("carol", text(main, R.id.login_screen_edittext_username));
    }

    @Test
    public void aStoredAccountFillsTheUserNameAtTheNextStart() throws Exception {
        assertNotNull(XmppTestServer.signIn(XmppTestServer.start(), "dave", "davepw"));

        // A fresh start after a successful sign-in must pre-fill the stored user name.
        MainActivity next = XmppTestServer.start();

        assertEquals("dave", text(next, R.id.login_screen_edittext_username));
    }

    @Test
    public void theSigningInScreenTakesEachQueuedRegistrationEventAndStopsItsProgressWhenClosed() throws Exception {
        XmppTestServer.start();
        // Snapshot of live threads taken before the screen opens, so the threads it starts can be
        // told apart.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<SigningInActivity> controller = Robolectric.buildActivity(SigningInActivity.class);
        SigningInActivity signingIn = XmppTestServer.open(controller);
        // Gives the screen's progress thread time to start before threads are listed.
        Thread.sleep(100);
        List<Thread> progress = new ArrayList<Thread>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // A new thread whose stack mentions SigningInActivity is counted as the screen's
            // progress thread.
            if (!before.contains(t) && Arrays.toString(t.getStackTrace()).contains(SigningInActivity.class.getName())) {
                progress.add(t);
            }
        }
        assertFalse(progress.isEmpty());

        // An OK for one account and a failure for another, both queued before the screen handles either.
        CallRegistry traces = SessionManager.getInstance(signingIn).getCallRegistry();
        // Both events reach the listener before the looper is idled, so both are queued when the
        // screen starts handling them; after handling them it must be finishing.
        signingIn.eventListener.onPresenceUpdated(traces.getOrCreatePresence("sip:one@xapp.test", RegistrationTrace.EVENT_REG_OK, 0));
        signingIn.eventListener.onPresenceUpdated(traces.getOrCreatePresence("sip:two@xapp.test", RegistrationTrace.EVENT_REG_FAILED_AUTHEN, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signingIn.isFinishing());

        // After destroy, each progress thread must end within 3 seconds.
        controller.pause().stop().destroy();
        for (Thread t : progress) {
            t.join(3000);
            assertFalse(t.isAlive());
        }
    }

    @Test
    public void cancelOnTheSigningInScreenLogsOut() throws Exception {
        PresenceWatcher carol = new PresenceWatcher("carol");
        try {
            MainActivity main = XmppTestServer.start();
            SigningInActivity signingIn;
            // Holding the contacts lock stops the sign-in once carol is online, before the contacts
            // load completes it (cancel is honoured only while connecting).
            synchronized (SessionManager.getInstance(main).getCoreApi().getContactManager().getLock()) {
                signingIn = XmppTestServer.tapSignIn(main, "carol", "carolpw");
                assertTrue(carol.await(Presence.Type.available, 20000));

                // Cancel is tapped while the lock still blocks completion, and the stored mode
                // switches to signed out at once.
                signingIn.findViewById(R.id.btn_cancel).performClick();

                assertTrue(signingIn.isFinishing());
                assertEquals(SessionManager.modeSignedOut, SessionManager.getInstance(main).getStoredMode());
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Once the lock is released, the server must see the account go unavailable, and no
            // contacts screen may start within 3 seconds.
            assertTrue(carol.await(Presence.Type.unavailable, 10000));
            assertNull(XmppTestServer.waitForStarted(ContactActivity.class, 3000));
            assertFalse(main.isFinishing());
        } finally {
            carol.close();
        }
    }
}
