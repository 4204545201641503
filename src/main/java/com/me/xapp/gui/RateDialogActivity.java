/*
 * Asks the user to rate the app and records the choice in shared preferences. Choosing Rate, or
 * setting the stars above 4, opens the app's store page: it tries the market: scheme first and
 * falls back to a web page if no app handles it. A lower rating only shows a toast. Each button
 * writes a count under countRecordKey before finishing: Cancel and Rate store defaultCount plus
 * one, and Later stores defaultCount itself.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import com.me.xapp.prefs.SharingKeys;
import com.me.xapp.product.xface2.R;

public class RateDialogActivity extends Activity {
	RatingBar ratingBar;
	Button cancelButton;
	Button rateButton;
	Button laterButton;
	String storeUrl;
	
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	String packageName = "";
	
	boolean ratedFlag = false;
	boolean neverAskFlag = false;
	int launchCount = 0;
	
	/**
	 * With the default of 1, Cancel and Rate save 2 and Later saves 1; changing this value shifts
	 * all three.
	 */
	public static int defaultCount = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rate_dialog_activity);
		packageName = getApplicationContext().getPackageName();
		storeUrl = "https://play.google.com/store/apps/details?id=" + packageName;
		
		// The preferences file is named by clickedMoreAppKey and opened in private mode; the flags
		// and the count read below come from it.
		preferences = getApplicationContext()
				.getSharedPreferences(SharingKeys.clickedMoreAppKey, 
						Context.MODE_PRIVATE);
		
		ratedFlag = preferences.getBoolean(SharingKeys.clickedVoteAppValueKey, 
				false);
		
		neverAskFlag = preferences.getBoolean(SharingKeys.clickedMoreAppValueKey, 
				false);
		
		preferencesEditor = preferences.edit();
		launchCount = preferences.getInt(SharingKeys.countRecordKey, 0);
		
		ratingBar = (RatingBar) findViewById(R.id.rating_5_stars);
		rateButton = (Button) findViewById(R.id.btn_rate);
		laterButton = (Button) findViewById(R.id.btn_later);
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Any rating above 4, such as 4.5 or 5, opens the store whether or not the user
				// made the change; 4 or less shows a toast. Both paths finish the activity without
				// writing the count.
				if (rating > 4) {
					  try {
					       // market: opens the store app; ActivityNotFoundException means no app
					       // handles that scheme, so the same page is opened over http instead.
					       startActivity(new Intent(Intent.ACTION_VIEW,  

					           Uri.parse("market://details?id="  + packageName)));  
					       } catch (ActivityNotFoundException e) {  

					               startActivity(new Intent(Intent.ACTION_VIEW,  

					                   Uri.parse("http://play.google.com/store/apps/details?id="
					                		   + packageName))); 
					       } 
					  RateDialogActivity.this.finish(); 
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.app_wall_title), Toast.LENGTH_SHORT)
					.show();
					
					RateDialogActivity.this.finish();
				}
			}
		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				preferencesEditor.putInt(SharingKeys.countRecordKey, RateDialogActivity.defaultCount + 1);
		    	// commit writes synchronously, so the count is stored before the activity
		    	// finishes.
		    	preferencesEditor.commit();
				RateDialogActivity.this.finish();
			}
		});
		
		rateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				preferencesEditor.putInt(SharingKeys.countRecordKey, RateDialogActivity.defaultCount + 1);
		    	preferencesEditor.commit();
		    	
				  try {
				       startActivity(new Intent(Intent.ACTION_VIEW,  

				           Uri.parse("market://details?id="  + packageName)));  
				       } catch (ActivityNotFoundException e) {  

				               startActivity(new Intent(Intent.ACTION_VIEW,  

				                   Uri.parse("http://play.google.com/store/apps/details?id="
				                		   + packageName))); 
				       } 
				  RateDialogActivity.this.finish(); 
			
			}
			
		});
		
		laterButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				preferencesEditor.putInt(SharingKeys.countRecordKey, RateDialogActivity.defaultCount);
		    	preferencesEditor.commit();
				RateDialogActivity.this.finish();
				}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		finish();
		
	}
	
}
