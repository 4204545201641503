package com.me.sipstack.model;

import com.me.sipstack.CoreApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps are keyed by lower-cased URI. Plain HashMaps are used with no synchronization of their own.
 */
public final class ChatCache {

    Map<String, Chat2> chatThreads;
    Map<String, ContactSummary> contacts;
    CoreApi core = null;

    public ChatCache(CoreApi core) {
        this.core = core;
        this.chatThreads = new HashMap<String, Chat2>();
        this.contacts = new HashMap<String, ContactSummary>();
    }

    /**
     * A null URI throws a NullPointerException here.
     */
    public final Chat2 findChatThread(String uri) {
        return this.chatThreads.get(uri.toLowerCase());
    }

    public final List<ContactSummary> getSortedContacts() {
        // Copies the values, so sorting leaves the map alone. HashMap order makes ties come out in
        // no fixed order.
        List<ContactSummary> list = new ArrayList<ContactSummary>(this.contacts.values());
        this.sortContacts(list);
        return list;
    }

    /**
     * Filter the list using 2 conditions and sort by recently chatted
     *
     * @param filterOnlineUsersOnly Whether to filter online only
     * @param searchCondition       A search condition to use in filtering
     * @return list of contact summary satisfies search condition
     */
    public final List<ContactSummary> selectContacts(boolean filterOnlineUsersOnly, String searchCondition) {

        List<ContactSummary> list = new ArrayList<ContactSummary>(this.contacts.values());

        List<ContactSummary> result = new ArrayList<ContactSummary>();
        for (ContactSummary s : list) {
            boolean online = true;

            if (filterOnlineUsersOnly) {
                // A contact the manager does not know about (null) is kept as online, so it is not
                // filtered out.
                Contact2 c = this.core.getContactManager().findContact(s.getChatUri());
                if (c != null && !c.isOnline()) {
                    online = false;
                }
            }

            // The online check runs first, so offline contacts never reach the text match.
            if (online && s.matchesFilter(searchCondition)) {
                result.add(s);
            }
        }

        sortContacts(result);
        return result;
    }

    public final void sortContacts(List<ContactSummary> list) {

        //Then sort the list
        Collections.sort(list, new Comparator() {

            @Override
            public final int compare(Object o1, Object o2) {
                // The casts assume the list holds only ContactSummary; anything else throws
                // ClassCastException.
                ContactSummary first = (ContactSummary) o1;
                ContactSummary second = (ContactSummary) o2;
                // Sorts newest first. Equal timestamps compare as 0, so they keep their order.
                return first.getTimestamp() < second.getTimestamp() ? 1 : (first.getTimestamp() > second.getTimestamp() ? -1 : 0);
            }
        });
    }

}
