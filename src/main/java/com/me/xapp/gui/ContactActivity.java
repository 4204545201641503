/*
 * Funnels three event sources into one ContactHandler (core events, connectivity changes and the
 * local sign-out broadcast), which updates the contacts, favorites and recents adapters, the self
 * header and the notifications. onCreate registers every listener before asking for the contact
 * and recents loads, then builds the adapters and the tab switching, where showList keeps one of
 * the three lists visible. The networkLost flag carries state from one connectivity event to the
 * next, so a relogin follows only a real loss. signOut and onDestroy run the same unregister steps
 * and clear the contacts adapter's queue.
 */
package com.me.xapp.gui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.sipstack.CoreApi;
import com.me.sipstack.model.CallInfo;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.ConnectionState;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.PresenceCodes;
import com.me.sipstack.model.RegistrationTrace;
import com.me.xapp.adapter.ContactListAdapter;
import com.me.xapp.adapter.ContactsAdapter;
import com.me.xapp.event.ConnectivityListener;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.gui.implement.SelfMenu;
import com.me.xapp.notification.NotificationHelper;
import com.me.xapp.prefs.MessageIds;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.product.xface2.R;
import com.me.xapp.receiver.BroadcastReceiverImpl;
import com.me.xapp.ringtone.RingtonePlayer;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import org.apache.log4j.Logger;

/**
 * The screen sign-in opens: the roster by group with presence, the favorites and the recent chats,
 * with the self menu. While signed in it is the one screen that hears every core event, so it
 * opens the call screen, raises chat notifications and starts the sign-out.
 */
@SuppressLint("HandlerLeak")
public class ContactActivity extends Activity {
	private static Logger logger = Logger.getLogger(ContactActivity.class);

	Context context;
	/**
	 * Receives every event below; the contacts adapter is given it as well.
	 */
	ContactHandler handler;
	SipEventForwarder eventListener;
	ConnectivityListener connectivityListener;
	/**
	 * Registered only for the local "ACTION_SIGNOUT_STARTED" broadcast; the handler acts on it
	 * through MessageIds.MSG_SIGNOUT_STARTED.
	 */
	BroadcastReceiverImpl broadcastReceiver;

	ImageView selfStatusIcon;
	TextView selfNameText;
	TextView selfStatusText;
	ImageView addButton;
	TextView refreshText;
	ImageView menuButton;
	TextView contactsTab;
	TextView favoritesTab;
	TextView recentsTab;
	ExpandableListView contactsList;
	ExpandableListView favoritesList;
	ExpandableListView recentsList;

	ContactsAdapter contactsAdapter;
	ContactListAdapter favoritesAdapter;
	ContactsAdapter.RecentsAdapter recentsAdapter;

	// Set when the network goes down, so only its return logs in again.
	boolean networkLost = false;

