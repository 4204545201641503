/*
 * Shows an add-contact form under a custom title bar, with fixed sample values in every field
 * except the name. The keyboard is hidden at creation and again whenever the screen is left by
 * back. The hardware key and the title bar button both go through the overridden onBackPressed.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.me.xapp.product.xface2.R;

public class AddContactActivity extends Activity {

	ImageView photoImage, profileImage;
	Button backButton;
	EditText nameField, phoneField, emailField, companyField, addressField,
			birthdayField, homePageField;

	ImageView femaleIcon, maleIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_add_contact);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.bar_add_contact_activity);

		profileImage = (ImageView) findViewById(R.id.img_profile_add_contact);
		backButton = (Button) findViewById(R.id.img_bar_profile_back);
		photoImage = (ImageView) findViewById(R.id.img_add_contact_user_photo);

		nameField = (EditText) findViewById(R.id.edt_add_contact_name);
		phoneField = (EditText) findViewById(R.id.edt_add_contact_phone_number);
		emailField = (EditText) findViewById(R.id.edt_add_contact_emails);
		companyField = (EditText) findViewById(R.id.edt_add_contact_company);
		addressField = (EditText) findViewById(R.id.edt_add_contact_address);
		birthdayField = (EditText) findViewById(R.id.edt_add_contact_birthday);
		homePageField = (EditText) findViewById(R.id.edt_add_contact_home_page);

		femaleIcon = (ImageView) findViewById(R.id.img_add_contact_female);
		maleIcon = (ImageView) findViewById(R.id.img_add_contact_male);

		// The name field is left as the layout defines it; only the other fields get sample text.
		phoneField.setText("+15550100123");
		emailField.setText("sample.contact@mail.example");
		companyField.setText("Sample Company");
		addressField.setText("100 Example Street, Sampletown");
		birthdayField.setText("21 April 1989");
		homePageField.setText("https://contact.example");

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nameField.getWindowToken(), 0);

		// Runs the override below, so the keyboard is hidden before the screen finishes.
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Hides the keyboard before the default back handling finishes the activity; the name
		// field's token stands for the whole window.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nameField.getWindowToken(), 0);

		super.onBackPressed();
	};

}
