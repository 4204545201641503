/*
 * Shows a signing-out screen whose progress bar and dots advance on a background loop that ticks
 * every 500 ms. onCreate starts that loop, registers a SipEventForwarder feeding SignOutHandler,
 * and shows the signing-out text in the main notification. The screen closes when the handler gets
 * MSG_RESERVED_I or when the loop reaches its fifth pass, whichever comes first.
 */
package com.me.xapp.gui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.me.sipstack.model.PresenceCodes;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.notification.NotificationHelper;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import org.apache.log4j.Logger;

@SuppressLint("HandlerLeak")
public class SigningOutActivity extends Activity {
	private static Logger logger = Logger.getLogger(SigningOutActivity.class);
	private ProgressBar progressBar;
	private TextView statusView;
	private TextView dotsView;
	private TextView versionView;
	private String tag = "com.wync.me.ui.SigningOutActivity";
	private int progress = 0;

	/**
	 * Set by the handler so the progress loop ends at its next check of the while condition.
	 */
	private boolean cancelled = false;
	private Context context;
	SipEventForwarder eventListener;

	private SignOutHandler handler;

	/** Called when the activity is first created. */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.layout_signing_out);

		progressBar = (ProgressBar) findViewById(R.id.pb_signin);

		statusView = (TextView) findViewById(R.id.tv_signing_out);

		dotsView = (TextView) findViewById(R.id.signing_out_dot);

		versionView = (TextView) findViewById(R.id.tv_version);
		versionView.setVisibility(View.INVISIBLE);

		/**
		 * Progress bar
		 */
		new Thread(progressRunnable).start();

		/**
		 * Register events
		 */
		handler = new SignOutHandler(this);
		// SignOutHandler was created here on the UI thread, so events the forwarder hands to it
		// are handled there.
		eventListener = new SipEventForwarder(this, handler);

		SessionManager.getInstance(context).getCoreApi().registerListener(
				eventListener);
		
		/**
		 * Show notification
		 */
		String signingOutText = getString(R.string.status_signing_out);
		// Shows the signing-out text in the main notification with the offline presence.
		NotificationHelper.getInstance().showMainNotification(
				signingOutText, PresenceCodes.STATUS_OFFLINE);

	}

	public void onStart() {
		super.onStart();
	}

	public void onResume() {
		super.onResume();
	}
	
	public void onPause() {
		super.onPause();
	}

	/**
	 * Destroy
	 */
	public void onDestroy() {

		super.onDestroy();

		SessionManager.getInstance(context).getCoreApi().unregisterListener(
				eventListener);
		
		finish();
	}

	/**
	 * Back button pressed
	 */
	int backPressCount = 0;
	
	/**
	 * The first press is swallowed, so back does not leave the screen; the second and any later
	 * press ends the whole process.
	 */
	public void onBackPressed() {
		backPressCount = backPressCount + 1;
		
		if(backPressCount >= 2) {
			// Stop them
			System.exit(0);
		}
		

	}

	/**
	 * Handler for event
	 * 
	 * 
	 */
	private final class SignOutHandler extends Handler {

		private final Context context;

		public SignOutHandler(Context context) {
			super();
			this.context = context;
		}

		@Override
		public void handleMessage(Message msg) {

			int eventType = msg.what;			
			logger.info("handleMessage: " + eventType);

			// Setting cancelled before finish lets the progress loop stop instead of running on
			// after the screen closes.
			if (eventType == SipEventForwarder.MSG_RESERVED_I) {
				cancelled = true;
				finish();
			}

		}
	}

	/**
	 * Progress runner
	 */

	int dotsStep = 0;
	int elapsed = 0;

	private Runnable progressRunnable = new Runnable() {

		// Built when the activity object is created, so it is bound to the UI thread and each
		// message raises the bar by one there.
		Handler progressHandler = new Handler() {

			public void handleMessage(Message msg) {
				progress++;
				progressBar.setProgress(progress);
			}
		};

		public void run() {

			while (cancelled == false) {

				elapsed += 1;

				// Show dots for user feeling
				dotsStep++;

				// Update progress bar
				try {

					progressHandler.sendMessage(progressHandler
							.obtainMessage());
					Thread.sleep(500);

				} catch (InterruptedException e) {
					logger.debug(tag, e);
				}

				/*
				 * Timeout to finish
				 */
				if (elapsed >= 5) {
					// elapsed reaches 5 on the fifth pass, about 2.5 s after start, so the screen
					// closes with the offline notification even if no event arrives.
					NotificationHelper.getInstance().showMainNotification(getString(R.string.status_offline), PresenceCodes.STATUS_OFFLINE);
					finish();
					finish();
					break;
				}

				// Update GUI Views
				runOnUiThread(new Runnable() {

					public void run() {

						// dotsStep counts 1 to 4 over the passes, giving no dots, one, two, then
						// three; case 4 resets it to 0 so the next pass shows none again.
						switch (dotsStep) {

						case 1:
							dotsView.setText("");
							break;

						case 2:
							dotsView.setText(".");
							break;

						case 3:
							dotsView.setText("..");
							break;
						case 4:
							dotsView.setText("...");
							dotsStep = 0;
							break;
						default:

							break;
						}
					}
				});

			} // end-while

		}
	};

}
