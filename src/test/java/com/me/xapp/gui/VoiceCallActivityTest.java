/*
 * Drives calls after signing in as dave: a call from the dial pad, incoming calls that are
 * answered, ended while ringing or missed, DTMF and mute during a call, an empty number, and calls
 * the far end refuses. RemoteParty plays the far end: it starts and hangs up incoming calls,
 * refuses outgoing ones, and reports the DTMF and mute state the app sent. Each test builds the
 * call screen from the intent the app requests, while a text watcher records every state it shows.
 * That lets a test wait for a state that has already passed. @After tears down any open call
 * screen, then contacts, then logs out.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.me.sipstack.gen.RemoteParty;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The call screen, dial pad and incoming calls after signing in as dave; the other side of a call
 * is the native stand-in's RemoteParty.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallActivityTest {

    private ActivityController<ContactActivity> contacts;
    /**
     * Null when no call screen is open; tests set it back to null after destroying a screen
     * themselves, so signOut does not destroy it twice.
     */
    private ActivityController<VoiceCallActivity> call;
    /** Every text the call screen's state line showed, in order. */
    private final List<String> shown = new ArrayList<String>();

    @Before
    public void signIn() throws Exception {
        Intent intent = XmppTestServer.signIn(XmppTestServer.start(), "dave", "davepw");
        assertNotNull(intent);
        contacts = Robolectric.buildActivity(ContactActivity.class, intent).setup();
    }

    @After
    public void signOut() {
        if (call != null) {
            call.pause().stop().destroy();
        }
        contacts.pause().stop().destroy();
        SessionManager.getInstance(contacts.get()).getCoreApi().logout();
    }

    /** Opens the call screen the contacts screen requests and records what its state line shows. */
    private VoiceCallActivity openCallScreen() {
        // Waits up to ten seconds for the app to request the call screen; the test then builds
        // that screen itself from the requested intent.
        Intent intent = XmppTestServer.waitForStarted(VoiceCallActivity.class, 10000);
        assertNotNull(intent);
        // Only created here, so the first text is recorded and the watcher attached before start
        // and resume can change it.
        call = Robolectric.buildActivity(VoiceCallActivity.class, intent).create();
        TextView state = (TextView) call.get().findViewById(R.id.tv_voice_call_display_time);
        shown.add(state.getText().toString());
        state.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each change is appended, repeats included, so shown keeps the whole sequence even
            // when a state lasts only a moment.
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        call.start().resume().visible();
        return call.get();
    }

    private boolean showsState(final String text) {
        // Passes if the text has ever been shown, not only if it is showing now.
        return XmppTestServer.runUntil(() -> shown.contains(text), 10000);
    }

    private int callId() {
        // The id comes from the open call screen, so it must be read before that screen is
        // destroyed.
        return call.get().callEvent.getCallId();
    }

    private static void dial(DialPadActivity pad, int... keys) {
        for (int key : keys) {
            pad.findViewById(key).performClick();
        }
    }

    /** A finger tap, which a disabled view ignores. */
    private static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        // Sends a down and an up 50 ms apart at one point in the view; unlike performClick, this
        // goes through touch handling, which checks the enabled state.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void aTestCallFromTheDialPadConnectsShowsItsDurationAndHangsUp() {
        DialPadActivity pad = Robolectric.buildActivity(DialPadActivity.class).setup().get();
        dial(pad, R.id.btn_number_0, R.id.btn_number_0, R.id.btn_number_5, R.id.btn_number_5,
                R.id.btn_number_5, R.id.btn_number_1);
        // Six key clicks give six digits in order, leading zeros kept.
        assertEquals("005551", ((EditText) pad.findViewById(R.id.dialpad_edit_search)).getText().toString());

        // Uses tap rather than performClick, so the call starts only if the button is enabled.
        tap(pad.findViewById(R.id.dialpad_btn_call));

        VoiceCallActivity screen = openCallScreen();
        assertTrue(shown.get(0).startsWith("Calling"));
        assertTrue(showsState("Connecting ..."));
        assertTrue(showsState("Connected"));
        // The last text shown must become two-digit minutes and seconds, as in 00:03.
        assertTrue(XmppTestServer.runUntil(() -> shown.get(shown.size() - 1).matches("\\d\\d:\\d\\d"), 5000));

        screen.findViewById(R.id.img_voice_call_end).performClick();

        assertTrue(screen.isFinishing());
        int id = callId();
        call.pause().stop().destroy();
        call = null;
        // No DTMF digits reached the stack for this call.
        assertNull(RemoteParty.sentDtmf(id));
    }

    /** Gives Robolectric the default ringtone, so the ring plays, and collects the players made. */
    private static List<MediaPlayer> ringtonePlayers() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Settings.System.DEFAULT_RINGTONE_URI), new ShadowMediaPlayer.MediaInfo());
        final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        // Replaces any earlier create listener; each player made from now on is added to the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    @Test
    public void anIncomingCallIsAnsweredThenEnded() {
        List<MediaPlayer> players = ringtonePlayers();
        // A non-negative id means the incoming call was placed.
        int id = RemoteParty.incomingCall("sip:bob@xapp.test", "Bob", false);
        assertTrue(id >= 0);

        VoiceCallActivity screen = openCallScreen();
        assertEquals("Incoming call ...", shown.get(0));
        // The newest player is taken as the ring.
        MediaPlayer ring = players.get(players.size() - 1);
        assertTrue(ring.isPlaying());
        assertTrue(screen.findViewById(R.id.img_voice_call_accept).isShown());
        screen.findViewById(R.id.img_voice_call_accept).performClick();
        assertTrue(showsState("Connected"));
        // Answering must have released the ring's player, not just paused it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());

        screen.findViewById(R.id.img_voice_call_end).performClick();

        assertTrue(screen.isFinishing());
        call.pause().stop().destroy();
        call = null;
        assertNull(RemoteParty.sentDtmf(id));
    }

    @Test
    public void anIncomingCallEndedWhileRingingStopsTheRing() {
        List<MediaPlayer> players = ringtonePlayers();
        RemoteParty.incomingCall("sip:bob@xapp.test", "Bob", false);
        VoiceCallActivity screen = openCallScreen();
        MediaPlayer ring = players.get(players.size() - 1);
        assertTrue(ring.isPlaying());

        screen.findViewById(R.id.img_voice_call_end).performClick();
        call.pause().stop().destroy();
        call = null;
        // Checked after the screen is destroyed, so either the end tap or the teardown may have
        // stopped the ring.
        assertFalse(ring.isPlaying());
    }

    @Test
    public void anIncomingCallNotAnsweredGivesTheMissedCallNotificationAndChatLine() {
        // Erin's call is never answered; only the far end hangs it up.
        int id = RemoteParty.incomingCall("sip:-100001@xapp.test", "Erin", false);
        final VoiceCallActivity screen = openCallScreen();

        RemoteParty.hangup(id);

        // Each of the three effects can lag the hangup, so each is polled for up to five seconds:
        // the screen finishing, the recents row, then the notification.
        assertTrue(XmppTestServer.runUntil(() -> screen.isFinishing(), 5000));
        assertTrue(XmppTestServer.runUntil(() -> recentShows("Missed call"), 5000));
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(XmppTestServer.runUntil(() -> missedCallNotification(manager) != null, 5000));
    }

    /**
     * A missed-call notification must match on both icon and content text; returns null when none
     * does.
     */
    private Notification missedCallNotification(NotificationManager manager) {
        String missed = RuntimeEnvironment.getApplication().getString(R.string.call_status_missed);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (n.icon == R.drawable.call_bluer_48_48 && missed.equals(shadowOf(n).getContentText())) {
                return n;
            }
        }
        return null;
    }

    /** Whether a row on the recents tab shows text as its last message. */
    private boolean recentShows(String text) {
        ExpandableListView list = (ExpandableListView) contacts.get().findViewById(R.id.lv_contact_recents);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Builds each row from the adapter with no view to reuse, so this reads the
                // adapter's data, including rows in collapsed groups.
                View v = adapter.getChildView(g, c, false, null, list);
                if (((TextView) v.findViewById(R.id.tv_user_status)).getText().toString().contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Answers an incoming call from Bob (a video call when video), then opens the keypad and mutes. */
    private int answerOpenKeypadAndMute(boolean video) {
        int id = RemoteParty.incomingCall("sip:bob@xapp.test", "Bob", video);
        final VoiceCallActivity screen = openCallScreen();
        screen.findViewById(R.id.img_voice_call_accept).performClick();
        // Waits until the keypad button is on screen before tapping it, since performClick would
        // also fire on a hidden view.
        assertTrue(XmppTestServer.runUntil(() -> screen.findViewById(R.id.img_voice_call_key_board).isShown(), 5000));

        screen.findViewById(R.id.img_voice_call_key_board).performClick();
        assertTrue(screen.findViewById(R.id.btn_number_1).isShown());
        // Mute is checked to be off before the tap, so on the second call in the DTMF test this
        // shows the new call started unmuted.
        assertFalse(RemoteParty.inputMuted(id));
        screen.findViewById(R.id.img_voice_call_mic).performClick();
        assertTrue(RemoteParty.inputMuted(id));
        return id;
    }

    @Test
    public void dtmfDigitsAndMuteInACallReachTheStackAndTheNextCallStartsUnmutedWithTheKeypadClosed() {
        int id = answerOpenKeypadAndMute(false);
        // Each keypad click sends one digit, in order, to the stack under this call id.
        call.get().findViewById(R.id.btn_number_1).performClick();
        call.get().findViewById(R.id.btn_number_2).performClick();
        call.get().findViewById(R.id.btn_number_sharp).performClick();
        assertEquals("12#", RemoteParty.sentDtmf(id));
        call.get().findViewById(R.id.img_voice_call_end).performClick();
        // The first call's screen is destroyed here; the next openCallScreen replaces the field
        // with the second call's controller.
        call.pause().stop().destroy();

        answerOpenKeypadAndMute(true);
        // The camera preview leaves while the screen is paused and comes back on resume.
        FrameLayout preview = (FrameLayout) call.get().findViewById(R.id.prev_cam_layout);
        assertEquals(1, preview.getChildCount());
        call.pause();
        assertEquals(0, preview.getChildCount());
        call.resume();
        assertEquals(1, preview.getChildCount());
        call.get().findViewById(R.id.img_voice_call_end).performClick();
        call.pause().stop().destroy();
        call = null;
    }

    @Test
    public void anEmptyDialPadNumberPlacesNoCall() {
        DialPadActivity pad = Robolectric.buildActivity(DialPadActivity.class).setup().get();
        View callButton = pad.findViewById(R.id.dialpad_btn_call);
        assertFalse(callButton.isEnabled());
        // Backspace with the cursor at the start deletes nothing; with all selected, everything.
        EditText number = (EditText) pad.findViewById(R.id.dialpad_edit_search);
        dial(pad, R.id.btn_number_1, R.id.btn_number_2);
        number.setSelection(0);
        tap(pad.findViewById(R.id.dialpad_btn_backspase));
        assertEquals("12", number.getText().toString());
        number.selectAll();
        tap(pad.findViewById(R.id.dialpad_btn_backspase));
        assertEquals("", number.getText().toString());
        assertFalse(callButton.isEnabled());

        // Because tap goes through the touch path, the disabled button ignores it.
        tap(callButton);

        // No call screen requested within one second means no call was placed.
        assertNull(XmppTestServer.waitForStarted(VoiceCallActivity.class, 1000));
    }

    @Test
    public void everyCallToAnUnknownUserEndsTheCallScreenAndOpensTheCallFailedDialog() {
        // Runs twice to show that a second failed call behaves like the first.
        for (int attempt = 0; attempt < 2; attempt++) {
            DialPadActivity pad = Robolectric.buildActivity(DialPadActivity.class).setup().get();
            dial(pad, R.id.btn_number_1, R.id.btn_number_2, R.id.btn_number_3);
            tap(pad.findViewById(R.id.dialpad_btn_call));
            VoiceCallActivity screen = openCallScreen();

            // The far end refuses the outgoing call with SIP's 404 (Not Found).
            RemoteParty.reject(callId(), 404);

            Intent failed = XmppTestServer.waitForStarted(DialogCallFailActivity.class, 5000);
            assertNotNull(failed);
            assertTrue(screen.isFinishing());
            // Destroyed before the next attempt, which overwrites the call field.
            call.pause().stop().destroy();
            DialogCallFailActivity dialog = Robolectric.buildActivity(DialogCallFailActivity.class, failed).setup().get();
            assertEquals(SessionManager.getInstance(dialog).getString(R.string.call_making_call_failed_alert),
                    ((TextView) dialog.findViewById(R.id.tv_text_call_fail)).getText().toString());
        }
        // The last call screen is already destroyed, so signOut must not destroy it again.
        call = null;
    }
}
