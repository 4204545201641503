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

    public ContactSummary(ChatItem item) {
        super(item.uri, item.getDisplayName(), item.sipAddress, item.groupName,
                item.title, item.getPhoneNumber(), item.email, item.displayAlias,
                item.timestamp, item.presenceCode, item.statusCode, item.incoming);
        this.unreadCount = item.incoming ? 1 : 0;
    }

    public ContactSummary(String uri, String displayName, String sipAddress, String groupName, String title, String phoneNumber, String email, String displayAlias, long timestamp, int presenceCode, int statusCode, int unreadCount) {
        super(uri, displayName, sipAddress, groupName, title, phoneNumber, email, displayAlias, timestamp, presenceCode, statusCode, false);
        this.unreadCount = unreadCount;
    }

    public final void mergeFrom(ChatItem item) {
        // The merge happens only when both the URI and the SIP address match with case ignored.
        // Otherwise the item is silently ignored.
        if (this.uri.equalsIgnoreCase(item.uri) && this.sipAddress.equalsIgnoreCase(item.sipAddress)) {
            this.uri = item.uri;
            this.displayName = item.getDisplayName();
            this.sipAddress = item.sipAddress;
            this.title = item.title;
            this.phoneNumber = item.getPhoneNumber();
            this.email = item.email;
            this.displayAlias = item.displayAlias;
            this.timestamp = item.timestamp;
            this.presenceCode = item.presenceCode;
            this.statusCode = item.statusCode;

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
     * An empty or null filter matches everything. The filter is not lower-cased, so callers must
     * pass it in lower case.
     */
    public final boolean matchesFilter(String filterFor) {
        if (filterFor != null && filterFor.length() > 0) {
            List<String> names = new ArrayList<String>();
            names.add(com.me.sipstack.media.StringUtils.removeAccents(this.displayName));
            names.add(com.me.sipstack.media.StringUtils.removeAccents(this.phoneNumber));
            names.add(this.uri);
            names.add(this.title);
            names.add(this.displayAlias);

            String matched = null;
            for (String s : names) {
                // A null field, such as a missing title, does not match.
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