	/**
	 * Order matters: views, then listeners, then loads, then adapters, so a load that finishes
	 * early still reaches the handler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_contact);

		selfStatusIcon = (ImageView) findViewById(R.id.img_contact_self_status);
		selfNameText = (TextView) findViewById(R.id.tv_contact_self_name);
		selfStatusText = (TextView) findViewById(R.id.tv_contact_self_status);
		addButton = (ImageView) findViewById(R.id.img_contact_add);
		refreshText = (TextView) findViewById(R.id.tv_contact_refresh);
		menuButton = (ImageView) findViewById(R.id.img_contact_menu);
		contactsTab = (TextView) findViewById(R.id.tv_contact_tab_contacts);
		favoritesTab = (TextView) findViewById(R.id.tv_contact_tab_favorites);
		recentsTab = (TextView) findViewById(R.id.tv_contact_tab_recents);
		contactsList = (ExpandableListView) findViewById(R.id.lv_contact_contacts);
		favoritesList = (ExpandableListView) findViewById(R.id.lv_contact_favorites);
		recentsList = (ExpandableListView) findViewById(R.id.lv_contact_recents);

		// Events are registered before anything is loaded, so no load result is missed.
		handler = new ContactHandler();
		eventListener = new SipEventForwarder(this, handler);
		connectivityListener = new ConnectivityListener(handler);
		broadcastReceiver = new BroadcastReceiverImpl(handler);
		CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
		coreApi.registerListener(eventListener);
		coreApi.registerListener(connectivityListener);
		// Paired with the disable in signOut, which turns it off again before logout.
		coreApi.setConnectivityReceiverEnabled(true);
		LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("ACTION_SIGNOUT_STARTED"));

		// A restored start has loaded the stored contacts already, before this screen was opened.
		if (!getIntent().getBooleanExtra("APP_WAS_RESTORED", false)) {
			coreApi.loadLocalContacts();
		}
		// Once recents have loaded, the handler's recent-items-loaded branch refreshes the recents
		// adapter.
		SessionManager.getInstance(context).getChatRepository().loadRecents();

		contactsAdapter = new ContactsAdapter(this, handler);
		contactsList.setAdapter(contactsAdapter);
		// The contacts adapter also watches scrolling, so it acts as the list's scroll listener.
		contactsList.setOnScrollListener(contactsAdapter);
		favoritesAdapter = new ContactListAdapter(this);
		favoritesList.setAdapter(favoritesAdapter);
		recentsAdapter = new ContactsAdapter.RecentsAdapter(this);
		recentsList.setAdapter(recentsAdapter);
		// Called right after setAdapter, since ExpandableListView starts with every group
		// collapsed.
		expandGroups();
		updateSelf();

		menuButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new SelfMenu(ContactActivity.this).getMenu().showAtAnchor(v);
			}
		});
		addButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ContactActivity.this, AddContactActivityBase.class));
			}
		});
		refreshText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SessionManager.getInstance(context).getCoreApi().loadLocalContacts();
				refreshLists();
			}
		});
		contactsTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showList(contactsList);
			}
		});
		favoritesTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showList(favoritesList);
			}
		});
		recentsTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showList(recentsList);
			}
		});
		// The contacts tab is the one shown first.
		showList(contactsList);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so no event reaches a handler whose views are gone.
		unregisterEvents();
		contactsAdapter.clearQueue();
		super.onDestroy();
	}

	/**
	 * Back keeps the session signed in and only hides the app.
	 */
	@Override
	public void onBackPressed() {
		// The activity stays alive in the background, so its handler keeps receiving calls, chats
		// and sign-out events.
		moveTaskToBack(true);
	}

	/**
	 * Undoes the three registrations made in onCreate; the connectivity receiver switch is left
	 * alone here.
	 */
	private void unregisterEvents() {
		CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
		coreApi.unregisterListener(eventListener);
		coreApi.unregisterListener(connectivityListener);
		LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
	}

	/**
	 * Call only with one of the three lists; any other view would hide all of them.
	 */
	private void showList(ExpandableListView list) {
		contactsList.setVisibility(list == contactsList ? View.VISIBLE : View.GONE);
		favoritesList.setVisibility(list == favoritesList ? View.VISIBLE : View.GONE);
		recentsList.setVisibility(list == recentsList ? View.VISIBLE : View.GONE);
	}

	/**
	 * The adapters hide their group headers, so a group shows its rows only while expanded.
	 */
	private void expandGroups() {
		for (int i = 0; i < contactsAdapter.getGroupCount(); i++) {
			contactsList.expandGroup(i);
		}
		for (int i = 0; i < favoritesAdapter.getGroupCount(); i++) {
			favoritesList.expandGroup(i);
		}
		// The recents list is expanded at group 0 only, so it must always have at least that one
		// group.
		recentsList.expandGroup(0);
	}

	/**
	 * Full refresh with false and null; the presence branch instead passes true with the changed
	 * contact's URI.
	 */
	private void refreshLists() {
		contactsAdapter.refreshContacts(false, null);
		favoritesAdapter.refreshGroups(false, null);
		recentsAdapter.refreshContacts(false, null);
		// Done again after the refresh because groups added by it would start collapsed.
		expandGroups();
	}

