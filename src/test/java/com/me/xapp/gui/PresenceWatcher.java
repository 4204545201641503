package com.me.xapp.gui;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

/**
 * What the server tells of a user's other sessions: a plain client signed in as the same user
 * gets the presence of each session of that user as it comes and goes.
 */
final class PresenceWatcher {

    private final XmppTestServer.Remote remote;
    private final BlockingQueue<Presence.Type> presences = new LinkedBlockingQueue<Presence.Type>();

    PresenceWatcher(final String user) throws Exception {
        remote = new XmppTestServer.Remote(user);
        remote.connection.addPacketListener(new PacketListener() {
            @Override
            public void processPacket(Packet packet) {
                String from = packet.getFrom();
                // The slash requires a resource after the bare JID, and the watcher's own session
                // is excluded, so only the user's other sessions count.
                if (from != null && from.startsWith(XmppTestServer.jid(user) + "/") && !from.equals(remote.connection.getUser())) {
                    // The cast holds because the PacketTypeFilter passes only Presence packets.
                    presences.add(((Presence) packet).getType());
                }
            }
        }, new PacketTypeFilter(Presence.class));
    }

    /** Waits for a presence of that type (dropping others before it); false after timeoutMs. */
    boolean await(Presence.Type type, long timeoutMs) throws InterruptedException {
        // Types polled before the wanted one are consumed and dropped, so a later await cannot see
        // them.
        long end = System.currentTimeMillis() + timeoutMs;
        Presence.Type next;
        // The timeout is clamped to at least 1 ms once the deadline has passed, so poll returns
        // null and the loop ends.
        while ((next = presences.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
            if (next == type) {
                return true;
            }
        }
        return false;
    }

    void close() throws Exception {
        remote.close();
    }
}
