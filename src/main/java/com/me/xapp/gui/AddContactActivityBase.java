/*
 * Shows a form for adding a contact, pre-filled with name, call URI and email when the launching
 * intent carries a Contact2 under EventKeys.contactKey. The save label is usable only while the
 * phone field holds text, and a text watcher keeps it in step as the user types. Saving fetches or
 * creates a contact by the entered URI through the session's contact manager, sets name, email and
 * the user-added flag, and passes it to the core API's addContact. The screen then closes through
 * onBackPressed, which hides the keyboard before finishing.
 */
package com.me.xapp.gui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.sipstack.model.Contact2;
import com.me.xapp.event.EventKeys;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import org.apache.log4j.Logger;

@SuppressLint({ "NewApi", "DefaultLocale" })
public class AddContactActivityBase extends Activity
{
	ImageView profileImage;
	Button backButton;
	TextView saveText;
	
	ImageView profilePhoto;
	EditText nameField;
	EditText phoneField;
	EditText emailField;
	EditText companyField;
	EditText addressField;
	EditText birthdayField;
	EditText homePageField;
	ImageView femaleIcon; 
	ImageView maleIcon;
	
	// Null unless the launching intent carried a contact; it is read only in onCreate for
	// pre-filling.
	Contact2 contact;
	Context context;
	private static final Logger logger = Logger.getLogger(AddContactActivity.class);
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        // requestWindowFeature has to come before setContentView and setFeatureInt after it,
        // because the platform refuses a feature request once content is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_add_contact_base);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.bar_add_contact_activity);
        
        profileImage = (ImageView) findViewById(R.id.img_profile_add_contact);
        backButton = (Button) findViewById(R.id.img_bar_profile_back);
        saveText = (TextView) findViewById(R.id.tv_bar_add_contact);
        
        profilePhoto = (ImageView) findViewById(R.id.img_add_contact_user_photo);
        nameField = (EditText) findViewById(R.id.edt_add_contact_name);
        phoneField = (EditText) findViewById(R.id.edt_add_contact_phone_number);
        emailField = (EditText) findViewById(R.id.edt_add_contact_emails);
        companyField = (EditText) findViewById(R.id.edt_add_contact_company);
        addressField = (EditText) findViewById(R.id.edt_add_contact_address);
        birthdayField = (EditText) findViewById(R.id.edt_add_contact_birthday);
        homePageField = (EditText) findViewById(R.id.edt_add_contact_home_page);
        femaleIcon = (ImageView) findViewById(R.id.img_add_contact_female);
        maleIcon = (ImageView) findViewById(R.id.img_add_contact_male);
        
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
        	contact = (Contact2) extras.getSerializable(EventKeys.contactKey);
        }
        // Only name, URI and email are pre-filled, and only those three are read on save; company,
        // address, birthday and home page are never read here.
        if(contact != null) {
        	String callUri = contact.getUri();
        	String email = contact.getEmail();
        	nameField.setText(contact.getDisplayName());
        	if(callUri != null) {
        		phoneField.setText(callUri);
        	}
        	if(email != null) {
        		emailField.setText(email);
        	}
        }
        // Close soft keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameField.getWindowToken(),0);

        phoneField.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String callUri = phoneField.getText().toString();
				if(callUri != null && callUri.length() > 0) {
					saveText.setTextColor(getResources().getColor(R.color.blue));
					saveText.setEnabled(true);
				} else {
					saveText.setTextColor(getResources().getColor(R.color.gray));
					saveText.setEnabled(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
        backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AddContactActivityBase.this.onBackPressed();
			}
		});
        saveText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty email field passes an empty string to setEmail rather than skipping the
				// call.
				String callUri = phoneField.getText().toString();
				String displayName = nameField.getText().toString();
				String email = emailField.getText().toString();
				
				// The URI is the only lookup key passed; name and email are then set on whichever
				// contact comes back.
				Contact2 tmpContact = SessionManager.getInstance(context).getContactManager().getOrCreateContact(callUri);
				tmpContact.setName(displayName);
				tmpContact.setEmail(email);
				tmpContact.setUserAdded(true);
				
				SessionManager.getInstance(context).getCoreApi().addContact(tmpContact);
				
				// Hides the keyboard against the phone field's token; onBackPressed hides it again
				// using the name field's token.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(phoneField.getWindowToken(),0);
				AddContactActivityBase.this.onBackPressed();
			}
		});
        
        // Save starts enabled only for a pre-filled call URI; after that the text watcher keeps it
        // in step with the phone field.
        saveText.setEnabled(phoneField.length() > 0);
        saveText.setTextColor(getResources().getColor(phoneField.length() > 0 ? R.color.blue : R.color.gray));
        // Hints and title come through SessionManager.getString rather than the activity's own
        // resources.
        String uriHint = SessionManager.getInstance(context).getString(R.string.settings_add_contact_uri_hint);
        String emailHint = SessionManager.getInstance(context).getString(R.string.settings_add_contact_email_hint);
        phoneField.setHint(uriHint);
        emailField.setHint(emailHint);
        
        String title = SessionManager.getInstance(context).getString(R.string.title_add_contact);
        logger.info("title: " + title);
        setTitle(title);
    }
	@Override
	public void onBackPressed() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameField.getWindowToken(),0);
		super.onBackPressed();
	}
	
	// Inflates the shared main menu; returning true lets it be shown.
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
