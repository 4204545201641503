/*
 * Settings screen whose three toggles store their new state on each click, and whose alert-sound
 * and notification rows open the system ringtone picker for the call or message ringtone. The
 * picker's answer returns through onActivityResult, which uses the request code, equal to the
 * ringtone type passed to pickRingtone, to choose the preference key. A PopupMenu of seven status
 * entries opens from the change-status row, and picking one only changes the status label and icon
 * on this screen. All reads and writes share the one preferences object fetched in onCreate.
 */
package com.me.xapp.gui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.me.xapp.sms.SmsSender;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

/**
 * Settings screen with a status picker; the sound, vibrate, ringtone and start-at-boot controls
 * write the preferences RingtonePlayer and SystemBootReceiver read, other rows do nothing yet.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class AlmaoudSettingsActivity extends Activity {
	ToggleButton alertSoundToggle;
	ToggleButton notificationToggle;
	ToggleButton startAtBootToggle;
	TextView changeStatusText;
	TextView notificationText;
	TextView licenseText;
	TextView changeNoteText;
	TextView alertSoundText;
	TextView aboutAppText;
	TextView helpText;
	TextView signOutText;
	
	ImageView smsIcon;
	ImageView emailIcon;
	ImageView facebookIcon;
	
	/**
	 * Entries carry ids 1 to 7, which onActionClick maps back to a label and icon.
	 */
	MenuEntry onlineStatus;
	MenuEntry busyStatus;
	MenuEntry onPhoneStatus;
	MenuEntry awayStatus;
	MenuEntry idleStatus;
	MenuEntry rightBackStatus;
	MenuEntry offlineStatus;
	TextView statusText;
	ImageView statusIcon;
	
	PopupMenu statusPicker;
	
	Context context;
	/**
	 * Fetched in onCreate before any listener is attached, then shared by the toggle listeners,
	 * pickRingtone and onActivityResult.
	 */
	SharedPreferences settings;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		// The feature request must come before setContentView, and setFeatureInt after it, for the
		// custom title bar to apply.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_settings);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.bar_settings_activity);
		
		this.context = this;
		alertSoundToggle = (ToggleButton) findViewById(R.id.img_settings_alert_sound);
		notificationToggle = (ToggleButton) findViewById(R.id.img_settings_notification);
		startAtBootToggle = (ToggleButton) findViewById(R.id.img_settings_start_at_boot);
		changeStatusText = (TextView) findViewById(R.id.tv_settings_change_status);
		notificationText = (TextView) findViewById(R.id.tv_settings_notification);
		licenseText = (TextView) findViewById(R.id.tv_settings_license);
		changeNoteText = (TextView) findViewById(R.id.tv_settings_change_note);
		alertSoundText = (TextView) findViewById(R.id.tv_settings_alert_sound);
		aboutAppText = (TextView) findViewById(R.id.tv_settings_about_app);
		helpText = (TextView) findViewById(R.id.tv_settings_help);
		signOutText = (TextView) findViewById(R.id.tv_settings_sign_out);
		
		smsIcon = (ImageView) findViewById(R.id.img_settings_sms);
		emailIcon = (ImageView) findViewById(R.id.img_settings_email);
		facebookIcon = (ImageView) findViewById(R.id.img_settings_face_book);
		
		statusText = (TextView) findViewById(R.id.tv_settings_status);
		statusIcon = (ImageView) findViewById(R.id.img_settings_status);
		
		// The toggles show the stored values, with the defaults their readers use.
		settings = SessionManager.getInstance(this).getPreferences();
		// The alert-sound toggle shows the inverse of callSilent: a stored true shows it off, and
		// a missing key reads as false and shows it on.
		alertSoundToggle.setChecked(!settings.getBoolean(SettingKeys.callSilent, false));
		notificationToggle.setChecked(settings.getBoolean(SettingKeys.enableVibrate, true));
		startAtBootToggle.setChecked(settings.getBoolean(SettingKeys.autoStartOnBoot, false));
		 
		// These ids must match the branches in onActionClick; example: id 7 and any id outside 1
		// to 6 both end in the offline branch.
		onlineStatus = new MenuEntry(1, getResources().getString(R.string.status_online), getResources().getDrawable(R.drawable.online));
		busyStatus = new MenuEntry(2, getResources().getString(R.string.status_busy), getResources().getDrawable(R.drawable.busy));
		onPhoneStatus = new MenuEntry(3, getResources().getString(R.string.status_onphone), getResources().getDrawable(R.drawable.onphone));
		awayStatus = new MenuEntry(4, getResources().getString(R.string.status_away), getResources().getDrawable(R.drawable.away));
		idleStatus = new MenuEntry(5, getResources().getString(R.string.status_ide), getResources().getDrawable(R.drawable.idle));
		rightBackStatus = new MenuEntry(6, getResources().getString(R.string.status_right_back), getResources().getDrawable(R.drawable.right_back));
		offlineStatus = new MenuEntry(7, getResources().getString(R.string.status_offline), getResources().getDrawable(R.drawable.offline));
		
		statusPicker = new PopupMenu(this);
		statusPicker.addAction(onlineStatus);
		statusPicker.addAction(busyStatus);
		statusPicker.addAction(onPhoneStatus);
		statusPicker.addAction(awayStatus);
		statusPicker.addAction(idleStatus);
		statusPicker.addAction(rightBackStatus);
		statusPicker.addAction(offlineStatus);
		
		// A ToggleButton flips its state before the click listener runs, so isChecked here already
		// gives the new state.
		alertSoundToggle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Alert sound off silences both the ring and the message sound.
				settings.edit().putBoolean(SettingKeys.callSilent, !alertSoundToggle.isChecked())
						.putBoolean(SettingKeys.msgSilent, !alertSoundToggle.isChecked()).commit();
			}
		});
		
		notificationToggle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// commit is synchronous, so the new value is stored by the time the click handler
				// returns.
				settings.edit().putBoolean(SettingKeys.enableVibrate, notificationToggle.isChecked()).commit();
			}
		});
		
		startAtBootToggle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				settings.edit().putBoolean(SettingKeys.autoStartOnBoot, startAtBootToggle.isChecked()).commit();
			}
		});
		
		// Replaced by the listener set further down, which opens the status picker.
		changeStatusText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		notificationText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// TYPE_NOTIFICATION pairs with msgRingtoneUri, and onActivityResult sends every
				// request code other than TYPE_RINGTONE to that same key.
				pickRingtone(RingtoneManager.TYPE_NOTIFICATION, SettingKeys.msgRingtoneUri);
			}
		});
		licenseText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		changeNoteText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		alertSoundText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pickRingtone(RingtoneManager.TYPE_RINGTONE, SettingKeys.callRingtoneUri);
			}
		});
		
		aboutAppText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		helpText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		signOutText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		smsIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SmsSender.send(context, "", "A B C");
			}
		});
		
		emailIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A mailto URI with no recipient and empty subject and body leaves composing to
				// whichever mail app handles it; startActivity throws ActivityNotFoundException if
				// none does.
				Intent emailIntent = new Intent(Intent.ACTION_VIEW);
				emailIntent.setData(Uri.parse("mailto:?subject=&body="));
				startActivity(emailIntent);
			}
		});
		
		facebookIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		// Dismissing the popup without a pick leaves the label and icon as they were, since only
		// onActionClick changes them.
		statusPicker.setDismissCallback(new PopupMenu.OnPickerDismissListener()
		{
		});
		
		changeStatusText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// v is the change-status row itself, so the popup is anchored to it.
				statusPicker.showAtAnchor(v);
			}
		});
		statusPicker.setActionListener(new PopupMenu.OnItemClickListener()
		{
			// The pick changes only the visible label and icon; nothing here stores or sends it.
			@Override
			public void onActionClick(int idx, int actionId)
			{
				statusPicker.getAction(idx);

				// Switch on the ID of item selected ...
				if(actionId == 1)
				{
					statusText.setText(getResources().getString(R.string.status_online));
					statusIcon.setImageResource(R.drawable.online);
				}
				else if(actionId == 2)
				{
					statusText.setText(getResources().getString(R.string.status_busy));
					statusIcon.setImageResource(R.drawable.busy);
				}
				else if(actionId == 3)
				{
					statusText.setText(getResources().getString(R.string.status_onphone));
					statusIcon.setImageResource(R.drawable.onphone);
				}
				else if(actionId == 4)
				{
					statusText.setText(getResources().getString(R.string.status_away));
					statusIcon.setImageResource(R.drawable.away);
				}
				else if(actionId == 5)
				{
					statusText.setText(getResources().getString(R.string.status_ide));
					statusIcon.setImageResource(R.drawable.idle);
				}
				else if(actionId == 6)
				{
					statusText.setText(getResources().getString(R.string.status_right_back));
					statusIcon.setImageResource(R.drawable.right_back);
				}
				else
				{
					// Example: actionId 7 lands here, as would any id outside 1 to 6.
					statusText.setText(getResources().getString(R.string.status_offline));
					statusIcon.setImageResource(R.drawable.offline);
				}
			}
		});
		
		
		
    }
	
	/**
	 * The ringtone type is the request code, so the result tells which preference it belongs to.
	 */
	void pickRingtone(int type, String key)
	{
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type);
		String current = settings.getString(key, null);
		// A stored URI is handed to the picker as its existing selection, so the current ringtone
		// shows as chosen; with nothing stored the picker opens without one.
		if (current != null)
		{
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(current));
		}
		startActivityForResult(intent, type);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Back from the picker returns no data and leaves the stored ringtone unchanged.
		Uri picked = data == null ? null : (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
		// A null picked URI, which the picker also returns when silent is chosen, leaves the
		// stored value as it was.
		if (picked != null)
		{
			// Example: the alert-sound row passes TYPE_RINGTONE (1), the same value comes back as
			// requestCode, and the URI lands in callRingtoneUri; the notification row's
			// TYPE_NOTIFICATION (2) lands in msgRingtoneUri.
			String key = requestCode == RingtoneManager.TYPE_RINGTONE ? SettingKeys.callRingtoneUri : SettingKeys.msgRingtoneUri;
			settings.edit().putString(key, picked.toString()).commit();
		}
	}
	
	/**
	 * Inflates the shared main menu; returning true lets it be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
