package com.me.xapp.gui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.me.sipstack.model.RegistrationTrace;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.prefs.MessageIds;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.util.AppUtils;

import org.apache.log4j.Logger;

/**
 * SigningInActivity
 * - shows the signing-in progress and lets the user cancel while connecting
 * 
 */
@SuppressLint("HandlerLeak")
public class SigningInActivity extends Activity {
	static Logger logger = Logger.getLogger(SigningInActivity.class);

	// GUI vars
	private ProgressBar progressBar;

	TextView statusView;

	private TextView dotsView;
	private Button cancelButton;
	private TextView versionView;

	private String tag = "com.wync.me.ui.SigningInActivity";
	private int progress = 0;

	// self-pointer
	Context context = null;
	private BroadcastReceiver receiver = null; 
	private SignInHandler handler = null; 
	SipEventForwarder eventListener = null;
	AdView adView;
	private Handler adHandler;
	
	public SigningInActivity() {
		super();
	}
	
	private Runnable adLoader = new Runnable() {
		public void run() {
			new Thread(new Runnable() {
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							// The view stays hidden until the listener callback below makes it
							// visible, so no empty ad slot is shown.
							adView = (AdView) findViewById(R.id.adView);
							adView.setVisibility(View.GONE);
							
							adView.setAdListener(new AdListener() {
							    @Override
							    public void onAdLoaded() {
							    	// Show the advertisement
							    	adView.setVisibility(View.VISIBLE);
							        super.onAdLoaded();

							    }
							});
							
							AdRequest request = new AdRequest.Builder().build();
							adView.loadAd(request);
						}
					});
				}
			}).start();
		}
	};
	
	
	@Override
	public void onStart() {
		super.onStart();
		logger.info("onStart");
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.context = this;
		logger.info("onCreate");
		
		handler = new SignInHandler();
		eventListener = new SipEventForwarder(this, handler);
		
		// The listener is registered before any view is inflated, so a registration event handled
		// by SignInHandler before setContentView would reach a null statusView.
		SessionManager.getInstance(this).getCoreApi().registerListener( eventListener); 
	

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.layout_signing_in);

		progressBar = (ProgressBar) findViewById(R.id.pb_signin);

		statusView = (TextView) findViewById(R.id.tv_signing_out);

		dotsView = (TextView) findViewById(R.id.signing_out_dot);

		getIntent().getExtras();

		cancelButton = (Button) findViewById(R.id.btn_cancel);

		versionView = (TextView) findViewById(R.id.tv_version);
		String versionString = AppUtils.getVersionName(this);

		String versionLabel = getString(R.string.internal_pref_version) + " " + versionString;
		versionView.setText(versionLabel);

		/*
		 * Progress bar
		 */
		new Thread(progressRunnable).start();
		
		// Cancelling is only honoured while the stored mode is modeConnecting; in any other mode the
		// click is logged and ignored, and the activity stays open.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			/**
			 * Process cancel signing-in:
			 * - Do not allow cancellation if state is NOT in Connecting state
			 *
			 */
			public void onClick(View v) {

				// Reading and changing the stored mode under the session lock keeps another thread
				// from changing the mode between the check and the switch to modeSignedOut.
				synchronized(SessionManager.getInstance(context).getLock()) {
					
					int mode = SessionManager.getInstance(context).getStoredMode();
					logger.info("Cancel pressed, appState: " + mode);
					
					if(mode == SessionManager.modeConnecting) {
						logger.info("State is connecting, OK for cancel");
						
						SessionManager.getInstance(context).setStoredMode(SessionManager.modeSignedOut);
						
						statusView.setText(R.string.dialog_cancel);
				
						// Tell listeners that cancelling has started
						Intent intent = new Intent("ACTION_CANCEL_STARTED");
						LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
						
						SigningInActivity.this.finish();
						
					}	else {
						logger.info("Not able to cancel with this state, please signout instead");
					}
				} // end-synchronized
			}
		});
		
		
		// Announce that the signing-in screen was created
		Intent intent = new Intent("ACTION_SIGNING_ACTIVITY_CREATED");
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
			
		// Showing Ads
		SessionManager.getInstance(context);
		SessionManager.isDevMode();
		// Ads are loaded one second after creation, on the UI thread, so the sign-in screen
		// appears first. onDestroy drops a load still pending.
		adHandler = new Handler();
		adHandler.postDelayed(adLoader, 1000);
		
	}

	private final class SignInHandler extends Handler {
	     private SignInHandler() {

	    }

	    @Override
	    public void handleMessage(Message msg) {
	        int eventType = msg.what;
			Bundle bundle = msg.getData();
	        
			if (eventType == SipEventForwarder.MSG_REG_EVENT) {
				String eventObjectKey = bundle.getString(EventKeys.regEventObjectKey);

				RegistrationTrace eventObject = SessionManager.getInstance(context).getCallRegistry().findPresence(eventObjectKey);
				
				if (eventObject != null) {
					int eventId = eventObject.getEventCode();
					
					if (eventId == RegistrationTrace.EVENT_REG_OK) {
						logger.info("Got event EID_REG_OK");
						statusView.setText(getString(R.string.contacts_loading));
					} else if (eventId != RegistrationTrace.EVENT_REG_OK && eventObject.getRetryCount() >= 3) {
						logger.info("eventId: " + eventId + " retryCount: "+ eventObject.getRetryCount());
						logger.info("login failed, after max retry: 3 ,reset retry and finish activity");
						
						/**
						 * Reset retry count
						 */
						eventObject.resetRetryCount();
						logger.info("finishActivity");
						SigningInActivity.this.unregisterAllEvents();
						SigningInActivity.this.finish();						
					}  else if (eventId == RegistrationTrace.EVENT_REG_COMPLETED || 
							eventId == RegistrationTrace.EVENT_REG_FAILED_AUTHEN || 
							eventId == RegistrationTrace.EVENT_REG_FAILED_UNKNOWN_CLIENT) {
						logger.info("eventId == RegEventObject.EID_REG_COMPLETED, reset retry and finish activity");
						/**
						 * Reset retry count
						 */
						eventObject.resetRetryCount();
						logger.info("finishActivity");
						SigningInActivity.this.unregisterAllEvents();
						SigningInActivity.this.finish();						
					} else {
						logger.error("did not handle evntId: " + eventId);
					}
				} else {
						// A key with no matching trace is logged and dropped; the activity keeps
						// waiting.
						logger.warn("why eventObject is NULL???");
				}
			} else if (eventType == MessageIds.MSG_CANCEL_STARTED) {
				
				logger.info("Got MSG_CANCEL_STARTED event, finish now");
				logger.info("startCancellingInBackground");
				logger.info("Unregister all events");
				SigningInActivity.this.unregisterAllEvents();
				
				
				// The cancel request runs off the UI thread, and events are unregistered first so
				// no late registration event touches the finishing screen.
				Thread cancelThread = new Thread(startCancellingInBackground);
				cancelThread.start();
				
			}
			
			// Clears any queued messages of the same type, so a burst of one event type is handled
			// only once. Registration events are all kept: each names its own trace, and an OK may
			// be followed by a completed or failed one.
			if (eventType != SipEventForwarder.MSG_REG_EVENT) {
				this.removeMessages(eventType);
			}
	    }
	    
	}

		
	// Use for cancel signing-in
	private Runnable startCancellingInBackground = new Runnable() {
		public void run() {
			try {
				logger.info("Send cancelling request");
				SessionManager.getInstance(context).getCoreApi().logout();
			} catch (Exception ex) {
				logger.info("Failed to cancel signing-in");
			}

			cancelled = true;
			logger.info("Cancelling signing-in done!");

			// Finish activity
			runOnUiThread(new Runnable() {
				public void run() {
					logger.info("finishActivity");
					SigningInActivity.this.unregisterAllEvents();
					SigningInActivity.this.finish();
				}
			});
		}
	};
		
	/**
	 * Called from several paths, including onDestroy after an earlier finish, so it can run more
	 * than once per activity.
	 */
	final void unregisterAllEvents() {
		logger.info("unregisterAllEvents");
		
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
		
		SessionManager.getInstance(this).getCoreApi().unregisterListener(eventListener); 
	}
		
	@Override
	public void onResume() {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		adHandler.removeCallbacks(adLoader);
		// Ends the progress loop.
		cancelled = true;
		if (adView != null) {
			adView.destroy();
		}
		
		super.onDestroy();
		unregisterAllEvents();
		SigningInActivity.this.finish();
	}
	
	/**
	 * Progress runner
	 */
	volatile boolean cancelled = false;

	volatile int dotsStep = 0;
	int elapsedTicks = 0;

	/**
	 * This loop runs until cancelled is set, by a cancel or at onDestroy. Each pass sleeps 500 ms
	 * and adds one to the progress bar.
	 */
	private Runnable progressRunnable = new Runnable() {
		
		Handler progressHandler = new Handler() {

			public void handleMessage(Message msg) {
				progress++;
				progressBar.setProgress(progress);
			}
		};

		public void run() {

			while (!cancelled) {

				elapsedTicks += 1;

				// Show dots for user feeling; wraps after 4 even when the UI thread has not reset
				// it yet
				dotsStep = dotsStep % 4 + 1;

				// Update progress bar
				try {

					progressHandler.sendMessage(progressHandler.obtainMessage());
					Thread.sleep(500);

				} catch (InterruptedException e) {
					logger.debug(tag, e);
				}

				// Update GUI Views
				runOnUiThread(new Runnable() {

					public void run() {

						// dotsStep cycles 1..4, one step per 500 ms tick, showing "", ".", "..",
						// "..." over two seconds before it wraps to 0.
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
	
	/**
	 * Back is routed through the cancel button, so it obeys the same modeConnecting rule and never
	 * closes the screen in any other mode.
	 */
	public void onBackPressed() {
		logger.info("onBackPressed, do nothing to avoid error on next login");
		cancelButton.performClick();
	}

}
