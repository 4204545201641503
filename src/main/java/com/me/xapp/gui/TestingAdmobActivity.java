/*
 * Toggles an ads flag and the visibility of an AdView from handler messages 0 to 3; onCreate only
 * logs a line and sets no layout.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdView;

public class TestingAdmobActivity extends Activity {
	private boolean adsEnabled = true;
	
	public AdView adView;
	
	private Handler handler = new Handler() {
		@Override
        public void handleMessage(Message msg) {
			// What 0 and 1 only flip adsEnabled off or on; 2 hides and 3 shows adView, and any
			// other value is ignored.
			switch(msg.what) {
			case 0:
				if(adsEnabled) {
					adsEnabled = false;
				}
				break;
			case 1:
				if(adsEnabled == false) {
					Log.i("AdMob", "Case 1");
					adsEnabled = true;
				}
				break;
			case 2:
				adView.setVisibility(View.GONE); // turn off AdView
				break;
			case 3:
				adView.setVisibility(View.VISIBLE); // turn on AdView
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 Log.i("Admob", "Calling External");      
    }
}
