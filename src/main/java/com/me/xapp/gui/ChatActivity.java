package com.me.xapp.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.me.sipstack.CoreApi;
import com.me.sipstack.model.Chat2;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.xapp.adapter.ChatAdapter;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.gui.implement.PullAndLoadListView;
import com.me.xapp.gui.implement.PullToRefreshListView;
import com.me.xapp.notification.NotificationHelper;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.util.ContentFileCopier;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The chat with one contact, passed as a Contact2 under EventKeys.contactKey. It shows the history
 * newest at the bottom, sends text, voice messages, files and the location, and appends the items
 * the core reports for this chat.
 */
public class ChatActivity extends Activity {
	private static Logger logger = Logger.getLogger(ChatActivity.class);

	/**
	 * These request codes tell the two results apart in onActivityResult.
	 */
	static final int requestRecordAudio = 1;
	static final int requestPickFile = 2;
	// Number of history items shown at first and added by each pull.
	static final int historyPageSize = 20;
	// Number of items the core loads from the database for a chat not yet cached.
	static final int historyLoadCount = 100;

	Context context;
	Contact2 contact;
	String chatUri;

	TextView titleView;
	ImageView statusIcon;
	PullAndLoadListView listView;
	EditText messageEdit;
	ChatAdapter chatAdapter;

	// How many of the thread's newest items the list shows.
	int shownCount = 0;

