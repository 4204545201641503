/*
 * Keeps a named, numbered group of contacts as two lists, all members and favorites, and offers
 * filtered copies, sorting, removal and presence resets over them. Every list change runs under
 * one static lock shared by all groups, so work on any group waits for work on every other group.
 * Filtered copies hold the same contact objects as the source, and each copy fills only the list
 * it was made from, leaving the other list empty. addContactUnique keeps members unique by URI
 * with case ignored and links the contact back to this group.
 */
package com.me.sipstack.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ContactGroup implements Serializable {

    private static final org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(ContactGroup.class);
    /**
     * Static, so one monitor guards the lists of every ContactGroup instance; Java monitors are
     * reentrant, which lets locked methods call hasContact and hasFavorite while they already hold
     * it.
     */
    private static final Object lock = new Object();
    /**
     * Group name
     */
    private String name;

    /**
     * Group id
     */
    private int groupId;

    /**
     * Visibility
     */
    private boolean visible;

    /**
     * All contacts
     */
    private List<Contact2> contacts;

    /**
     * All favorites
     */
    private List<Contact2> favorites;

    private int revision = 0;


    public ContactGroup(int groupId, String name, boolean visible) {
        this.name = name;
        this.groupId = groupId;
        this.visible = visible;
        this.contacts = new ArrayList<Contact2>();
        this.favorites = new ArrayList<Contact2>();
    }

    public final int getId() {
        return groupId;
    }

    public final String getName() {
        return name;
    }

    /**
     * Builds a new list of the members that pass both tests: online when onlyOnline is set, and a
     * filter match unless match is null or only whitespace, which lets everyone through. The
     * source order is kept.
     */
    private List<Contact2> selectContacts(boolean onlyOnline, String match) {
        List<Contact2> list = new ArrayList<Contact2>();
        synchronized (lock) {
            for (Contact2 c : this.contacts) {
                if (!onlyOnline || c.isOnline()) {
                    if (match == null || match.trim().length() <= 0 || c.matchesFilter(match)) {
                        list.add(c);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Applies the same filter as selectContacts to the favorites list.
     */
    private List<Contact2> selectFavorites(boolean onlyOnline, String match) {
        List<Contact2> list = new ArrayList<Contact2>();
        synchronized (lock) {
            for (Contact2 c : this.favorites) {
                if (!onlyOnline || c.isOnline()) {
                    if (match == null || match.trim().length() <= 0 || c.matchesFilter(match)) {
                        list.add(c);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns a new group with the same id, name and visibility whose members are the filtered
     * list, while its favorites list stays empty. Example: with onlyOnline true and match null,
     * only the online members are copied.
     */
    public final ContactGroup copyWithContacts(boolean onlyOnline, String match) {
        List<Contact2> filteredList = this.selectContacts(onlyOnline, match);
        ContactGroup group = new ContactGroup(this.groupId, this.name, this.visible);
        synchronized (lock) {
            group.contacts = filteredList;
        }
        return group;
    }

    /**
     * Works like copyWithContacts in reverse: the copy gets the filtered favorites and an empty
     * member list.
     */
    public final ContactGroup copyWithFavorites(boolean onlyOnline, String match) {

        List<Contact2> filteredList = this.selectFavorites(onlyOnline, match);
        ContactGroup group = new ContactGroup(this.groupId, this.name, this.visible);
        synchronized (lock) {
            group.favorites = filteredList;
        }
        return group;
    }

    /**
     * Adds with no duplicate check, and does not add favorites or set the contact's group;
     * addContactUnique does those things.
     */
    public final void addContact(Contact2 contact) {
        synchronized (lock) {
            this.contacts.add(contact);
        }
    }

    /**
     * Add contact to the group. If the contact has been added before, skip.
     * Also determine if the contact is favorites
     *
     * @param contact contact that needs to add to group
     */
    public final void addContactUnique(Contact2 contact) {
        String targetUri = contact.getUri();
        // The duplicate check and the add are done under one lock hold, so two threads cannot both
        // insert the same contact.
        synchronized (lock) {
            if (!this.hasContact(targetUri)) {
                this.contacts.add(contact);
            }

            // The favorites check does not depend on the member check, so a duplicate member that
            // is a favorite is still added to favorites if it is missing there.
            if (contact.isFavorite() && !this.hasFavorite(targetUri)) {
                this.favorites.add(contact);
            }
        }

        // Runs outside the lock and also when the contact was already present, so the contact
        // always ends up pointing at this group.
        contact.setGroup(this);
    }

    public final int contactCount() {
        return this.contacts.size();
    }

    public final int favoriteCount() {
        return this.favorites.size();
    }

    /**
     * Removes only the first member whose URI matches with case ignored; the break right after
     * remove ends the for-each loop before its iterator can detect the change.
     */
    public final void removeContact(String uri) {
        synchronized (lock) {
            for (Contact2 c : this.contacts) {
                if (c.getUri().equalsIgnoreCase(uri)) {
                    this.contacts.remove(c);
                    break;
                }
            }
        }
    }

    /**
     * Removes every member with a matching URI through the iterator, then the first matching
     * favorite. The result tells only whether a favorite was removed, so it is false for a plain
     * member.
     */
    public final boolean removeContactEverywhere(String targetUri) {

        synchronized (lock) {
            Iterator<Contact2> iterator = this.contacts.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getUri().equalsIgnoreCase(targetUri)) {
                    iterator.remove();
                }
            }
        }

        return this.removeFavorite(targetUri);
    }

    /**
     * Returns true once the first matching favorite is removed; the break plays the same role as
     * in removeContact.
     */
    private boolean removeFavorite(String targetUri) {
        boolean existed = false;
        synchronized (lock) {
            for (Contact2 c : this.favorites) {
                if (c.getUri().equalsIgnoreCase(targetUri)) {
                    this.favorites.remove(c);
                    existed = true;
                    break;
                }
            }
        }
        return existed;
    }

    /**
     * Sorts both lists by name with case ignored, under the lock. Any exception from the
     * comparator, such as one raised by a null name, is caught and only logged.
     */
    public final void sortMembers() {

        //Then sort the list
        try {
            Comparator comparator = new Comparator() {

                @Override
                public final int compare(Object o1, Object o2) {

                    Contact2 f = (Contact2) o1;
                    Contact2 s = (Contact2) o2;
                    return f.getName().toLowerCase().compareTo(s.getName().toLowerCase());
                }
            };

            synchronized (lock) {
                Collections.sort(this.contacts, comparator);
                Collections.sort(this.favorites, comparator);
            }
        }
        catch (Exception e) {
            log.warn("Failed to sort contacts in group");
        }
    }


    /**
     * Called from addContactUnique while the lock is already held; the nested synchronized block
     * re-enters the same monitor.
     */
    private boolean hasContact(String uri) {
        synchronized (lock) {
            for (Contact2 contact : this.contacts) {
                if (contact.getUri().equalsIgnoreCase(uri)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasFavorite(String uri) {
        synchronized (lock) {
            for (Contact2 favor : this.favorites) {
                if (favor.getUri().equalsIgnoreCase(uri)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Empties only the member list and leaves favorites as they are.
     */
    public final void clearContacts() {
        synchronized (lock) {
            if (this.contacts != null) {
                this.contacts.clear();
            }
        }
    }

    /**
     * Returns null when position is at or past the end, for example position 3 in a group of 3
     * members.
     */
    public final Contact2 getContactAt(int position) {

        if (this.contacts.size() > position) {
            return this.contacts.get(position);
        }
        return null;
    }

    public final Contact2 getFavoriteAt(int position) {
        if (this.favorites.size() > position) {
            return this.favorites.get(position);
        }
        return null;
    }

    /**
     * Sets every member and favorite to offline; a contact held in both lists is set twice, with
     * the same result.
     */
    public final void resetPresence() {
        synchronized (lock) {
            for (Contact2 contact : this.contacts) {
                contact.applyCode(PresenceCodes.STATUS_OFFLINE);
            }
            for (Contact2 favorite : this.favorites) {
                favorite.applyCode(PresenceCodes.STATUS_OFFLINE);
            }
        }
    }

    /**
     * Clears each contact's favorite flag but leaves the favorites list itself unchanged.
     */
    public final void clearFlags() {
        for (Contact2 contact : this.contacts) {
            contact.setFavorite(false);
        }
        for (Contact2 favorite : this.favorites) {
            favorite.setFavorite(false);
        }
    }

}
