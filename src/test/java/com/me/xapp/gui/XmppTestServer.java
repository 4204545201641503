package com.me.xapp.gui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.xapp.product.xface2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test harness for the screens: the local XMPP server that stubs/xmpp/start.sh runs (Prosody on
 * 127.0.0.1:15222, host xapp.test, users alice, bob, carol and dave, each with the password
 * user + "pw"), opening the app as the launcher does, signing in through the sign-in screen, and a
 * remote party: a plain Smack client for another account.
 */
public final class XmppTestServer {

    /**
     * Must match the server that stubs/xmpp/start.sh runs: the app is pointed here by
     * useLocalServer, and Remote connects here too.
     */
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 15222;
    public static final String DOMAIN = "xapp.test";

    /** The screens opened through this harness; the app's session outlives each test, so they are closed at the next start. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

    private XmppTestServer() {
    }

    /**
     * Every test account's password is its name plus "pw", so "alice" gives "alicepw".
     */
    public static String password(String user) {
        return user + "pw";
    }

    public static String jid(String user) {
        return user + "@" + DOMAIN;
    }

    /** Points the started app at the local server through its own settings store. */
    public static void useLocalServer() {
        AppConfig.setValue(CoreApi.xmppServer, HOST);
        AppConfig.setValue(CoreApi.xmppPort, PORT);
        AppConfig.setValue(CoreApi.xmppDomain, DOMAIN);
        // TLS stays off, as it does for Remote below.
        AppConfig.setFlag(CoreApi.xmppEnableSsl, false);
    }

    /**
     * Closes (destroys) every screen opened through this harness, as a user leaving the app would:
     * the session and its listeners live on between tests, so a screen left open would still get
     * the app's events and broadcasts.
     */
    public static void closeApp() {
        for (ActivityController<? extends Activity> screen : screens) {
            // A screen the app has already finished and destroyed is skipped, so its lifecycle is
            // not driven a second time.
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        // Cleared so the next call does not revisit these controllers and the static list does not
        // grow across tests.
        screens.clear();
    }

    /** The activity the launcher opens: MAIN/LAUNCHER resolved through the package manager. */
    public static Activity launch() throws ClassNotFoundException {
        // The list is static and outlives each test, so the previous test's screens are closed
        // first.
        closeApp();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // This gives null when no MAIN/LAUNCHER activity is declared for the package, and the next
        // line then throws NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Makes the intent explicit, naming the resolved class, as the built activity will see it
        // in getIntent().
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // Throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return open(Robolectric.buildActivity(cls, intent));
    }

    /** Opens the app as a user does and points it at the local server. */
    public static MainActivity start() throws ClassNotFoundException {
        // The launcher activity must be MainActivity, or the cast throws ClassCastException.
        MainActivity main = (MainActivity) launch();
        // Written after launch, so the settings are in place before any sign-in tap.
        useLocalServer();
        return main;
    }

    /**
     * Types user and password on the sign-in screen and taps Sign in; opens the signing-in screen
     * that the tap requests. Returns it, or null when the tap requested no screen.
     */
    public static SigningInActivity tapSignIn(MainActivity main, String user, String password) {
        ((EditText) main.findViewById(R.id.login_screen_edittext_username)).setText(user);
        ((EditText) main.findViewById(R.id.login_screen_edittext_password)).setText(password);
        // The click does not open the next screen; Robolectric only records the request.
        main.findViewById(R.id.btn_ok).performClick();
        // This takes the intent off the queue, so waitForStarted will not see it again.
        Intent signingIn = shadowOf(main).getNextStartedActivity();
        if (signingIn == null) {
            return null;
        }
        return open(Robolectric.buildActivity(SigningInActivity.class, signingIn));
    }

    /** Sets up a screen and keeps it for closeApp. */
    public static <T extends Activity> T open(ActivityController<T> screen) {
        // Kept before setup, so closeApp still reaches a screen whose setup threw.
        screens.add(screen);
        return screen.setup().get();
    }

    /** Signs in through the sign-in screen; returns the contacts screen's intent once requested, or null. */
    public static Intent signIn(MainActivity main, String user, String password) {
        tapSignIn(main, user, password);
        // Allows 20000 ms for the round trip to the local server.
        return waitForStarted(ContactActivity.class, 20000);
    }

    /** Runs the main looper until an activity of cls is started (other started intents are dropped). */
    public static Intent waitForStarted(final Class<? extends Activity> cls, long timeoutMs) {
        // A one-element array, because the anonymous class can only capture final locals.
        final Intent[] found = new Intent[1];
        runUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                Intent next;
                // Each pass drains the whole queue: intents for other classes are lost, and if cls
                // is started twice, the last intent wins.
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                        found[0] = next;
                    }
                }
                return found[0] != null;
            }
        }, timeoutMs);
        return found[0];
    }

    /** Runs the main looper (where the app's handlers get the stack's events) until done or timeout. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMs) {
        // A wall-clock deadline, because the stack's events come from real network threads and not
        // from the looper's simulated time.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Runs first, so a condition that is already met returns true even with a timeout of
            // 0.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // Checked after done, so the condition gets one last look past the deadline.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // A real sleep gives the network threads time to post to the main looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt counts as a timeout, and the interrupt flag is not restored.
                return false;
            }
        }
    }

    /** The other side: another account signed in with a plain Smack client. */
    public static final class Remote {
        public final XMPPTCPConnection connection;
        private final BlockingQueue<Message> inbox = new LinkedBlockingQueue<Message>();

        public Remote(String user) throws Exception {
            ConnectionConfiguration config = new ConnectionConfiguration(HOST, PORT, DOMAIN);
            config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
            // A global Smack setting: it puts PLAIN first for every connection in this JVM, not
            // only for this one.
            SASLAuthentication.supportSASLMechanism("PLAIN", 0);
            connection = new XMPPTCPConnection(config);
            // Registered before connect and login, so a chat message that arrives right after
            // login is not missed.
            connection.addPacketListener(new PacketListener() {
                @Override
                public void processPacket(Packet packet) {
                    // The filter passes only chat messages, so the cast holds; the queue is
                    // unbounded.
                    inbox.add((Message) packet);
                }
            }, new MessageTypeFilter(Message.Type.chat));
            connection.connect();
            connection.login(user, password(user), "remote");
        }

        /** Sends a chat message to user (a bare name on xapp.test). */
        public void send(String user, String body) throws Exception {
            // Sent to the bare JID, so the server chooses which of the user's resources gets it.
            Message message = new Message(jid(user), Message.Type.chat);
            message.setBody(body);
            connection.sendPacket(message);
        }

        public void presence(Presence.Mode mode, String status) throws Exception {
            // Always an available presence with priority 0; mode gives the away or busy state.
            Presence presence = new Presence(Presence.Type.available, status, 0, mode);
            connection.sendPacket(presence);
        }

        /** The next chat message received, or null after timeoutMs. */
        public Message nextMessage(long timeoutMs) throws InterruptedException {
            // Gives null on timeout, and does not wait when timeoutMs is 0 or less.
            return inbox.poll(timeoutMs, TimeUnit.MILLISECONDS);
        }

        public void close() throws Exception {
            connection.disconnect();
        }
    }
}
