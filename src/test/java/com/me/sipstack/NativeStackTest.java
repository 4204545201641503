/*
 * Drives CoreApi, the app's SIP, settings and database calls, on the native library through the
 * session that SessionManager builds. Each test starts from restartApp, which clears the
 * SessionManager singleton by reflection so that getInstance builds a new session and core.
 * restartApp also turns XMPP off and makes SIP the main protocol. Data written to the app's data
 * directory outlives that reset, so tests can sign in, restart and check what comes back. events()
 * adds a SipEventForwarder as a listener of the core, runs an action and idles the main looper so
 * that posted messages reach its handler, then removes the listener. Calls and remote actions go
 * through RemoteParty, and the asserts read state right after each call without waiting.
 */
package com.me.sipstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.me.sipstack.gen.RemoteParty;
import com.me.sipstack.media.AvatarManager;
import com.me.sipstack.model.CallInfo;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.ContactSummary;
import com.me.sipstack.model.RegistrationTrace;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.session.SessionManager;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's SIP, settings and database calls through the native stack stand-in (stubs/native).
 */
@RunWith(RobolectricTestRunner.class)
public class NativeStackTest {

    /**
     * Tests that restart replace this field, so later calls go to the new session's core and not
     * the dropped one.
     */
    private CoreApi core;

    @Before
    public void startApp() throws Exception {
        core = restartApp();
    }

    /** The next test builds its own session, on a fresh native stack. */
    @After
    public void dropSession() throws Exception {
        // The field is static, so the target passed to set is null. Clearing it means nothing from
        // this test's session is reused through getInstance.
        instance().set(null, null);
    }

    private static Field instance() throws Exception {
        // Reflection with setAccessible lets the test write the singleton field directly, since
        // SessionManager offers no reset here.
        Field instance = SessionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        return instance;
    }

    /** The app started (again) on the same data directory, with XMPP off so SIP carries chat and contacts. */
    private static CoreApi restartApp() throws Exception {
        // This must come before getInstance, or getInstance returns the cached session and its old
        // core.
        instance().set(null, null);
        CoreApi core = SessionManager.getInstance(RuntimeEnvironment.getApplication()).getCoreApi();
        // These are set on every start, restarts included, so each login in a test runs with XMPP
        // off and SIP as the main protocol.
        AppConfig.setFlag(CoreApi.hasXmpp, false);
        AppConfig.setValue(CoreApi.mainProtocol, CoreApi.mainProtocolSip);
        return core;
    }

