/*
 * Exercises the contacts list against a local XMPP server. The roster is seeded once per class.
 * Each test signs in through XmppTestServer, builds ContactActivity, and uses runUntil to wait for
 * rows and presence icons to change as other accounts connect, set presence, or are added and
 * deleted. Rows are found by asking the list's adapter for fresh child views, so only expanded
 * groups are searched. The @After step resets the delete-contact flag, closes any remote
 * connection and logs out, so each test starts signed out.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.sipstack.model.Contact2;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import java.util.HashSet;
import java.util.Set;

import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.RosterPacket;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The contacts screen after signing in as carol, whose roster on the local server holds Bob and
 * Dave.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /**
     * controller and screen are set only by signIn; remote is the second account a test connects,
     * and signOut closes it.
     */
    private ActivityController<ContactActivity> controller;
    private ContactActivity screen;
    private XmppTestServer.Remote remote;

    /** Carol's roster: Bob and Dave in her Friends group, who let her see their presence. */
    @BeforeClass
    public static void roster() throws Exception {
        // Connects as the roster's owner through a separate Smack connection, so the entries exist
        // on the server before any test signs in through the app.
        XmppTestServer.Remote carol = new XmppTestServer.Remote("carol");
        Roster roster = carol.connection.getRoster();
        addFriend(roster, "bob", "Bob");
        addFriend(roster, "dave", "Dave");
        carol.close();
    }

    private static void addFriend(Roster roster, String user, String name) throws Exception {
        roster.createEntry(XmppTestServer.jid(user), name, new String[] {"Friends"});
        XmppTestServer.Remote friend = new XmppTestServer.Remote(user);
        // The friend approves with a subscribed presence addressed to the roster owner, which lets
        // the owner see the friend's presence.
        Presence subscribed = new Presence(Presence.Type.subscribed);
        subscribed.setTo(XmppTestServer.jid("carol"));
        friend.connection.sendPacket(subscribed);
        // Polls up to 100 times at 50 ms, about 5 seconds, until the entry's subscription type
        // becomes "to". If that never happens the loop just ends without failing, and the friend
        // connection is closed either way.
        for (int i = 0; i < 100 && roster.getEntry(XmppTestServer.jid(user)).getType() != RosterPacket.ItemType.to; i++) {
            Thread.sleep(50);
        }
        friend.close();
    }

    @After
    public void signOut() throws Exception {
        // setFlag is static, so without this reset a test that turns deleting on would pass the
        // value to the next test.
        AppConfig.setFlag(CoreApi.appFeatureHasDeleteContact, false);
        if (remote != null) {
            remote.close();
        }
        if (controller != null) {
            // The screen is taken through pause, stop and destroy before logout. The CoreApi for
            // logout is reached through the SessionManager found from that screen.
            controller.pause().stop().destroy();
            SessionManager.getInstance(screen).getCoreApi().logout();
        }
    }

    private void signIn() throws Exception {
        Intent contacts = XmppTestServer.signIn(XmppTestServer.start(), "carol", "carolpw");
        // A missing Intent means sign-in did not reach the contacts screen, so the test stops here
        // instead of building an activity from null.
        assertNotNull(contacts);
        controller = Robolectric.buildActivity(ContactActivity.class, contacts).setup();
        screen = controller.get();
    }

    /** The row the contacts list shows for a name, or null. */
    private View row(String name) {
        return row((ExpandableListView) screen.findViewById(R.id.lv_contact_contacts), name);
    }

    /** The row an expanded group of the list shows for a name, or null. */
    static View row(ExpandableListView list, String name) {
        // Walks every group and, for each expanded group, asks the adapter for each child view
        // with no recycled view. It returns the first child whose display-name text equals name
        // exactly. A contact in a collapsed group therefore reads as absent.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; list.isGroupExpanded(g) && c < adapter.getChildrenCount(g); c++) {
                View v = adapter.getChildView(g, c, false, null, list);
                if (name.equals(((TextView) v.findViewById(R.id.tv_user_display_name)).getText().toString())) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The presence icon a row shows. */
    private static int presenceIcon(View row) {
        ImageView icon = (ImageView) row.findViewById(R.id.img_user_status);
        // Compares the resource id Robolectric recorded for the drawable, not the drawable object.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private boolean showsPresence(final String name, final int icon) {
        // Rebuilds the row on every poll because the adapter returns fresh views. It waits up to
        // 20 seconds for the name to appear with the expected icon.
        return XmppTestServer.runUntil(() -> row(name) != null && presenceIcon(row(name)) == icon, 20000);
    }

    @Test
    public void afterSignInTheListShowsTheRosterWithPresence() throws Exception {
        // This contact connects and publishes presence before sign-in, so the list must show
        // presence that already exists when the roster loads.
        remote = new XmppTestServer.Remote("dave");
        remote.presence(Presence.Mode.available, "Online(Voice Capacity)");

        signIn();

        assertTrue(showsPresence("Dave", R.drawable.online));
        // Bob has no connection in this test, so his row keeps the offline icon.
        assertTrue(showsPresence("Bob", R.drawable.offline));
        assertEquals("Online(Voice Capacity)", ((TextView) row("Dave").findViewById(R.id.tv_user_status)).getText().toString());
    }

    @Test
    public void aContactComingOnlineChangesItsPresenceInTheList() throws Exception {
        signIn();
        assertTrue(showsPresence("Bob", R.drawable.offline));

        // Connecting as the contact, with no explicit presence call, is enough to turn its icon
        // online.
        remote = new XmppTestServer.Remote("bob");

        assertTrue(showsPresence("Bob", R.drawable.online));

        XmppTestServer.Remote dave = new XmppTestServer.Remote("dave");
        assertTrue(showsPresence("Dave", R.drawable.online));
        // Holds the names of contacts reported by presence-update messages. As a set, repeated
        // updates for one contact count once. The Handler writes it only on the main looper.
        final Set<String> updated = new HashSet<String>();
        SipEventForwarder forwarder = new SipEventForwarder(screen, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == SipEventForwarder.MSG_PRESENCE_UPDATE) {
                    updated.add(((Contact2) msg.getData().getSerializable(EventKeys.contactKey)).getDisplayName());
                }
            }
        });
        // The forwarder is registered after both contacts show online, so only the two away
        // changes that follow should fill the set. It is unregistered before the assertion, so a
        // failure leaves no listener on the CoreApi.
        SessionManager.getInstance(screen).getCoreApi().registerListener(forwarder);
        remote.presence(Presence.Mode.away, "Away");
        dave.presence(Presence.Mode.away, "Away");
        // Both changes are sent back to back. Waiting up to 3 seconds for exactly two distinct
        // names checks that neither update is lost when they arrive together.
        boolean bothReported = XmppTestServer.runUntil(() -> updated.size() == 2, 3000);
        SessionManager.getInstance(screen).getCoreApi().unregisterListener(forwarder);
        dave.close();
        assertTrue("two contacts changing at once are both reported: " + updated, bothReported);
    }

    @Test
    public void aContactSavedOnTheAddScreenAppearsInTheList() throws Exception {
        signIn();
        screen.findViewById(R.id.img_contact_add).performClick();
        // Robolectric only records the started activity, so the add screen is built from the
        // recorded Intent.
        Intent add = shadowOf(screen).getNextStartedActivity();
        AddContactActivityBase addScreen = Robolectric.buildActivity(AddContactActivityBase.class, add).setup().get();

        ((EditText) addScreen.findViewById(R.id.edt_add_contact_name)).setText("Rita Stone");
        ((EditText) addScreen.findViewById(R.id.edt_add_contact_phone_number)).setText("5550142");
        addScreen.findViewById(R.id.tv_bar_add_contact).performClick();

        // Saving finishes the add screen; the new name then has 5 seconds to appear in the list.
        assertTrue(addScreen.isFinishing());
        assertTrue(XmppTestServer.runUntil(() -> row("Rita Stone") != null, 5000));
        // Signing out and back in checks that the new contact survives a new session. The Bob
        // check confirms the rest of the roster loads alongside it.
        signOut();
        signIn();
        assertTrue(XmppTestServer.runUntil(() -> row("Rita Stone") != null, 5000));
        assertTrue(showsPresence("Bob", R.drawable.offline));
    }

    @Test
    public void saveStaysDisabledWhileTheNumberIsEmpty() {
        // Built with no Intent, so the form starts empty.
        AddContactActivityBase addScreen = Robolectric.buildActivity(AddContactActivityBase.class).setup().get();
        EditText number = (EditText) addScreen.findViewById(R.id.edt_add_contact_phone_number);
        View save = addScreen.findViewById(R.id.tv_bar_add_contact);

        ((EditText) addScreen.findViewById(R.id.edt_add_contact_name)).setText("Erin");
        // A name alone leaves save disabled; the number field switches it on and back off.
        assertFalse(save.isEnabled());
        number.setText("5550100");
        assertTrue(save.isEnabled());
        number.setText("");
        assertFalse(save.isEnabled());

        // Opened from the dial pad with a number, the form can be saved as it is.
        Intent fromDialPad = new Intent().putExtra(EventKeys.contactKey, new Contact2("5550101", false));
        // A Contact2 passed under contactKey fills the number, so save is enabled without any
        // typing.
        addScreen = Robolectric.buildActivity(AddContactActivityBase.class, fromDialPad).setup().get();
        assertTrue(addScreen.findViewById(R.id.tv_bar_add_contact).isEnabled());
    }

    @Test
    public void aContactDeletedFromItsDetailsLeavesTheList() throws Exception {
        // Deleting is a feature the settings store turns on, offered for contacts who run the app:
        // Dave's status carries the voice capacity the app advertises.
        remote = new XmppTestServer.Remote("dave");
        signIn();
        // The flag is set after sign-in and before the voice-capacity status is published, so the
        // row picks up that status through a live update.
        AppConfig.setFlag(CoreApi.appFeatureHasDeleteContact, true);
        remote.presence(Presence.Mode.available, "Online(Voice Capacity)");
        assertTrue(XmppTestServer.runUntil(() -> row("Dave") != null
                && ((TextView) row("Dave").findViewById(R.id.tv_user_status)).getText().toString().contains("Voice Capacity"), 20000));

        // The row's menu icon starts ContactDetailsActivity, which the test then builds from the
        // recorded Intent.
        row("Dave").findViewById(R.id.img_contact_cell_menu).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Listener count before the details screen exists, used later to check that destroying the
        // screen removes any listener it registered.
        int listeners = SessionManager.getInstance(screen).getCoreApi().getListeners().size();
        ActivityController<ContactDetailsActivity> detailsController = Robolectric.buildActivity(ContactDetailsActivity.class, details).setup();
        ContactDetailsActivity detailsScreen = detailsController.get();
        assertTrue(detailsScreen.findViewById(R.id.tb_row_contact_details_delete).isShown());
        detailsScreen.findViewById(R.id.tv_contact_details_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs main-thread work queued by the confirm button before the test checks that
        // the details screen finished.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(detailsScreen.isFinishing());
        detailsController.pause().stop().destroy();
        assertEquals(listeners, SessionManager.getInstance(screen).getCoreApi().getListeners().size());
        // Dave must leave the list within 5 seconds while Bob's row stays, which shows one entry
        // was removed rather than the whole list emptied.
        assertTrue(XmppTestServer.runUntil(() -> row("Dave") == null, 5000));
        assertNotNull(row("Bob"));
    }
}
