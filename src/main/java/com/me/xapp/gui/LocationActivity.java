package com.me.xapp.gui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.apache.log4j.Logger;

/**
 * Shows the point of a location message: it hands the latitude and longitude from
 * ChatItemView.openLocation to the device's map app and closes.
 */
public class LocationActivity extends Activity {
	private static Logger logger = Logger.getLogger(LocationActivity.class);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		String contactUri = intent.getStringExtra("PUT_EXTRA_LOCATION_CONTACT_URI");
		double latitude = intent.getDoubleExtra("PUT_EXTRA_LOCATION_LATITUDE", 0);
		double longitude = intent.getDoubleExtra("PUT_EXTRA_LOCATION_LONGIITUDE", 0);
		logger.info("location of " + contactUri + ": " + latitude + ", " + longitude);

		String point = latitude + "," + longitude;
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point)));
		finish();
	}
}
