package com.me.sipstack.model;

import com.me.sipstack.CoreApi;
import com.me.sipstack.gen.PjsuaApi;

import java.util.List;

/**
 * Wraps the native database calls and keeps an in-memory cache of chat threads and contact
 * summaries. Cache keys are lower-cased URIs.
 */
public class ChatRepository {
    private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(ChatRepository.class);
    private Object lock = new Object();

    private ChatCache cache;
    private CoreApi core;

    public ChatRepository(CoreApi core) {
        this.core = core;
        this.cache = new ChatCache(core);
    }

    public static int loadAccounts() {
        return PjsuaApi.pjsua_api_db_load_acc(0);
    }

    /**
     * Load the list of chat items together with history for chat thread
     * If the chat thread exists in the cache, just load the message count
     *
     * @param uri   the uri of the contact
     * @param count the max number of history items to load
     * @return the chat thread
     */
    public final Chat2 loadChats(String uri, int count) {

        // On a cache miss this returns null. The native load is only started and does not fill the
        // returned value.
        Chat2 chatThread = this.cache.findChatThread(uri);

        if (chatThread == null) {
            // The account string passed to the native layer comes from getAccountUri and is
            // written to the log as-is.
            String account = this.core.getAccountUri();
            log.info("loadChats, accUri: " + account + ", chatUri: " + uri);
            PjsuaApi.pjsua_api_db_load_chats(account, uri, count);

        }
        else {
            log.info("loading done cache, chatThread: " + chatThread + ", count: " + chatThread.getMessageCount());
        }
        return chatThread;
    }

    /**
     * Load recents into cache
     */
    public final void loadRecents() {
        String account = this.core.getAccountUri();
        log.info("loadRecents, accUri: " + account);
        PjsuaApi.pjsua_api_db_load_recents(account);
    }

    /**
     * Get the chat thread and history whose address equals to the input uri
     *
     * @param uri the uri of the chat
     * @return the cached chat thread, or null if none is cached
     */
    public final Chat2 getChatThread(String uri) {
        return this.cache.findChatThread(uri);
    }


    /**
     * Return the list of contact sorted by recently chatted
     *
     * @return the list of contact sorted by recently chatted
     */
    public final List<ContactSummary> getContacts() {
        return this.cache.getSortedContacts();
    }

    /**
     * Filter the list using 2 conditions and sort by recently chatted
     *
     * @param filterOnlineUsersOnly Whether to filter online only
     * @param searchCondition       A search condition to use in filtering
     * @return list of contact summary satisfies search condition
     */
    public final List<ContactSummary> searchContacts(boolean filterOnlineUsersOnly, String searchCondition) {
        return this.cache.selectContacts(filterOnlineUsersOnly, searchCondition);
    }

    /**
     * Add a chat item to cache
     *
     * @param item the item containing new chat message
     */
    public final void addMessage(ChatItem item) {
        // The URI is lower-cased so that lookups through the cache, which also lower-case, find
        // the same entry.
        String uid = item.getChatUri().toLowerCase();
        Chat2 chatThread = this.cache.findChatThread(uid);
        if (chatThread == null) {
            chatThread = new Chat2(uid);
            this.cache.chatThreads.put(uid, chatThread);
        }
        chatThread.addItem(item);
    }

    /**
     * Update contact info to cache
     *
     * @param item the item containing contact info
     */
    public final void updateContact(ChatItem item) {
        String uid = item.getChatUri().toLowerCase();
        // A full summary replaces any cached one. A plain item is merged into the cached summary,
        // or creates a new one, which counts toward unread if incoming.
        if (item instanceof ContactSummary) {
            this.cache.contacts.put(uid, (ContactSummary) item);
        }
        else {
            ContactSummary summary = this.cache.contacts.get(uid);
            if (summary == null) {
                summary = new ContactSummary(item);
            }
            else {
                summary.mergeFrom(item);
            }
            this.cache.contacts.put(uid, summary);
        }
    }

    /**
     * load contacts
     *
     * @return count of contacts
     */
    public final int loadContacts() {
        String account = this.core.getAccountUri();
        int count = PjsuaApi.pjsua_api_db_count_contacts(account);

        log.info("loadContacts, count: " + count);

        // Up to 20 contacts are loaded in one call. Above that they are paged in steps of 20, and
        // each call returns the last id as the cursor for the next page.
        if (count > 20) {
            log.info("count is big, load step by step");
            int lastId = 0;
            int step = 20;
            int i = 1;
            int current = 0;
            int remain = count;
            // With count 45 the loop runs three times: current goes 20, 40, 60 and remain goes 25,
            // 5, -15, and it stops once remain is no longer positive.
            while (i * step < count || remain > 0) {
                lastId = PjsuaApi.pjsua_api_db_load_contacts2(account, step, lastId);
                current = i * step;
                remain = count - current;
                log.info("current [" + i + "] " + step + ", lastId: " + lastId + ", remain: " + remain);
                i++;
            }
            log.info("done, total step: " + i + ", current: " + current + ", remain: " + remain);
        }
        else {
            log.info("count is small, load all");
            PjsuaApi.pjsua_api_db_load_contacts(account);
        }

        return count;
    }

