/*
 * Central entry point over a native SIP stack (PjsuaApi) and an XMPP client. The constructor loads
 * the native libraries, creates the native stack and builds helper objects that each get a back
 * reference to this instance. Login and logout reach SIP, XMPP or both, depending on the settings
 * flags combined with the caller's flags. Up to two accounts are kept, a BlankEntry for SIP and a
 * LabeledEntry for XMPP, created on first use. getActiveAccount picks one of them from the
 * mainProtocol setting. Contacts and chats are delegated to ContactManager and ChatRepository, and
 * many static methods pass straight through to native calls.
 */
package com.me.sipstack;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import com.me.sipstack.gen.PjsuaApi;
import com.me.sipstack.gen.PjsuaApiConstants;
import com.me.sipstack.media.SipUriUtils;
import com.me.sipstack.media.StringUtils;
import com.me.sipstack.model.Account;
import com.me.sipstack.model.AvatarCache;
import com.me.sipstack.model.BlankEntry;
import com.me.sipstack.model.ContactManager;
import com.me.sipstack.model.Chat2;
import com.me.sipstack.model.ChatRepository;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.ContactGroup;
import com.me.sipstack.model.LabeledEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class CoreApi implements PjsuaApiConstants
{
    private static Logger LOG = Logger.getLogger(CoreApi.class);
    private static String CLASS_NAME = CoreApi.class.getName();

    private SipCallbackImpl listenerRegistry = null;
    private AppConfig settings = null;
    private ContactManager contactManager = null;

    private ChatRepository messageStore = null;
    private XmppAccount xmppClient = null;

    private Context context = null;
    private AvatarCache avatarCache = null;
    /**
     * Only getOrCreateSipAccount and getOrCreateXmppAccount add to this list, so it holds at most
     * one BlankEntry and one LabeledEntry; reloginAll walks it.
     */
    private List<Account> accounts = null;
    /**
     * Copy-on-write, so the loops that notify listeners iterate over a snapshot and are not
     * disturbed by registrations made at the same time.
     */
    protected CopyOnWriteArrayList<SipEventListener> listeners = null;

    private CoreSysReceiver sysReceiver;
    private ConfigFlags featureFlags;
    private CallRegistry registrationEvents;
    private TestNumberChecker testNumberChecker;

    public static void init() {
        PjsuaApi.pjsua_api_init();
    }

    public final CopyOnWriteArrayList<SipEventListener> getListeners() {
        return listeners;
    }

    public final ContactManager getContactManager() {
        return contactManager;
    }

    public final String getXmppDomain() {
        return xmppClient.getDomain();
    }

    /**
     * Returns the active account's URI, so when XMPP is the main protocol this is the XMPP
     * account's URI. Like every getActiveAccount caller, it may create that account.
     */
    public final String getSipUsername() {
        return getActiveAccount().getUri();
    }

    public final String getXmppJid() {
        return getActiveAccount().getId();
    }

    public final String getAccountUri() {
        return getActiveAccount().getUri();
    }

    public final AppConfig getSettings() {
        return settings;
    }

    public final ChatRepository getMessageStore() {
        return messageStore;
    }

    /**
     * The accounts list is assigned near the end, so the helpers built earlier must not call
     * getActiveAccount from their own constructors.
     */
    public CoreApi(Context context) {
        this.context = context;

        String cpuAbi = Build.CPU_ABI;
        LOG.info("cpu: " + cpuAbi);
        System.loadLibrary("crystax");
        System.loadLibrary("gnustl_shared");
        // The native libraries are loaded before the PjsuaApi calls below, which depend on them.
        System.loadLibrary("xlib");

        settings = new AppConfig();
        listeners = new CopyOnWriteArrayList<SipEventListener>();

        PjsuaApi.pjsua_api_create();
        PjsuaApi.pjsua_cb_init();
        // Built only after the native stack and its callbacks have been set up.
        listenerRegistry = new SipCallbackImpl(this);

        sysReceiver = new CoreSysReceiver();
        sysReceiver.setCoreApi(this);

        contactManager = new ContactManager(this);
        messageStore = new ChatRepository(this);
        xmppClient = new XmppAccount(this);

        avatarCache = new AvatarCache(this);
        featureFlags = new ConfigFlags(this);
        registrationEvents = new CallRegistry(this);

        accounts = new ArrayList<Account>();

        testNumberChecker = new TestNumberChecker(this);
    }

    public native static void pushToNative(final byte[] buf, int width, int height);

    public native static void changeCameraFormat(int width, int height);

    public native static void changeEncodeVideoFormat(int format);

    public native static void resizeOpenGLDev(int width, int height, int format);

    public native static void renderOpenGLDev(int format);


    // callbacks
    public final boolean registerListener(Object event) {
        if (event instanceof SipEventListener) {
            return listenerRegistry.addListener((SipEventListener) event);

        } else if (event instanceof StatusListener) {
            return sysReceiver.registerListener((StatusListener) event);
        }

        return false;
    }

    // callbacks

    public final boolean unregisterListener(Object event) {
        if (event instanceof SipEventListener) {
            return listenerRegistry.removeListener((SipEventListener) event);

        } else if (event instanceof StatusListener) {
            return sysReceiver.unregisterListener((StatusListener) event);
        }

        return false;
    }

    public final int loadAccounts() {
        return messageStore.loadAccounts();
    }

    // RELOGIN
    public final int relogin() {
        // Counts as an automatic relogin, so XMPP is logged out and logged in again together with
        // SIP.
        return reloginAll(true);
    }

    /**
     * Logs out first, then logs in every stored account with its saved plain password and no
     * listener notice. SIP accounts always sign in again. The XMPP account is logged out and back
     * in only when isAuto is true, so a manual relogin leaves the XMPP session alone. Always
     * returns 0, whatever each login returns.
     */
    public final int reloginAll(boolean isAuto) {
        LOG.info("relogin");

        logoutPrivate(isAuto);

        for (Account identity : accounts) {
            String id = identity.getId();
            String password = identity.getPassword();
            boolean loginSip = identity instanceof BlankEntry;
            boolean loginXmpp = (identity instanceof LabeledEntry) && isAuto; // use xmpp if auto relogin

            LOG.info("relogin for, id: " + id);
            login(id, password, loginSip, loginXmpp, false, false);
        }

        return 0;
    }

    /**
     * Each protocol runs only when both its settings flag and the caller's flag are true. When
     * both run, the XMPP result overwrites the SIP one: SIP returning 0 and XMPP returning -1
     * makes the method return -1. When neither runs, it returns 0.
     */
    public final int login(String id, String password, boolean needsSip, boolean needsXmpp, boolean hasListeners, boolean isHash) {
        LOG.info("login, id: " + id);

        boolean hasSip = settings.isSipEnabled();
        boolean hasXmpp = settings.isXmppEnabled();

        LOG.info("hasSIP: " + hasSip + ", hasXMPP: " + hasXmpp);
        LOG.info("loginSIP: " + needsSip + ", loginXMPP: " + needsXmpp);
        LOG.info("hasCallback: " + hasListeners);

        String domain;
        int result = 0;
        boolean loggedIn = false;
        
        if (hasSip && needsSip) {
        	loggedIn = true;
            LOG.info("loginSIP, id: " + id);

            // The one SIP account is reused, and its id, domain, URI and password are overwritten
            // with this login's values.
            Account sipAccount = getOrCreateSipAccount();
            int isHashInt = isHash ? 1 : 0;

            sipAccount.setId(id);
            domain = SipUriUtils.getDomain(id);
            sipAccount.setDomain(domain);
            LOG.info("Take domain: " + domain);
            sipAccount.setUri(SipUriUtils.buildUri(id, domain));

            String realm = null;
            sipAccount.setPassword(password);

            String algoId = null;
            int expires = -1;

            // Realm and algorithm are sent as null and expiry as -1; isHash is sent as 1 or 0.
            result = PjsuaApi.pjsua_api_login(id, algoId, password, realm, null, expires, isHashInt);
        }

        if (hasXmpp && needsXmpp) {
        	loggedIn = true;
            LOG.info("loginXMPP, id: " + id);

            Account xmppAccount = getOrCreateXmppAccount();

            xmppAccount.setId(id);
            domain = SipUriUtils.getDomain(id);

            // Only the XMPP path falls back to the configured xmppDomain when the id has no
            // domain; the SIP path keeps a null domain.
            if (domain == null) {
            	domain = settings.getValue(xmppDomain, null);
            }

            xmppAccount.setDomain(domain);
            LOG.info("Take domain: " + domain);
            xmppAccount.setUri(SipUriUtils.buildUri(id, domain));

            xmppAccount.setPassword(password);

            String loginServer = null;
            String loginDomain = null;
            int loginPort = -1;

            result = xmppClient.login(id, password, loginDomain, loginServer, loginPort);
        }

        if (loggedIn && hasListeners) {
            for (SipEventListener listener : listeners) {
            }
        }

        return result;
    }

    public final int logout() {
        return logout(true, true);
    }

    /**
     * With deleteTables, the chat cache and the contacts are each cleared while holding their own
     * lock, before the network logout.
     */
    public final int logout(boolean logoutXmpp, boolean deleteTables) {
        LOG.info("logout, logoutSIP: " + true + ", logoutXMPP: " + logoutXmpp + ", clearData: " + deleteTables);

        if (deleteTables) {
            synchronized (messageStore.getLock()) {
                messageStore.clearCache();
            }

            synchronized (contactManager.getLock()) {
                contactManager.clearContacts();
            }
        }

        return logoutPrivate(logoutXmpp);
    }

    /**
     * SIP logout depends only on the settings flag, while XMPP logout also needs logoutXmpp. Only
     * the SIP result is returned.
     */
    private int logoutPrivate(boolean logoutXmpp) {
        LOG.info("logoutPrivate, logoutSIP: " + true + ", logoutXMPP:  " + logoutXmpp);

        int result = 0;
        boolean hasSip = settings.isSipEnabled();
        boolean hasXmpp = settings.isXmppEnabled();

        LOG.info("hasSIP: " + hasSip + ", hasXMPP: " + hasXmpp);

        if (hasSip) {
            LOG.info("send SIP logout");
            result = PjsuaApi.pjsua_api_logout();
            LOG.info("remove SIP regEvent");
            // getSipUsername gives the active account's URI, so with XMPP as main protocol this
            // removes the XMPP account's entry.
            registrationEvents.removePresence(getSipUsername());
        }

        if (hasXmpp && logoutXmpp) {
            LOG.info("send XMPP logout");
            xmppClient.logout();
            LOG.info("remove XMPP regEvent");
            registrationEvents.removePresence(getXmppJid());
        }

        return result;
    }


    /**
     * XMPP is used whenever it is enabled, where a file goes only as the link in the message text;
     * otherwise the message goes through native SIP IM, where recordDuration is not passed on.
     * Returns -1 when XMPP could not send the message, else 0.
     */
    public final int sendMessage(String chatUser, String message, String mediaPath, int recordDuration) {
        if (settings.isXmppEnabled()) {
            return xmppClient.sendMessage(chatUser, message, null, recordDuration);
        } else {
            PjsuaApi.pjsua_api_im_send_message(chatUser, message, mediaPath);
        }
        return 0;
    }

    /**
     * Only the part before the first "@" is dialed: "sip:100@host" becomes "sip:100". The video
     * flag is sent as 1 or 0.
     */
    public static int makeCall(String calleeUri, boolean isVideoCall) {
        LOG.info("makeCall, uri: " + calleeUri + ", hasVideo: " + isVideoCall);

        int isVideoCallInt = isVideoCall ? 1 : 0;

        if (calleeUri.contains("@")) {
            calleeUri = calleeUri.split("@")[0];
        }

        return PjsuaApi.pjsua_api_call_make_call(calleeUri, isVideoCallInt);
    }
    
    public static int answerCall(int callId)
    {
      return PjsuaApi.pjsua_api_call_answer_call(callId, null);
    }
    
    public static int hangupCall(int callId)
    {
      return PjsuaApi.pjsua_api_call_hangup_call(callId);
    }

    // callbacks, other events
    public final void onChatLoaded(String uri, int count, boolean sendNotification) {
        ChatRepository manager = messageStore;
        Chat2 chat = manager.loadChats(uri, count);

        if (chat != null && sendNotification) {
            LOG.info("chat is loaded already, only notify app");
            for (SipEventListener rb : listeners) {
                getActiveAccount().getUri();
                rb.onChatItemsLoaded();
            }
        }
    }

    /**
     * True only when the thread exists and has at least one unread item.
     */
    public final boolean hasChat(String uri) {
        ChatRepository rmm = messageStore;
        Chat2 chat = rmm.getChatThread(uri);
        return chat != null && chat.getUnreadCount() > 0;
    }

    public final Chat2 getChat(String uri) {
        ChatRepository rmm = messageStore;
        return rmm.getChatThread(uri);
    }

    // JIRA FEATURES

    public static int createJiraIssue(String url, String project, String reporter, String password, String summary, String description, boolean notifyDev)
    {
        // The notify flag goes to native code as 1 or 0, and the two parameters after description
        // are sent as null.
        int isNotifyDev = notifyDev ? 1 : 0;
        return PjsuaApi.pjsua_api_jira_create_issue(url, project, reporter, password, summary, description, null, null, isNotifyDev);
    }

    // AWS FEATURES

    public static int uploadFileToAws(String accessKeyId, String secretKey, int expirationTime, String bucketName, String objectKey, String filePath, String acl, String region) {
        return PjsuaApi.pjsua_api_aws_upload_file3(accessKeyId, secretKey, expirationTime, bucketName, objectKey, filePath, acl, region);
    }

    /**
     * Walks every address-book contact and keeps only those whose HAS_PHONE_NUMBER is "1". For
     * each phone row it stores the number as returned by StringUtils.extractDigits and stops at
     * the first mobile number. So a mobile number is chosen when there is one, and otherwise the
     * last number read. For example, home then mobile picks the mobile, while home then work picks
     * work. Always returns 0.
     */
    public final int loadAddressBook() {
        LOG.info("loadAddressBook");

        ContentResolver cr = context.getContentResolver();
        Uri addressBookUri = ContactsContract.Contacts.CONTENT_URI;
        Cursor addressBookCursor = cr.query(addressBookUri, null, null, null, null);

        if (addressBookCursor.getCount() == 0) {
            addressBookCursor.close();

        } else {
            while (addressBookCursor.moveToNext()) {
                String contactDataHasPhoneNumber = addressBookCursor.getString(addressBookCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String uriNumber = addressBookCursor.getString(addressBookCursor.getColumnIndex(ContactsContract.Contacts._ID));
                String phoneNumber = null;

                if (contactDataHasPhoneNumber.equals("1")) {
                    ContentResolver cr2 = context.getContentResolver();
                    Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                    String uriWhere = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + uriNumber;
                    Cursor c = cr2.query(phoneUri, null, uriWhere, null, null);
                    String phoneType = null;

                    while (c.moveToNext()) {
                        phoneType = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        LOG.debug("phoneType: " + phoneType);
                        phoneNumber = StringUtils.extractDigits(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));

                        // TYPE comes back as text and is parsed to compare with TYPE_MOBILE; a
                        // null type simply moves on to the next row.
                        if (phoneType != null && Integer.parseInt(phoneType) == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                            break;
                        }
                    }

                    c.close();
                }

                if (phoneNumber != null) {
                    String fullName = addressBookCursor.getString(addressBookCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    LOG.debug("name: " + fullName + ", phoneNumber: " + phoneNumber);

                    // Contacts are keyed by phone number; each one is saved, then added to the
                    // default group through addContactUnique.
                    Contact2 contact = contactManager.getOrCreateContact(phoneNumber);
                    contact.setName(fullName);
                    contact.setUri(phoneNumber);

                    ContactGroup group = contactManager.getDefaultGroup();
                    contactManager.saveContact(contact);
                    group.addContactUnique(contact);
                }
            }

            addressBookCursor.close();
            LOG.info("loadAddressBook done, cound: " + 0);
        }

        return 0;
    }

    /**
     * Listeners refresh before the presence subscription and local save. A buddy subscription is
     * added only when neither the address-book-server setting nor the XMPP setting reads "1", and
     * an unset value counts as "0". Always returns 0.
     */
    public final int addContact(Contact2 contact) {
        contactManager.addContact(contact);

        for (SipEventListener l : listeners) {
            l.onRefresh();
        }

        if (!PjsuaApi.pjsua_api_cfg_get_value(sipHasAddressBookServer, "0").equals("1")
                && !PjsuaApi.pjsua_api_cfg_get_value(hasXmpp, "0").equals("1")) {
            String uri = contact.getUri();
            int subscribe = 1;
            PjsuaApi.pjsua_api_pres_add_buddy(uri, subscribe);
        }

        LOG.info("Store contact locally");
        messageStore.saveContact(contact);
        return 0;
    }

    /**
     * The contact is always removed from the manager and listeners are refreshed. The native buddy
     * and the locally stored contact are deleted only when neither setting reads "1"; otherwise
     * the result stays 0.
     */
    public final int deleteContact(Contact2 contact) {
        String uri = contact.getUri();
        contactManager.removeContact(uri);

        for (SipEventListener l : listeners) {
            l.onRefresh();
        }

        int result = 0;

        if (!PjsuaApi.pjsua_api_cfg_get_value(sipHasAddressBookServer, "0").equals("1")
                && !PjsuaApi.pjsua_api_cfg_get_value(hasXmpp, "0").equals("1")) {
            PjsuaApi.pjsua_api_pres_delete_buddy(uri);

            LOG.info("Delete local contact");
            result = messageStore.deleteContact(uri);
        }

        return result;
    }

    // Presence
    public static int subscribePresence(String uri) {
        LOG.info("contact with uri: " + uri);
        // Only the user part of the URI is passed to the native subscription.
        uri = SipUriUtils.getUser(uri);
        PjsuaApi.pjsua_api_pres_subscribe(uri);
        return 0;
    }

    // Auxiliary
    public final String normalizeSipUri(String uri) {
        if (uri != null) {
            if (!uri.toLowerCase().startsWith("sip:")) {
                uri = "sip:" + uri;
            }

            if (!uri.contains("@")) {
                uri += "@" + getActiveAccount().getDomain();
            }
        }

        return uri;
    }

    public final int deleteChat(String threadId) {
        // Turns the repository's boolean into 0 on success and -1 on failure; no listeners are
        // notified here.
        int result = messageStore.deleteChats(threadId) ? 0 : -1;
        return result;
    }

    public static int sendDtmf(int callIdentifier, String data) {
        int result = PjsuaApi.pjsua_api_call_send_dtmf(callIdentifier, data);
        return result;
    }

    public static int applySettings() {
        return PjsuaApi.pjsua_api_apply_settings();
    }

    public static int setInputMute(int callIdentifier, boolean isMuted)
    {
        int isMutedInt = isMuted ? 1 : 0;
        // The mute flag goes to native code as 1 or 0.
        return PjsuaApi.pjsua_api_call_set_input_mute(callIdentifier, isMutedInt);
    }

    /**
     * The receiver is registered on and unregistered from the application context; if it was never
     * registered the exception is logged and swallowed.
     */
    public final void setConnectivityReceiverEnabled(boolean isEnabled) {
        LOG.info("enableConnectivityReceiver, isEnable: " + isEnabled);

        if (isEnabled) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.getApplicationContext().registerReceiver(sysReceiver, intentFilter);
        } else {
            try {
                context.getApplicationContext().unregisterReceiver(sysReceiver);
            } catch (Exception ex) {
                LOG.warn("who unregister sysReceiver ?");
            }
        }
    }

    public final int loadLocalContacts() {
        ChatRepository rmm = messageStore;
        return rmm.loadContacts();
    }

    public final AvatarCache getAvatarCache() {
        return avatarCache;
    }

    public final ConfigFlags getFeatureFlags() {
        return featureFlags;
    }

    /**
     * The XMPP account's id is used as the email; returns 0 without a native call when no XMPP
     * account exists yet.
     */
    public final int loadFacebookId() {
        LOG.info("loadFacebookID");

        final Account account = findXmppAccount();

        if (account != null) {
            String email = account.getId();
            LOG.info("email: " + email);

            int result = PjsuaApi.pjsua_api_facebook_find_id_number(email);
            return result;
        }

        return 0;
    }

    /**
     * Starts a new thread on every call, and no result comes back through this method.
     */
    public final void loadMyVCardAsync(final String facebookId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                xmppClient.loadMyVCard(facebookId);
            }
        }).start();
    }

    /**
     * Listeners are notified even when the deletion returned false.
     */
    public final boolean deleteChatById(String uri) {
        boolean returnValue = messageStore.deleteChats(uri);

        for (SipEventListener l : listeners) {
            l.onChatThreadDeleted(uri);
        }

        return returnValue;
    }

    /**
     * As with deleteChatById, listeners hear about the deletion whatever the repository returned.
     */
    public final boolean clearAll() {
        boolean result = messageStore.deleteAllChats();

        for (SipEventListener l : listeners) {
            l.onAllChatsDeleted();
        }

        return result;
    }

    public final CallRegistry getRegistrationEvents() {
        return registrationEvents;
    }

    /**
     * Sets the label on the XMPP account if one exists; with no XMPP account it has no effect.
     */
    public final void setFacebookId(String facebookId) {
        for (Account i : accounts) {
            if (i instanceof LabeledEntry) {
                ((LabeledEntry) i).setLabel(facebookId);
            }
        }
    }

    /**
     * Returns null when there is no XMPP account.
     */
    public final String getFacebookId() {
        for (Account i : accounts) {
            if (i instanceof LabeledEntry) {
                return ((LabeledEntry) i).getLabel();
            }
        }

        return null;
    }

    private Account findXmppAccount() {
        for (Account i : accounts) {
            if (i instanceof LabeledEntry) {
                return i;
            }
        }
        return null;
    }

    private Account getOrCreateXmppAccount() {
        Account identity = findXmppAccount();

        if (identity == null) {
            identity = new LabeledEntry();
            accounts.add(identity);
        }

        return identity;
    }

    private Account findSipAccount() {
        for (Account i : accounts) {
            if (i instanceof BlankEntry) {
                return i;
            }
        }

        return null;
    }

    private Account getOrCreateSipAccount() {
        Account identity = findSipAccount();

        if (identity == null) {
            identity = new BlankEntry();
            accounts.add(identity);
        }

        return identity;
    }

    /**
     * An unset mainProtocol counts as XMPP. Any value other than the XMPP or SIP constant returns
     * null. The chosen account is created and added to the list if it does not exist yet.
     */
    public final Account getActiveAccount() {
        int mainProtocol = settings.getInt(PjsuaApiConstants.mainProtocol, mainProtocolXmpp);

        Account account = null;

        if (mainProtocol == mainProtocolXmpp) {
            account = getOrCreateXmppAccount();
        } else if (mainProtocol == mainProtocolSip) {
            account = getOrCreateSipAccount();
        }

        return account;
    }

    public final TestNumberChecker getTestNumberChecker() {
        return testNumberChecker;
    }

    /**
     * Returns -1 without dialing when no test call number is configured.
     */
    public final int makeTestCall() {
        String callNumber = settings.getValue(testCallNumber, null);
        int result = -1;

        LOG.info("makeTestCall, uri: " + callNumber);

        if (callNumber != null) {
            result = makeCall(callNumber, false);
        } else {
            LOG.warn("Test call number is not set");
        }

        return result;
    }

    /**
     * The email comes from the active account, so with SIP as the main protocol the SIP id is
     * stored with the Facebook id.
     */
    public final int updateFacebookId(String facebookId) {
        String email = getActiveAccount().getId();

        LOG.info("updateFacebookId, email: " + email + ", id: " + facebookId);
        setFacebookId(facebookId);
        int result = ChatRepository.addFacebookId(email, facebookId);
        return result;
    }

    /**
     * Only updates an existing SIP account and never creates one.
     */
    public final void updateSipId(String id) {
        LOG.info("updateSIPId, id: " + id);
        final Account account = findSipAccount();

        if (account != null) {
            account.setId(id);
        }
    }

    /**
     * Replaces the escape sequences written as text (a backslash followed by r or n), not real
     * control characters. The pair "\r\n" is replaced first, so it becomes one marker instead of
     * two: "a\r\nb" becomes "a====>b".
     */
    public static String getCrashLog() {
        String result = PjsuaApi.pjsua_api_get_crash_log();
        result = result.replace("\\r\\n", "====>");
        result = result.replace("\\n", "====>");
        result = result.replace("\\r", "====>");
        return result;
    }

    public static int resolveIpOnService(String facebookId, String ns) {
        LOG.info("resolveIpOnService, id: " + facebookId + ", hostName: " + ns);
        return PjsuaApi.pjsua_api_facebook_resolve_ip(facebookId, ns);
    }

    public final boolean isGchatFamily() {
        // An unset product type reads as -1.
        int productType = settings.getInt(appFamilyProductType, -1);
        return productType == appFamilyProductTypeGchat;
    }

    public final boolean isXfaceFamily() {
        int productType = settings.getInt(appFamilyProductType, -1);
        return productType == appFamilyProductTypeXface;
    }

    public final boolean isSocialAuthFamily() {
        int productType = settings.getInt(appFamilyProductType, -1);
        return productType == appFamilyProductTypeSocialAuth;
    }

    /**
     * Returns an empty string for any product type other than the three checked.
     */
    public final String getAccountSuffix() {
        String suffix = "";

        if (settings.getInt(appProductType, -1) == appProductTypeTwiterChat) {
            suffix = "_twitter";
        } else if (settings.getInt(appProductType, -1) == appProductTypeInstagramChat) {
            suffix = "_instagram";
        } else if (settings.getInt(appProductType, -1) == appProductTypeLinkedinChat) {
            suffix = "_linkedin";
        }

        return suffix;
    }

    public static void resizeOpenGlDevice(int width, int height) {
        resizeOpenGLDev(width, height, -1);
    }

    public static void renderOpenGlDevice() {
        renderOpenGLDev(-1);
    }
}
