/*
 * Checks that ContactManager keys contacts by their lower-cased URI. Every getOrCreateContact
 * form, with or without a name, returns the one contact first made from the mixed-case URI, and
 * leaves its name unchanged.
 */
package com.me.sipstack.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactManagerTest {

    @Test
    public void everyGetOrCreateFormReturnsTheExistingContactByLowerCasedUri() {
        ContactManager cm = new ContactManager(null);
        Contact2 alice = cm.getOrCreateContact("sip:Alice@Example.com");
        alice.setName("Alice");

        assertSame(alice, cm.getOrCreateContact("sip:alice@example.com"));
        // The two-argument form with another name still returns Alice, and does not rename her, as
        // the next assert shows.
        assertSame(alice, cm.getOrCreateContact("SIP:ALICE@EXAMPLE.COM", "Other"));
        assertEquals("Alice", cm.getOrCreateContact("sip:alice@example.com").getName());
        // All three lookups together leave only one contact.
        assertEquals(1, cm.getContactCount());
    }
}