	ChatEventHandler handler;
	SipEventForwarder eventListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// With no extras, or no contact under the key, contact stays null and the screen
			// closes below.
			contact = (Contact2) extras.getSerializable(EventKeys.contactKey);
		}
		// The missed-call notification opens this screen with no contact: there is no chat to
		// show, so the screen closes and the one below it is shown.
		if (contact == null) {
			logger.info("no contact, open from notification: "
					+ getIntent().getBooleanExtra("PUT_EXTRA_OPEN_FROM_NOTIFICATION", false));
			finish();
			return;
		}
		// The extra is a copy; the live contact holds the current name and presence.
		Contact2 live = SessionManager.getInstance(context).getContactManager().findContact(contact.getUri());
		if (live != null) {
			contact = live;
		}
		chatUri = contact.getUri();
		logger.info("open chat: " + chatUri);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_chat);

		titleView = (TextView) findViewById(R.id.tv_chat_title);
		statusIcon = (ImageView) findViewById(R.id.img_chat_status);
		listView = (PullAndLoadListView) findViewById(R.id.lv_chat);
		messageEdit = (EditText) findViewById(R.id.edt_chat_message);

		// The adapter starts empty; showHistory fills it once the listener is registered.
		chatAdapter = new ChatAdapter(this, new ArrayList<ChatItem>(), contact);
		listView.setAdapter(chatAdapter);
		// Pulling the list down shows the next older page of the history.
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				showOlderItems();
				listView.onRefreshComplete();
			}
		});

		((Button) findViewById(R.id.btn_chat_back)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		((Button) findViewById(R.id.btn_chat_send)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = messageEdit.getText().toString().trim();
				// A message that could not be sent stays in the field.
				if (text.length() > 0 && send(text, null) == 0) {
					messageEdit.setText("");
				}
			}
		});

		findViewById(R.id.img_chat_record).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(context, RecordAudioActivity.class), requestRecordAudio);
			}
		});

		findViewById(R.id.img_chat_file).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(context, FilePickerActivity.class), requestPickFile);
			}
		});

		findViewById(R.id.img_chat_location).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sendLocation();
			}
		});

		findViewById(R.id.img_chat_delete).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(context)
						.setTitle(R.string.chat_menu_options_delete)
						.setMessage(R.string.chat_delete_question)
						.setPositiveButton(R.string.btn_delete, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								SessionManager.getInstance(context).getCoreApi().deleteChatById(chatUri);
								dialog.cancel();
							}
						})
						.setNegativeButton(R.string.btn_donot_delete, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						})
						.show();
			}
		});

		updateContact(contact);

		handler = new ChatEventHandler();
		eventListener = new SipEventForwarder(this, handler);
		// This is registered before onChatLoaded, so the items-loaded event for this load reaches
		// the handler.
		SessionManager.getInstance(context).getCoreApi().registerListener(eventListener);

		// A cached chat is shown at once; otherwise the core loads it and reports it loaded.
		SessionManager.getInstance(context).getCoreApi().onChatLoaded(chatUri, historyLoadCount, true);
		// For a chat that is not cached this shows an empty list until MSG_CHAT_ITEMS_LOADED
		// rebuilds it.
		showHistory();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// While this chat is open, its incoming messages raise no notification.
		SessionManager.getInstance(context).getPrimaryCache().putActivity(chatUri, this);
		NotificationHelper.getInstance().cancelChatNotification(chatUri);
		markRead();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SessionManager.getInstance(context).getPrimaryCache().removeActivity(chatUri);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closed at once when opened with no contact, so nothing was registered.
		if (eventListener != null) {
			SessionManager.getInstance(context).getCoreApi().unregisterListener(eventListener);
			chatAdapter.release();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == requestRecordAudio && data != null && data.getData() != null) {
			// The recorder returns its file path as the data URI string.
			String path = data.getData().toString();
			if (resultCode == RESULT_OK) {
				// The file name becomes the message text; send turns it into the link.
				send(new File(path).getName(), path);
			} else {
				// A cancelled recording is not kept.
				new File(path).delete();
			}
		} else if (requestCode == requestPickFile && resultCode == RESULT_OK && data != null) {
			String path = data.getStringExtra("PUT_EXTRA_CHOOSE_FILE_PATH");
			// The item's file is looked up in the media folder, so a copy is sent from there.
			String copy = path == null ? null
					: new ContentFileCopier().copyToFile(context, Uri.fromFile(new File(path)), ChatItem.mediaFolder);
			if (copy != null) {
				send(new File(copy).getName(), copy);
			}
		}
	}

	/**
	 * The sent item comes back from the core as a chat item event and is appended then.
	 */
	private int send(String text, String mediaPath) {
		if (mediaPath != null) {
			// The file is uploaded to the bucket ChatItemView names, and its link is sent.
			CoreApi.uploadFileToAws(null, null, 0, SessionManager.xappNamespaceAlt, text, mediaPath, null, null);
			text = "https://s3.amazonaws.com/" + SessionManager.xappNamespaceAlt + "/" + text;
		}
		logger.info("send to " + chatUri + ": " + text + ", media: " + mediaPath);
		// For media, the local path is passed along with the link text.
		return SessionManager.getInstance(context).getCoreApi().sendMessage(chatUri, text, mediaPath, 0);
	}

	/**
	 * Sends the last known position as "latitude:<lat>\nlongitude:<lon>", the text
	 * ChatItemView.openLocation reads.
	 */
	private void sendLocation() {
		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		// Only enabled providers are asked. The fix with the latest time wins: a network fix one
		// minute old beats a GPS fix five minutes old.
		for (String provider : lm.getProviders(true)) {
			Location l = lm.getLastKnownLocation(provider);
			if (l != null && (location == null || l.getTime() > location.getTime())) {
				location = l;
			}
		}
		if (location == null) {
			Toast.makeText(context, R.string.chat_location_unknown, Toast.LENGTH_LONG).show();
			return;
		}
		send("latitude:" + location.getLatitude() + "\nlongitude:" + location.getLongitude(), null);
	}

	private void markRead() {
		SessionManager.getInstance(context).getChatRepository().markChatsRead(chatUri);
		SessionManager.getInstance(context).getChatRepository().resetUnread(chatUri);
	}

	/**
	 * The cached thread's items, oldest first.
	 */
	private List<ChatItem> threadItems() {
		List<ChatItem> items = new ArrayList<ChatItem>();
		Chat2 chat = SessionManager.getInstance(context).getCoreApi().getChat(chatUri);
		if (chat != null) {
			items.addAll(chat.getItems());
		}
		// Collections.sort is stable, so items with equal timestamps keep the chat's order.
		Collections.sort(items, new Comparator<ChatItem>() {
			@Override
			public int compare(ChatItem a, ChatItem b) {
				return a.getTimestamp() < b.getTimestamp() ? -1 : (a.getTimestamp() > b.getTimestamp() ? 1 : 0);
			}
		});
		return items;
	}

	/**
	 * Rebuilds the list with the newest page of the history.
	 */
	private void showHistory() {
		chatAdapter.release();
		chatAdapter.clear();
		List<ChatItem> items = threadItems();
		// With 45 items, shownCount is 20 and indexes 25 to 44 are added. With 8 items, all 8 are
		// shown.
		shownCount = Math.min(historyPageSize, items.size());
		for (int i = items.size() - shownCount; i < items.size(); i++) {
			chatAdapter.addItem(items.get(i), true);
		}
		chatAdapter.notifyDataSetChanged();
		// This scrolls to the newest row.
		listView.setSelection(chatAdapter.getCount() - 1);
	}

	/**
	 * Puts the next older page above the rows shown.
	 */
	private void showOlderItems() {
		List<ChatItem> items = threadItems();
		// "older" counts the items not yet shown. With 45 items and 20 shown, older is 25 and
		// count is 20: indexes 24 down to 5 are each put on top, so index 5 ends up first. The
		// next pull adds indexes 4 to 0, and the one after that adds none.
		int older = items.size() - shownCount;
		int count = Math.min(historyPageSize, older);
		for (int i = older - 1; i >= older - count; i--) {
			chatAdapter.addItem(items.get(i), false);
		}
		// shownCount counts from the newest end, so items that arrive later do not shift the next
		// pull's window.
		shownCount += count;
		logger.info("loaded older items: " + count);
	}

	private void updateContact(Contact2 updated) {
		// Updates for other contacts are ignored. The URI is compared ignoring case, as the
		// contact index does.
		if (updated != null && updated.getUri().equalsIgnoreCase(chatUri)) {
			titleView.setText(updated.getDisplayName());
			statusIcon.setImageResource(PresenceIcons.getPresenceIcon(context, updated.getPresence()));
		}
	}

	/**
	 * This is created in onCreate on the main thread, so events are handled there.
	 */
	private final class ChatEventHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			Bundle b = msg.getData();

			if (what == SipEventForwarder.MSG_CHAT_ITEM) {
				ChatItem item = (ChatItem) b.getSerializable(EventKeys.chatItemKey);
				// Items of other chats are dropped.
				if (item != null && chatUri.equalsIgnoreCase(item.getChatUri())) {
					chatAdapter.addItem(item, true);
					// This keeps the count equal to the rows shown, so the next pull starts just
					// above the oldest row.
					shownCount++;
					listView.setSelection(chatAdapter.getCount() - 1);
					markRead();
				}
			} else if (what == SipEventForwarder.MSG_CHAT_ITEMS_LOADED) {
				// A chat's history has been loaded into the cache.
				showHistory();
			} else if (what == SipEventForwarder.MSG_PRESENCE_UPDATE) {
				updateContact((Contact2) b.getSerializable(EventKeys.contactKey));
			} else if (what == SipEventForwarder.MSG_ALL_CHATS_DELETED
					|| (what == SipEventForwarder.MSG_CHAT_THREAD_DELETED
					&& chatUri.equalsIgnoreCase(b.getString(EventKeys.contactUriKey)))) {
				chatAdapter.release();
				chatAdapter.clear();
				chatAdapter.notifyDataSetChanged();
				// After a reset, the next pull counts from the newest item again.
				shownCount = 0;
			}
		}
	}
}
