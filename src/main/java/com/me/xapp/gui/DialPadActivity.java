/*
 * Builds a phone dial pad. Twelve key buttons insert their character at the cursor of one text
 * field, backspace and clear buttons delete from it, and a call button hands the typed text to
 * CoreApi.makeCall. The field's text is the shared state: a TextWatcher enables the call button
 * while it is non-empty and disables it when empty, so every edit path keeps that button in step.
 * An add button turns the typed number into a Contact2 and opens the add-contact screen, but only
 * when AppConfig reports a non-base-service app. All wiring happens once in onCreate, and that
 * flag is read last.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.sipstack.model.Contact2;
import com.me.xapp.event.EventKeys;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import org.apache.log4j.Logger;

public class DialPadActivity extends Activity
{
	/**
	 * Shared by every instance; only the call button logs through it.
	 */
	static Logger logger = Logger
			.getLogger(DialPadActivity.class);

	/**
	 * The twelve keys of the pad in phone layout order; each gets its digit and letter labels and
	 * a click listener in onCreate.
	 */
	NumKeyButton key1;
	NumKeyButton key2;
	NumKeyButton key3;
	NumKeyButton key4;
	NumKeyButton key5;
	NumKeyButton key6;
	NumKeyButton key7;
	NumKeyButton key8;
	NumKeyButton key9;
	NumKeyButton keyStar;
	NumKeyButton keySharp;
	NumKeyButton key0;

	EditText searchEdit;
	ImageButton backspaceButton;
	ImageButton callButton;
	ImageButton addButton;
	ImageButton clearButton;

	/**
	 * Read from AppConfig at the end of onCreate and false until then; the add button checks it at
	 * click time, and clicks arrive after onCreate returns, so they see the final value.
	 */
	boolean baseServiceApp;

	/**
	 * Set to this activity in onCreate; the call button uses it to reach the SessionManager
	 * singleton.
	 */
	Context context = null;
	Handler handler = new Handler();
	
	// Deletes one character per second until the text field is empty:
	private Runnable backspaceRepeater = new Runnable() {
	    // Each pass removes the selected range plus the character just before selectionStart and
	    // puts the cursor one place back. It then blocks the running thread for a second and
	    // re-reads the field, and the loop ends once the text is empty. Example: "123" with the
	    // cursor at the end becomes "12", then "1", then "" over three passes.
	    public void run() {
	    	String editStr = searchEdit.getText().toString();
	    	while (editStr != null && editStr.length() > 0) {
	    		// Clear the entire text field:

				 String editStrBackspace = searchEdit.getText().toString();
				 if (editStrBackspace!= null && editStrBackspace.length() > 0) {
				     int start = searchEdit.getSelectionStart();
				     int end = searchEdit.getSelectionEnd();
				     String value = editStrBackspace.substring(0,start-1) + editStrBackspace.substring(end);
				     searchEdit.setText(value);
				     searchEdit.setSelection(start-1);
				 }
				
				
				// The sleep sets the one-second pace; an interrupt is only printed and the loop
				// goes on.
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	    		
				editStr = searchEdit.getText().toString();
	    	}           
	    }
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView, and setFeatureInt
		// then installs bar_dialpad as the title bar.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.layout_dialpad);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.bar_dialpad);
		context = this;
		
		Button backBtn = (Button) findViewById(R.id.btn_back_bar);
		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				// The title bar's back button behaves like the system back key.
				onBackPressed();

			}
		});

		searchEdit = (EditText) findViewById(R.id.dialpad_edit_search);

		clearButton = (ImageButton) findViewById(R.id.dialpad_x_icon);
		backspaceButton = (ImageButton) findViewById(R.id.dialpad_btn_backspase);
		addButton = (ImageButton) findViewById(R.id.dialpad_btn_add);
		callButton = (ImageButton) findViewById(R.id.dialpad_btn_call);
		// The field starts empty, so the call button starts disabled; afterwards only the
		// TextWatcher and the clear button change it.
		callButton.setEnabled(false);

		// Hides any soft keyboard already shown for the field's window, so digits come from the
		// on-screen pad.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
				InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);

		key1 = (NumKeyButton) findViewById(R.id.btn_number_1);
		key2 = (NumKeyButton) findViewById(R.id.btn_number_2);
		key3 = (NumKeyButton) findViewById(R.id.btn_number_3);
		key4 = (NumKeyButton) findViewById(R.id.btn_number_4);
		key5 = (NumKeyButton) findViewById(R.id.btn_number_5);
		key6 = (NumKeyButton) findViewById(R.id.btn_number_6);
		key7 = (NumKeyButton) findViewById(R.id.btn_number_7);
		key8 = (NumKeyButton) findViewById(R.id.btn_number_8);
		key9 = (NumKeyButton) findViewById(R.id.btn_number_9);
		keyStar = (NumKeyButton) findViewById(R.id.btn_number_star);
		key0 = (NumKeyButton) findViewById(R.id.btn_number_0);
		keySharp = (NumKeyButton) findViewById(R.id.btn_number_sharp);

		// Each key shows a digit with its letter group; key0 also shows "+", which its long press
		// inserts.
		key1.setTexts("1", "");
		key2.setTexts("2", "ABC");
		key3.setTexts("3", "DEF");
		key4.setTexts("4", "GHI");
		key5.setTexts("5", "JKL");
		key6.setTexts("6", "MNO");
		key7.setTexts("7", "PQRS");
		key8.setTexts("8", "TUV");
		key9.setTexts("9", "WXYZ");
		keyStar.setTexts("*", "");
		key0.setTexts("0", "+");
		keySharp.setTexts("#", "");

		// Each key inserts its character at the cursor position
		key1.setOnClickListener(new View.OnClickListener()
		{

			// Every key listener follows this pattern: split the text at selectionStart, insert
			// the character, and put the cursor right after it. Example: "123" with the cursor at
			// 1 and key 5 gives "1"+"5"+"23" = "1523", with the cursor at 2. A selected range is
			// kept, not replaced, since only selectionStart is used.
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "1" + editStr.substring(pos);
					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "1".length());
				} else {
					searchEdit.setText("1");
				}
			}
		});
		key2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{

				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "2" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "2".length());
				} else {
					searchEdit.setText("2");
				}
			}
		});
		key3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "3" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "3".length());
				} else {
					searchEdit.setText("3");
				}
			}
		});
		key4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "4" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "4".length());
				} else {
					searchEdit.setText("4");
				}
			}
		});
		key5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "5" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "5".length());
				} else {
					searchEdit.setText("5");
				}
			}
		});
		key6.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "6" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "6".length());
				} else {
					searchEdit.setText("6");
				}
			}
		});
		key7.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "7" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "7".length());
				} else {
					searchEdit.setText("7");
				}
			}
		});
		key8.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "8" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "8".length());
				} else {
					searchEdit.setText("8");
				}
			}
		});
		key9.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "9" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "9".length());
				} else {
					searchEdit.setText("9");
				}
			}
		});
		key0.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "0" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "0".length());
				} else {
					searchEdit.setText("0");
				}
			}
		});
		// A long press on 0 inserts "+" the same way; returning true consumes the press, so a "0"
		// is not also added by the short-click listener.
		key0.setOnLongClickListener(new View.OnLongClickListener()
		{
			public boolean onLongClick(View arg0)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "+" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "+".length());
				} else {
					searchEdit.setText("+");
				}
				return true;
			}
		});
		keyStar.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "*" + editStr.substring(pos);
					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "*".length());
				} else {
					searchEdit.setText("*");
				}
			}
		});
		keySharp.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr != null) {
					int pos = searchEdit.getSelectionStart();
					editStr = editStr.substring(0,pos) + "#" + editStr.substring(pos);

					searchEdit.setText(editStr);
					searchEdit.setSelection(pos + "#".length());
				} else {
					searchEdit.setText("#");
				}
			}
		});

		// Backspace removes the character before the cursor
		backspaceButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String editStr = searchEdit.getText().toString();
				if (editStr!= null && editStr.length() > 0) {
				     int start = searchEdit.getSelectionStart();
				     int end = searchEdit.getSelectionEnd();
				     // The same deletion rule as the repeater: the selected range plus the
				     // character before selectionStart is removed, and the cursor moves back one.
				     // At the start of the field there is no character before it, so only the
				     // selected range goes.
				     int cut = Math.max(start-1, 0);
				     // Example: "12345" with the cursor at 3 gives cut 2 and "1245"; with 1..3
				     // selected it gives cut 0 and "45".
				     String value = editStr.substring(0,cut) + editStr.substring(end);
				     searchEdit.setText(value);
				     searchEdit.setSelection(cut);
				}
			}
		});

		// Deletion happens here on ACTION_DOWN, once per press, using the same cut rule as the
		// click listener; every touch event returns true, so it is consumed here.
		backspaceButton.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					String editStr = searchEdit.getText().toString();
					if (editStr != null && editStr.length() > 0) {
					     int start = searchEdit.getSelectionStart();
					     int end = searchEdit.getSelectionEnd();
					     int cut = Math.max(start-1, 0);
					     String value = editStr.substring(0,cut) + editStr.substring(end);
					     searchEdit.setText(value);
					     searchEdit.setSelection(cut);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// nothing to do on release
				}
				return true;
			}
		});

		clearButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Clearing also disables the call button directly, alongside the TextWatcher's own
				// check.
				searchEdit.setText("");
				callButton.setEnabled(false);
			}
		});
		addButton.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				// The add button only opens the add-contact screen when baseServiceApp is false.
				// Otherwise the click is ignored and the button shows the other icon.
				if (!baseServiceApp) {
					// The typed text becomes both the contact's number and its display name;
					// passing Contact2 as an Intent extra requires it to be Serializable or
					// Parcelable.
					String number = searchEdit.getText().toString();
					Contact2 contact = new Contact2(number, false);
					contact.setDisplayName(number);
					Intent addContactActivity = new Intent(
							DialPadActivity.this, AddContactActivityBase.class);
					addContactActivity.putExtra(EventKeys.contactKey,
							contact);
					startActivity(addContactActivity);
				}
				
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher()
		{
			// Runs after every change from any source, including the setText calls made by the
			// keys, so the call button tracks whether the field is empty.
			public void afterTextChanged(Editable arg0)
			{

				String editStr = searchEdit.getText().toString();
				if (editStr != null && editStr.length() > 0)
				{
					callButton.setEnabled(true);
				} else {
					callButton.setEnabled(false);
				}
				
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after)
			{

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{

			}

		});
		
		callButton.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				// The text is sent as typed, including any *, # or +; the button is enabled only
				// while the field is non-empty.
				String callNum = searchEdit.getText().toString();
				logger.info("make call to " + callNum);
				SessionManager.getInstance(context).getCoreApi();
				CoreApi.makeCall(callNum, false);
				
			}
		});

		// On Honeycomb and later the field gets a text input type and is made selectable, letting
		// the user place the cursor and select text; on older versions TYPE_NULL is set and the
		// field is made focusable instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			searchEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
			searchEdit.setTextIsSelectable(true);
		}else{
			searchEdit.setRawInputType(InputType.TYPE_NULL);
			searchEdit.setFocusable(true);
		}
		
		
		SessionManager.getInstance(DialPadActivity.this).getActiveSipConfig();
		// baseServiceApp is set only here, after all listeners exist. It selects both the add
		// button's icon and whether its click does anything.
		baseServiceApp = AppConfig.isBaseServiceApp();
		if (!baseServiceApp) {
			addButton.setImageResource(R.drawable.add_contact_white_48_48);
		} else {
			addButton.setImageResource(R.drawable.balancel_bluer_48_48);
		}

	}

};
