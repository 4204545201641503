/*
 * Sets up the profile screen: a content layout under a custom title bar, a name and status area,
 * and four table rows for balance, rates, plans and recharge. The title bar's back button hands
 * off to onBackPressed, so it behaves like the system back key. The options menu comes from
 * R.menu.main.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;

public class ProfileActivity extends Activity {
	
	TextView displayNameText;
	TextView statusText;
	ImageView statusImage;
	ImageView settingsImage;
	
	TableRow balanceRow, ratesRow, plansRow, rechargeRow;
	
	Button backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature throws once content has been set, so the order must be: request the
		// feature, set the content, then install the title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_profile);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.bar_profile_activity);
		// The settings image and back button live in the title bar layout and the rest in the
		// content layout; findViewById on the activity searches the whole window, so it finds
		// both.
		settingsImage = (ImageView) findViewById(R.id.img_prifile_bar_profile_settings);
		backButton = (Button) findViewById(R.id.img_bar_profile_back);
		displayNameText = (TextView) findViewById(R.id.tv_profile_display_name);
		statusText = (TextView) findViewById(R.id.tv_prifile_status);
		statusImage = (ImageView) findViewById(R.id.img_prifile_user_status);
		balanceRow = (TableRow) findViewById(R.id.tb_row_balance);
		ratesRow = (TableRow) findViewById(R.id.tb_row_get_rates);
		plansRow = (TableRow) findViewById(R.id.tb_row_get_plans);
		rechargeRow = (TableRow) findViewById(R.id.tb_row_recharge);
		
		balanceRow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		ratesRow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		plansRow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		rechargeRow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ProfileActivity.this.onBackPressed();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	

}