	/**
	 * Shows the own contact in the header and in the main notification.
	 */
	private void updateSelf() {
		Contact2 self = SessionManager.getInstance(context).getContactManager().getOwnContact();
		// The own contact exists only once a login has set it.
		if (self == null) {
			return;
		}
		int icon = PresenceIcons.getPresenceIcon(context, self.getPresence());
		selfNameText.setText(self.getDisplayName());
		selfStatusText.setText(self.getStatusText());
		selfStatusIcon.setImageResource(icon);
		// Only the header icon shows the exact presence; the notification text is reduced to
		// online or offline.
		int status = PresenceCodes.isOnline(self.getPresence()) ? R.string.status_online : R.string.status_offline;
		NotificationHelper.getInstance().showMainNotification(getString(status), self.getPresence());
	}

	/**
	 * Leaves the name as it is and forces the offline icon, text and notification without reading
	 * the own contact.
	 */
	private void showOffline() {
		selfStatusText.setText(R.string.status_offline);
		selfStatusIcon.setImageResource(R.drawable.offline);
		NotificationHelper.getInstance().showMainNotification(getString(R.string.status_offline), PresenceCodes.STATUS_OFFLINE);
	}

	private void signOut() {
		logger.info("signOut");
		// Listeners go first so events raised during logout do not reach this handler.
		unregisterEvents();
		contactsAdapter.clearQueue();
		CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
		coreApi.setConnectivityReceiverEnabled(false);
		coreApi.logout();
		// The next start must not take the stored mode of a signed-in session for a crash.
		SessionManager.getInstance(context).setStoredMode(SessionManager.modeSignedOut);
		NotificationHelper.getInstance().clearNotifications();
		// Started without the STARTED_FROM_SERVICE extra, so MainActivity starts MainService
		// again; SigningOutActivity is started after it and opens on top.
		startActivity(new Intent(this, MainActivity.class));
		startActivity(new Intent(this, SigningOutActivity.class));
		finish();
	}

