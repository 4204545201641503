/*
 * Checks how the chat repository and cache order and search the recents summaries. Each test
 * builds its own repository or cache with a null argument and feeds it ContactSummary or ChatItem
 * values directly. The asserts then read the sorted contacts, search results or list order.
 */
package com.me.sipstack.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatRepositoryTest {

    @Test
    public void firstMessageFromANewContactKeepsItsTimeAndSortsFirst() {
        ChatRepository repository = new ChatRepository(null);
        // An existing summary with an earlier time, 1600000000000 ms, that the new contact must
        // sort ahead of.
        repository.updateContact(new ContactSummary("sip:me@x", "Me", "sip:old@x", "Old", "sip:old@x", "Old",
                "id0", "earlier", 1600000000000L, 0, 0, 0));

        long now = 1700000000000L;
        // The first item from an unknown contact creates its summary. It keeps the item's time,
        // 1700000000000, which is later than Old's 1600000000000, so it sorts first with an unread
        // count of 1.
        repository.updateContact(new ChatItem("sip:me@x", "Me", "sip:new@x", "New", "sip:new@x", "New",
                "id1", "hello", now, 0, 0, true));

        List<ContactSummary> recents = repository.getContacts();
        assertEquals("sip:new@x", recents.get(0).getChatUri());
        assertEquals(now, recents.get(0).getTimestamp());
        assertEquals(1, recents.get(0).getUnreadCount());
    }

    @Test
    public void searchSkipsMissingFieldsAndFindsTheName() {
        ChatRepository repository = new ChatRepository(null);
        // Several fields are null, among them the first name and the text. The search must step
        // over them and still match "bob" against the name "Bob".
        repository.updateContact(new ContactSummary("sip:me@x", null, "sip:bob@x", "Bob", null, "Bob",
                "id0", null, 1600000000000L, 0, 0, 0));

        assertEquals(1, repository.searchContacts(false, "bob").size());
        assertEquals(0, repository.searchContacts(false, "carol").size());
    }

    @Test
    public void summariesWithTheSameTimeKeepTheirOrder() {
        ContactSummary first = new ContactSummary("sip:me@x", "Me", "sip:a@x", "A", "sip:a@x", "A",
                "id0", "hi", 1600000000000L, 0, 0, 0);
        ContactSummary second = new ContactSummary("sip:me@x", "Me", "sip:b@x", "B", "sip:b@x", "B",
                "id1", "hi", 1600000000000L, 0, 0, 0);
        List<ContactSummary> list = new ArrayList<ContactSummary>(Arrays.asList(first, second));

        // Both summaries have the same time, so the first one staying first shows that the sort
        // keeps equal items in their input order.
        new ChatCache(null).sortContacts(list);
        assertSame(first, list.get(0));
    }
}
