package com.me.xapp.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.me.sipstack.SipEventListener;
import com.me.sipstack.model.Account;
import com.me.sipstack.model.CallInfo;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.RegistrationTrace;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import org.apache.log4j.Logger;

/**
 * Receives events from the SIP stack and forwards them to the handler.
 * 
 */
public class SipEventForwarder implements SipEventListener {

	private static Logger log = Logger
			.getLogger(SipEventForwarder.class);

	/**
	 * Message codes are numbered in declaration order from 0. Inserting, removing or reordering a
	 * constant renumbers every code after it, and any handler switching on stored numbers would
	 * then misread them.
	 */
	private static int messageCodeCounter = 0;

	/**
	 * Uses the counter before any increment, so this code is 0 and MSG_CHAT_ITEM is 1.
	 */
	public static final int MSG_REG_EVENT = messageCodeCounter;
	public static final int MSG_CHAT_ITEM = ++messageCodeCounter;
	public static final int MSG_CHAT_ITEMS_LOADED = ++messageCodeCounter;
	public static final int MSG_RECENT_ITEMS_LOADED = ++messageCodeCounter;
	public static final int MSG_CALL_EVENT = ++messageCodeCounter;
	public static final int MSG_PRESENCE_UPDATE = ++messageCodeCounter;
	public static final int MSG_ACCOUNT_EVENT = ++messageCodeCounter;
	public static final int MSG_CONTACTS_CHANGED = ++messageCodeCounter;
	public static final int MSG_RESERVED_I = ++messageCodeCounter;
	public static final int MSG_CHAT_READ = ++messageCodeCounter;
	public static final int MSG_RESERVED_K = ++messageCodeCounter;
	public static final int MSG_CHAT_THREAD_DELETED = ++messageCodeCounter;
	public static final int MSG_ALL_CHATS_DELETED = ++messageCodeCounter;
	public static final int MSG_FACEBOOK_ID_LOADED = ++messageCodeCounter;
	public static final int MSG_FACEBOOK_ID_REQUESTED = ++messageCodeCounter;

	/**
	 * Sent by ConnectivityListener rather than by this class.
	 */
	public static final int MSG_CONNECTIVITY_CHANGED = ++messageCodeCounter;
	public static final int MSG_RESERVED_Q = ++messageCodeCounter;

	public static final int MSG_KEEP_ALIVE_FAILED = ++messageCodeCounter;
	public static final int MSG_RESERVED_S = ++messageCodeCounter;
	public static final int MSG_RESERVED_T = ++messageCodeCounter;
	public static final int MSG_RESERVED_U = ++messageCodeCounter;

	public static final int MSG_FILE_SENT = ++messageCodeCounter;
	public static final int MSG_FILE_TRANSFERRING = ++messageCodeCounter;
	public static final int MSG_SUBSCRIBE_CONTACT = ++messageCodeCounter;

	Handler handler = null;
	Context context = null;

	/**
	 * The handler must not be null: every callback calls it without a check.
	 */
	public SipEventForwarder(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		log.info("init handler: " + handler);
	}

	@Override
	public final void onChatItemsLoaded() {
		handler.sendEmptyMessage(MSG_CHAT_ITEMS_LOADED);
	}

	@Override
	public final void onRecentItemsLoaded() {
		handler.sendEmptyMessage(MSG_RECENT_ITEMS_LOADED);
	}

	@Override
	public final void onChatItem(ChatItem chatItem) {
		Message msg = new Message();
		msg.what = MSG_CHAT_ITEM;
		msg.getData().putSerializable(EventKeys.chatItemKey, chatItem);
		handler.sendMessage(msg);
	}

	@Override
	public final void onCallEvent(CallInfo call) {
		// The message carries only the call key, not the CallInfo object, so the receiver has to
		// look up the call by that key.
		log.info("onCallEvent, eventId: " + call.getState() + ", key: "
				+ call.getAddress() + ", handler: " + handler);
		Message msg = new Message();
		msg.what = MSG_CALL_EVENT;
		msg.getData().putString(EventKeys.callEventKey, call.getAddress());
		handler.sendMessage(msg);
	}

	@Override
	public final void onContactUpdated(Contact2 contact) {
		log.info("onPresenceUpdate, uri: " + contact.getUri() + ", handler: "
				+ handler);
		Message msg = new Message();
		msg.what = MSG_PRESENCE_UPDATE;
		msg.getData().putSerializable(EventKeys.contactKey, contact);
		handler.sendMessage(msg);
	}

	@Override
	public final void onAccountLoaded(Account mainAccount) {
		Message msg = new Message();
		msg.what = MSG_ACCOUNT_EVENT;
		msg.getData().putSerializable(EventKeys.accountKey, mainAccount);
		handler.sendMessage(msg);
	}

