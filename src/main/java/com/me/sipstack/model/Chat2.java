package com.me.sipstack.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat thread: the items exchanged with one URI, in the order they arrived
 */
public class Chat2 {

    private String uri;
    private List<ChatItem> items = new ArrayList<ChatItem>();

    public Chat2(String uri) {
        this.uri = uri;
    }

    public final List<ChatItem> getItems() {
        // Returns the live list, so callers adding to it bypass addItem.
        return items;
    }

    public final void addItem(ChatItem item) {
        items.add(item);
    }

    public final int getMessageCount() {
        return items.size();
    }

    /**
     * The number of incoming items, which count as unread
     */
    public final int getUnreadCount() {
        // Nothing here marks items read, so this is the total of incoming items.
        int count = 0;
        for (ChatItem item : items) {
            if (item.isIncoming()) {
                count++;
            }
        }
        return count;
    }
}
