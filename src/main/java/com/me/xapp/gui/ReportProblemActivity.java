/*
 * Collects a subject and a description for a problem report under a custom title bar. Send checks
 * the subject first: an empty one opens an error dialog and stays on the screen. Otherwise a
 * confirmation dialog is shown, the report is handed to ReportSender, and dismissing that dialog
 * closes the activity. The back button hides the soft keyboard for both fields before going back.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.me.xapp.feedback.ReportSender;
import com.me.xapp.product.xface2.R;

import org.apache.log4j.Logger;

public class ReportProblemActivity extends Activity {
	
	ImageButton sendButton;
	EditText subjectEdit, describeEdit;
	
	Context context;
	Activity activity;
	
	Logger logger = Logger.getLogger(ReportProblemActivity.class);
	
	String tag = "com.wync.me.ui.ReportProblemActivity";
	Button backButton;
	
	int feedbackCount = 0;
	int errorCount = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.layout_contact_details_report_problem);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.bar_report);
		TextView title = (TextView) findViewById(R.id.title_bar_contacts);
		backButton = (Button) findViewById(R.id.btn_back_bar);
		// context and activity both hold this activity; context is used for the error dialog and
		// for ReportSender.
		context = this;
		activity = this;
		
		title.setText(R.string.my_details_contact_report_problem_title);

		sendButton = (ImageButton) findViewById(R.id.btn_send_report);
		subjectEdit = (EditText) findViewById(R.id.edit_subject);
		describeEdit = (EditText) findViewById(R.id.edit_describle);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The keyboard is hidden for both fields first, since either one may have focus.
				InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(subjectEdit.getWindowToken(), 0);
				inputManager.hideSoftInputFromWindow(describeEdit.getWindowToken(), 0);
				ReportProblemActivity.this.onBackPressed();
			}
		});
		sendButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String subject = subjectEdit.getText().toString();
				// Only an exactly empty subject is rejected; a subject made of spaces counts as
				// filled in.
				if (subject == null| subject.equals("")) {
					
					final Dialog dialog = new Dialog(context, R.style.HideTitleDialog);
					dialog.setContentView(R.layout.dialog_report_problem_error);
					TextView msg = (TextView) dialog.findViewById(R.id.tv_report);
					msg.setText(R.string.my_details_contact_report_message_subject);
					Button ok = (Button) dialog.findViewById(R.id.btn_ok);
					ok.setText("OK");
					ok.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
				} else {
					
					// The confirmation is shown before reportFeedback is called and does not wait
					// for it; its OK button both dismisses it and finishes the activity.
					final Dialog dialog = new Dialog(ReportProblemActivity.this, R.style.HideTitleDialog);
					dialog.setContentView(R.layout.dialog_report_problem_sent);
					TextView msg = (TextView) dialog.findViewById(R.id.tv_report);
					TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_tiltle_report);
					msg.setText(R.string.my_details_contact_report_message_sent_you_feed_back);
					Button ok = (Button) dialog.findViewById(R.id.btn_ok);
					tvTitle.setVisibility(View.VISIBLE);
					ok.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							ReportProblemActivity.this.finish();
						}
					});
					dialog.show();
					
					// Exceptions from building or sending the report are printed and otherwise
					// ignored, and the confirmation dialog stays up.
					try {
						String describle = describeEdit.getText().toString();
						// Only the subject is logged; the description goes to the sender alone.
						logger.info("sendFeedback, subject: " + subject);
						ReportSender reportSender = new ReportSender(context);
						reportSender.reportFeedback(subject, describle);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			}
		});
		
	}

}
