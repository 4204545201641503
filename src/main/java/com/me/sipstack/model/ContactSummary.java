/*
 * Extends a chat item with a per-contact count of unread messages, so one summary stands for the
 * latest message of a conversation. A summary built from an item starts at one unread if that item
 * is incoming. mergeFrom replaces the message fields with those of a newer item and adds one per
 * incoming item, and clearUnread resets the count. matchesFilter searches names, URIs and message
 * text.
 */
package com.me.sipstack.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A summary of a contact. Used to display stat in chat history
 */

public final class ContactSummary extends ChatItem {

    private int unreadCount = 0;

    public ContactSummary() {
        super();
    }

    /**
     * Copies every field of the item; the unread count starts at 1 for an incoming item and 0
     * otherwise.
     */
    public ContactSummary(ChatItem item) {
        super(item.uri, item.getDisplayName(), item.chatUri, item.chatName,
                item.senderUri, item.getSenderName(), item.msgId, item.text,
                item.timestamp, item.type, item.state, item.incoming);
        this.unreadCount = item.incoming ? 1 : 0;
    }

    /**
     * Here the incoming flag is fixed to false and the unread count is taken as given.
     */
    public ContactSummary(String uri, String displayName, String chatUri, String chatName, String senderUri, String senderName, String msgId, String text, long timestamp, int type, int state, int unreadCount) {
        super(uri, displayName, chatUri, chatName, senderUri, senderName, msgId, text, timestamp, type, state, false);
        this.unreadCount = unreadCount;
    }

    public final void mergeFrom(ChatItem item) {
        // The merge happens only when both the URI and the chat URI match with case ignored.
        // Otherwise the item is silently ignored.
        if (this.uri.equalsIgnoreCase(item.uri) && this.chatUri.equalsIgnoreCase(item.chatUri)) {
            // Every message field except the chat name and the incoming flag is taken from the
            // newer item.
            this.uri = item.uri;
            this.displayName = item.getDisplayName();
            this.chatUri = item.chatUri;
            this.senderUri = item.senderUri;
            this.senderName = item.getSenderName();
            this.msgId = item.msgId;
            this.text = item.text;
            this.timestamp = item.timestamp;
            this.type = item.type;
            this.state = item.state;

            // Example: a summary with 2 unread merged with one incoming item ends at 3, while an
            // outgoing item leaves the count alone.
            if (item.incoming) {
                this.unreadCount = this.unreadCount + 1;
            }
        }
    }

    public final int getUnreadCount() {
        return this.unreadCount;
    }

    public final void clearUnread() {
        this.unreadCount = 0;
    }

    /**
     * Each field is lowercased before the substring test while filterFor is used as given, and
     * display and sender names have their accents removed first. A null or empty filter matches
     * every summary.
     */
    public final boolean matchesFilter(String filterFor) {
        if (filterFor != null && filterFor.length() > 0) {
            List<String> names = new ArrayList<String>();
            names.add(com.me.sipstack.media.StringUtils.removeAccents(this.displayName));
            names.add(com.me.sipstack.media.StringUtils.removeAccents(this.senderName));
            names.add(this.uri);
            names.add(this.senderUri);
            names.add(this.text);

            String matched = null;
            for (String s : names) {
                // A null field, such as a missing sender URI, does not match.
                if (s != null && s.toLowerCase().contains(filterFor)) {
                    matched = s;
                    break;
                }
            }

            return matched != null;
        }
        else {
            return true;
        }
    }

}