    /** The events of one kind that a listener of the core gets while action runs. */
    private List<Message> events(final int what, Runnable action) {
        // Message.obtain(msg) keeps a copy, because the looper recycles the delivered message once
        // handleMessage returns.
        final List<Message> events = new ArrayList<Message>();
        // The handler runs on the main looper, so messages sent to it wait there until the looper
        // is idled below.
        SipEventForwarder forwarder = new SipEventForwarder(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == what) {
                    events.add(Message.obtain(msg));
                }
            }
        });
        core.registerListener(forwarder);
        action.run();
        // Robolectric keeps the main looper paused. Idling it runs every message queued during the
        // action, so they all land in the list before the listener is removed.
        shadowOf(Looper.getMainLooper()).idle();
        // Without this, the forwarder would keep collecting events from later actions in the same
        // test.
        core.unregisterListener(forwarder);
        return events;
    }

    private RegistrationTrace registration() {
        // The registration trace is stored under the SIP username, so this returns null until a
        // login has created one.
        return core.getRegistrationEvents().findPresence(core.getSipUsername());
    }

    @Test
    public void settingRoundTripsAndNullRemovesIt() {
        AppConfig.setValue(CoreApi.xmppServer, "127.0.0.1");
        assertEquals("127.0.0.1", AppConfig.getValue(CoreApi.xmppServer, "none"));

        // A null value removes the setting, so the read below falls back to its default, "none".
        AppConfig.setValue(CoreApi.xmppServer, null);
        assertEquals("none", AppConfig.getValue(CoreApi.xmppServer, "none"));
    }

    @Test
    public void sipLoginCompletesRegistration() {
        core.login("alice@example.org", "secret", true, false, false, false);

        // The state is read right after login with no wait, so the registration has already
        // reached EVENT_REG_COMPLETED when login returns.
        assertEquals(RegistrationTrace.EVENT_REG_COMPLETED, registration().getEventCode());
    }

    @Test
    public void otherPasswordForStoredAccountFailsAuthentication() throws Exception {
        core.login("alice@example.org", "secret", true, false, false, false);
        // The first login stores the account on disk. After the restart the same account with
        // another password ends in EVENT_REG_FAILED_AUTHEN.
        core = restartApp();

        core.login("alice@example.org", "wrong", true, false, false, false);

        assertEquals(RegistrationTrace.EVENT_REG_FAILED_AUTHEN, registration().getEventCode());
    }

    @Test
    public void outgoingCallRingsConnectsWhenAnsweredAndEnds() {
        core.login("alice@example.org", "secret", true, false, false, false);

        CoreApi.makeCall("bob@example.org", false);
        // The call is stored under the callee's address with a "sip:" prefix.
        CallInfo call = core.getRegistrationEvents().findCall("sip:bob@example.org");
        assertEquals(CallInfo.STATE_CALLING, call.getState());

        // The remote side answers, and the state is checked on the next line with no wait.
        RemoteParty.answer(call.getCallId());
        assertEquals(CallInfo.STATE_CONNECTED, call.getState());

        // A local hangup ends a connected call with REASON_ENDED.
        CoreApi.hangupCall(call.getCallId());
        assertEquals(CallInfo.STATE_DISCONNECTED, call.getState());
        assertEquals(CallInfo.REASON_ENDED, call.getReason());
    }

    @Test
    public void callWithoutRegistrationFails() {
        // There is no login in this test, so the call is made while unregistered.
        CoreApi.makeCall("bob@example.org", false);

        // Unlike the registered case, the failed call is found under "sip:bob", without the
        // domain.
        CallInfo call = core.getRegistrationEvents().findCall("sip:bob");
        assertEquals(CallInfo.STATE_DISCONNECTED, call.getState());
        assertEquals(CallInfo.REASON_MAKE_CALL_FAILED, call.getReason());
    }

    @Test
    public void fileOverTwentyMegabytesReportsItsProgressInPercent() throws Exception {
        core.login("alice@example.org", "secret", true, false, false, false);
        File file = File.createTempFile("big", ".bin");
        file.deleteOnExit();
        try (RandomAccessFile sparse = new RandomAccessFile(file, "rw")) {
            // 30L << 20 is 31457280 bytes (30 MiB). setLength extends the file to that size
            // without the test writing the bytes.
            sparse.setLength(30L << 20);
        }
        List<Integer> progress = new ArrayList<Integer>();
        // Only MSG_FILE_TRANSFERRING events are kept, and each carries the ChatItem whose progress
        // is read below.
        for (Message msg : events(SipEventForwarder.MSG_FILE_TRANSFERRING, () -> core.sendMessage("bob@example.org", "big file", file.getPath(), 0))) {
            progress.add(((ChatItem) msg.getData().getSerializable(EventKeys.chatItemKey)).getProgress());
        }

        // For this 30 MiB file, exactly one progress event arrives while sending, with the value
        // 100.
        assertEquals(Arrays.asList(100), progress);
    }

    @Test
    public void contactAndChatItemComeBackAfterRestart() throws Exception {
        core.login("alice@example.org", "secret", true, false, false, false);
        Contact2 bob = new Contact2("bob@example.org", false);
        bob.setName("Bob");
        // The contact and the chat message below are written before the restart, so they can only
        // come back from storage.
        core.addContact(bob);
        core.sendMessage("bob@example.org", "hello bob", null, 0);

        core = restartApp();
        // Right after the restart, before login, the contact is not in memory.
        assertNull(core.getContactManager().findContact("bob@example.org"));
        core.login("alice@example.org", "secret", true, false, false, false);
        // The chat's items come back only once the chat is loaded, so getChat below finds the
        // stored message.
        core.onChatLoaded("bob@example.org", 30, false);

        assertEquals("Bob", core.getContactManager().findContact("bob@example.org").getDisplayName());
        assertEquals("hello bob", core.getChat("bob@example.org").getItems().get(0).getText());
    }

    @Test
    public void moreThanTwentyContactsComeBackPageByPage() throws Exception {
        core.login("alice@example.org", "secret", true, false, false, false);
        // There are 25 contacts, 5 more than a page of 20. Finding both user0 and user24 after the
        // restart shows that more than one page was loaded.
        for (int i = 0; i < 25; i++) {
            core.addContact(new Contact2("user" + i + "@example.org", false));
        }

        core = restartApp();
        core.login("alice@example.org", "secret", true, false, false, false);

        assertNotNull(core.getContactManager().findContact("user0@example.org"));
        assertNotNull(core.getContactManager().findContact("user24@example.org"));
    }

    @Test
    public void readStateOfChatsSurvivesRestart() throws Exception {
        core.login("alice@example.org", "secret", true, false, false, false);
        // Both incoming messages are stored as unread, one in each chat.
        RemoteParty.message("sip:carol@example.org", "Carol", "hi");
        RemoteParty.message("sip:dave@example.org", "Dave", "hello");
        // Only Carol's chat is marked read, so Dave's unread count of 1 must also survive the
        // restart.
        core.getMessageStore().markChatsRead("sip:carol@example.org");

        core = restartApp();
        core.login("alice@example.org", "secret", true, false, false, false);

        assertEquals(0, unread("sip:carol@example.org"));
        assertEquals(1, unread("sip:dave@example.org"));
    }

    private int unread(String chatUri) {
        for (ContactSummary summary : core.getMessageStore().getContacts()) {
            if (summary.getChatUri().equals(chatUri)) {
                return summary.getUnreadCount();
            }
        }
        // -1 means there is no summary for the chat, which keeps it apart from a real count of 0.
        return -1;
    }

    @Test
    public void avatarDownloadWithoutPictureDataGivesNoBytes() {
        // With no picture data the download yields null, not an empty array.
        assertNull(new AvatarManager(core).loadAvatarBytes("xface-bob@xapp.test", true, null));
    }

    @Test
    public void incomingCallTheCallerGivesUpOnIsMissed() {
        core.login("alice@example.org", "secret", true, false, false, false);
        int callId = RemoteParty.incomingCall("sip:carol@example.org", "Carol", false);
        CallInfo call = core.getRegistrationEvents().findCall("sip:carol@example.org");
        assertEquals(CallInfo.STATE_INCOMING, call.getState());

        // The caller hangs up before the call is answered. Only call events are counted while this
        // runs.
        List<Message> callEvents = events(SipEventForwarder.MSG_CALL_EVENT, () -> RemoteParty.hangup(callId));

        assertEquals(CallInfo.REASON_MISSED, call.getReason());
        // The count is taken with the one forwarder registered in events().
        assertEquals("the missed call reaches each listener once", 1, callEvents.size());
    }
}
