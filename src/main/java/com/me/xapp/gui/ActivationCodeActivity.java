/*
 * Collects an activation code and a name, and opens ContactActivity once both look filled in. Two
 * text watchers recheck both fields on every change. They colour the next label blue or gray and
 * set the shared enabled flag that the label's click handler reads. Done or Enter on either field
 * hides the keyboard and applies the same check itself, without the flag. Touching the background
 * only hides the keyboard.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;

public class ActivationCodeActivity extends Activity {

	Button backButton;
	TextView titleLabel, nextLabel;
	EditText codeEditText, nameEditText;
	LinearLayout mainLayout;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_activation_code);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.bar_actication_code_activity);

		context = this;
		backButton = (Button) findViewById(R.id.tv_activation_code_back);
		titleLabel = (TextView) findViewById(R.id.tv_activation_code_title);
		nextLabel = (TextView) findViewById(R.id.tv_activation_code_next);
		mainLayout = (LinearLayout) findViewById(R.id.main_activation_layout);
		codeEditText = (EditText) findViewById(R.id.edt_activity_code);
		nameEditText = (EditText) findViewById(R.id.edt_activity_code_name);

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		// This label opens the next screen only while the watchers below have enabled it.
		nextLabel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (enabled) {
					startActivity(new Intent(ActivationCodeActivity.this,
							ContactActivity.class));
				}

			}
		});

		// The code field's window token serves for the shared window, so the keyboard hides
		// whichever field has focus; returning false lets the touch carry on.
		mainLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);

				return false;
			}
		});

		codeEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Reads both fields rather than s, so this watcher judges the full state after any
				// edit.
				String code = codeEditText.getText().toString();
				String name = nameEditText.getText().toString();
				// Code needs at least two characters and name at least one: code AB with name C
				// passes, code A fails whatever the name.
				if (code.length() > 1 && name.length() > 0) {
					nextLabel.setTextColor(getResources().getColor(
							R.color.blue));
					// enabled mirrors the label colour; the next label reads it.
					enabled = true;
				} else {
					nextLabel.setTextColor(getResources().getColor(
							R.color.gray));
					enabled = false;
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Same check as the code watcher, so typing in either field updates the label and flag.
		nameEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String code = codeEditText.getText().toString();
				String name = nameEditText.getText().toString();
				if (code.length() > 1 && name.length() > 0) {
					nextLabel.setTextColor(getResources().getColor(
							R.color.blue));
					enabled = true;
				} else {
					nextLabel.setTextColor(getResources().getColor(
							R.color.gray));
					enabled = false;
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		codeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// event can be null for IME actions, hence the null check before reading its key
				// code.
				if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
						|| actionId == EditorInfo.IME_ACTION_DONE) {

					// hide keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(codeEditText.getWindowToken(),
							0);

					String code = codeEditText.getText().toString();
					String name = nameEditText.getText().toString();

					if (code.length() > 1 && name.length() > 0) {
						startActivity(new Intent(ActivationCodeActivity.this,
								ContactActivity.class));
					}
				}
				// Returning false leaves the action to the default handling as well.
				return false;
			}

		});

		nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
						|| actionId == EditorInfo.IME_ACTION_DONE) {

					// hide keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(nameEditText.getWindowToken(),
							0);

					String code = codeEditText.getText().toString();
					String name = nameEditText.getText().toString();

					if (code.length() > 1 && name.length() > 0) {
						startActivity(new Intent(ActivationCodeActivity.this,
								ContactActivity.class));
					}
				}
				return false;
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Set at construction, before onCreate, so the next label does nothing until a watcher first
	 * sees valid input.
	 */
	boolean enabled = false;
}
