/*
 * Posts and cancels the app's status-bar notifications from a single lazily created instance: a
 * persistent presence notification, a chat-message notification, an ongoing call notification and
 * a missed-call notification, each under its own fixed id. init must run with a non-null Context
 * before any show or cancel method, because those methods use the manager, builders, intents and
 * preferences that only init assigns. The chat path remembers the notified contact URI in private
 * preferences so cancelChatNotification removes that notification only for the matching chat. New
 * chat and call alerts also briefly wake the screen.
 */
package com.me.xapp.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.me.sipstack.model.CallInfo;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.xapp.event.EventKeys;
import com.me.xapp.gui.ChatActivity;
import com.me.xapp.gui.MainActivity;
import com.me.xapp.gui.VoiceCallActivity;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

public final class NotificationHelper {

	private static NotificationHelper instance = null;

	private Context context = null;

	private SharedPreferences preferences;
	private NotificationManager notificationManager;

	/**
	 * Both builders are created once in init and reused, so each presence or ongoing-call update
	 * overwrites the previous title, text and icon instead of starting fresh.
	 */
	private NotificationCompat.Builder appNotificationBuilder;
	private NotificationCompat.Builder callNotificationBuilder;

	private Intent mainIntent;
	private Intent callIntent;

	private String notifyPrefsName = "PREF_NOTIFY_MESSAGE";
	private String notifyKey = "KEY_NOTIFY_MESSAGE";

	private NotificationHelper() {
	}

	public final void init(Context context) {
		// A null Context leaves every field unset, so later calls on this instance fail with a
		// NullPointerException.
		if (context != null) {

			this.context = context;

			preferences = context.getSharedPreferences(notifyPrefsName, 0);

			// obtain a NotificationManager
			notificationManager = (NotificationManager) this.context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			String contentTitle = this.context.getResources().getString(
					R.string.app_short_name);
			appNotificationBuilder = new NotificationCompat.Builder(this.context)
					.setSmallIcon(R.drawable.app)
					.setContentTitle(contentTitle)
					.setOngoing(true);

			mainIntent = new Intent(this.context, MainActivity.class);
			mainIntent.setAction(Intent.ACTION_MAIN);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			callNotificationBuilder = new NotificationCompat.Builder(this.context)
					.setSmallIcon(R.drawable.call_bluer_48_48);
			callIntent = new Intent(this.context, VoiceCallActivity.class);

			// Marks the call activity launch as coming from the notification; the PendingIntent
			// built below stays attached to the call builder for every later update.
			callIntent.putExtra(
					"PUT_EXTRA_CALL_ACTIVITY_OPEN_FROM_NOTIFICATION",
					true);

			callNotificationBuilder.setContentIntent(PendingIntent.getActivity(this.context, 0, callIntent,
					0));

		}
	}

	public static Context getContext() {
		return getInstance().context;
	}

	public static NotificationHelper getInstance() {
		if (instance == null) {
			instance = new NotificationHelper();
		}
		return instance;
	}

	/**
	 * The presence value is mapped to a drawable by PresenceIcons; reposting under id 5459388
	 * replaces the previous presence notification in place.
	 */
	public final void showMainNotification(String text, int presence) {

		int resourceId = PresenceIcons.getPresenceIcon(context, presence);

		appNotificationBuilder.setSmallIcon(resourceId);
		appNotificationBuilder.setContentText(text);

		PendingIntent pendingIntent = PendingIntent.getActivity(this.context,
				0, mainIntent, 0);
		appNotificationBuilder.setContentIntent(pendingIntent);

		Notification notification = appNotificationBuilder.getNotification();
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notificationManager.notify(
				5459388, notification);
	}

	public final void showChatNotification(ChatItem chatItem) {

		acquireWakeLock();

		// cancelAll removes every notification of the app, including the presence and call ones,
		// before the chat notification is posted.
		notificationManager.cancelAll();

		// The chat is marked read as soon as it is notified; findContact must return a contact for
		// this URI, since its result is dereferenced without a check.
		SessionManager.getInstance(context).getContactManager().getChatStore()
				.markChatsRead(chatItem.getChatUri());

		Contact2 contact = SessionManager.getInstance(context).getContactManager()
				.findContact(chatItem.getChatUri());

		String key = contact.getUri();

		{
			// Stored so cancelChatNotification can compare it with a caller's URI; only the latest
			// notified contact is remembered.
			SharedPreferences.Editor editor = this.preferences.edit();
			editor.putString(notifyKey, key);
			editor.commit();
		}

		CharSequence notificationBody = chatItem.getText();

		CharSequence notificationTitle = contact.getDisplayName();

		CharSequence ticker = notificationTitle + ": "
				+ notificationBody;

		int icon = R.drawable.message_bluer_48_48;
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, ticker, when);

		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		Context context = this.context;
		CharSequence contentTitle = notificationTitle;
		CharSequence contentText = notificationBody;

		Intent notificationIntent = new Intent(context, ChatActivity.class);
		notificationIntent.putExtra(EventKeys.contactKey, contact);

		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
		// request code, so a tap opens the chat of the newest message.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);

