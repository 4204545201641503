package com.me.sipstack.model;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatRepositoryTest {

    @Test
    public void firstMessageFromANewContactKeepsItsTimeAndSortsFirst() {
        ChatRepository repository = new ChatRepository(null);
        repository.updateContact(new ContactSummary("sip:me@x", "Me", "sip:old@x", "Old", "sip:old@x", "Old",
                "id0", "earlier", 1600000000000L, 0, 0, 0));

        long now = 1700000000000L;
        repository.updateContact(new ChatItem("sip:me@x", "Me", "sip:new@x", "New", "sip:new@x", "New",
                "id1", "hello", now, 0, 0, true));

        List<ContactSummary> recents = repository.getContacts();
        assertEquals("sip:new@x", recents.get(0).getChatUri());
        assertEquals(now, recents.get(0).getTimestamp());
        assertEquals(1, recents.get(0).getUnreadCount());
    }
}
