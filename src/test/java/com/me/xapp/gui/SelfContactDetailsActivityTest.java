/*
 * Opens dave's own details screen from the contacts screen's self menu, checks what it shows and
 * where its rows lead, then signs out from it. Started activities are read from Robolectric's
 * queues, and each read drains them, so the helpers consume what they return. Sign-out is also
 * checked from the server side through a PresenceWatcher. The watcher is a second session as dave
 * that sees the app's session come online and then go offline.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Presence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Own details, from the self menu of the contacts screen, signed in as dave. */
@RunWith(RobolectricTestRunner.class)
public class SelfContactDetailsActivityTest {

    /**
     * Taps a row and returns the class of the next activity started from that screen; each call
     * takes one intent off the queue, so successive calls each see the start their own tap caused.
     */
    private static String opened(Activity from, int row) {
        from.findViewById(row).performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the entry with that label in the popup menu on screen. */
    private static void tapMenuEntry(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            // The label may have no listener of its own; the nearest ancestor that has one is the
            // entry that gets tapped.
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapMenuEntry(((ViewGroup) view).getChildAt(i), label);
            }
        }
    }

    /**
     * Drains the application's queue of started activities and returns their class names in start
     * order.
     */
    private static List<String> startedActivities() {
        List<String> started = new ArrayList<String>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void showsOwnNamePresenceAndStatusAndItsRowsOpenSettingsAboutAndFeedback() throws Exception {
        Intent contacts = XmppTestServer.signIn(XmppTestServer.start(), "dave", "davepw");
        ActivityController<ContactActivity> contactScreen = Robolectric.buildActivity(ContactActivity.class, contacts).setup();
        contactScreen.get().findViewById(R.id.img_contact_menu).performClick();
        // The self menu is a popup window, found as the latest one Robolectric saw.
        tapMenuEntry(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "View profile");
        Intent ownDetails = shadowOf(contactScreen.get()).getNextStartedActivity();
        assertEquals(SelfContactDetailsActivity.class.getName(), ownDetails.getComponent().getClassName());
        Activity own = Robolectric.buildActivity(SelfContactDetailsActivity.class, ownDetails).setup().get();

        TextView title = (TextView) own.findViewById(R.id.tv_profile_title);
        assertEquals("dave", title.getText().toString());
        // Index 0 of the compound drawables is the left one, beside the name.
        assertEquals(R.drawable.online, shadowOf(title.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals("Online", ((TextView) own.findViewById(R.id.tv_contact_details_header_status)).getText().toString());
        assertEquals(SettingsActivity.class.getName(), opened(own, R.id.tv_self_contact_details_settings));
        assertEquals(AboutActivity.class.getName(), opened(own, R.id.tv_self_contact_details_about));
        assertEquals(ReportProblemActivity.class.getName(), opened(own, R.id.tb_self_row_contact_details_feedback));
        contactScreen.destroy();
    }

    @Test
    public void signOutReturnsToTheSignInScreenAndTheServerSeesTheAccountGoOffline() throws Exception {
        // Signed in before the app, so it is already listening when the app's session comes
        // online.
        PresenceWatcher dave = new PresenceWatcher("dave");
        try {
            Intent contacts = XmppTestServer.signIn(XmppTestServer.start(), "dave", "davepw");
            ActivityController<ContactActivity> contactScreen = Robolectric.buildActivity(ContactActivity.class, contacts).setup();
            assertTrue(dave.await(Presence.Type.available, 10000));
            Activity own = Robolectric.buildActivity(SelfContactDetailsActivity.class).setup().get();
            // Drains the activities started during sign-in, so the list read after the tap holds
            // only what sign-out started.
            startedActivities();

            own.findViewById(R.id.tb_self_row_contact_details_signout).performClick();
            // Runs the work the sign-out tap posted to the main thread before its results are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();

            List<String> started = startedActivities();
            assertTrue(started.toString(), started.contains(SigningOutActivity.class.getName()));
            assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
            assertTrue(contactScreen.get().isFinishing());
            assertEquals(SessionManager.modeSignedOut, SessionManager.getInstance(own).getStoredMode());
            assertTrue(dave.await(Presence.Type.unavailable, 10000));
            Activity signingOut = Robolectric.buildActivity(SigningOutActivity.class).setup().get();
            // The signing-out screen must finish by itself within ten seconds of being shown.
            assertTrue(XmppTestServer.runUntil(signingOut::isFinishing, 10000));
            // The app's status notification under this id must end up showing the offline text.
            Notification status = shadowOf((NotificationManager) own.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(5459388);
            assertEquals(own.getString(R.string.status_offline), shadowOf(status).getContentText());
        } finally {
            // Closes the watcher's own session even when an assertion fails.
            dave.close();
        }
    }
}
