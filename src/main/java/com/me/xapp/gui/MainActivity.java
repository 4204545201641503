package com.me.xapp.gui;

import android.content.Intent;
import android.os.Bundle;

import com.me.xapp.service.sys.MainService;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

/**
 * The launcher: the sign-in screen. Unless MainService started it, it starts MainService and
 * tells it so, and the service then does not start this activity again.
 */
public class MainActivity extends SignInActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!getIntent().getBooleanExtra("STARTED_FROM_SERVICE", false)) {
			SessionManager.getInstance(this).getPreferences().edit().putBoolean(SettingKeys.mainServiceStartedFromActivity, true).commit();
			startService(new Intent(this, MainService.class));
		}
	}
}
