/*
 * Holds every contact in a map keyed by lower-cased URI and in a list giving them a stable
 * position, plus the groups and the own contact. All changes to these collections go through one
 * private lock object, which callers can also take through getLock. index keeps the map and the
 * list in step, adding a contact or replacing one with the same key. The refresh methods sort and
 * return per-group results built while the lock is held.
 */
package com.me.sipstack.model;

import com.me.sipstack.CoreApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the contacts, indexed by lower-cased URI, their groups and the own contact. Readers that
 * walk the contacts or groups hold getLock().
 */
public class ContactManager {

    private final Object lock = new Object();
    private CoreApi core;

    /**
     * The map and the list must hold the same contacts; every change goes through index or
     * removeContact, which update both.
     */
    private Map<String, Contact2> contactsByUri = new HashMap<String, Contact2>();
    private List<Contact2> contacts = new ArrayList<Contact2>();
    private List<ContactGroup> groups = new ArrayList<ContactGroup>();
    private Contact2 ownContact;

    public ContactManager(CoreApi core) {
        this.core = core;
    }

    public final Object getLock() {
        return lock;
    }

    /**
     * Makes URIs that differ only in case share one key. For example, "sip:Bob@x" and "sip:bob@x"
     * both become "sip:bob@x".
     */
    private static String keyOf(String uri) {
        return uri == null ? null : uri.toLowerCase();
    }

    /**
     * @return the contact with this URI, or null
     */
    public final Contact2 findContact(String uri) {
        synchronized (lock) {
            // A null URI looks up the null key, which HashMap permits.
            return contactsByUri.get(keyOf(uri));
        }
    }

    /**
     * @return the contact with this URI, created and indexed if there is none
     */
    public final Contact2 getOrCreateContact(String uri) {
        return getOrCreateContact(uri, null);
    }

    public final Contact2 getOrCreateContact(String uri, String displayName) {
        synchronized (lock) {
            Contact2 contact = contactsByUri.get(keyOf(uri));
            if (contact == null) {
                contact = new Contact2(uri, false);
                contact.setDisplayName(displayName);
                // A new contact is indexed but not added to any group, unlike addContact.
                index(contact);
            }
            return contact;
        }
    }

    private void index(Contact2 contact) {
        // If a contact with the same key already exists, the old one is dropped from the list and
        // the new one is appended at the end, so positions used with getContactAt can shift after
        // a replace.
        Contact2 old = contactsByUri.put(keyOf(contact.getUri()), contact);
        if (old != null) {
            contacts.remove(old);
        }
        contacts.add(contact);
    }

    public final int getContactCount() {
        synchronized (lock) {
            return contacts.size();
        }
    }

    public final Contact2 getContactAt(int position) {
        synchronized (lock) {
            // An out-of-range position throws IndexOutOfBoundsException.
            return contacts.get(position);
        }
    }

    public final Contact2 getOwnContact() {
        return ownContact;
    }

    public final void setOwnContact(Contact2 contact) {
        this.ownContact = contact;
    }

    /**
     * Adds the group; a group with the same id is replaced
     */
    public final void addGroup(ContactGroup group) {
        synchronized (lock) {
            for (int i = 0; i < groups.size(); i++) {
                // Matches on id only, so a replaced group keeps its position in the list.
                if (groups.get(i).getId() == group.getId()) {
                    groups.set(i, group);
                    return;
                }
            }
            groups.add(group);
        }
    }

    /**
     * @return the group with this id, or null
     */
    public final ContactGroup getGroup(int groupId) {
        synchronized (lock) {
            for (ContactGroup g : groups) {
                if (g.getId() == groupId) {
                    return g;
                }
            }
            return null;
        }
    }

    /**
     * @return the first group, created if there is none
     */
    public final ContactGroup getDefaultGroup() {
        synchronized (lock) {
            if (groups.isEmpty()) {
                // An empty group list gets a group with id 0 on first call, so this getter can
                // change the groups.
                groups.add(new ContactGroup(0, "All contacts", true));
            }
            return groups.get(0);
        }
    }

    public final List<ContactGroup> getContactGroups() {
        // Returns the live list, not a copy.
        return groups;
    }

    /**
     * @return copies of the groups holding their favorites, sorted by name
     */
    public final List<ContactGroup> refreshFavoriteGroups(boolean updateForExistContact, String newContactUri) {
        List<ContactGroup> list = new ArrayList<ContactGroup>();
        synchronized (lock) {
            for (ContactGroup g : groups) {
                // Each copy is sorted on its own while the lock is held, and the loop never sorts
                // the shared groups.
                ContactGroup copy = g.copyWithFavorites(false, null);
                copy.sortMembers();
                list.add(copy);
            }
        }
        return list;
    }

    /**
     * @return copies of the groups holding their contacts, sorted by name
     */
    public final List<ContactGroup> refreshContactGroups(boolean updateForExistContact, String newContactUri) {
        List<ContactGroup> list = new ArrayList<ContactGroup>();
        synchronized (lock) {
            for (ContactGroup g : groups) {
                ContactGroup copy = g.copyWithContacts(false, null);
                copy.sortMembers();
                list.add(copy);
            }
        }
        return list;
    }

    public final void addContact(Contact2 contact) {
        synchronized (lock) {
            index(contact);
            // Also creates the default group if the group list is empty.
            getDefaultGroup().addContactUnique(contact);
        }
    }

    public final void removeContact(String uri) {
        synchronized (lock) {
            // Group membership is cleared for the URI even when no indexed contact matched it.
            Contact2 old = contactsByUri.remove(keyOf(uri));
            if (old != null) {
                contacts.remove(old);
            }
            for (ContactGroup g : groups) {
                g.removeContactEverywhere(uri);
            }
        }
    }

    public final void saveContact(Contact2 contact) {
        synchronized (lock) {
            // Only indexes the contact; group membership is left unchanged.
            index(contact);
        }
    }

    public final int loadContacts() {
        return core.getMessageStore().loadContacts();
    }

    public final void clearContacts() {
        synchronized (lock) {
            // Also drops the groups, so the next getDefaultGroup recreates group 0. ownContact is
            // kept.
            contactsByUri.clear();
            contacts.clear();
            groups.clear();
        }
    }

    public final Account getCurrentAccount() {
        return core.getActiveAccount();
    }

    public final ChatRepository getChatStore() {
        return core.getMessageStore();
    }
}