    /**
     * Save contact to local db using native functions, once per group of the contact
     *
     * @param contact the contact to save
     * @return always 0
     */
    public final int saveContact(Contact2 contact) {

        String ownerUri = this.core.getAccountUri();
        String uri = contact.getUri();
        log.info(" uri prapare to save: " + uri);
        String displayName = contact.getName();
        // The contact is refreshed after the display name is read, so the name comes from the
        // state before the refresh.
        contact.refresh();

        String firstName = contact.getFirstName();
        String lastName = contact.getLastName();
        String company = contact.getCompany();
        String mobilePhones = contact.getMobile();
        String homePhones = contact.getHome();
        String workPhones = contact.getWork();
        int pinned = contact.isPinned() ? 1 : 0;
        int favorite = contact.isFavorite() ? 1 : 0;

        ContactManager cm = this.core.getContactManager();

        // One row is written per group id. A contact with no groups writes nothing, and the method
        // still returns 0.
        for (Integer groupId : contact.getGroupIds()) {
            log.info("prepare save on databse group Id: " + groupId + ", uri: " + uri);
            // The group is looked up by id and used without a null check.
            ContactGroup group = cm.getGroup(groupId);
            String groupName = group.getName();
            PjsuaApi.pjsua_api_db_add_contact(ownerUri, uri,
                    displayName, groupId, groupName,
                    firstName, lastName, company, mobilePhones, homePhones, workPhones,
                    pinned, favorite);
        }
        return 0;
    }

    /**
     * Delete a contact
     *
     * @param uri the uri of the contact
     * @return 0 if success
     */
    public static int deleteContact(String uri) {
        return PjsuaApi.pjsua_api_db_delete_contact(0, uri);
    }

    public static int addFacebookId(String uri, String facebookId) {
        return PjsuaApi.pjsua_api_db_add_facebook_id(uri, facebookId);
    }

    /**
     * Counts the contacts with unread messages, not the total number of unread messages.
     */
    public final int countUnread() {

        int chattingContactCount = 0;

        List<ContactSummary> list = this.cache.getSortedContacts();
        for (ContactSummary contact : list) {
            if (contact.getUnreadCount() > 0) {
                chattingContactCount++;
            }
        }

        return chattingContactCount;
    }

    public final int markChatsRead(String uri) {

        String accountUri = this.core.getAccountUri();
        // The native call here expects a "sip:" prefix on the account, which is added only when it
        // is missing.
        if (!accountUri.startsWith("sip:")) {
            accountUri = "sip:" + accountUri;
        }

        return PjsuaApi.pjsua_api_db_set_chats_as_read(accountUri, uri, 1);
    }

    public final int resetUnread(String uri) {

        // Only the cache is changed. The database read flags are left as they are; markChatsRead
        // handles those.
        ContactSummary summary = this.cache.contacts.get(uri.toLowerCase());
        if (summary != null) {
            summary.clearUnread();
        }
        return 0;
    }

    public final void clearCache() {
        this.cache.chatThreads.clear();
        this.cache.contacts.clear();
    }

    public final Object getLock() {
        return this.lock;
    }

    /**
     * Delete the chat history on local db by uri
     *
     * @param uri the uri of the chat
     * @return true if success
     */
    public final boolean deleteChats(String uri) {

        // The cache entries are dropped before the database delete, so they stay gone even if the
        // native call fails.
        this.cache.chatThreads.remove(uri.toLowerCase());
        //remove contact from cache
        this.cache.contacts.remove(uri.toLowerCase());

        //Delete the chat history from the local database
        ContactManager cm = this.core.getContactManager();
        String sip = cm.getCurrentAccount().getUri();
        // The native layer returns 0 on success.
        return PjsuaApi.pjsua_api_db_delete_chats(sip, uri) == 0;
    }

    public final boolean deleteAllChats() {

        this.cache.chatThreads.clear();
        this.cache.contacts.clear();

        ContactManager cm = this.core.getContactManager();
        String sip = cm.getCurrentAccount().getUri();
        return PjsuaApi.pjsua_api_db_delete_all_chats(sip) == 0;
    }
}
