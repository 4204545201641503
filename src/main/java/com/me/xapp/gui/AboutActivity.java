/*
 * Shows the About screen under a custom title bar whose back button closes it. A text line shows a
 * localized label followed by the app's version name from AppUtils.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;
import com.me.xapp.util.AppUtils;

import org.apache.log4j.Logger;

public class AboutActivity extends Activity {
	private static Logger logger = Logger.getLogger(AboutActivity.class);

	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The custom title must be requested before setContentView, and its layout set only after
		// the content view.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.layout_about);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.bar_about);

		Button backButton = (Button) findViewById(R.id.btn_back_bar);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		versionText = (TextView) findViewById(R.id.tv_version);

		String version = AppUtils.getVersionName(this);

		// Label and version joined by one space.
		versionText.setText(this.getString(R.string.internal_pref_version)
				+ " " + version);

	}
}
