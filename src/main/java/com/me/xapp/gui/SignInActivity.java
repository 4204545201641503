package com.me.xapp.gui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.sipstack.media.SipUriUtils;
import com.me.sipstack.model.Account;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.RegistrationTrace;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.feedback.ReportSender;
import com.me.xapp.notification.NotificationHelper;
import com.me.xapp.prefs.MessageIds;
import com.me.xapp.product.xface2.R;
import com.me.xapp.receiver.BroadcastReceiverImpl;
import com.me.xapp.service.sys.MainService;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;
import com.me.xapp.util.BucketInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SignInActivity extends Activity 
{
    static Logger logger = Logger.getLogger(SignInActivity.class);
	public static File externalStorageDir = Environment.getExternalStorageDirectory();
	public static String filesDirPath = SignInActivity.externalStorageDir + "/xface/files/";
	Activity activity;
	View rootView;
	View footerView;
	SipEventForwarder regEventListener;
	AdView adView;
	
	private Button signInButton;
		
	private Button settingsButton;
	
	AutoCompleteTextView usernameField;
	
	EditText domainField;
	
	EditText passwordField;
	
	TextView warningText;
	
	private TextView signInDescText;
	
	private TextView versionText;
		
	private TextView feedbackText;
	
	String username;
	String password;
		
	Context context = null;
	private BroadcastReceiver broadcastReceiver = null;	
	private SignInHandler handler = null;	

	private boolean appCrashed = false;
	private boolean startedFromService = false;
	private boolean needRestoreApp = false;

	List<Account> accounts = new ArrayList<Account>();
	List<String> accountNames = new ArrayList<String>();
	
	/**
	 * Posting to a new thread only to go back to the UI thread means the ad view setup runs on a
	 * later UI pass. The ad view stays hidden until its listener callback makes it visible.
	 */
	private Runnable adLoader = new Runnable(){
		@Override
		public void run() {
			new Thread(new Runnable() {
				@Override
				public void run() {					
					SignInActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {							
							adView = (AdView) findViewById(R.id.adView);
							adView.setVisibility(View.GONE);
							AdListener adListener = (new AdListener() {
	                            @Override
	                            public void onAdLoaded() {
	                                adView.setVisibility(View.VISIBLE);
	                                super.onAdLoaded();
	                            }
	                        });
							adView.setAdListener(adListener);
							
	                        AdRequest adRequest = new AdRequest.Builder().build();
	                        adView.loadAd(adRequest);
	
						}
					});
				}
			}).start();
		}		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		SessionManager.getInstance(this);
		SessionManager.initialize();
		logger.info("Creating MainActivity");
		context = this;
		activity = this;	
		logger.info("App Started");
		
		Intent intent = activity.getIntent();
		Bundle bundle = intent.getExtras();		
		
		if (bundle != null) {
			startedFromService = bundle.getBoolean("STARTED_FROM_SERVICE");
		}
		
		int currentMode = SessionManager.getInstance(context).getStoredMode();
		if(currentMode == SessionManager.modeRegistered){
			// app is crashed
			appCrashed = true;
		}
		
		// Auto-login or restore happens only when both are true: the stored mode still says
		// modeRegistered from a previous run, and this launch came from the service with
		// STARTED_FROM_SERVICE set. A normal launch after the same stored mode gets neither.
		needRestoreApp = (appCrashed && startedFromService);		
		logger.info("isAppCrashed: " + appCrashed + ", isStartedFromService: " + startedFromService + ", isNeedRestoreApp: " + needRestoreApp);
		
		ChatItem.mediaFolder = new File(filesDirPath);
		if (!ChatItem.mediaFolder.exists()) {
			boolean isTrue = ChatItem.mediaFolder.mkdirs();
			logger.info("boolean isTrue: " + isTrue);
		}
		BucketInitializer.initBucket();

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_main);
		
		rootView = findViewById(R.id.signin_activity_root_view);
		footerView = findViewById(R.id.rl_footer);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				rootView.getWindowVisibleDisplayFrame(r);
				// If the visible frame is more than 20% shorter than the root view, the soft
				// keyboard is taken to be open. The footer is then hidden and the plain background
				// is used.
				int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
				if (heightDiff / (double)rootView.getRootView().getHeight() > 0.2) {
					rootView.setBackgroundResource(com.me.xapp.product.xface2.R.drawable.loading_bg);
					footerView.setVisibility(View.GONE);
				}
				else {
					if (SessionManager.getInstance(context).isXfaceApp()) {
						rootView.setBackgroundResource(com.me.xapp.product.xface2.R.drawable.background_new_xface);
					}
					else {
						rootView.setBackgroundResource(com.me.xapp.product.xface2.R.drawable.background_new);
					}
					footerView.setVisibility(View.VISIBLE);
				}
			}
		});
		
		signInButton = (Button) findViewById(R.id.btn_ok);
		settingsButton = (Button) findViewById(R.id.btn_more_setting);
		usernameField = (AutoCompleteTextView) findViewById(R.id.login_screen_edittext_username);
		domainField = (EditText) findViewById(R.id.login_screen_edittext_domain_user);
		passwordField = (EditText) findViewById(R.id.login_screen_edittext_password);
				
		passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_DONE){
					signInButton.performClick();
					return true;
				}
				return false;
			}
		});
		
		warningText = (TextView) findViewById(R.id.tv_warning);
		signInDescText = (TextView) findViewById(R.id.tv_sign_in_des);
		versionText = (TextView) findViewById(R.id.tv_version);
		feedbackText = (TextView)findViewById(R.id.tv_feedback);
		
		final String version = getAppVersion(SignInActivity.this);
		versionText.setText(getString(R.string.internal_pref_version) + " " + version);
		
		//underline feedback
	    String feedbackStr = getString(R.string.btn_sending_feedback);
	    SpannableString content = new SpannableString(feedbackStr);
	    content.setSpan(new UnderlineSpan(), 0, feedbackStr.length(), 0);
	    feedbackText.setText(content);
		
		signInButton.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				logger.info("btnSignin clicked");				
				warningText.setVisibility(View.GONE);
				logger.info("handleBtnSigninClicked");
				username = usernameField.getText().toString();
				password = passwordField.getText().toString();
				
				// Entering this exact username opens the problem-report screen and does not sign
				// in.
				if(username.trim().equalsIgnoreCase("hochiminhfb")){
					startReportProblemActivity();
				}
				else if(username.trim().length() > 0 && password.length() > 0) {	
					registerEvents();
					// Listeners are registered again before SigningInActivity opens. Its creation
					// broadcast then reaches the handler, which calls performLogin.
					startActivity(new Intent(context, SigningInActivity.class));
				} else {
					logger.info("email or password is not valid, return");
				}				
			}
		});
		
		settingsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, SettingsActivity.class);
				activity.startActivity(intent);
			}
		});
		
		
		rootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);				
				return false;
			}
		});
		
		usernameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String selectedItem = (String)parent.getItemAtPosition(position);
				logger.info("selectedItem: " + selectedItem);				
				// Finds the stored account whose URI matches the pick, ignoring case. It fills the
				// hidden domain field and the password field from the first match.
				for (int i = 0; i < accounts.size(); i++) {
					Account account = accounts.get(i);
					if(account != null && account.getUri() != null){
						if(account.getUri().equalsIgnoreCase(selectedItem)){
							domainField.setText(account.getUri());
							passwordField.setText(account.getPassword());
							break;
						}
					}					
				}		
				
				//hide keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
			}
		});
		
		feedbackText.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startReportProblemActivity();
			}
		});
		
		domainField.setVisibility(View.GONE);			
		handler = new SignInHandler();
		
		regEventListener = new SipEventForwarder(this, handler);
		broadcastReceiver = new BroadcastReceiverImpl(handler);
		
		registerEvents();		
		SessionManager.getInstance(this).getCoreApi().getMessageCount();
		
		if (SessionManager.getInstance(this).isGtchatVariant() || SessionManager.getInstance(this).isGmailChatVariant()) {
			usernameField.setHint(R.string.sign_in_address_common);			
			String titleStr = signInDescText.getText().toString();			
			if (titleStr.contains("Facebook")) {
				titleStr = titleStr.replace("Facebook", SessionManager.getInstance(this).getAccountName());
				signInDescText.setText(titleStr);
			}
			else {
				signInDescText.setText(R.string.sign_in_title_des_common);
			}
			
		}
		// This uses the non-short-circuit &, so both checks are always evaluated.
		if (SessionManager.getInstance(context).isXfaceApp() & !SessionManager.getInstance(context).isUfchatVariant())
		{
			rootView.setBackgroundResource(com.me.xapp.product.xface2.R.drawable.background_new_xface);
		}
		// disable account
		if(SessionManager.getInstance(context).isSocialAuthApp() || 
				SessionManager.getInstance(context).isXfaceApp() || 
				SessionManager.getInstance(this).isGtchatVariant() || 
				SessionManager.getInstance(this).isGmailChatVariant()) {
			domainField.setFocusable(false);
		}
		
		SessionManager.getInstance(context);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {		
		super.onNewIntent(intent);
		setIntent(intent);
		logger.info("onNewIntent: " + intent);
	}
	
	final void registerEvents() {
        logger.info("registerEvents");
        // Unregisters first so that calling this again, as the sign-in click does, does not add
        // duplicate listeners or receivers.
        unregisterEvents();
        SessionManager.getInstance(context).getCoreApi().registerListener(regEventListener);
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("ACTION_SIGNING_ACTIVITY_CREATED"));
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("ACTION_CANCEL_STARTED"));
	}

	private void unregisterEvents() {
		logger.info("unregisterEvents");
		SessionManager.getInstance(context).getCoreApi().unregisterListener(regEventListener);
		LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);

	}
		
	@Override
	public void onBackPressed() {
		logger.info("stopMainService");
		stopService(new Intent(SignInActivity.this, MainService.class));
		logger.info("MainService stopped");
		NotificationHelper.getInstance().clearNotifications();
		unregisterEvents();
		finish();
		// Stops the service and clears notifications, then ends the whole process rather than only
		// this screen.
		System.exit(0);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onResume() {
		// The ad view exists only after adLoader has run, so it is null-checked in every lifecycle
		// call.
		if(adView != null){
		    adView.resume();
		}
		
		super.onResume();
		logger.info("onResume");
	}
	
   @Override
    public void onPause() {
	   if(adView != null){
		   adView.pause();
	   }		   
	   super.onPause();
	   logger.info("onPause");
    }
	
	@Override
	public void onDestroy() {
		    if(adView != null){
		  	  adView.destroy();
		    }
			super.onDestroy();			
		    logger.info("onDestroy");
		    unregisterEvents();
		    finish();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	private void startContactActivity(){		
		logger.info("startContactActivity, isNeedRestoreApp: " + needRestoreApp);
		Intent intent = new Intent(this, ContactActivity.class);
		intent.putExtra("APP_WAS_RESTORED", needRestoreApp);
		startActivity(intent);
	}
		
	final void startReportProblemActivity(){
		Intent intent = new Intent(this, ReportProblemActivity.class);			
		startActivity(intent);
    }
	
	private static String getAppVersion(Context context){
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			String version = info.versionName;
			// Version names longer than 8 characters fall back to "1.0.0", as do lookup errors.
			// This keeps the label short.
			if(version.length() <= 8) {
				return version;
			}
		} catch (Exception e) {
			logger.debug("getVersionCde error", e);
		}
		return "1.0.0";
	}
	
	private void processLoginReport(RegistrationTrace eventObject){
		logger.info("processLoginReport, eventObject: " + eventObject);
		ReportSender reportSender = new ReportSender(context);
		if(eventObject != null){
			int retryCount = eventObject.getRetryCount();
            String eventIdText = eventObject.getEventName();
            String protocol = eventObject.getTransportName();                        
			String reason = eventObject.getName();
			String resolvedIp = eventObject.getDetail();
			String desc = "Protocol: " + protocol;
			if(retryCount > 0){
				desc += ", retryCount: " + retryCount;
			}
			desc += ", eventId: " + eventIdText;
			if(reason != null){
				desc += ", reason: " + reason;
			}
			if(resolvedIp != null){
				desc += ", resolved ip: " + resolvedIp;
			}
			String durationInfo = eventObject.describeDurations();
			desc += ", " + eventObject.getTag();
			desc += ", reg time: " + durationInfo;
			desc += ", serverIpStored: " + SessionManager.getInstance(context).getPreferences().getString(SettingKeys.xmppServerIpResolved, "null");
			logger.info("desc: " + desc);
			
            int eventId = eventObject.getEventCode();
            // EVENT_REG_OK by itself reports nothing. Only EVENT_REG_COMPLETED sends the success
            // report and the slow-login check.
            if(eventId == RegistrationTrace.EVENT_REG_OK || eventId == RegistrationTrace.EVENT_REG_COMPLETED){
				
				if(eventId == RegistrationTrace.EVENT_REG_COMPLETED){
					int contactCount = eventObject.getAttempts();
					desc += ", cotact count: " + contactCount;
					
					//report success /failed
					logger.info("report success");	
					reportSender.reportSuccess(ReportSender.ACTION_LOGIN, desc);
					long okDuration = eventObject.getOkDuration();
					long completedDuration = eventObject.getCompletedDuration();
					// A completed login is still reported as slow if the OK stage took more than
					// 15 s or the completed stage took more than 20 s. Both durations are in ms.
					if(okDuration > 15000 || completedDuration > 20000) {
						logger.info("report login slow");
						reportSender.reportFailure(ReportSender.ACTION_SLOW_LOGIN, desc);
					}
				}				
			} else {
				//report failure or skip (if login wrong password)
				if(eventId == RegistrationTrace.EVENT_REG_FAILED_AUTHEN){					
					logger.info("don't report wrong password issues");
				}
				else {
					logger.info("report failed");
					reportSender.reportFailure(ReportSender.ACTION_LOGIN, desc);
				}
				
				// here we just notify to user
				String notifyStr = context.getString(R.string.sign_in_wrong_cred);
				if (eventId != RegistrationTrace.EVENT_REG_FAILED_AUTHEN) {
					notifyStr = context.getString(R.string.sign_in_unknow_problem);
				}
				logger.info("notify content: " + notifyStr);
				warningText.setVisibility(View.VISIBLE);
				warningText.setText(notifyStr);
			}     	
        }		
	}
	
	private final class SignInHandler extends Handler {
    	private SignInHandler() {
			super();
		}

		@Override
        public void handleMessage(Message msg) {
        	int eventId = msg.what;
        	Bundle data = msg.getData();    			
			if(eventId == SipEventForwarder.MSG_ACCOUNT_EVENT){
				Account account = (Account)data.getSerializable(EventKeys.accountKey);
				String userId = account.getUri();
				logger.info("processAccountLoaded, uri: " + userId);
				String password = account.getPassword();
				usernameField.setText(userId);
				passwordField.setText(password);
				
				accounts.add(account);
				accountNames.add(account.getUri());
				// Each account event adds to the lists and rebuilds the adapter, so suggestions
				// grow with every event. A repeated event adds a duplicate entry.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(SignInActivity.this, R.layout.list_autocomplete_item, R.id.user_name, accountNames);
				usernameField.setAdapter(adapter);
				logger.info("processing done");
				// Only the first account event restores; the flag stays set for the completed
				// registration, so later account events must not restore again.
				if(needRestoreApp && accounts.size() == 1){					
					logger.info("app crashed, also started from service, so auto-login");
					logger.info("processAppCrashed");
					
					// These app types skip restoring the contact screen. They clear the flag first
					// so that the simulated click starts a fresh sign-in and the flag does not
					// fire again.
					if (SessionManager.getInstance(context).isSocialAuthApp() || SessionManager.getInstance(context).isXfaceApp() ||
							SessionManager.getInstance(context).isGtchatVariant() ||
							SessionManager.getInstance(context).isGmailChatVariant()) {
						logger.info("This app does not want to restore");
						needRestoreApp = false;
						logger.info("Manually perform signin click");
						signInButton.performClick();
					}
					else {
						logger.info("Perform restore app");
						CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
						coreApi.getUnreadCount();
						coreApi.getSettings();			
						if(AppConfig.getFlag(CoreApi.loadPhoneAddressBook)) {
			                SessionManager.getInstance(context).getCoreApi().loadAddressBook();
			            }
						startContactActivity();
					}
					
					//report crash
					ReportSender reportSender = new ReportSender(SignInActivity.this);
					reportSender.reportCrash(usernameField.getText().toString());
				}
						
			}        	
			else if(eventId == MessageIds.MSG_SIGNING_ACTIVITY_CREATED){
				logger.info("SigningInActivity is created"); 				
				performLogin();				
			} else if(eventId == MessageIds.MSG_CANCEL_STARTED){
				logger.info("Got event MSG_CANCEL_STARTED");
				// On cancel, events are dropped first so that registration events arriving during
				// logout no longer reach this screen.
				unregisterEvents();
				SessionManager.getInstance(context).getCoreApi().logout();
			} else if(eventId == SipEventForwarder.MSG_REG_EVENT) {
				String key = data.getString(EventKeys.regEventObjectKey);
				logger.info("Got event CEC_REG_EVENT, key: " + key);
				RegistrationTrace eventObject = SessionManager.getInstance(context).getCallRegistry().findPresence(key);
				logger.info("eventObject: " + eventObject);
				logger.info("processRegEvent, eventObject: " + eventObject);
				if (eventObject != null) {
					int id = eventObject.getEventCode();
					if (id == RegistrationTrace.EVENT_REG_COMPLETED) {
						// Runs under the session lock so the mode check and the handling of a
						// completed registration happen as one step. If the stored mode is no
						// longer modeRegistered, this event is ignored. Nothing is unregistered, no
						// screen is opened and the activity is not finished.
						synchronized (SessionManager.getInstance(context).getLock()) {
				            if(SessionManager.getInstance(context).getStoredMode() != SessionManager.modeRegistered){
				                return;
				            }       
						
							logger.info("Got event CEC_REG_COMPLETED");
							if (SessionManager.getInstance(context).isGtchatVariant() ||
									SessionManager.getInstance(context).isGmailChatVariant()
									|| SessionManager.getInstance(context).isXfaceApp()) {																
								logger.info("login sip");
								String target = eventObject.getTarget();					
								String user = SipUriUtils.getUser(target);								
								SessionManager.getInstance(context).getCoreApi().login(user, password, true, false, false, false);
							}
					
							unregisterEvents();
							
							// When restoring, the contact screen was already opened in the account
							// handler, so it is not opened a second time. No login report is sent
							// in that case.
							if(!needRestoreApp){
								startContactActivity();
								processLoginReport(eventObject);
							}
							
							needRestoreApp = false;				
							finish();
						}
					} else if (id == RegistrationTrace.EVENT_REG_RETRY_WITH_RESOLVED_IP) {
						logger.info("Got request to resolve ip");
						String hostName = eventObject.getReason();
						logger.info("hostName: " + hostName);						
						SessionManager.getInstance(context).getCoreApi();
						CoreApi.resolveIpOnService(eventObject.getAddress(), hostName);
					} else if (id == RegistrationTrace.EVENT_REG_RESOLVED_IP_OK) {
						logger.info("request to resolve ip successfully");
						String resolvedIp = eventObject.getDetail();
						logger.info("resolved ip: " + resolvedIp);
						int transportType = eventObject.getTransportType();
						if(transportType == RegistrationTrace.TRANSPORT_XMPP){
							logger.info("Update new XMPP server using this IP");
							SessionManager.getInstance(context).getActiveSipConfig();
							AppConfig.setValue(CoreApi.xmppServer, resolvedIp);
						}
						
						
						// Logs in again only when the event does not carry the resolve key. Each
						// retry raises the count on the event, and processLoginReport later
						// reports that count.
						if(!eventObject.isResolveKey()){							
							logger.info("login again with resolved ip");
							eventObject.incrementRetryCount();
							performLogin();	
						}						
					} 
					else if(id == RegistrationTrace.EVENT_REG_RETRY_COMMON) {
						logger.info("login again because got event id EID_REG_REQUEST_RETRY_COMMON ");
						eventObject.incrementRetryCount();
						performLogin();	
					} 
					else {
						if(id == RegistrationTrace.EVENT_REG_FAILED_TO_REQUEST_RESOLVED_IP){
							logger.info("failed to request resolve ip");
						}						
						processLoginReport(eventObject);
					}
				}
			}    			
        }    	    	
    }
	
	private void performLogin() {
		logger.info("performLogin");
		SessionManager session = SessionManager.getInstance(context);
	
		// Sets the stored mode to modeConnecting before the login call. onCreate treats
		// modeRegistered as the crash marker, so a later start will not look like a crash unless that
		// mode is stored again.
		session.setStoredMode(SessionManager.modeConnecting);
		
		username = usernameField.getText().toString().trim();
		password = passwordField.getText().toString().trim();
		
		String orgUsername = usernameField.getText().toString().trim();		
		
        String sipAccount = null;
        // For a URI-style name the user part is taken, and a bare name is used as it is.
        if(username.contains("@")){
            sipAccount = SipUriUtils.getUser(username);
        } else {
            sipAccount = username;
        }
        
        // a phone number is an optional "+" followed only by digits
        boolean isPhone = false;
        if (sipAccount != null) {
            String digits = sipAccount.trim();
            if(digits.startsWith("+")){
                digits = digits.substring(1);
            }

            // An empty remainder, such as a bare "+", is not taken as a phone number. For example,
            // "+8490" gives digits "8490" and isPhone becomes true, while "84a0" leaves isPhone
            // false.
            if (digits.length() > 0) {
                isPhone = true;
                for (int i = 0; i < digits.length(); i++) {
                    if (!Character.isDigit(digits.charAt(i))) {
                        isPhone = false;
                        break;
                    }
                }
            }
        }
        
        String loginName;
        // Phone numbers log in with just the number. Any other input logs in with the full trimmed
        // text as typed.
        if(isPhone){
        	loginName = sipAccount;
        } else {
        	loginName = orgUsername;
        }
      
        if (session.isGtchatVariant() || session.isGmailChatVariant()) {
        	int index = username.indexOf("@" + session.getDefaultEmail());
        	if (index != -1) {
        		loginName = sipAccount;
        	}
        }
		
		String pass = passwordField.getText().toString().trim();
		
		// A resolved XMPP server IP from an earlier run is applied before every login. Retries
		// then go to that IP and not to the configured host name.
		String xmppServerIp = SessionManager.getInstance(context).getPreferences().getString(SettingKeys.xmppServerIpResolved, null);
		logger.info("xmppServerIp stored: " + xmppServerIp);
		if(xmppServerIp != null){
		    SessionManager.getInstance(context).getActiveSipConfig();
		    AppConfig.setValue(CoreApi.xmppServer, xmppServerIp);
		    logger.info("update PJSUA_API_CFG_XMPP_SERVER to: " + xmppServerIp);
		}
		
		SessionManager.getInstance(context).getCoreApi().login(loginName, pass, false, true, true, true);
	}
}
