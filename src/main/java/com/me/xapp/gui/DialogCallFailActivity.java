/*
 * Shows a call-failed dialog with a message, an invite button that hands off to
 * InviteSharer.shareInvite, and an OK button that closes it.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.util.InviteSharer;

public class DialogCallFailActivity extends Activity {
	Context context;
	/**
	 * Stays "" when the intent has no extras; Bundle.getString yields null when the key is
	 * missing.
	 */
	String receiverCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_call_fail);
		setTitle(R.string.call_making_call_fail_title);
		this.context = this;

		TextView messageTextView = (TextView) findViewById(R.id.tv_text_call_fail);
		Button inviteButton = (Button) findViewById(R.id.btn_invite);
		Button okButton = (Button) findViewById(R.id.btn_ok);
		
		if (getIntent() != null) {
			if (getIntent().getExtras() != null) {
				Bundle extras = getIntent().getExtras();
				receiverCode = extras
						.getString("RECEIVER_CODE_SHOW_DIALOG_CALL_USER_NOT_FOUND_URI");
			}
		}

		// Both texts come from SessionManager's getString rather than from the activity's own
		// resources.
		String message = SessionManager.getInstance(context)
				.getString(R.string.call_making_call_failed_alert);
		String buttonText = SessionManager.getInstance(context)
				.getString(R.string.btn_call_making_call_invite);
		messageTextView.setText(message);
		inviteButton.setText(buttonText);

		inviteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InviteSharer.shareInvite(context);
			}
		});
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	/**
	 * Closes the dialog on any returned result, whatever the request or result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {
		finish();
	}
}
