/*
 * Checks the chat screen end to end against a local XMPP server, signed in as alice, with Bob as a
 * second client. Once per class, alice's roster on the server gets Bob in the Friends group.
 * Before each test Bob connects and alice signs in to the contacts screen. After each test the
 * screens are torn down, alice logs out and Bob disconnects. openChat taps Bob's row and builds
 * the chat screen from the intent it starts. The helpers then read rows through the ChatAdapter's
 * views, and runUntil polls for results that arrive asynchronously.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.sipstack.model.ChatItem;
import com.me.xapp.adapter.ChatAdapter;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat screen after signing in as alice, whose roster holds Bob; Bob is a plain Smack client
 * on the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * The contacts screen controller, kept so signOut can take it through pause, stop and destroy.
     */
    private ActivityController<ContactActivity> contacts;
    /**
     * This is non-null only while a chat screen is open, which is how signOut knows whether to
     * close it.
     */
    private ActivityController<ChatActivity> chat;
    private XmppTestServer.Remote bob;

    @BeforeClass
    public static void roster() throws Exception {
        XmppTestServer.Remote alice = new XmppTestServer.Remote("alice");
        alice.connection.getRoster().createEntry(XmppTestServer.jid("bob"), "Bob", new String[] {"Friends"});
        alice.close();
    }

    @Before
    public void signIn() throws Exception {
        // Bob connects before alice signs in, so he is online to receive her messages.
        bob = new XmppTestServer.Remote("bob");
        Intent intent = XmppTestServer.signIn(XmppTestServer.start(), "alice", "alicepw");
        // signIn returns null when the sign-in does not reach the contacts screen.
        assertNotNull(intent);
        contacts = Robolectric.buildActivity(ContactActivity.class, intent).setup();
    }

    @After
    public void signOut() throws Exception {
        // This closes a chat the test left open, since the test may end with one open.
        if (chat != null) {
            closeChat();
        }
        contacts.pause().stop().destroy();
        // Logging out ends alice's session, so the next signIn starts a new one.
        SessionManager.getInstance(contacts.get()).getCoreApi().logout();
        bob.close();
    }

    /** Taps Bob's row on the contacts screen and opens the chat screen it requests. */
    private ChatActivity openChat() {
        final ExpandableListView list = (ExpandableListView) contacts.get().findViewById(R.id.lv_contact_contacts);
        final View[] row = new View[1];
        // A one-element array lets the lambda hand back the row it found, since a lambda can only
        // capture effectively final variables. The roster row can take up to 20 s to appear.
        assertTrue(XmppTestServer.runUntil(() -> (row[0] = ContactActivityTest.row(list, "Bob")) != null, 20000));
        row[0].performClick();
        // Robolectric records the started activity instead of launching it, so the chat screen is
        // built from that intent next.
        Intent intent = shadowOf(contacts.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return chat.get();
    }

    private void closeChat() {
        chat.pause().stop().destroy();
        // Clearing the field stops signOut from destroying the same screen twice.
        chat = null;
    }

    private static List<ChatItemView> items(ChatActivity screen) {
        return ((ChatAdapter) ((ListView) screen.findViewById(R.id.lv_chat)).getAdapter()).getViews();
    }

    /** The text a row shows, sent or received. */
    private static String text(ChatItemView item) {
        // Received rows and sent rows keep their text in views with different ids.
        TextView t = (TextView) item.getRootView().findViewById(
                item instanceof ChatReceiverItem ? R.id.msg_receiver_to_chat : R.id.msg_chat_sender);
        return t.getText().toString();
    }

    private static boolean shows(ChatActivity screen, String text) {
        for (ChatItemView item : items(screen)) {
            if (text.equals(text(item))) {
                return true;
            }
        }
        return false;
    }

    /** The sender name of the last row showing text. */
    private static String sender(ChatActivity screen, String text) {
        String name = null;
        for (ChatItemView item : items(screen)) {
            // Each match overwrites name, so the result is the sender of the last matching row, or
            // null when no row matches.
            name = text.equals(text(item)) ? item.senderName.getText().toString() : name;
        }
        return name;
    }

    private static ChatItemView last(ChatActivity screen) {
        List<ChatItemView> views = items(screen);
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }

    private void type(ChatActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.edt_chat_message)).setText(text);
        screen.findViewById(R.id.btn_chat_send).performClick();
    }

    /** The unread count of the recents row whose last message contains lastMessage, or null while there is none. */
    private String unreadInRecents(String lastMessage) {
        // Each child view is built fresh through the adapter with a null convertView, so it shows
        // the adapter's current data.
        ExpandableListView list = (ExpandableListView) contacts.get().findViewById(R.id.lv_contact_recents);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View v = adapter.getChildView(g, c, false, null, list);
                if (((TextView) v.findViewById(R.id.tv_user_status)).getText().toString().contains(lastMessage)) {
                    TextView count = (TextView) v.findViewById(R.id.tv_contact_msg_number);
                    // "" means a matching row with its count hidden, that is, nothing unread.
                    // null, returned below, means no row matched at all.
                    return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
                }
            }
        }
        return null;
    }

    /** The notification of a message from Bob, or null. */
    private static Notification chatNotification(NotificationManager manager) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a null title into "null", which never equals "Bob".
            if ("Bob".equals(String.valueOf(shadowOf(n).getContentTitle()))) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void aTypedMessageReachesBobAndShowsAsSent() throws Exception {
        final ChatActivity screen = openChat();

        type(screen, "hello bob");

        // This waits up to 10 s for the next message Bob receives.
        Message received = bob.nextMessage(10000);
        assertNotNull(received);
        assertEquals("hello bob", received.getBody());
        assertTrue(XmppTestServer.runUntil(() -> shows(screen, "hello bob"), 5000));
        ChatItemView item = last(screen);
        assertTrue(item instanceof ChatSenderRecordView);
        // A sent row shows alice's own name as the sender.
        assertEquals("alice", sender(screen, "hello bob"));
        assertFalse(((TextView) item.getRootView().findViewById(R.id.msg_chat_sender_status)).getText().toString()
                .equals(screen.getString(R.string.chat_sent_msg_failed_status)));
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_chat_message)).getText().toString());
        // A sent message shows in recents with the "Me: " prefix.
        assertTrue(XmppTestServer.runUntil(() -> unreadInRecents("Me: hello bob") != null, 5000));

        // with the connection down a message is not shown as sent and stays in the field
        SessionManager.getInstance(screen).getCoreApi().logout();
        type(screen, "not sent");
        // runUntil returns false once 2 s pass without the row, so the failed message never showed
        // as sent.
        assertFalse(XmppTestServer.runUntil(() -> shows(screen, "not sent"), 2000));
        assertEquals("not sent", ((EditText) screen.findViewById(R.id.edt_chat_message)).getText().toString());
    }

    @Test
    public void bobsMessageAppearsInTheOpenChatAndOtherwiseAsNotificationAndInRecents() throws Exception {
        final ChatActivity screen = openChat();

        bob.send("alice", "hi alice");

        assertTrue(XmppTestServer.runUntil(() -> shows(screen, "hi alice"), 10000));
        assertTrue(last(screen) instanceof ChatReceiverItem);
        assertEquals("Bob", sender(screen, "hi alice"));
        // With the chat closed, Bob's next message can only show as a notification and in recents.
        closeChat();

        bob.send("alice", "are you there");

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(XmppTestServer.runUntil(() -> chatNotification(notifications) != null, 10000));
        // The notification marks the chat read (NotificationHelper.showChatNotification), so recents shows no count.
        assertTrue(XmppTestServer.runUntil(() -> "".equals(unreadInRecents("are you there")), 10000));
        // The recents row shows Bob's message, not one of alice's marked "Me: ".
        assertNull(unreadInRecents("Me: are you there"));

        ChatActivity again = openChat();

        // Opening the chat clears Bob's notification.
        assertNull(chatNotification(notifications));
        assertEquals("Bob", sender(again, "hi alice"));
    }

    @Test
    public void deletingTheChatEmptiesIt() throws Exception {
        final ChatActivity screen = openChat();
        type(screen, "delete me");
        assertTrue(XmppTestServer.runUntil(() -> shows(screen, "delete me"), 10000));

        screen.findViewById(R.id.img_chat_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(XmppTestServer.runUntil(() -> items(screen).isEmpty(), 5000));
        closeChat();
        // The reopened chat is also empty, so the delete reached stored history and not just the
        // open view.
        ChatActivity again = openChat();
        assertTrue(items(again).isEmpty());
    }

    /** The last row once it shows text as its file name or location, or null. */
    private static ChatItemView media(ChatActivity screen, String text) {
        ChatItemView item = last(screen);
        // endsWith is used because the shown name has a prefix before "_" and the file name. For
        // example, "notes.txt" matches a row whose name ends in "_notes.txt".
        return item != null && item.fileNameText.getText().toString().endsWith(text) ? item : null;
    }

    /** Picks a file of that name on the file screen the chat opens; returns its row once shown. */
    private ChatItemView pick(ChatActivity screen, String name) throws Exception {
        screen.findViewById(R.id.img_chat_file).performClick();
        // The chat starts the picker for a result. The test writes the file itself and returns its
        // path in the extra the chat reads it from.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());
        File file = new File(screen.getFilesDir(), name);
        // The file needs some content to be sent.
        Files.write(file.toPath(), "some bytes".getBytes());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("PUT_EXTRA_CHOOSE_FILE_PATH", file.getPath()));
        assertTrue(XmppTestServer.runUntil(() -> media(screen, "_" + name) != null, 10000));
        return last(screen);
    }

    /** Bob gets the link of the file's copy in the bucket, and the copy is in the stand-in's storage. */
    private void assertUploaded(ChatItemView item) throws Exception {
        String name = item.fileNameText.getText().toString(), bucket = SessionManager.xappNamespaceAlt;
        // Bob's message is the storage service URL built from the bucket and the file name the row
        // shows.
        assertEquals("https://s3.amazonaws.com/" + bucket + "/" + name, bob.nextMessage(10000).getBody());
        // The uploaded copy is written under the app directory at aws/<bucket>/<name>.
        assertTrue(new File(AppConfig.getValue(CoreApi.appDir, null) + "/aws/" + bucket + "/" + name).isFile());
    }

    @Test
    public void locationVoiceFileAndVideoShowAsTheirItemsBothWays() throws Exception {
        final ChatActivity screen = openChat();

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.3769);
        here.setLongitude(8.5417);
        // The last known GPS fix is latitude 47.3769 and longitude 8.5417, which the chat sends as
        // the two "latitude:" and "longitude:" lines asserted below.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        screen.findViewById(R.id.img_chat_location).performClick();
        assertEquals("latitude:47.3769\nlongitude:8.5417", bob.nextMessage(10000).getBody());
        assertTrue(XmppTestServer.runUntil(() -> media(screen, "longitude:8.5417") != null, 10000));
        // Tapping the location row opens LocationActivity with the latitude as an exact double
        // extra, hence the delta of 0.
        last(screen).fileNameText.performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(47.3769, map.getDoubleExtra("PUT_EXTRA_LOCATION_LATITUDE", 0), 0);

        screen.findViewById(R.id.img_chat_record).performClick();
        Intent record = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecordAudioActivity.class.getName(), record.getComponent().getClassName());
        ActivityController<RecordAudioActivity> recorder = Robolectric.buildActivity(RecordAudioActivity.class, new Intent(record)).setup();
        // The first click starts recording, the second stops it, and save ends the recorder with a
        // result whose data is the file's path.
        recorder.get().findViewById(R.id.tgle_record).performClick();
        recorder.get().findViewById(R.id.tgle_record).performClick();
        recorder.get().findViewById(R.id.save).performClick();
        assertTrue(recorder.get().isFinishing());
        final File voiceFile = new File(shadowOf(recorder.get()).getResultIntent().getData().toString());
        Files.write(voiceFile.toPath(), "RIFF".getBytes()); // Robolectric's MediaRecorder writes nothing.
        // The recorder's result is handed back to the chat as onActivityResult would.
        shadowOf(screen).receiveResult(record, shadowOf(recorder.get()).getResultCode(),
                shadowOf(recorder.get()).getResultIntent());
        final String voice = voiceFile.getName();
        assertTrue(XmppTestServer.runUntil(() -> media(screen, voice) != null, 10000));
        // A voice row shows its play button and hides the message text.
        assertEquals(View.VISIBLE, last(screen).playAudioButton.getVisibility());
        assertEquals(View.GONE, last(screen).messageText.getVisibility());
        assertUploaded(last(screen));

        ChatItemView file = pick(screen, "notes.txt");
        assertEquals(View.VISIBLE, file.thumbnailView.getVisibility());
        assertUploaded(file);
        file.fileNameText.performClick();
        // The started intent wraps, under EXTRA_INTENT, a VIEW intent whose data path is the media
        // folder.
        Intent folder = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, folder.getAction());
        assertEquals(ChatItem.mediaFolder.getAbsolutePath(), folder.getData().getPath());

        ChatItemView video = pick(screen, "clip.mp4");
        assertUploaded(video);
        assertEquals(View.VISIBLE, video.playVideoButton.getVisibility());
        video.playVideoButton.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player screen is taken through its whole lifecycle so it does not stay alive during
        // the rest of the test.
        Robolectric.buildActivity(PlayVideoActivity.class, play).setup().pause().stop().destroy();

        bob.send("alice", "latitude:1.5\nlongitude:2.5");
        // Bob's location text shows as a received location row.
        assertTrue(XmppTestServer.runUntil(() -> media(screen, "longitude:2.5") instanceof ChatReceiverItem, 10000));
        // A link whose download fails, as one from the storage service does here.
        bob.send("alice", "http://127.0.0.1:0/song.mp3");
        // The row shows the failed-to-load status text and keeps its message text visible.
        assertTrue(XmppTestServer.runUntil(() -> last(screen).statusText.getText().toString()
                .equals(screen.getString(R.string.image_search_failed_to_load_images)), 10000));
        assertEquals(View.VISIBLE, last(screen).messageText.getVisibility());

        // Shown again after signing in again, each row keeps its side and its kind.
        signOut();
        signIn();
        // Counting back from the end: -1 is the failed link, -2 Bob's location, -3 the video, -4
        // the file, -5 the voice note and -6 alice's location.
        List<ChatItemView> rows = items(openChat());
        assertTrue(rows.get(rows.size() - 2) instanceof ChatReceiverItem && last(chat.get()) instanceof ChatReceiverItem);
        assertEquals("latitude:1.5\nlongitude:2.5", rows.get(rows.size() - 2).fileNameText.getText().toString());
        assertEquals(View.VISIBLE, rows.get(rows.size() - 3).playVideoButton.getVisibility());
        assertEquals(View.GONE, rows.get(rows.size() - 4).messageText.getVisibility());
        assertTrue(rows.get(rows.size() - 6) instanceof ChatSenderRecordView);
        assertEquals("latitude:47.3769\nlongitude:8.5417", rows.get(rows.size() - 6).fileNameText.getText().toString());
    }

    @Test
    public void pullingTheListDownShowsOlderMessages() throws Exception {
        // All 25 messages arrive before the chat is opened.
        for (int i = 1; i <= 25; i++) {
            bob.send("alice", "old " + i);
        }
        // This waits until the last message has reached recents, so all 25 are stored.
        assertTrue(XmppTestServer.runUntil(() -> unreadInRecents("old 25") != null, 20000));
        final ChatActivity screen = openChat();
        // The opened chat shows the newest 20 messages, "old 6" to "old 25", and not "old 5".
        assertTrue(shows(screen, "old 6"));
        assertFalse(shows(screen, "old 5"));

        ListView list = (ListView) screen.findViewById(R.id.lv_chat);
        list.setSelection(0);
        // The result is not asserted. This waits up to 1 s for the list to reach its top.
        XmppTestServer.runUntil(() -> list.getFirstVisiblePosition() == 0, 1000);
        long now = SystemClock.uptimeMillis();
        // A drag down from y=1 to y=400 over 300 ms at the top of the list pulls it down and loads
        // older messages.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 10, 400, 0));

        assertTrue(shows(screen, "old 5"));
    }

    @Test
    public void openedWithoutAContactTheChatScreenCloses() {
        // As the missed-call notification opens it.
        Intent intent = new Intent(contacts.get(), ChatActivity.class).putExtra("PUT_EXTRA_OPEN_FROM_NOTIFICATION", true);

        // Only create is run. The screen has no contact to show and finishes itself.
        assertTrue(Robolectric.buildActivity(ChatActivity.class, intent).create().get().isFinishing());
    }
}