	@Override
	public final void onRefresh() {
		log.info("onContactDataChanged");
		handler.sendEmptyMessage(MSG_CONTACTS_CHANGED);
	}

	/**
	 * This callback sends MSG_KEEP_ALIVE_FAILED, not a contacts-loaded code, and logs a keep-alive
	 * text.
	 */
	@Override
	public final void onAllContactsLoaded() {
		log.info("onKeepAliveXmppFailed");
		handler.sendEmptyMessage(MSG_KEEP_ALIVE_FAILED);
	}

	@Override
	public final void onChatRead(String chatUri) {
		log.info("onDbChatWasRead, chatUri: " + chatUri);
		Message msg = new Message();
		msg.what = MSG_CHAT_READ;
		msg.getData().putString(EventKeys.contactUriKey, chatUri);
		handler.sendMessage(msg);
	}

	@Override
	public final void onFacebookIdFound(String email, String fid) {
		log.info("onFacebookIDLoaded, email: " + email + ", id: " + fid);
		Message msg = new Message();
		msg.what = MSG_FACEBOOK_ID_LOADED;
		msg.getData().putString(EventKeys.facebookIdKey, fid);
		handler.sendMessage(msg);
	}

	/**
	 * This callback is reported as a deleted chat thread, with the URI under contactUriKey.
	 */
	@Override
	public final void onUriUpdated(String chatUri) {
		log.info("onDbChatThreadDeleted, chatUri: " + chatUri);
		Message msg = new Message();
		msg.what = MSG_CHAT_THREAD_DELETED;
		msg.getData().putString(EventKeys.contactUriKey, chatUri);
		handler.sendMessage(msg);
	}

	@Override
	public final void onTimerTick() {
		log.info("onDbAllChatsDeleted");
		Message msg = new Message();
		msg.what = MSG_ALL_CHATS_DELETED;
		handler.sendMessage(msg);
	}

	/**
	 * Preferences are written and the stored mode is set here, on the calling thread, before the
	 * message is sent. The handler therefore sees the updated state.
	 */
	@Override
	public final void onPresenceUpdated(RegistrationTrace regEvent) {
		log.info("onRegEvent, eventId: " + regEvent.getEventCode() + ", key: "
				+ regEvent.getAddress());

		Message msg = new Message();
		msg.what = MSG_REG_EVENT;
		// The resolved IP is cached only for XMPP transport and only when the detail is not null.
		// The time is saved with it so its age can be checked later.
		if (regEvent.getEventCode() == RegistrationTrace.EVENT_REG_RESOLVED_IP_OK) {
			String ip = regEvent.getDetail();
			if (ip != null) {
				if (regEvent.getTransportType() == RegistrationTrace.TRANSPORT_XMPP) {
					SharedPreferences prefs = SessionManager.getInstance(
							context).getPreferences();
					SharedPreferences.Editor editor = prefs.edit();
					log.info("update ip of xmpp server to: " + ip);
					editor.putString(SettingKeys.xmppServerIpResolved, ip);
					editor.putLong(SettingKeys.lastTimeIpResolved,
							System.currentTimeMillis());
					// commit writes synchronously, so the values are stored before the handler
					// runs.
					editor.commit();
				}
			}
		}

		if (regEvent.getEventCode() == RegistrationTrace.EVENT_REG_COMPLETED) {
			SessionManager.getInstance(context).setStoredMode(
                    SessionManager.modeRegistered);
		}

		msg.getData().putString(EventKeys.regEventObjectKey,
				regEvent.getAddress());
		handler.sendMessage(msg);
	}

	/**
	 * A missed call is forwarded as a Facebook id request, with the id under facebookIdKey.
	 */
	@Override
	public final void onCallMissed(String id) {
		log.info("onRequestUpdateFacebookID, newId: " + id);
		Message msg = new Message();
		msg.what = MSG_FACEBOOK_ID_REQUESTED;
		msg.getData().putString(EventKeys.facebookIdKey, id);
		handler.sendMessage(msg);
	}

	@Override
	public final void onChatItemUpdated(ChatItem update) {
		log.info("onFileSent, newId: " + update.getContactUri() + " - " + update.getText());
		Message msg = new Message();
		msg.what = MSG_FILE_SENT;
		msg.getData().putSerializable(EventKeys.chatItemKey, update);
		handler.sendMessage(msg);
	}

	@Override
	public final void onFileProgress(ChatItem update) {
		log.info("onFileTransfering, newId: " + update.getContactUri()+ " - " + update.getText());
		Message msg = new Message();
		msg.what = MSG_FILE_TRANSFERRING;
		msg.getData().putSerializable(EventKeys.chatItemKey, update);
		handler.sendMessage(msg);
	}
}