		notificationManager.notify(
				1543568, notification);

	}

	public final void showCallNotification(CallInfo call) {

		int status = call.getState();

		int icon = R.drawable.call_bluer_48_48;

		int callState = call.getState();
		String callStatus = "";
		// Disconnected and missed states start with the generic disconnected text and are refined
		// by reason, STATE_TIMER uses the call's own status text, and any other state leaves an
		// empty string.
		if (callState == CallInfo.STATE_CALLING) {
			callStatus = this.context.getString(R.string.call_status_calling);
		} else if (callState == CallInfo.STATE_INCOMING) {
			callStatus = this.context.getString(R.string.call_status_incoming);
		} else if (callState == CallInfo.STATE_CONNECTED) {
			callStatus = this.context
					.getString(R.string.call_status_connected);
		} else if (callState == CallInfo.STATE_DISCONNECTED || callState == CallInfo.STATE_MISSED) {
			callStatus = this.context
					.getString(R.string.call_status_disconnected);
			int reason = call.getReason();
			if (reason == CallInfo.REASON_MISSED) {
				callStatus = this.context.getString(R.string.call_status_missed);
			} else if (reason == CallInfo.REASON_ENDED) {
				callStatus = this.context.getString(R.string.call_status_ended);
			} else if (reason == CallInfo.REASON_DECLINED) {
				callStatus = this.context
						.getString(R.string.call_status_declined);
			} else if (reason == CallInfo.REASON_MAKE_CALL_FAILED) {
				callStatus = this.context
						.getString(R.string.call_status_make_call_failed);
			}
		} else if (callState == CallInfo.STATE_CONNECTING) {
			callStatus = this.context
					.getString(R.string.call_status_connecting);
		} else if (callState == CallInfo.STATE_TIMER) {
			callStatus = call.getStatusText();
		}

		int reason = call.getReason();

		// Example: state MISSED with REASON_MISSED takes this branch and posts a separate
		// auto-cancel notification under 53289 titled with the contact URI; state DISCONNECTED
		// with REASON_ENDED takes the else branch with the ended text.
		if ((status == CallInfo.STATE_DISCONNECTED || status == CallInfo.STATE_MISSED)
				&& reason == CallInfo.REASON_MISSED) {

			String contactUri = call.getContactUri();

			this.acquireWakeLock();

			cancelCallNotification();

			Contact2 contact = SessionManager.getInstance(context)
					.getContactManager().findContact(contactUri);

			contactUri = contact.getUri();

			String ticker = "";

			long when = System.currentTimeMillis();
			Notification notification = new Notification(icon, ticker, when);

			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			Context context = this.context;
			CharSequence contentTitle = contactUri;
			CharSequence contentText = callStatus;

			Intent notificationIntent;

			notificationIntent = new Intent(context, ChatActivity.class);
			notificationIntent.putExtra(
					"PUT_EXTRA_OPEN_FROM_NOTIFICATION", true);
			
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);

			notification.setLatestEventInfo(context, contentTitle, contentText,
					contentIntent);

			notificationManager.notify(
					53289,
					notification);

		} else {
			this.acquireWakeLock();

			String text = call.getDisplayName();
			String contentText = callStatus;

			callNotificationBuilder.setContentTitle(text).setContentText(contentText);

			Notification notification = callNotificationBuilder.getNotification();
			notification.flags |= Notification.FLAG_NO_CLEAR;
			notificationManager.notify(
					543468, notification);

			// A disconnected call's notification is posted and then cancelled right away, so its
			// final status is visible only briefly, if at all.
			if (status == CallInfo.STATE_DISCONNECTED) {
				cancelCallNotification();
			}
		}
	}

	public final void clearNotifications() {
		notificationManager.cancelAll();
	}

	public final void cancelChatNotification(String uriString) {

		String keyValue = this.preferences.getString(notifyKey, "");

		// The comparison ignores case; when nothing has been stored, the default empty string
		// matches only an empty URI.
		if (keyValue.equalsIgnoreCase(uriString)) {
			notificationManager
					.cancel(1543568);
		}
	}

	public final void cancelCallNotification() {
		notificationManager
				.cancel(543468);
	}

	private void acquireWakeLock() {

		// SCREEN_BRIGHT with ACQUIRE_CAUSES_WAKEUP turns the screen on, and the 5000 ms timeout
		// releases the lock by itself, so each call creates a fresh lock and needs no release.
		final int SCREEN_BRIGHT_WAKE_LOCK = PowerManager.SCREEN_BRIGHT_WAKE_LOCK;
		int flags = PowerManager.ACQUIRE_CAUSES_WAKEUP;
		int levelAndFlags = SCREEN_BRIGHT_WAKE_LOCK | flags;

		PowerManager powerManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);

		PowerManager.WakeLock wakeLock = powerManager.newWakeLock(levelAndFlags, "TAG");
		wakeLock.acquire(5000); // five seconds

	}

}
