/*
 * Admin screen for audio codec and network settings, backed by the session's shared preferences.
 * onCreate loads the stored codec names, codec quality and two flags into the widgets. Each codec
 * button opens CodecSelectionActivity for a result, sending the stored codec under
 * "SELECTED_CODEC", and onActivityResult stores the returned name under the preference and
 * AppConfig key picked by request code. Codec quality, STUN and auto-switch values are written
 * only when leaving through onBackPressed, which finally asks the session manager to reset its
 * settings.
 */
package com.me.xapp.gui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import org.apache.log4j.Logger;

@SuppressLint("ShowToast")
public class AdminPageActivity extends Activity {
	/**
	 * The two request codes tell onActivityResult which codec preference a returned name belongs
	 * to.
	 */
	final int DEFAULT_CODEC_REQUEST = 0;
	final int LOWEST_CODEC_REQUEST = 1;
	Button defaultCodecButton;
	Button lowestCodecButton;
	EditText codecQualityField;
	CheckBox disableStunCheckBox;
	CheckBox enableAutoSwitchCheckBox;
    Context context;
    
    private static Logger logger = Logger.getLogger(AdminPageActivity.class);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.context = this;
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_admin_page);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.bar_about);
		
		// The back button goes through onBackPressed, so it saves the same way the back key does.
		Button buttonBack = (Button) findViewById(R.id.btn_back_bar);
		buttonBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				AdminPageActivity.this.onBackPressed();
			}
		});
		
		defaultCodecButton = (Button) findViewById(R.id.btn_default_codec);
		lowestCodecButton = (Button) findViewById(R.id.btn_lowest_codec);
		codecQualityField = (EditText) findViewById(R.id.edt_codec_quality);
		disableStunCheckBox = (CheckBox) findViewById(R.id.chkbox_disable_stun);
		enableAutoSwitchCheckBox = (CheckBox) findViewById(R.id.chkbox_enable_switch_codec);
		
		SessionManager sm = SessionManager.getInstance(this.context);
		SharedPreferences settings = sm.getPreferences();
		// A button keeps its layout text when no codec has been stored for it yet.
		String selectedCodec = settings.getString(SettingKeys.defaultAudioCodec, null);
		if(selectedCodec != null) {
			defaultCodecButton.setText(selectedCodec);
		}
		selectedCodec = settings.getString(SettingKeys.lowestBitrateAudioCodec, null);
		if(selectedCodec != null) {
			lowestCodecButton.setText(selectedCodec);
		}
		String codecQuality = settings.getString(SettingKeys.audioCodecQuality, null);
		if(codecQuality != null) {
			codecQualityField.setText(codecQuality);
		}
		// An unset flag falls back to the static default held on SessionManager.
		boolean disableStun = settings.getBoolean(SettingKeys.disableStunServer, SessionManager.isDisableStun);
		disableStunCheckBox.setChecked(disableStun);
		boolean isEnableAutoSwitching = settings.getBoolean(SettingKeys.enableAutoSwitchingCodec, SessionManager.isEnableAutoSwitchingCodec);
		enableAutoSwitchCheckBox.setChecked(isEnableAutoSwitching);
		
		defaultCodecButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Load saved codec
				SessionManager sm = SessionManager.getInstance(AdminPageActivity.this.context);
				SharedPreferences settings = sm.getPreferences();
				String selectedCodec = settings.getString(SettingKeys.defaultAudioCodec, null);

				Intent intent = new Intent(AdminPageActivity.this, CodecSelectionActivity.class);
				// The same extra key serves both ways: it sends the current choice and carries the
				// picked one back.
				intent.putExtra("SELECTED_CODEC", selectedCodec);
				startActivityForResult(intent, DEFAULT_CODEC_REQUEST);
			}
		});
		lowestCodecButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Load saved codec
				SessionManager sm = SessionManager.getInstance(AdminPageActivity.this.context);
				SharedPreferences settings = sm.getPreferences();
				String selectedCodec = settings.getString(SettingKeys.lowestBitrateAudioCodec, null);

				Intent intent = new Intent(AdminPageActivity.this, CodecSelectionActivity.class);
				intent.putExtra("SELECTED_CODEC", selectedCodec);
				startActivityForResult(intent, LOWEST_CODEC_REQUEST);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		logger.info("onActivityResult, data: " + data);
		// A result with no intent, or an intent without extras, leaves preferences and labels
		// untouched; only the presence of data decides, not resultCode.
		if(data != null) {
			Bundle extras = data.getExtras();
			if(extras != null) {
				// Get selected codec
				String selectedCodec = extras.getString("SELECTED_CODEC");
				logger.info("selectedCodec: " + selectedCodec + ", requestCode: " + requestCode);
				// Save codec
				SessionManager sm = SessionManager.getInstance(AdminPageActivity.this.context);
				SharedPreferences settings = sm.getPreferences();
				Editor editor = settings.edit();
				// Any other request code still reaches commit, just with nothing changed in the
				// editor.
				if(requestCode == DEFAULT_CODEC_REQUEST) {
					editor.putString(SettingKeys.defaultAudioCodec, selectedCodec);
					sm.getActiveSipConfig();
					// Each choice goes both to preferences, for the next time the screen loads,
					// and to AppConfig under the matching CoreApi key.
					AppConfig.setValue(CoreApi.defaultCodec, selectedCodec);
					defaultCodecButton.setText(selectedCodec);
					logger.info("save default codec " + selectedCodec);
				} else if(requestCode == LOWEST_CODEC_REQUEST) {
					editor.putString(SettingKeys.lowestBitrateAudioCodec, selectedCodec);
					sm.getActiveSipConfig();
					AppConfig.setValue(CoreApi.defaultLowestBitrateCodec, selectedCodec);
					lowestCodecButton.setText(selectedCodec);
					logger.info("save default lowest bitrate codec " + selectedCodec);
				}
				
				// commit writes synchronously, so the value is stored before this method returns.
				editor.commit();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// finish is requested first, but the rest of the method still runs, so every value below
		// is saved while the activity is closing.
		super.finish();
		logger.info("onBackPressed");
		
		SessionManager sessionManager = SessionManager.getInstance(AdminPageActivity.this);
		SharedPreferences settings = sessionManager.getPreferences();
		Editor editor = settings.edit();
		
		// Save audio codec quality
		String codecQuality = codecQualityField.getText().toString();
		logger.info("codecQuality: " + codecQuality);
		// An empty quality is not pushed to AppConfig yet is still stored as an empty string, so
		// the next onCreate finds a non-null value and shows an empty field.
		if(codecQuality.length() > 0) {
			sessionManager.getActiveSipConfig();
			AppConfig.setValue(CoreApi.codecQuality, codecQuality);
		}
		editor.putString(SettingKeys.audioCodecQuality, codecQuality);
		
		// Save disable STUN server
		boolean isDisableStun = disableStunCheckBox.isChecked();
		logger.info("isDisableStun: " + isDisableStun);
		// STUN goes through applyStunSetting rather than a direct AppConfig call.
		sessionManager.applyStunSetting(isDisableStun);
		editor.putBoolean(SettingKeys.disableStunServer, isDisableStun);
		
		// Save enable Auto Switching Codec
		boolean isEnableAutoSwitchingCodec = enableAutoSwitchCheckBox.isChecked();
		logger.info("isEnableAutoSwitchingCodec: " + isEnableAutoSwitchingCodec);
		sessionManager.getActiveSipConfig();
		AppConfig.setValue(CoreApi.codecSwitchEnabled, isEnableAutoSwitchingCodec);
		editor.putBoolean(SettingKeys.enableAutoSwitchingCodec, isEnableAutoSwitchingCodec);
		
		editor.commit();
		
		// Re-load settings
		sessionManager.resetSettings();
	}
}