	/**
	 * Runs on the main thread; the codes are not compile-time constants, so they are told apart
	 * with if/else.
	 */
	private final class ContactHandler extends Handler {
		/**
		 * Every branch reads its payload from msg.getData() under the EventKeys key that matches
		 * its event.
		 */
		@Override
		public void handleMessage(Message msg) {
			int event = msg.what;
			Bundle data = msg.getData();
			CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();

			if (event == SipEventForwarder.MSG_SUBSCRIBE_CONTACT) {
				CoreApi.subscribePresence(data.getString(EventKeys.contactUriKey));
			} else if (event == SipEventForwarder.MSG_PRESENCE_UPDATE) {
				Contact2 contact = (Contact2) data.getSerializable(EventKeys.contactKey);
				Contact2 self = SessionManager.getInstance(context).getContactManager().getOwnContact();
				// Events about the own contact update the header; every other contact refreshes
				// the lists instead.
				if (self != null && contact.getUri().equalsIgnoreCase(self.getUri())) {
					if (contact.isSipOnline()) {
						contactsAdapter.notifyOnline();
					}
					updateSelf();
				} else {
					// Only the changed contact's URI is passed to the two list adapters; recents
					// are simply redrawn.
					contactsAdapter.refreshContacts(true, contact.getUri());
					favoritesAdapter.refreshGroups(true, contact.getUri());
					recentsAdapter.notifyDataSetChanged();
					expandGroups();
				}
			} else if (event == SipEventForwarder.MSG_CONTACTS_CHANGED) {
				refreshLists();
			} else if (event == SipEventForwarder.MSG_CHAT_ITEM) {
				ChatItem item = (ChatItem) data.getSerializable(EventKeys.chatItemKey);
				// An open chat shows the item itself; otherwise the user is told.
				if (item.isIncoming() && !SessionManager.getInstance(context).isPageCached(item.getChatUri())) {
					NotificationHelper.getInstance().showChatNotification(item);
					RingtonePlayer.getInstance(context).playNotification();
				}
				// Any chat item, incoming or sent, refreshes recents so the last message and its
				// order change.
				recentsAdapter.refreshContacts(false, null);
			} else if (event == SipEventForwarder.MSG_RECENT_ITEMS_LOADED || event == SipEventForwarder.MSG_CHAT_READ
					|| event == SipEventForwarder.MSG_CHAT_THREAD_DELETED || event == SipEventForwarder.MSG_ALL_CHATS_DELETED) {
				recentsAdapter.refreshContacts(false, null);
			} else if (event == SipEventForwarder.MSG_CALL_EVENT) {
				String key = data.getString(EventKeys.callEventKey);
				CallInfo call = SessionManager.getInstance(context).getCallRegistry().findCall(key);
				logger.info("Got CEC_CALL_EVENT, key: " + key + ", call: " + call);
				// A key with no registered call is logged and otherwise ignored.
				if (call == null) {
					return;
				}
				int state = call.getState();
				// The flag prevents a second call screen when a call event arrives while one is
				// already open.
				boolean callScreenRunning = SessionManager.getInstance(context).getPreferences()
						.getBoolean(SettingKeys.callActivityRunning, false);
				// This is the one place a new call opens the call screen.
				if ((state == CallInfo.STATE_CALLING || state == CallInfo.STATE_INCOMING) && !callScreenRunning) {
					Intent intent = new Intent(context, VoiceCallActivity.class);
					intent.putExtra(EventKeys.callEventKey, key);
					startActivity(intent);
				} else if (state == CallInfo.STATE_RETRY) {
					// The callee is not found: offer to invite them.
					Intent intent = new Intent(context, DialogCallFailActivity.class);
					intent.putExtra("RECEIVER_CODE_SHOW_DIALOG_CALL_USER_NOT_FOUND_URI", call.getUri());
					startActivity(intent);
				} else if (call.getReason() == CallInfo.REASON_MISSED) {
					NotificationHelper.getInstance().showCallNotification(call);
				}
			} else if (event == SipEventForwarder.MSG_REG_EVENT) {
				String key = data.getString(EventKeys.regEventObjectKey);
				RegistrationTrace trace = SessionManager.getInstance(context).getCallRegistry().findPresence(key);
				if (trace == null) {
					return;
				}
				int id = trace.getEventCode();
				// Registration codes other than these six leave the screen unchanged.
				if (id == RegistrationTrace.EVENT_REG_OK || id == RegistrationTrace.EVENT_REG_COMPLETED) {
					contactsAdapter.notifyOnline();
					updateSelf();
				} else if (id == RegistrationTrace.EVENT_REG_FAILED_AUTHEN || id == RegistrationTrace.EVENT_REG_FAILED_NETWORK
						|| id == RegistrationTrace.EVENT_REG_FAILED_UNKNOWN_CLIENT || id == RegistrationTrace.EVENT_REG_FAILED_NO_RESPONSE) {
					showOffline();
				}
			} else if (event == SipEventForwarder.MSG_CONNECTIVITY_CHANGED) {
				ConnectionState state = (ConnectionState) data.getSerializable(EventKeys.networkEventObjectKey);
				// Trace: a disconnect sets networkLost and shows offline; the next connected event
				// clears it and relogs once; further connected events do nothing.
				if (!state.isConnected()) {
					networkLost = true;
					showOffline();
				} else if (networkLost) {
					networkLost = false;
					coreApi.relogin();
				}
			} else if (event == SipEventForwarder.MSG_KEEP_ALIVE_FAILED) {
				// A failed keep-alive relogs at once, whatever networkLost holds.
				coreApi.relogin();
			} else if (event == SipEventForwarder.MSG_FACEBOOK_ID_REQUESTED) {
				// The ID is stored first so that the following login carries it.
				coreApi.updateFacebookId(data.getString(EventKeys.facebookIdKey));
				coreApi.relogin();
			} else if (event == MessageIds.MSG_SIGNOUT_STARTED) {
				signOut();
			}
		}
	}
}
