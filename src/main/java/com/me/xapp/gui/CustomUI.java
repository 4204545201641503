/*
 * Signs the user in through a social login provider and then registers with the SIP/XMPP core
 * under an address built from the provider's data. The chain runs LoginDialogListener, then
 * ProfileListener (builds the own contact and calls login), then ContactListListener (imports
 * friends, starts the avatar and database threads, opens SigningInActivity). Core events and local
 * broadcasts come back as messages to MessageHandler on the main thread, which re-logs in, logs
 * out, or passes registration traces to processRegEvent. A successful registration opens
 * ContactActivity and finishes this screen; every other outcome is summarised by reportLogin.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.sipstack.SipEventListener;
import com.me.sipstack.media.AvatarManager;
import com.me.sipstack.model.ContactManager;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.ContactGroup;
import com.me.sipstack.model.RegistrationTrace;
import com.me.xapp.adapter.SocialProviderAdapter;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.feedback.ReportSender;
import com.me.xapp.notification.NotificationHelper;
import com.me.xapp.prefs.MessageIds;
import com.me.xapp.product.xface2.R;
import com.me.xapp.receiver.BroadcastReceiverImpl;
import com.me.xapp.service.sys.MainService;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;
import com.me.xapp.util.BucketInitializer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.commons.io.IOUtils;
import org.brickred.socialauth.Contact;
import org.brickred.socialauth.Profile;
import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

public class CustomUI extends Activity {

	private static Logger log = Logger.getLogger(CustomUI.class);

	private SessionManager sessionManager;

	/**
	 * Set true in onCreate; nothing shown here reads it.
	 */
	private boolean activityStarted = false;

	private BroadcastReceiver receiver = null;

	private MessageHandler handler = null;

	/**
	 * Derived once in onCreate from the mode stored by SessionManager.
	 */
	private boolean isRegistered = false;

	Context context;

	private ListView listView;

	/**
	 * Static and replaced on every onCreate; the same instance is handed to SessionManager and
	 * used later for profile, contact and sign-out calls.
	 */
	private static SocialAuthAdapter socialAuthAdapter;

	/**
	 * Index of the tapped provider row in the adapter's numbering; LoginDialogListener turns it
	 * into a visible child index.
	 */
	public static int selectedPosition;

	/**
	 * Filled from the "provider" extra when a login dialog completes and passed to signOut on
	 * logout; null until then.
	 */
	private String providerName;

	com.me.xapp.event.SipEventForwarder eventListener;

	/**
	 * Defaults to false when the launching intent has no extras or lacks the key.
	 */
	private boolean startedFromService = false;

	/**
	 * Only reset here; when false, processRegEvent starts ContactActivity and passes this value as
	 * "APP_WAS_RESTORED".
	 */
	private boolean needsRestore = false;

	private TextView appNameView;

	private ImageView logoView;

	/**
	 * Stays null until initAdView runs about a second after onCreate, so the lifecycle methods
	 * check it before use.
	 */
	AdView adView;

	/**
	 * Runs on the main-thread Handler from onCreate; the inner thread only hands initAdView back
	 * to the UI thread, where the view lookup and ad loading happen.
	 */
	private Runnable adRunnable = new Runnable() {
		public final void run() {

			Thread thread = new Thread(new Runnable() {
				public final void run() {
					runOnUiThread(new Runnable() {
						public final void run() {
							initAdView();
						}
					});

				}
			});

			thread.start();

		}
	};

	/**
	 * Same logger object as log, used by the listener and worker-thread code.
	 */
	static Logger logger = log;

	/**
	 * Evaluated once at class load, so both paths are fixed for the life of the process.
	 */
	public static File externalStorageDir = Environment
			.getExternalStorageDirectory();
	/**
	 * Gives "<external storage>/ttchat/files/"; onCreate makes it the chat media folder.
	 */
	public static String ttchatFilesDir = externalStorageDir + "/ttchat"
			+ "/files/";

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Gets the SessionManager singleton for this context before anything else uses it.
		sessionManager = SessionManager.getInstance(this);
		SessionManager.initialize();

		log.info("Creating MainActivity");

		context = this;

		activityStarted = true;
		log.info("App Started");

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			startedFromService = bundle.getBoolean("STARTED_FROM_SERVICE");
		}

		// Stored mode is read before the UI is built; processRegEvent re-reads it under the
		// session lock instead of using this flag.
		if (SessionManager.getInstance(context).getStoredMode() == SessionManager.modeRegistered) {
			isRegistered = true;

		}

		ChatItem.mediaFolder = new File(ttchatFilesDir);

		// mkdirs also creates the intermediate "ttchat" directory when it is missing.
		if (!ChatItem.mediaFolder.exists()) {

			ChatItem.mediaFolder.mkdirs();
			log.info("boolean isTrue: ");

		}

		BucketInitializer.initBucket();

		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_signin_activity);

		// LoginDialogListener receives the provider dialog's result and starts the profile and
		// contact chain.
		socialAuthAdapter = new SocialAuthAdapter(new LoginDialogListener());

		appNameView = (TextView) findViewById(R.id.app_name_textview);
		appNameView.setText(R.string.app_launch_name);

		logoView = (ImageView) findViewById(R.id.logo);

		if (SessionManager.getInstance(context).isInsChatVariant()) {
			logoView.setImageResource(R.drawable.inschat_larger);
		} else if (SessionManager.getInstance(context).isLinchatVariant()) {
			logoView.setImageResource(R.drawable.linchat_larger);
		}

		listView = (ListView) findViewById(R.id.listview);
		// The row adapter gets the same SocialAuthAdapter so a tapped provider can open its login
		// dialog.
		listView.setAdapter(new SocialProviderAdapter(this, socialAuthAdapter));

		handler = new MessageHandler();
		// Core events are forwarded to the handler; the broadcast receiver below feeds the same
		// handler, so MessageHandler sees both sources.
		eventListener = new SipEventForwarder(this, handler);

		SessionManager.getInstance(this).getCoreApi()
				.registerListener(eventListener);
		SessionManager.getInstance(this).setSocialAuth(socialAuthAdapter);

		this.receiver = new BroadcastReceiverImpl(this.handler);

		SessionManager.getInstance(context).isDevMode();


        // Created on the main thread, so the delayed runnable runs on the main looper after 1000
        // ms.
        final Handler adHandler = new Handler();
        adHandler.postDelayed(this.adRunnable, 1000);


	}

	private void initAdView() {

		// The view starts GONE and is shown only from onAdLoaded, so no empty space is left on
		// screen when no ad arrives.
		adView = (AdView) findViewById(R.id.adView);

		adView.setVisibility(View.GONE);
		adView.setAdListener(new AdListener() {
			@Override
			public final void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}

		});

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
	}

	/**
	 * Handles one registration trace. Success codes act only when the stored mode is registered,
	 * checked under the session lock. Retry codes call performLogin again after bumping the retry
	 * count, and failure codes go to reportLogin. A null trace is ignored.
	 */
	private void processRegEvent(RegistrationTrace eventObject) {
		log.info("processRegEvent, eventObject: " + eventObject);

		if (eventObject != null) {
			int eventId = eventObject.getEventCode();
			if (eventId == RegistrationTrace.EVENT_REG_COMPLETED
					|| eventId == RegistrationTrace.EVENT_REG_OK) {

				synchronized (SessionManager.getInstance(context).getLock()) {

					int mode = SessionManager.getInstance(context)
							.getStoredMode();

					if (mode == SessionManager.modeRegistered) {
						log.info("Got event CEC_REG_COMPLETED");

						// Same expiry value ProfileListener sets on the own contact before the
						// first login.
						SessionManager.getInstance(context)
								.getContactManager().getOwnContact().setExpiry(3500);

						// Listeners are removed before this activity finishes, so later core
						// events and broadcasts stop reaching its handler.
						unregisterEvents();

						if (needsRestore == false) {

							
							log.info("startContactActivity, isNeedRestoreApp: "
									+ needsRestore);

							Intent i = new Intent(this, ContactActivity.class);
							i.putExtra("APP_WAS_RESTORED", needsRestore);

							startActivity(i);

							reportLogin(eventObject);
						}
						
						needsRestore = false;
						finish();

					}
				}

			} else if (eventId == RegistrationTrace.EVENT_REG_RETRY_WITH_RESOLVED_IP) {
				log.info("Got request to resolve ip");

				// For this code the host name travels in the trace's reason field, and the address
				// comes from getAddress.
				String hostName = eventObject.getReason();
				log.info("hostName: " + hostName);

				SessionManager.getInstance(context).getCoreApi()
						.resolveIpOnService(eventObject.getAddress(), hostName);

			} else if (eventId == RegistrationTrace.EVENT_REG_RESOLVED_IP_OK) {
				log.info("request to resolve ip successfully");

				// For this code the resolved IP is carried in the detail field.
				String resolvedIp = eventObject.getDetail();
				log.info("resolved ip: " + resolvedIp);

				int transportType = eventObject.getTransportType();
				// Only XMPP transport rewrites the configured xmppServer value; other transports
				// keep their setting but can still retry below.
				if (transportType == RegistrationTrace.TRANSPORT_XMPP) {
					log.info("Update new XMPP server using this IP");
					SessionManager.getInstance(context).getActiveSipConfig();
					AppConfig.setValue(CoreApi.xmppServer, resolvedIp);
				}

				// When the resolve was not a key resolve, the retry counter is raised before
				// logging in again, so reportLogin later shows how many retries were made.
				if (eventObject.isResolveKey() == false) {
					log.info("login again with resolved ip");

					eventObject.incrementRetryCount();
					performLogin();
				}
			} else if (eventId == RegistrationTrace.EVENT_REG_RETRY_COMMON) {

				log.info("login again because got event id EID_REG_REQUEST_RETRY_COMMON ");

				eventObject.incrementRetryCount();
				performLogin();

			} else if (eventId == RegistrationTrace.EVENT_REG_FAILED_TO_REQUEST_RESOLVED_IP) {
				log.info("failed to request resolve ip");

				reportLogin(eventObject);
			} else {
				reportLogin(eventObject);
			}
		}

	}

	/**
	 * Unregistering first ensures the core listener and the receiver are each attached once, even
	 * when this runs again after onCreate already registered the listener.
	 */
	private void registerEvents() {

		unregisterEvents();

		SessionManager.getInstance(context).getCoreApi()
				.registerListener(eventListener);

		// Both actions go to one receiver; unregisterEvents removes it from both filters with one
		// call.
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
				new IntentFilter("ACTION_SIGNING_ACTIVITY_CREATED"));
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
				new IntentFilter("ACTION_CANCEL_STARTED"));

	}

	/**
	 * Imports the provider's friend list into contact group 1. Each friend gets an address of the
	 * form id + "_" + account name + "@" + turn domain, normalised and lowercased. Then avatar
	 * loading and database saving start and the signing-in screen opens.
	 */
	private final class ContactListListener implements SocialAuthListener {

		public final void onExecute(String provider, Object map) {
			List<Contact> contacts = (List<Contact>) map;

			Log.d("Custom-UI", "Receiving Data");

			// A null or empty list only logs, so no contacts are imported and SigningInActivity is
			// not started.
			if (contacts != null && contacts.size() > 0) {
				ContactManager cm = SessionManager.getInstance(context)
						.getContactManager();
				CoreApi coreApi = SessionManager.getInstance(context)
						.getCoreApi();

				ContactGroup group = cm
						.getGroup(1);

				// Group 1 is created as "Friends" the first time friends arrive, then reused by
				// later imports.
				if (group == null) {
					group = new ContactGroup(
							1,
							"Friends", true);
					cm.addGroup(group);
				}

				for (org.brickred.socialauth.Contact contactInfo : contacts) {
					String suffix = "_"
							+ SessionManager.getInstance(context)
									.getAccountName();

					String contactUri = "";
					String contactName = "";
					if (SessionManager.getInstance(context)
							.isTtchatVariant()) {

						contactUri = contactInfo.getDisplayName();

						contactName = contactInfo.getFirstName();

					} else if (SessionManager.getInstance(context)
							.isInsChatVariant()) {

						contactUri = contactInfo.getId();

						contactName = contactInfo.getFirstName();

					} else if (SessionManager.getInstance(context)
							.isLinchatVariant()) {
						contactUri = contactInfo.getId();
						contactName = contactInfo.getFirstName() + " "
								+ contactInfo.getLastName();
					}

					// Example: id "Bob", account "acct", turn domain "d" gives "Bob_acct@d" before
					// normalizeSipUri and lowercasing, so lookups match regardless of case.
					String contactUriFromSocialSource = contactUri + suffix
							+ "@"
							+ SessionManager.getInstance(context)
									.getTurnDomain();

					contactUriFromSocialSource = SessionManager.getInstance(context)
							.getCoreApi().normalizeSipUri(
							contactUriFromSocialSource).toLowerCase();

					Contact2 storedContact = coreApi.getContactManager()
							.findContact(contactUriFromSocialSource);

					// Only an unknown address creates a new contact; a known one is reused and its
					// fields are overwritten below.
					if (storedContact == null) {
						storedContact = coreApi.getContactManager()
								.getOrCreateContact(contactUriFromSocialSource);
					}

					storedContact.setEnabled(true);

					if (SessionManager.getInstance(context)
							.isTtchatVariant()) {
						storedContact.setName(contactInfo.getFirstName());
					} else if (SessionManager.getInstance(context)
							.isInsChatVariant()) {
						storedContact.setName(contactInfo.getDisplayName());
					} else if (SessionManager.getInstance(context)
							.isLinchatVariant()) {

						storedContact.setName(contactName);
					} else {
						// With no variant matched, the name joins first name, last name and
						// display name, e.g. "Ann", "Lee", "annl" gives "AnnLee@annl".
						storedContact.setName(contactInfo.getFirstName()
								+ contactInfo.getLastName() + "@"
								+ contactInfo.getDisplayName());
					}

					storedContact.setAvatarUrl(contactInfo
							.getProfileImageURL());
					storedContact.setSuffix(suffix);

					// A contact with a blank display name stays in the contact manager but is not
					// added to the group.
					if (storedContact.getDisplayName() == null
							|| storedContact.getDisplayName().trim()
									.equals("") == true) {

						logger.warn("this contact don't have display name , ignore!");

					} else {

						group.addContactUnique(storedContact);
					}
				}

				// Events are registered before SigningInActivity starts, so its created broadcast
				// reaches MessageHandler and triggers performLogin.
				registerEvents();

				startLoadingAvatars();
				saveContactsToDb();

				Intent intent = new Intent(context, SigningInActivity.class);
				startActivity(intent);
			} else {
				Log.d("Custom-UI", "Contact List Empty");
			}
		}

		public final void onError(SocialAuthError socialAuthError) {
		}

	}

	/**
	 * Downloads avatars for the own contact and then every contact on a worker thread, and calls
	 * onRefresh on each core listener when done. This happens only if the core settings give a
	 * non-empty application directory. The refresh callbacks run on that worker thread.
	 */
	private void startLoadingAvatars() {
		// directly download the images

		final CoreApi api = SessionManager.getInstance(context).getCoreApi();

		// Called first so the settings are available before the appDir value is read from
		// AppConfig.
		api.getSettings();

		String appDir = AppConfig.getValue(CoreApi.appDir, null);
		if (appDir == null || appDir.length() <= 0) {

			logger.warn("Application dir is not configured, ignore avatar downloading");
			return;
		}

		Thread thread = new Thread(new Runnable() {
			public final void run() {
				try {
					ContactManager cm = api.getContactManager();
					logger.info("start load avatar");

					if (!loadAvatar(cm.getOwnContact())) {
						logger.info("stop loading avatar thread");
						return;
					}

					// Contacts are walked by index, reading the count on each pass, while
					// saveContactsToDb walks the same manager on another thread.
					for (int i = 0; i < cm.getContactCount(); i++) {
						Contact2 contact = cm.getContactAt(i);

						if (!loadAvatar(contact)) {
							logger.info("stop loading avatar thread");
							return;
						}
					}

					logger.info("Notify app");
					for (SipEventListener listener : api.getListeners()) {
						listener.onRefresh();
					}

				} catch (Exception e) {
					logger.info("got run time exception ", e);
				}
			}
		});

		thread.start();
	}

	/**
	 * Stores each contact not yet saved through the message store on a worker thread. markSaved
	 * makes a later run skip contacts already written.
	 */
	private void saveContactsToDb() {
		Thread thread = new Thread(new Runnable() {
			public final void run() {
				CoreApi api = SessionManager.getInstance(context).getCoreApi();
				try {
					logger.info(" begin save contact to DB");

					ContactManager cm = api.getContactManager();

					for (int i = 0; i < cm.getContactCount(); i++) {
						Contact2 contact = cm.getContactAt(i);
						if (!contact.isSaved()) {
							com.me.sipstack.model.ChatRepository messageStore = api
									.getMessageStore();
							messageStore.saveContact(contact);

							contact.markSaved();
						}
					}

					logger.info(" done save contact to DB, start load avatar");

				} catch (Exception e) {
					logger.info("got run time exception ", e);
				}
			}
		});
		thread.start();

	}

	/**
	 * Turns the provider profile into the own contact, logs in with its address and an empty
	 * password, and then asks for the friend list. The address is built the same way as in
	 * ContactListListener.
	 */
	private final class ProfileListener implements SocialAuthListener {

		public final void onExecute(String provider, Object map) {
			Profile profile = (Profile) map;
			Log.d("Custom-UI", "Receiving Data");

			ContactManager cm = SessionManager.getInstance(context)
					.getContactManager();

			Contact2 ownContact = cm.getOwnContact();

			String suffix = "_"
					+ SessionManager.getInstance(context).getAccountName();

			String ownerUri = "";
			String ownerName = "";

			if (SessionManager.getInstance(context).isTtchatVariant()) {

				ownerUri = profile.getDisplayName();
				ownerName = profile.getFullName();

			} else if (SessionManager.getInstance(context).isInsChatVariant()) {

				ownerUri = profile.getValidatedId();
				ownerName = profile.getFullName();

			} else if (SessionManager.getInstance(context).isLinchatVariant()) {
				ownerUri = profile.getValidatedId();
				ownerName = profile.getFirstName() + " "
						+ profile.getLastName();

			}

			String uriFromSocialSource = ownerUri + suffix + "@"
					+ SessionManager.getInstance(context).getTurnDomain();

			uriFromSocialSource = SessionManager.getInstance(context)
					.getCoreApi().normalizeSipUri(uriFromSocialSource)
					.toLowerCase();

			// An existing own contact is replaced only when missing or when its address differs
			// ignoring case; if the address matches, the old name, avatar and suffix are kept.
			if (ownContact == null
					|| ownContact.getUri().equalsIgnoreCase(uriFromSocialSource) == false) {

				ownContact = new Contact2(uriFromSocialSource, true);
				ownContact.setName(ownerName);
				ownContact.setAvatarUrl(profile.getProfileImageURL());
				ownContact.setSuffix(suffix);
				cm.setOwnContact(ownContact);
			}

			SessionManager.getInstance(context).getCoreApi();

			ownContact.setExpiry(3500);

			SessionManager.getInstance(context).setSocialAuth(socialAuthAdapter);

			// The friend list is requested only after login has been called, so the two run in
			// that order.
			SessionManager.getInstance(context).getCoreApi()
					.login(uriFromSocialSource, "", true, false, false, false);

			socialAuthAdapter.getContactListAsync(new ContactListListener());

		}

		public final void onError(SocialAuthError socialAuthError) {
		}
	}

	private final class LoginDialogListener implements DialogListener {

		/**
		 * Shows a wait status on the tapped row, then asks for the user profile. Example:
		 * selectedPosition 5 with first visible position 3 gives child 2. The lookup works only
		 * while the tapped row is on screen.
		 */
		public final void onComplete(Bundle values) {
			Log.d("Custom-UI", "Successful");
			View view = listView.getChildAt(selectedPosition
					- listView.getFirstVisiblePosition());
			TextView status = (TextView) view.findViewById(R.id.signstatus);
			status.setText("Please wait...");

			providerName = values.getString("provider");
			Log.d("Custom-UI", "providername = " + providerName);

			Toast.makeText(CustomUI.this, providerName + " connected",
					Toast.LENGTH_SHORT).show();

			socialAuthAdapter.getUserProfileAsync(new ProfileListener());

		}

		@Override
		public final void onError(SocialAuthError socialAuthError) {
			Log.d("Custom-UI", "Error");
			socialAuthError.printStackTrace();
		}

		@Override
		public final void onCancel() {
			Log.d("Custom-UI", "Cancelled");
		}

		@Override
		public final void onBack() {
			Log.d("Custom-UI", "Dialog Closed by pressing Back Key");
		}

	}

	/**
	 * Removes the core listener and the broadcast receiver together; the receiver is unregistered
	 * from every action it was registered for.
	 */
	private void unregisterEvents() {
		SessionManager.getInstance(context).getCoreApi()
				.unregisterListener(eventListener);

		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

	}

	/**
	 * Logs in again with the current own contact's address and an empty password, so the own
	 * contact must already be set by ProfileListener.
	 */
	private void performLogin() {
		log.info("performLogin");

		Contact2 ownContact = SessionManager.getInstance(context)
				.getContactManager().getOwnContact();
		String userName = ownContact.getUri();

		SessionManager.getInstance(context).getCoreApi()
				.login(userName, "", true, false, false, false);
	}

	/**
	 * Listeners are detached before the core logout, so events raised by the logout itself are not
	 * handled here; the provider session is then signed out using providerName.
	 */
	private void performLogout() {
		log.info("performLogout");

		unregisterEvents();
		log.info("did unregisterEvents()");

		SessionManager.getInstance(context).getCoreApi().logout();
		log.info("did logout in core (sip stack) ");

		socialAuthAdapter.signOut(context, providerName);
		log.info("did call logout SoAuthen API ");

	}

	/**
	 * Created in onCreate on the main thread, so every branch, including processRegEvent and the
	 * activity starts, runs on the UI thread.
	 */
	private final class MessageHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			int msgType = msg.what;
			Bundle bundle = msg.getData();

			if (msgType == MessageIds.MSG_SIGNING_ACTIVITY_CREATED) {
				log.info("SigningInActivity is created");
				performLogin();
			} else if (msgType == MessageIds.MSG_CANCEL_STARTED) {
				log.info("Got event MSG_CANCEL_STARTED");
				performLogout();
			} else if (msgType == MessageIds.MSG_SIGNOUT_STARTED) {
				log.info("Got event MSG_SIGNOUT_STARTED");
				performLogout();
			} else if (msgType == SipEventForwarder.MSG_REG_EVENT) {
				// The message carries only a key; the trace object is looked up in the call
				// registry, and a miss gives null, which processRegEvent ignores.
				String regEventObjectKey = bundle
						.getString(EventKeys.regEventObjectKey);

				log.info("Got event CEC_REG_EVENT, key: " + regEventObjectKey);
				RegistrationTrace eventObject = SessionManager
						.getInstance(context).getCallRegistry()
						.findPresence(regEventObjectKey);
				log.info("eventObject: " + eventObject);
				processRegEvent(eventObject);
			}
		}
	}

	/**
	 * Stops the background service, clears notifications and detaches listeners before ending the
	 * whole process with System.exit(0), not just this activity.
	 */
	@Override
	public void onBackPressed() {
		log.info("stopMainService");
		Intent stopIntent = new Intent(this, MainService.class);
		stopService(stopIntent);

		log.info("MainService stopped");

		// Remove prior notifications
		NotificationHelper notificationHelper = NotificationHelper
				.getInstance();
		notificationHelper.clearNotifications();

		unregisterEvents();

		finish();
		System.exit(0);
	}

	@Override
	public void onResume() {
		// Resume the AdView.
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
		log.info("onResume");
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
		log.info("onPause");
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();

		log.info("onDestroy");

		unregisterEvents();
		// onDestroy unregisters again, so the removal happens even if the activity is destroyed
		// without a registration event or a back press.
		finish();

	}

	/**
	 * Sends a request for a particular URL and returns the raw bytes of the response
	 */
	private static byte[] readUrlBytes(String urlAddress) {
		InputStream in = null;
		byte[] result = null;
		URL url;

		try {
			url = new URL(urlAddress);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			// No stream to open: a missing or malformed URL reads as no bytes.
			return result;
		}

		try {

			in = url.openStream();
			// toByteArray reads until end of stream; on an IOException the result stays null and
			// the finally block still closes the stream.
			result = IOUtils.toByteArray(in);
		} catch (IOException e) {

			System.err.printf("Failed while reading bytes from %s: %s",
					url.toExternalForm(), e.getMessage());
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * Avatar files are cached under the avatar directory by user id. A missing file is downloaded,
	 * stored and decoded, and a cached one only sets the hash. Exceptions are logged rather than
	 * thrown, so one bad avatar does not stop the caller's loop.
	 */
	private boolean loadAvatar(Contact2 contact) {
		String avatarKey = contact.getUserId();
		String avatarUrl = contact.getAvatarUrl();

		CoreApi api = SessionManager.getInstance(context).getCoreApi();

		logger.info("processAvatar, key: " + avatarKey);

		new VCard();

		try {
			AvatarManager manager = new AvatarManager(api);

			String avatarPath = manager.getAvatarDirectory() + File.separator
					+ avatarKey;

			logger.info("avatar path: " + avatarPath);

			File avatarFile = new File(avatarPath);

			if (avatarFile.exists() == false) {

				logger.info("avatar is not cached, load it");

				byte[] imageBytes = readUrlBytes(avatarUrl);
				logger.info("avatarHash: " + avatarKey);

				// With an empty or null user id the downloaded bytes are not stored and the
				// contact is not marked as loaded.
				if (avatarKey != null && avatarKey.length() > 0) {
					byte[] data = manager.loadAvatarBytes(avatarKey, true,
							imageBytes);

					contact.setAvatarLoaded(true);
					logger.info("set avatarHas: " + avatarKey + ", for contact:"
							+ contact);
					contact.setAvatarHash(avatarKey);

					manager.decodeAvatar(avatarKey, data, true);

				}
			} else {

				logger.info("avatar is already in local disk, don't need download");

				contact.setAvatarHash(avatarKey);

			}

		} catch (Exception e) {
			logger.info("Failed to load avatar", e);
		}

		return true;
	}

	/**
	 * Builds a one-line summary and sends it as a login report. Example: protocol "UDP", 2
	 * retries, event "X", reason "R" gives "Protocol: UDP, retryCount: 2, eventId: X, reason: R,
	 * <tag>, reg time: <durations>, serverIpStored: <ip>". A null trace sends nothing.
	 */
	private void reportLogin(RegistrationTrace eventObject) {
		log.info("processLoginReport, eventObject: " + eventObject);

		ReportSender reportSender = new ReportSender(context);

		if (eventObject != null) {
			int retryCount = eventObject.getRetryCount();
			String eventName = eventObject.getEventName();

			String protocol = eventObject.getTransportName();
			String reason = eventObject.getName();
			String resolvedIp = eventObject.getDetail();
			String durations = eventObject.describeDurations();

			String desc = "Protocol: " + protocol;
			if (retryCount > 0) {
				desc = desc + ", retryCount: " + retryCount;
			}
			desc = desc + ", eventId: " + eventName;

			if (reason != null) {
				desc = desc + ", reason: " + reason;
			}

			if (resolvedIp != null) {
				desc = desc + ", resolved ip: " + resolvedIp;
			}

			desc = desc + ", " + eventObject.getTag();

			desc = desc + ", reg time: " + durations;

			// The literal "null" is shown when no resolved server IP was ever stored in
			// preferences.
			String serverIp = SessionManager.getInstance(context)
					.getPreferences()
					.getString(SettingKeys.xmppServerIpResolved, "null");

			desc = desc + ", serverIpStored: " + serverIp;

			log.info("desc: " + desc);

			int eventId = eventObject.getEventCode();
			// Every failure code except authentication failure is reported; the message text
			// chosen below is only logged.
			if (eventId != RegistrationTrace.EVENT_REG_OK
					&& eventId != RegistrationTrace.EVENT_REG_COMPLETED) {
				if (eventId != RegistrationTrace.EVENT_REG_FAILED_AUTHEN) {
					log.info("report failed");
					reportSender.reportFailure(ReportSender.ACTION_LOGIN, desc);
				} else {
					log.info("don't report wrong password issues");
				}

				String wrongCredencialText = context
						.getString(R.string.sign_in_wrong_cred);
				String notifyContent = (eventId == RegistrationTrace.EVENT_REG_FAILED_AUTHEN) ? wrongCredencialText
						: context.getString(R.string.sign_in_unknow_problem);

				log.info("notify content: " + notifyContent);

			} else if (eventId == RegistrationTrace.EVENT_REG_COMPLETED) {

				// The trace's attempts value is appended under the label "cotact count".
				int numContacts = eventObject.getAttempts();
				desc = desc + ", cotact count: " + numContacts;

				log.info("report success");
				reportSender.reportSuccess(ReportSender.ACTION_LOGIN, desc);

				long okTimeReg = eventObject.getOkDuration();
				long totalTime = eventObject.getCompletedDuration();
				// A completed login also counts as slow when the OK phase is over 15000 or the
				// whole registration over 20000, e.g. 16000 and 18000 trips the first check. An
				// EVENT_REG_OK trace sends no report.
				if (okTimeReg > 15000 || totalTime > 20000) {
					log.info("report login slow");

					reportSender.reportFailure(ReportSender.ACTION_SLOW_LOGIN,
							desc);

				}

			}

		}

	}

}
