/*
 * Shows the signed-in user's own profile screen: a header with avatar, presence icon, name and
 * status text, and a menu of rows that open the dialpad, settings, about and feedback screens,
 * start a test call or sign out. onCreate binds the content and custom title-bar views, shows or
 * hides rows from AppConfig and the session's config flags, and wires the click listeners. It then
 * registers a SipEventForwarder built around EventHandler with the core API, so presence messages
 * reach updateContact; onDestroy unregisters it. A banner ad is loaded one second after creation,
 * and onResume, onPause and onDestroy pass the matching lifecycle calls to it once it exists.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.me.sipstack.AppConfig;
import com.me.sipstack.media.AvatarManager;
import com.me.sipstack.model.Contact2;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.session.SessionManager;
import com.me.xapp.product.xface2.R;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;


import org.apache.log4j.Logger;

public class SelfContactDetailsActivity extends Activity {

	private static final Logger logger = Logger.getLogger(SelfContactDetailsActivity.class);

	Context context;
	SipEventForwarder sipListener;
	EventHandler eventHandler;

	ImageView headerImage;
	Button backButton;
	ImageView menuButton;
	TextView titleText;
	TextView displayNameText;
	TextView statusText;
	ImageView userPhotoImage;
	ImageView userStatusImage;
	TextView phoneNumberLabel;
	TextView phoneNumberText;
	TextView balanceLabel;
	TextView balanceValueText;
	TextView rechargeText;
	TextView plansText;
	TextView rateText;

	LinearLayout phoneNumberLayout;
	RelativeLayout balanceLayout;
	TableRow dialpadRow;
	TableRow voiceMailRow;
	TableRow testCallRow;
	TableRow termConditionRow;
	TableRow settingsRow;
	TableRow aboutRow;
	TableRow feedbackRow;
	TableRow helpRow;
	TableRow signoutRow;

	TextView dialpadText;
	TextView voiceMailText;
	TextView testCallText;
	TextView termConditionText;
	TextView settingsText;
	TextView aboutText;
	TextView helpText;
	/**
	 * Set once in onCreate from AppConfig.isBaseServiceApp(); true shows the phone number,
	 * balance, terms, help and voicemail entries, false hides them.
	 */
	boolean sipEnabled;
	AdView adView;
	/**
	 * Created on the main thread in onCreate; it posts adRunnable once after 1000 ms, and
	 * onDestroy removes that post if it is still pending.
	 */
	private Handler adHandler;
	
	/**
	 * The worker thread does no work of its own: it only posts back to the UI thread, so every
	 * AdView call below runs on the UI thread, as Android view calls require.
	 */
	private Runnable adRunnable = new Runnable() {

		@Override
		public void run() {

			new Thread(new Runnable() {
				
				@Override
				public void run() {
					SelfContactDetailsActivity.this.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// Initiate a generic request to load it with an ad
							adView = (AdView) findViewById(R.id.adView);
							// Kept hidden until an ad actually arrives, so no empty banner space
							// shows while the request is in flight or if it never fills.
							adView.setVisibility(View.GONE);
							adView.setAdListener(new AdListener() {
								@Override
								public void onAdLoaded() {
									adView.setVisibility(View.VISIBLE);
									super.onAdLoaded();
								}
							});
							AdRequest adRequest = new AdRequest.Builder().build();
							adView.loadAd(adRequest);
						}
					});
				}
			}).start();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_self_contact_details);

		// Installs the custom title layout; the back button, menu button and title text looked up
		// below live in this bar, so those lookups only work after this call.
		getWindow()
				.setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
						R.layout.bar_self_contact_detail_activity);

		context = this;
		headerImage = (ImageView) findViewById(R.id.img_contact_details_header);
		backButton = (Button) findViewById(R.id.img_bar_profile_back);
		menuButton = (ImageView) findViewById(R.id.img_bar_profile_menu);
		titleText = (TextView) findViewById(R.id.tv_profile_title);
		displayNameText = (TextView) findViewById(R.id.tv_contact_details_header_display_name);
		statusText = (TextView) findViewById(R.id.tv_contact_details_header_status);
		userStatusImage = (ImageView) findViewById(R.id.img_contact_details_header_user_status);
		userPhotoImage = (ImageView) findViewById(R.id.img_contact_details_header_user_photo);
		dialpadRow = (TableRow) findViewById(R.id.tb_self_row_contact_details_dailpad);
		voiceMailRow = (TableRow) findViewById(R.id.tb_self_row_contact_details_voive_mails);
		testCallRow = (TableRow) findViewById(R.id.tb_self_row_contact_details_test_call);
		termConditionRow = (TableRow) findViewById(R.id.tb_self_row_contact_details_term_condition);
		settingsRow = (TableRow) findViewById(R.id.tb_self_row_contact_details_settings);
		aboutRow = (TableRow) findViewById(R.id.tb_self_row_contact_details_about);
		helpRow = (TableRow) findViewById(R.id.tb_self_row_contact_details_help);
		signoutRow = (TableRow) findViewById(R.id.tb_self_row_contact_details_signout);
		feedbackRow = (TableRow) findViewById(R.id.tb_self_row_contact_details_feedback);

		dialpadText = (TextView) findViewById(R.id.tv_self_contact_details_dailpad);
		voiceMailText = (TextView) findViewById(R.id.tv_self_contact_details_voice_mail);
		testCallText = (TextView) findViewById(R.id.tv_self_contact_details_test_call);
		termConditionText = (TextView) findViewById(R.id.tv_self_contact_details_term_condition);
		settingsText = (TextView) findViewById(R.id.tv_self_contact_details_settings);
		aboutText = (TextView) findViewById(R.id.tv_self_contact_details_about);
		helpText = (TextView) findViewById(R.id.tv_self_contact_details_help);
		balanceLabel = (TextView) findViewById(R.id.tv_self_contact_details_balance);
		balanceValueText = (TextView) findViewById(R.id.tv_self_contact_details_balance_value);
		rechargeText = (TextView) findViewById(R.id.tv_self_contact_details_recharge);
		plansText = (TextView) findViewById(R.id.tv_self_contact_details_Plans);
		rateText = (TextView) findViewById(R.id.tv_self_contact_details_rate);

		ImageView aboutImage = (ImageView) findViewById(R.id.img_self_contact_details_about);
		// The about row's icon is the resource id the session reports as the app icon, not a fixed
		// drawable.
		int appIcon = SessionManager.getInstance(context).getAppIcon();
		aboutImage.setImageResource(appIcon);

		phoneNumberLabel = (TextView) findViewById(R.id.tv_self_contact_details_phone_number);
		phoneNumberText = (TextView) findViewById(R.id.tv_self_contact_details_phone_number_number);
		phoneNumberLayout = (LinearLayout) findViewById(R.id.ln_self_contact_details_phone_number);
		balanceLayout = (RelativeLayout) findViewById(R.id.ln_self_contact_details_balance);

		SessionManager.getInstance(context).getActiveSipConfig();
		sipEnabled = AppConfig.isBaseServiceApp();

		// Hide test call by default
		testCallRow.setVisibility(View.GONE);

		// sipEnabled shows or hides these five sections together; the test call row is not part of
		// this group.
		if (!sipEnabled) {
			phoneNumberLayout.setVisibility(View.GONE);
			balanceLayout.setVisibility(View.GONE);
			termConditionRow.setVisibility(View.GONE);
			helpRow.setVisibility(View.GONE);
			voiceMailRow.setVisibility(View.GONE);
		} else {
			phoneNumberLayout.setVisibility(View.VISIBLE);
			balanceLayout.setVisibility(View.VISIBLE);
			termConditionRow.setVisibility(View.VISIBLE);
			helpRow.setVisibility(View.VISIBLE);
			voiceMailRow.setVisibility(View.VISIBLE);
		}

		// The test call row was hidden just above, so this flag alone decides whether it shows,
		// whatever sipEnabled is.
		if (SessionManager.getInstance(context).getConfigFlags().isTestCallEnabled()) {
			testCallRow.setVisibility(View.VISIBLE);
		}

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		menuButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		// Dialpad, voicemail, test call, terms, settings, about and help take clicks on their text
		// views, while sign-out and feedback take clicks on the whole row, so the tap area differs
		// between entries.
		dialpadText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent dialPadIntent = new Intent(SelfContactDetailsActivity.this,
						DialPadActivity.class);
				startActivity(dialPadIntent);
			}
		});
		voiceMailText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		testCallText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SessionManager.getInstance(context).getCoreApi().makeTestCall();
			}
		});
		termConditionText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		settingsText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent settingsIntent = new Intent(
						SelfContactDetailsActivity.this, SettingsActivity.class);
				startActivity(settingsIntent);
			}
		});
		aboutText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent aboutIntent = new Intent(SelfContactDetailsActivity.this,
						AboutActivity.class);
				startActivity(aboutIntent);
			}
		});
		helpText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		signoutRow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The activity finishes first; the sign-out work is left to whichever receivers in
				// this process listen for this action on the LocalBroadcastManager, which delivers
				// only inside the app.
				SelfContactDetailsActivity.this.finish();

				Intent signoutIntent = new Intent(
						"ACTION_SIGNOUT_STARTED");
				LocalBroadcastManager.getInstance(context)
						.sendBroadcast(signoutIntent);

			}
		});

		feedbackRow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent reportProblemIntent = new Intent(
						SelfContactDetailsActivity.this,
						ReportProblemActivity.class);
				startActivity(reportProblemIntent);

			}
		});

		// A no-argument Handler binds to the looper of the thread that creates it, here the main
		// thread, so handleMessage and the view updates in updateContact run on the UI thread.
		eventHandler = new EventHandler();
		sipListener = new SipEventForwarder(this, eventHandler);

		// Paired with unregisterListener in onDestroy; without that the core API would keep
		// delivering events to this destroyed activity and hold a reference to it.
		SessionManager.getInstance(context).getCoreApi()
				.registerListener(sipListener);

		Contact2 selfContact = SessionManager.getInstance(context)
				.getContactManager().getOwnContact();

		// Checked apart from sipEnabled, so the dialpad row can be hidden in either mode.
		if (!SessionManager.getInstance(context).getConfigFlags()
				.isDialpadEnabled()) {
			dialpadRow.setVisibility(View.GONE);
		}

		AvatarManager avatarManager = new AvatarManager(SessionManager
				.getInstance(context).getCoreApi());
		// When no avatar bitmap exists, the photo view keeps whatever image the layout gives it.
		Bitmap bitMap = avatarManager.getAvatarBitmap(selfContact);
		if (bitMap != null) {
			userPhotoImage.setImageBitmap(bitMap);
			// RoundedBitmapDisplayer with radius 0 draws square corners; display() sets the
			// wrapped drawable on userPhotoImage through ImageViewAware, replacing the plain
			// bitmap set just above.
			BitmapDisplayer displayer = new RoundedBitmapDisplayer(0);
			ImageAware imageTarget = new ImageViewAware(userPhotoImage);
			LoadedFrom source = LoadedFrom.DISC_CACHE;
			displayer.display(bitMap, imageTarget, source);
		}

		// Fills the header at startup; later presence messages go through the same method.
		updateContact(selfContact);

		SessionManager.getInstance(context);
		SessionManager.isDevMode();
		
		// Start Ad; onDestroy drops a load still pending
		adHandler = new Handler();
		// The 1000 ms delay puts the ad load after the first layout pass and the first onResume.
		adHandler.postDelayed(adRunnable, 1000);
	}

	@Override
	protected void onResume() {
		// adView stays null until adRunnable has run, so the first onResume, which comes before
		// the one-second delay ends, skips this.
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// If the activity is destroyed within the first second, this drops the pending ad load so
		// adRunnable never runs findViewById on a dead activity.
		adHandler.removeCallbacks(adRunnable);
		if (adView != null) {
			adView.destroy();
		}
		SessionManager.getInstance(context).getCoreApi()
				.unregisterListener(sipListener);
		super.onDestroy();
	}

	/**
	 * Receives the messages the SipEventForwarder built in onCreate passes to it and dispatches on
	 * msg.what; only presence updates change the screen.
	 */
	private final class EventHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			int action = msg.what;
			Bundle data = msg.getData();

			// Call events and chat items are accepted but ignored on this screen.
			if (action == SipEventForwarder.MSG_CALL_EVENT) {

			} else if (action == SipEventForwarder.MSG_PRESENCE_UPDATE) {
				if (data != null) {
					// If the bundle has no contact under contactKey, this yields null and
					// updateContact returns without changing anything.
					Contact2 contact = (Contact2) data
							.getSerializable(EventKeys.contactKey);

					updateContact(contact);
				}
			} else if (action == SipEventForwarder.MSG_CHAT_ITEM) {

			}
		}
	}

	/**
	 * Presence updates may concern any contact, so this compares user ids case-insensitively with
	 * the own contact and updates only on a match; for example an update with id "Alice" matches
	 * an own id "alice". The display name goes into titleText, not displayNameText.
	 */
	private void updateContact(Contact2 selfContact) {

		Contact2 self = SessionManager.getInstance(context).getContactManager()
				.getOwnContact();

		// A null update, from a message missing its contact or a missing own contact at startup,
		// leaves the header unchanged.
		if (selfContact == null) {
			return;
		}

		if (selfContact.getUserId().equalsIgnoreCase(self.getUserId())) {
			int presenceIcon = PresenceIcons.getPresenceIcon(context,
					selfContact.getPresence());

			// Puts the presence icon on the left of the title; 0 for the other three sides means
			// no drawable there.
			titleText.setCompoundDrawablesWithIntrinsicBounds(presenceIcon, 0, 0, 0);
			statusText.setText(selfContact.getStatusText());
			titleText.setText(selfContact.getDisplayName());
		}
	}
}
