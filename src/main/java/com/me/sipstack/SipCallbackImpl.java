/*
 * Receives callbacks from the native SIP stack, having registered itself with PjsuaApi on
 * construction. Each callback becomes model updates plus notifications to the SipEventListener
 * list taken from CoreApi. Database callbacks build Account, Contact2, ChatItem and ContactSummary
 * objects and feed ContactManager and the message store. Registration and presence callbacks
 * update RegistrationTrace records in CallRegistry and contact presence. Call callbacks mutate the
 * single CallInfo per uri that CallRegistry keeps, and every one of them ends in fireCallEvent.
 * Whether XMPP is enabled decides if SIP contacts are loaded, if registration failures are
 * reported and if call uris are rewritten to contact uris.
 */
package com.me.sipstack;

import android.util.Log;

import com.me.sipstack.model.Account;
import com.me.sipstack.model.CallInfo;
import com.me.sipstack.model.ContactManager;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.ContactGroup;
import com.me.sipstack.model.ContactSummary;
import com.me.sipstack.model.PresenceCodes;
import com.me.sipstack.model.RegistrationTrace;
import com.me.sipstack.model.SipEntry;
import com.me.sipstack.media.FacebookAvatarFetcher;
import com.me.sipstack.media.FileUtils;
import com.me.sipstack.media.SipUriUtils;
import com.me.sipstack.gen.PjsuaApi;
import com.me.sipstack.gen.PjsuaCbApi;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class SipCallbackImpl extends PjsuaCbApi {

    /**
     * Call callbacks log through android.util.Log under this tag; the other callbacks log through
     * log4j.
     */
    private static final String TAG = SipCallbackImpl.class.getName();

    private static Logger log =
            Logger.getLogger(SipCallbackImpl.class);

    /**
     * Set from core.getListeners() in the constructor. Copy-on-write lets the for-each loops below
     * walk a snapshot while listeners are added or removed.
     */
    protected CopyOnWriteArrayList<SipEventListener> listeners = null;
    private CoreApi core;

    public SipCallbackImpl(CoreApi core) {
        this.listeners = core.getListeners();
        PjsuaApi.pjsua_cb_add_listener(this);
        this.core = core;
        log.info("SipCallbackImpl is initatiated");
    }

    public final boolean addListener(SipEventListener l) {
        boolean added = false;
        // Refuses null and listeners already present. Returns true only when the listener was
        // actually appended.
        if (listeners != null && l != null && !listeners.contains(l)) {
            listeners.add(l);
            added = true;
            log.info("registered event " + l);
        }
        return added;
    }

    public final boolean removeListener(SipEventListener l) {
        boolean removed = false;
        if (listeners != null && l != null) {
            // Returns false when the listener was absent; the log line is written in either case.
            removed = listeners.remove(l);
            log.info("unregistered event " + l);
        }
        return removed;
    }

    @Override
    public void on_db_acc_loaded(int acc_id, String id, String username,
            String uri, String app_name, String svc_class, int app_type,
            int active) {

        log.info("on_db_acc_loaded, id: " + id);

        // The id fills both of the first two SipEntry arguments. Active is true only for exactly
        // 1.
        Account account = new SipEntry(id, id, app_name);
        account.setUsername(username);
        account.setServiceClass(svc_class);
        account.setUri(uri);

        account.setAppType(app_type);
        account.setActive((active == 1) ? true : false);

        for (SipEventListener listener : listeners) {
            listener.onAccountLoaded(account);
        }

    }

    @Override
    public void on_db_contact_loaded(String svc_name, String contactUri,
            String contactName, int contactGroupId, String contactGroupName,
            String imageUri, String extraData, String modifiedTimeText,
            String messageText, String chatUri, String chatTypeText,
            int chatType, int canChat) {

        ContactManager cm = core.getContactManager();

        Contact2 contact = cm.getOrCreateContact(contactUri);

        contact.setDisplayName(contactName);

        contact.setCanChat((canChat == 1) ? true : false);
        contact.setImageUri(imageUri);
        contact.setExtraData(extraData);
        contact.setModifiedTimeText(modifiedTimeText);

        contact.setMessageText(messageText);
        contact.setChatUri(chatUri);
        contact.setChatTypeText(chatTypeText);

        // Only 1 marks a group chat; any other value sets false.
        contact.setGroupChat((chatType == 1) ? true : false);

        // refresh runs after every loaded field is set, so it sees the whole row.
        contact.refresh();

        // Groups are created on demand from the first row that names a group id. contactGroupName
        // is used only when creating the group, so later rows with the same id keep the first
        // name.
        ContactGroup group = cm.getGroup(contactGroupId);
        if (group == null) {
            group =
                    new ContactGroup(contactGroupId, contactGroupName, true);
            cm.addGroup(group);
        }

        group.addContactUnique(contact);
    }

    @Override
    public void on_db_all_contact_loaded() {
        log.info("on_db_all_contact_loaded");
    }

    @Override
    public void on_reg_completed() {
        log.info("on_reg_completed");
        log.info("notify app for reg OK (can place call now)");

        // EVENT_REG_OK is sent to listeners before any contact loading.
        RegistrationTrace presence =
                core.getRegistrationEvents().getOrCreatePresence(
                        core.getSipUsername(),
                        RegistrationTrace.EVENT_REG_OK,
                        RegistrationTrace.TRANSPORT_SIP);

        Contact2 me = core.getContactManager().getOwnContact();
        int returnPresCode = 3500;

        String xmppId = core.getXmppJid();
        String accUri = core.getAccountUri();

        log.info("xmppId: " + xmppId + ", accUri: "
                + accUri);

        // The own contact is replaced when it is missing or when its uri differs from the account
        // uri, compared without regard to case. The new Contact2 is stored as the own contact.
        if (me == null || !me.getUri().equalsIgnoreCase(accUri)) {
            me = new Contact2(accUri, true);
            core.getContactManager().setOwnContact(me);
        }

        // 3500 is the same code that on_pres_presence_updated gives every contact that is not
        // offline.
        me.setPresenceState(returnPresCode);

        // Only the social-auth family also gets a status code and the "Online" text.
        if (core.isSocialAuthFamily() == true) {
            me.setStatusCode(returnPresCode);
            me.setStatusText("Online");
        }

        for (SipEventListener listener : listeners) {
            listener.onPresenceUpdated(presence);
        }

        AppConfig settings = core.getSettings();
        // Address-book loading depends only on this flag and runs whether or not XMPP is enabled.
        if (settings.getFlag(CoreApi.loadPhoneAddressBook)) {
            log.info("loading address book");
            core.loadAddressBook();
        }

        settings = core.getSettings();
        // With XMPP on, listeners get only REG_OK. Otherwise recents load before contacts, then
        // EVENT_REG_COMPLETED follows. For a non-null username getOrCreatePresence returns the
        // same record both times, so the object listeners got with REG_OK is changed to
        // REG_COMPLETED.
        if (settings.isXmppEnabled()) {
            log.info("Xmpp is enabled, so dont use SIP contact and presence.");
        } else {
            log.info("Process SIP contacts");
            ContactManager cm = core.getContactManager();
            core.getMessageStore().loadRecents();
            cm.loadContacts();
            log.info("notify app for reg completed");

            presence =
                    core.getRegistrationEvents().getOrCreatePresence(
                            core.getSipUsername(),
                            RegistrationTrace.EVENT_REG_COMPLETED,
                            RegistrationTrace.TRANSPORT_SIP);

            for (SipEventListener listener : listeners) {
                listener.onPresenceUpdated(presence);
            }
        }

    }

    @Override
    public void on_reg_failed(int acc_id, int sip_code, String reason) {
        log.info("on_reg_completed, sip_code: " + sip_code
                + ", reason: " + reason);

        // Only SIP 401 counts as an authentication failure; every other code is reported as a
        // network failure. The numeric code is also kept as the trace's name.
        int eventCode = RegistrationTrace.EVENT_REG_FAILED_NETWORK;
        if (sip_code == 401) {
            eventCode = RegistrationTrace.EVENT_REG_FAILED_AUTHEN;
        }

        RegistrationTrace presence =
                core.getRegistrationEvents().getOrCreatePresence(
                        core.getSipUsername(),
                        eventCode,
                        RegistrationTrace.TRANSPORT_SIP);

        presence.setName(String.valueOf(sip_code));

        AppConfig settings = core.getSettings();
        // With XMPP on, the trace is still updated in CallRegistry, but no listener is told.
        if (!settings.isXmppEnabled()) {
            for (SipEventListener listener : listeners) {
                listener.onPresenceUpdated(presence);
            }
        }
    }

    @Override
    public void on_pres_presence_updated(String presUri, String displayName,
            int pres_status_code, String pres_status, String note,
            int returnPresCode, String abilityText, String locationText,
            String senderUri, String senderDisplayName, String chatId,
            String chatDisplayName, String xmppId) {

        log.info("on_pres_presence_updated, uri: " + presUri
                + ", name: " + displayName +
                ", state_code: " + pres_status_code + ", state_text: "
                + pres_status + ", note: " + note);

        ContactManager cm = core.getContactManager();
        if (!core.isSocialAuthFamily()) {

            String user = SipUriUtils.getUser(presUri);
            String xmppDomain = core.getXmppDomain();
            presUri = user + "@" + xmppDomain;
        }
        Contact2 contact = cm.getOrCreateContact(presUri);

        int presCode = pres_status_code;
        boolean changed = false;

        // Presence collapses to two states: the native offline code maps to STATUS_OFFLINE and any
        // other code maps to 3500. changed is set only on a transition, so a repeated identical
        // update notifies nobody.
        if (pres_status_code == PjsuaApi.presStateOffline) {

            if (contact.getPresenceState() != PresenceCodes.STATUS_OFFLINE) {
                AppConfig settings = core.getSettings();
                // Status code and text follow presence only when the stored product type equals
                // the social-auth value. A missing or non-numeric product type reads -1 and skips
                // this.
                if (settings.getInt(CoreApi.appFamilyProductType, -1)
                        == CoreApi.appFamilyProductTypeSocialAuth) {
                    presCode = PresenceCodes.STATUS_OFFLINE;

                    contact.setStatusCode(presCode);
                    contact.setStatusText("Offline");
                }
                contact.setPresenceState(PresenceCodes.STATUS_OFFLINE);
                changed = true;
            }
        } else {
            if (contact.getPresenceState() != 3500) {
                AppConfig settings = core.getSettings();
                if (settings.getInt(CoreApi.appFamilyProductType, -1)
                        == CoreApi.appFamilyProductTypeSocialAuth) {
                    presCode = 3500;

                    contact.setStatusCode(presCode);
                    contact.setStatusText("Online");
                }
                contact.setPresenceState(3500);
                changed = true;
            }
        }

        if (note != null && note.length() > 0) {
        }
        if (displayName != null && displayName.length() > 0) {
        }

        if (changed) {
            for (SipEventListener listener : listeners) {
                listener.onContactUpdated(contact);
            }
        }
    }

    @Override
    public void on_db_chat_item_added(String accUri, String accDisplayName,
            String chatUri, String chatDisplayName, String senderUri,
            String senderDisplayName, String itemUri,
            String plainText, long timestamp, int chatDirect, int chatType,
            int isRead) {

        log.debug("on_db_chat_item_added, chat_uri: " + chatUri +
                ", chatDisplayName: " + chatDisplayName + "sender_uri: "
                + senderUri + ", sender_display_name: " + senderDisplayName);

        ChatItem chatItem = new ChatItem(
                accUri,
                accDisplayName,
                chatUri,
                chatDisplayName,
                senderUri,
                senderDisplayName,
                itemUri,
                plainText,
                timestamp,
                chatDirect,
                chatType,
                (isRead == 1 ? true : false));

        // Stored and summarised before listeners hear of the item, so onChatItem runs only after
        // both message-store updates.
        core.getMessageStore().addMessage(chatItem);

        core.getMessageStore().updateContact(chatItem);

        for (SipEventListener listener : listeners) {
            listener.onChatItem(chatItem);
        }
    }

    @Override
    public void on_db_chat_item_loaded(String accUri, String accDisplayName,
            String chatUri, String chatDisplayName, String senderUri,
            String senderDisplayName, String itemUri, String plainText,
            long timestamp, int chatDirect, int chatType, int isRead) {

        log.debug("on_db_chat_item_loaded, chat_uri: " + chatUri
                + ", content: " + plainText);

        ChatItem chatItem = new ChatItem(
                accUri,
                accDisplayName,
                chatUri,
                chatDisplayName,
                senderUri,
                senderDisplayName,
                itemUri,
                plainText,
                timestamp,
                chatDirect,
                chatType,
                (isRead == 1 ? true : false));

        // Loaded items are stored but do not update the contact summary and are not handed to
        // listeners one by one. Listeners hear only onChatItemsLoaded from
        // on_db_all_chat_item_loaded.
        core.getMessageStore().addMessage(chatItem);
        for (SipEventListener listener : listeners) {
        }
    }

    @Override
    public void on_db_all_chat_item_loaded(String accUri, String chatUri) {

        log.info("on_db_all_chat_item_loaded, chat_uri: " + chatUri);

        for (SipEventListener listener : listeners) {
            listener.onChatItemsLoaded();
        }

    }

    @Override
    public void on_db_recent_item_loaded(String accUri, String accDisplayName,
            String chatUri, String chatDisplayName, String senderUri,
            String senderDisplayName, String itemUri, String plainText,
            long timestamp, int chatDirect, int chatType, int isRead) {

        // ContactSummary takes isRead as the raw int, while ChatItem gets a boolean.
        ContactSummary contactSummary = new ContactSummary(
                accUri,
                accDisplayName,
                chatUri,
                chatDisplayName,
                senderUri,
                senderDisplayName,
                itemUri,
                plainText,
                timestamp,
                chatDirect,
                chatType,
                isRead);

        core.getMessageStore().updateContact(contactSummary);
        for (SipEventListener listener : listeners) {
        }
    }

    @Override
    public void on_db_all_recent_item_loaded(String accUri) {

        log.info("on_db_all_recent_item_loaded");

        for (SipEventListener listener : listeners) {
            listener.onRecentItemsLoaded();
        }

    }

    @Override
    public void on_db_chat_was_read(int setAllReadResult, String chatUri,
            int updatedCount) {

        log.info("on_db_chat_was_read, chat_uri: " + chatUri
                + ", updated_count: " + updatedCount);

        // Unread state is reset locally before listeners are told, whatever setAllReadResult or
        // updatedCount report.
        core.getMessageStore().resetUnread(chatUri);

        for (SipEventListener listener : listeners) {
            listener.onChatRead(chatUri);
        }
    }

    @Override
    public void on_call_calling(String uri, String displayName, int callId,
            int useVideo) {
        Log.i(TAG, "on_call_sending_invite");

        // CallRegistry keeps one CallInfo per uri, so this overwrites the id and state of any
        // earlier call to the same uri.
        CallInfo call =
                core.getRegistrationEvents().getOrCreateCall(uri, callId,
                        CallInfo.STATE_CALLING);
        call.setDisplayName(displayName);
        call.setVideo((useVideo == 1) ? true : false);
        // Direction 0 is set here; on_call_incoming_call sets 1.
        call.setDirection(0);
        // A new call to the same uri reuses the record, so its retry count starts again.
        call.resetRetryCount();

        fireCallEvent(call);
    }

    @Override
    public void on_call_incoming_call(String to_uri, String displayName,
            int callId, int useVideo) {
        Log.i(TAG, "on_call_incoming_call, uri: " + to_uri
                + ", call_id: " + callId);
        // Unlike on_call_calling, an incoming call leaves the retry count as it was.
        CallInfo call =
                core.getRegistrationEvents().getOrCreateCall(to_uri, callId,
                        CallInfo.STATE_INCOMING);
        call.setDisplayName(displayName);
        call.setVideo((useVideo == 1) ? true : false);
        call.setDirection(1);

        fireCallEvent(call);
    }

    @Override
    public void on_call_connected(String uri, int callId) {
        Log.i(TAG, "on_call_connected, uri: "
                + uri + ", call_id: " + callId);

        // Only id and state change here; display name and video flag stay as the calling or
        // incoming event set them.
        CallInfo call =
                core.getRegistrationEvents().getOrCreateCall(uri, callId,
                        CallInfo.STATE_CONNECTED);
        fireCallEvent(call);
    }

    @Override
    public void on_call_disconnected(String uri, int callId, int duration,
            String sipCode, int missed, int statusCode,
            String durationText, String billableDurationText) {
        Log.i(TAG, "on_call_disconnected, uri: "
                + uri + ", call_id: " + callId);

        CallInfo call =
                core.getRegistrationEvents().getOrCreateCall(uri, callId,
                        CallInfo.STATE_DISCONNECTED);
        call.setDuration(duration);
        call.setStatusText(sipCode);
        call.setStatusCode(statusCode);
        call.setMissed(missed);
        call.setDurationText(durationText);
        call.setBillableDurationText(billableDurationText);

        // Runs only for calls with retry enabled. With statusCode equal to callStatusUserNotFound,
        // retryCount 1 and maxRetry 3, the state becomes STATE_RETRY. At retryCount 3 the
        // disconnected state set above stays and the count is reset. Any other status also resets
        // the count.
        if (call.isRetryEnabled()) {
            if (statusCode == CoreApi.callStatusUserNotFound) {
                int retryCount = call.getRetryCount();
                AppConfig settings = core.getSettings();
                // A non-numeric stored limit reads -1, so no retry is requested for any count of 0
                // or more.
                int maxRetry = settings.getMaxRetryCount();

                log.info("Got user not found, should retry, retryCount: "
                        + retryCount
                        + ", maxRetry: " + maxRetry);

                // Each attempt below maxRetry turns into STATE_RETRY.
                if (retryCount < maxRetry) {
                    log.info("request to retry");
                    call.setState(CallInfo.STATE_RETRY);
                } else {
                    log.info("reach max retry, dont notify and reset");
                    call.resetRetryCount();
                }

            } else {
                log.info("reset retry count");
                call.resetRetryCount();
            }
        }

        // Read after setMissed and the retry step, so the state seen here reflects both.
        if (call.getState() == CallInfo.STATE_MISSED) {

            String remoteUri = call.getUri();
            log.info("on_call_missed, uri " + remoteUri);

            boolean notifyMissedCall = true;

            AppConfig settings = core.getSettings();
            // For the Xface product type, a missed-call message is posted only for uris that
            // FacebookAvatarFetcher.isGroupId accepts; other product types post it for every
            // missed call.
            if (settings.getInt(CoreApi.appFamilyProductType, -1)
                    == CoreApi.appFamilyProductTypeXface &&
                    !FacebookAvatarFetcher.isGroupId(remoteUri)) {
                notifyMissedCall = false;
            }

            log.info("notifyMissedCall: " + notifyMissedCall);

            if (notifyMissedCall) {

                ContactManager contactManager = core.getContactManager();

                // An own contact must exist, because its uri and name are read without a null
                // check.
                Contact2 me = contactManager.getOwnContact();
                String myXmppId = me.getUri();
                String myName = me.getDisplayName();

                // When no contact matches the remote uri, the uri is turned into user@XMPP-domain
                // the same way presence updates do, and that contact is used as the sender.
                Contact2 sender = contactManager.findContact(remoteUri);
                if (sender == null) {
                    String user = SipUriUtils.getUser(remoteUri);
                    String xmppDomain = core.getXmppDomain();
                    String normalizedPresUri = user + "@" + xmppDomain;
                    sender = contactManager.getOrCreateContact(normalizedPresUri);
                }

                String senderUri = sender.getUri();
                String senderName = sender.getDisplayName();

                String msg = "Missed call";
                String accName = me.getUri();
                settings = core.getSettings();
                String accDisplayName = settings.getValue(CoreApi.appName,
                        myName);

                // Hands the "Missed call" text to native IM processing with the own uri and name,
                // the sender's uri and name, and the configured app name as account display name.
                // The app name falls back to the own display name.
                PjsuaApi.pjsua_api_im_process_data(
                        myXmppId, myName, senderUri, senderName,
                        accName, accDisplayName, null,
                        msg, 0, -1, -1);
            }
        }

        // Listeners receive the call in whatever state the steps above left, STATE_RETRY included.
        fireCallEvent(call);
    }

    @Override
    public void on_call_connecting(String uri, int callId) {
        Log.i(TAG, "on_call_connecting, uri: "
                + uri + ", call_id: " + callId);
        CallInfo call =
                core.getRegistrationEvents().getOrCreateCall(uri, callId,
                        CallInfo.STATE_CONNECTING);
        fireCallEvent(call);
    }

    @Override
    public void on_call_timer_event(String uri, int callId, int duration,
            String durationText) {

        CallInfo call =
                core.getRegistrationEvents().getOrCreateCall(uri, callId,
                        CallInfo.STATE_TIMER);
        call.setDuration(duration);
        // The formatted duration goes into the status text; on disconnect that field holds the SIP
        // code text instead.
        call.setStatusText(durationText);

        fireCallEvent(call);
    }

    @Override
    public void on_call_video_data_rx(String uri, int callId,
            String hexCapturedData, long size) {

        log.info("on_call_video_data_rx, uri " + uri + ", call_id: " + callId);

        log.info("on_call_video_data_rx, uri: " + uri + ", call_id: "
                + callId + ", size: " + size + ", buf.len: "
                + hexCapturedData.length() / 2);

        CallInfo call =
                core.getRegistrationEvents().getOrCreateCall(uri, callId,
                        CallInfo.STATE_VIDEO_DATA);

        // Each pair of hex digits is one byte, leading zeros included.
        byte byteData[] = new byte[hexCapturedData.length() / 2];
        // For example, "0aff" gives {10, -1}: the byte cast keeps the low 8 bits, so values above
        // 127 become negative. An odd trailing digit is ignored because the length is halved by
        // integer division. A non-hex pair throws NumberFormatException.
        for (int i = 0; i < byteData.length; i++) {
            byteData[i] = (byte) Integer.parseInt(hexCapturedData.substring(2 * i, 2 * i + 2), 16);
        }
        call.setVideoData(byteData);
        call.setVideoDataSize(size);

        fireCallEvent(call);
    }

    private void fireCallEvent(CallInfo call) {
        AppConfig settings = core.getSettings();
        // With XMPP on, a call whose uri matches a known contact takes that contact's uri,
        // presence uri and display name. The CallRegistry key is not changed, so later callbacks
        // with the original uri still find this record.
        if (settings.isXmppEnabled()) {
            String callUri = call.getUri();
            ContactManager contactManager = core.getContactManager();
            Contact2 contact = contactManager.findContact(callUri);
            if (contact != null) {
                String xmppUri = contact.getUri();
                String displayName = contact.getDisplayName();

                log.debug("fireCallEvent, convert to xmpp uri: " +
                        xmppUri + ", displayName: " + displayName);
                call.setUri(xmppUri);
                call.setPresUri(xmppUri);
                call.setDisplayName(displayName);
            }
        }

        for (SipEventListener listener : listeners) {
            log.info("fire callEvent to " + call);
            listener.onCallEvent(call);
        }
    }

    @Override
    public void on_fwapp_zip_dir(String pathToZip, String destZipFile) {
        log.info("on_fwapp_zip_dir");

        // Nothing is returned to the native side; success is only logged.
        boolean zipped = FileUtils.zipFile(pathToZip, destZipFile);

        log.info("Zipped file done, ok?: " + zipped);
    }

    @Override
    public void on_facebook_find_id_result(String email, String id) {

        log.info("on_facebook_find_id_result, email: " + email + ", id: " + id);
        boolean isEmail = false;

        // An id starting with "sip:" is kept as it is. Any other non-null id gets a leading "-"
        // unless it already has one, so "12345" becomes "-12345" and "-12345" stays unchanged.
        if (id != null && id.startsWith("sip:")) {
            isEmail = true;
        }
        if (isEmail == false &&
                id != null && !id.startsWith("-")) {
            // correct the id, add "-" at header
            id = "-" + id;

            log.info("corrected it to " + id);
        }

        // Listeners receive the corrected id before it is stored on core.
        for (SipEventListener listener : listeners) {
            listener.onFacebookIdFound(email, id);
        }

        // Stored even when null; the own vCard is loaded only for a non-null id.
        core.setFacebookId(id);

        if (id != null) {
            core.loadMyVCardAsync(id);
        }
    }

    @Override
    public void on_facebook_resolve_ip_result(String id, String host_name,
            String ip) {
        log.info("on_facebook_resolve_ip_result, id: " + id + ", host_name: "
                + host_name + ", ip: " + ip);

        // Keyed by the id in the same presence map that holds the SIP registration traces.
        RegistrationTrace presence =
                core.getRegistrationEvents().getOrCreatePresence(id,
                        RegistrationTrace.EVENT_REG_RESOLVED_IP_OK,
                        RegistrationTrace.TRANSPORT_XMPP);

        if (host_name.equals(ip)) {
            String IPADDRESS_PATTERN =
                    "^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?"
                            + "|2[0-4]\\d|25[0-5])$";

            Pattern pattern_ip = Pattern.compile(IPADDRESS_PATTERN);
            boolean isIpAddress = pattern_ip.matcher(ip).matches();

            if (!isIpAddress) {
                // the host name came back unresolved, so resolving failed
                log.info("it's NOT ip address, resolving is failed");
                presence.setEventCode
                        (RegistrationTrace.EVENT_REG_FAILED_TO_REQUEST_RESOLVED_IP);
            }

        }

        // The ip text is stored as detail in every case, failure included.
        presence.setDetail(ip);

        for (SipEventListener listener : listeners) {
            listener.onPresenceUpdated(presence);
        }
    }

    @Override
    public void on_file_received_progress(String uri, int call_id, String
            file_id, int bytes_received, int file_size) {

        log.info("on_file_received_progress uri: " + uri);
        log.info("on_file_received_progress call_id: " + call_id);
        log.info("on_file_received_progress file_id: " + file_id);
        log.info("on_file_received_progress byte_received: " + bytes_received);
        log.info("on_file_received_progress file_size: " + file_size);

    }

    @Override
    public void on_file_sent_progress(String uri, int call_id,
            String file_id, int bytes_sent, int file_size) {

        log.info("on_file_sent_progress uri: " + uri);
        log.info("on_file_sent_progress call_id: " + call_id);
        log.info("on_file_sent_progress file_id: " + file_id);
        log.info("on_file_sent_progress byte_received: " + bytes_sent);
        log.info("on_file_sent_progress file_size: " + file_size);

        Contact2 contact = core.getContactManager().getOwnContact();
        String senderUri = contact.getUri();
        String senderDisplayName = contact.getDisplayName();

        long time = System.currentTimeMillis();
        int itemState = CoreApi.chatItemStateFileSending;

        // Builds a new ChatItem only for progress display. The remote uri fills all four chat and
        // sender slots, and the file id serves as both item uri and text. The sending state goes
        // into both positions where database items carry direction and type, and the own contact
        // must exist for the sender fields.
        ChatItem chatItem = new ChatItem(
                senderUri,
                senderDisplayName,
                uri,
                uri,
                uri,
                uri,
                file_id,
                file_id,
                time,
                itemState,
                itemState,
                false);

        chatItem.setFileId(file_id);

        // Integer math truncates, so 512 of 2048 bytes gives 25; an empty file counts as sent whole.
        int percentage = file_size == 0 ? 100 : (int) ((bytes_sent * 100L) / file_size);
        // The 100L widens the product to long before dividing, so 30,000,000 bytes times 100 does
        // not overflow int.
        chatItem.setProgress(percentage);

        for (SipEventListener listener : listeners) {
            listener.onFileProgress(chatItem);
        }

    }

    @Override
    public void on_file_sent(String remoteUri, int call_id, String msg_id,
            String file_id, int result_code) {
        log.info("on_file_sent_progress uri: " + remoteUri);
        log.info("on_file_sent_progress call_id: " + call_id);
        log.info("on_file_sent_progress msg_id: " + msg_id);
        log.info("on_file_sent_progress file_id: " + file_id);

        Contact2 contact = core.getContactManager().getOwnContact();
        String senderUri = contact.getUri();
        String senderDisplayName = contact.getDisplayName();

        long time = System.currentTimeMillis();
        int itemDirect = CoreApi.chatItemStateFileSending;
        int itemState = 0;
        // Any non-zero result_code marks the item failed; 0 leaves state 0.
        if (result_code != 0) {
            itemState = CoreApi.chatItemStateFileTransferingFailed;
        }
        ChatItem chatItem = new ChatItem(
                senderUri,
                senderDisplayName,
                remoteUri,
                remoteUri,
                remoteUri,
                remoteUri,
                msg_id,
                file_id,
                time,
                itemDirect,
                itemState,
                false);

        chatItem.setFileId(file_id);

        // Listeners get onChatItemUpdated, not onChatItem, with a new ChatItem keyed by msg_id.
        for (SipEventListener listener : listeners) {
            listener.onChatItemUpdated(chatItem);
        }

    }

    @Override
    public void on_file_received(String remoteUri, int call_id, String
            msg_id, String file_id, int statusCode) {
        // Only logs; no listener is told.
        log.info("on_file_received uri: " + remoteUri);
        log.info("on_file_received call_id: " + call_id);
        log.info("on_file_received msg_id: " + msg_id);
        log.info("on_file_received file_id: " + file_id);

    }
}
