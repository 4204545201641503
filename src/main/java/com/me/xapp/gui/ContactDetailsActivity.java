/*
 * Shows one contact, passed in as a serialized contact in the launching intent, and offers chat,
 * calls, SMS, native dialing, invites and deletion for it. onCreate binds the views and then hides
 * or shows rows based on the app variant, on whether the contact uses the app, and on the config
 * flags. It wires the tap handlers and registers a SipEventForwarder built around CallEventHandler
 * with the core API. It then fills the header through updateContactInfo, which later presence
 * updates run again. A delayed ad load is scheduled, and onDestroy cancels it, destroys the ad
 * view and unregisters the forwarder, undoing what onCreate set up.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.sipstack.media.AvatarManager;
import com.me.sipstack.model.Contact2;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.sms.SmsSender;
import com.me.xapp.util.InviteSharer;

import org.apache.log4j.Logger;

public class ContactDetailsActivity extends Activity {	
    static Logger log = Logger.getLogger(ContactDetailsActivity.class);
    Context					context;
	CallEventHandler        handler;
	SipEventForwarder       forwarder;
	/**
	 * Set from AppConfig.isBaseServiceApp() in onCreate. It decides whether the SMS and
	 * native-call rows start visible, though the contact and config checks that follow can
	 * override that.
	 */
	boolean					featureEnabled = false;

    ImageView               headerImage;
	ImageView				userPhoto;
	ImageView 				statusIcon;
	Button  				backButton;
	ImageView 				menuButton;
	TextView 				titleView;
	TextView 				displayNameView;
	TextView 				statusView;
	TableRow                inviteFriendsRow;
	TableRow 				chatRow;
	TableRow 				editContactRow;
	TableRow 				voiceCallRow;
	TableRow 				videoCallRow;
	RelativeLayout          smsLayout;
	TableRow 				nativeNumberRow;
	TableRow 				callNativeRow;
	TableRow 				addToFavoriteRow;
	TableRow 				deleteRow;
	
    TextView                tvInviteFriends;
	TextView 				tvChat;
	TextView 				tvEditContact;
	TextView 				tvVoiceCall;
	TextView 				tvVideoCall;
	TextView 				tvSms;
	TextView 				tvNativeNumber;
	TextView 				tvAddToFavorite;
	TextView 				tvDelete;
	
	/**
	 * The contact shown, read from the intent extras under EventKeys.contactKey. onCreate
	 * dereferences it right after reading, so the launching intent must carry it. Every tap
	 * handler and updateContactInfo compare against or act on it.
	 */
	Contact2				contact;
    
    /**
     * Stays null until the delayed loader runs, which is why each lifecycle method checks it
     * before use.
     */
    AdView adView;
    /**
     * Created on the main thread in onCreate, so posted runnables run there. onDestroy uses it to
     * drop a load that has not run yet.
     */
    Handler adHandler;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView, and the custom title layout
        // can only be set after the content, so these three calls keep this order.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_contact_details);        

        getWindow().setFeatureInt( Window.FEATURE_CUSTOM_TITLE, R.layout.bar_profile_activity );
        context = this;
        SessionManager.getInstance(context).getActiveSipConfig();
        featureEnabled = AppConfig.isBaseServiceApp();

        headerImage = 	(ImageView) findViewById(R.id.img_contact_details_header);
        userPhoto = 	(ImageView) findViewById(R.id.img_contact_details_header_user_photo);
        backButton = 	(Button) findViewById(R.id.img_bar_profile_back);
        menuButton =    (ImageView) findViewById(R.id.img_bar_profile_menu);
        titleView = 	(TextView) findViewById( R.id.tv_profile_title );
        displayNameView = (TextView) findViewById(R.id.tv_contact_details_header_display_name);
        statusView = 	(TextView) findViewById( R.id.tv_contact_details_header_status );
        statusIcon =    (ImageView) findViewById(R.id.img_contact_details_header_user_status);
        inviteFriendsRow =      (TableRow) findViewById(R.id.tb_row_contact_details_invite_friends);
        chatRow = 		(TableRow) findViewById(R.id.tb_row_contact_details_chat);
        editContactRow = 		(TableRow) findViewById(R.id.tb_row_contact_details_edit_contact);
        voiceCallRow = 		(TableRow) findViewById(R.id.tb_row_contact_details_voice_call);
        videoCallRow = 		(TableRow) findViewById(R.id.tb_row_contact_details_video_call);
        smsLayout =         (RelativeLayout) findViewById(R.id.rl_contact_details_sms);
        nativeNumberRow = 		(TableRow) findViewById(R.id.tb_row_contact_details_show_native_number);
        callNativeRow = 		(TableRow) findViewById(R.id.tb_row_contact_call_to_native_phone);
        addToFavoriteRow = 		(TableRow) findViewById(R.id.tb_row_contact_details_add_to_favorite);
        deleteRow = 		(TableRow) findViewById(R.id.tb_row_contact_details_delete);
        
        // The favorite row is hidden for every contact and variant, and nothing below shows it
        // again.
        addToFavoriteRow.setVisibility(View.GONE);
        
        
        // Rows are first set by build type. A non-base-service build hides SMS and native calling
        // unless a later branch shows them again.
        if (featureEnabled == false) {
        	editContactRow.setVisibility(View.GONE);
        	smsLayout.setVisibility(View.GONE);
        	callNativeRow.setVisibility(View.GONE);

        } else {
        	editContactRow.setVisibility(View.VISIBLE);
        	smsLayout.setVisibility(View.VISIBLE);
        	callNativeRow.setVisibility(View.VISIBLE);
        }    
    	// Whichever branch ran, the edit row ends up hidden here, and nothing later in onCreate
    	// makes it visible.
    	editContactRow.setVisibility(View.GONE);
        
        tvInviteFriends = (TextView) findViewById(R.id.tv_contact_details_invite_friends);
        tvChat = 		(TextView) findViewById(R.id.tv_contact_details_chat);
        tvEditContact = 		(TextView) findViewById(R.id.tv_contact_details_edit_contact);
        tvVoiceCall = 		(TextView) findViewById(R.id.tv_contact_details_voice_call);
        tvVideoCall = 		(TextView) findViewById(R.id.tv_contact_details_video_call);
        tvSms = 		(TextView) findViewById(R.id.tv_contact_details_sms);
        tvNativeNumber = 		(TextView) findViewById(R.id.tv_contact_details_show_native_number);
        tvAddToFavorite = 		(TextView) findViewById(R.id.tv_contact_details_add_to_favorite);
        tvDelete = 		(TextView) findViewById(R.id.tv_contact_details_delete);
                     
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
        	contact = (Contact2) extras.getSerializable(EventKeys.contactKey);
        }
        
        // This branch runs after the build-type check and overrides it. For example, on a
        // non-base-service build a contact who does not use the app still gets visible SMS and
        // native-call rows, because only those reach a non-user.
        if (contact.isAppUser() == true) {
        	// contact uses the app
            inviteFriendsRow.setVisibility(View.GONE);
        } else {
        	// not using the app, show only Call Native phone and SMS
        	chatRow.setVisibility(View.GONE);
        	voiceCallRow.setVisibility(View.GONE);
        	videoCallRow.setVisibility(View.GONE);
        	smsLayout.setVisibility(View.VISIBLE);
        	callNativeRow.setVisibility(View.VISIBLE);
        	statusView.setVisibility(View.GONE);
        	String txt = SessionManager.getInstance(context).localize(getString(R.string.self_contact_details_note_not_using_app));
        	displayNameView.setText(txt);
        	displayNameView.setVisibility(View.VISIBLE);
        	statusIcon.setVisibility(View.GONE);
            String inviteMsg = SessionManager.getInstance(context).localize(getString(R.string.invite_banner_title));
            tvInviteFriends.setText(inviteMsg);
            deleteRow.setVisibility(View.GONE);
        }
        
        // For these variants the invite row is shown even for contacts who use the app, undoing
        // the hide in the branch above.
        if (   SessionManager.getInstance(context).isSocialAuthApp()
            || SessionManager.getInstance(context).isXfaceApp() 
            || SessionManager.getInstance(context).isGtchatVariant()
            || SessionManager.getInstance(context).isGmailChatVariant()
            || SessionManager.getInstance(context).isXfaceLite()) {
            inviteFriendsRow.setVisibility(View.VISIBLE);
            String inviteMsg = SessionManager.getInstance(context).localize(getString(R.string.invite_banner_title));
            tvInviteFriends.setText(inviteMsg);
        }

        
    	// Handler for call and presence events
        handler = new CallEventHandler();
    	// The forwarder routes core events into CallEventHandler. It stays registered until
    	// onDestroy removes it, so each creation registers exactly one listener.
    	forwarder = new SipEventForwarder(this, handler);
    	SessionManager.getInstance(context).getCoreApi().registerListener(forwarder);

    	
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	onBackPressed();
            }
        });
        
        tvInviteFriends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	// The same checks as above, so tapping the invite text shares wherever the row
            	// shows: for a contact who does not use the app, or on these variants.
            	if (   contact.isAppUser() == false
                    || SessionManager.getInstance(context).isSocialAuthApp()
                    || SessionManager.getInstance(context).isXfaceApp() 
                    || SessionManager.getInstance(context).isGtchatVariant()
                    || SessionManager.getInstance(context).isGmailChatVariant()
                    || SessionManager.getInstance(context).isXfaceLite()) {
                	InviteSharer.shareInvite(context);
            	}
            }
        });
        
        
        tvChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	// Passes the same contact object on to the chat screen under the same extras key
            	// this screen was given it.
            	Intent intent = new Intent(ContactDetailsActivity.this, ChatActivity.class);
            	intent.putExtra(EventKeys.contactKey, contact);
            	startActivity(intent);
            }
        });
        
        tvEditContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	// Starts the add-contact screen without extras, so the current contact is not
            	// handed over.
            	Intent intent = new Intent(ContactDetailsActivity.this, AddContactActivity.class);
            	startActivity(intent);
            }
        });
        
        
        tvVoiceCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	String sipUri = contact.getUri();
            	SessionManager.getInstance(context).getCoreApi();
            	// makeCall is static. The boolean selects video: false here gives a voice call to
            	// the contact's URI.
            	CoreApi.makeCall(sipUri, false);
            }
        });
     
        tvVideoCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	String sipUri = contact.getUri();
            	SessionManager.getInstance(context).getCoreApi();
            	// Same as the voice handler, but true requests a video call.
            	CoreApi.makeCall(sipUri, true);
            }
        });
        
        tvSms.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	String number = contact.getPhoneNumber();
            	log.info("send SMS, to: " + number + ", body: ");
            	// Sends to the contact's phone number with an empty body. The log line shows an
            	// empty body for the same reason.
            	SmsSender.send(context, number, "");
            }
        });     

        tvNativeNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	// ACTION_CALL dials at once without a confirmation screen, which on Android needs
            	// the CALL_PHONE permission. A number such as 5551234 becomes the URI tel:5551234.
            	Intent callIntent = new Intent(Intent.ACTION_CALL);
            
            	String number = contact.getPhoneNumber();
            	log.info("callNative, number: " + number);
            	
            	callIntent.setData(Uri.parse("tel:" + number));
            	context.startActivity(callIntent); // Start the call
            }
        });     
        
        tvAddToFavorite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	
     		   // Deletion asks for confirmation first. Only the positive button calls
     		   // deleteContact and closes this screen; the negative button just dismisses the
     		   // dialog.
     		   AlertDialog.Builder builder = new AlertDialog.Builder(context);
     	        builder.setTitle(context.getResources().getString(R.string.contact_details_delete_title));
     	        builder.setMessage(context.getResources().getString(R.string.contact_details_delete_message));

     	        builder.setPositiveButton(context.getResources().getString(R.string.btn_delete), new
     	            DialogInterface.OnClickListener() {
     	            public void onClick(DialogInterface dialog, int which) {
     	            	// After the contact is deleted, the screen finishes so the user does not
     	            	// keep acting on a contact that is gone.
     	            	SessionManager.getInstance(context).getCoreApi().deleteContact(contact);               	
     	            	finish();
     	                dialog.cancel();
     	            }
     	        });
     	        builder.setNegativeButton(context.getResources().getString(R.string.btn_donot_delete), new
     	            DialogInterface.OnClickListener() {
     	            public void onClick(DialogInterface dialog, int which) {
     	                dialog.cancel();
     	            }
     	        });
     	 
     	        builder.show();
            	
            }
        });
        
		// When no avatar bitmap is available, the photo view keeps whatever image the layout gave
		// it.
		AvatarManager avatarManager = new AvatarManager(SessionManager.getInstance(context).getCoreApi());

        Bitmap bmp = avatarManager.getAvatarBitmap(contact);
        if (bmp != null) {
            userPhoto.setImageBitmap(bmp); 
        }
        
        
        
        // These flag checks run after all the visibility decisions above, so a disallowed voice
        // call, video call or delete always hides its row, whatever the variant or contact.
        if (SessionManager.getInstance(context).getConfigFlags().isVoiceCallAllowed() == false) {
        	voiceCallRow.setVisibility(View.GONE);
        }
        
        if (SessionManager.getInstance(context).getConfigFlags().isVideoCallAllowed() == false) {
        	videoCallRow.setVisibility(View.GONE);
        }
        if (SessionManager.getInstance(context).getConfigFlags().isDeleteAllowed() == false) {
        	deleteRow.setVisibility(View.GONE);
        }

        // Passing the contact itself makes the URI match in updateContactInfo succeed, so the
        // header is filled once before any presence event arrives.
        updateContactInfo(contact);
        
        SessionManager.getInstance(context);
        SessionManager.isDevMode();

        
        adHandler = new Handler();
        // Ad loading is deferred by one second. The background thread only posts back to the UI
        // thread, because views may be touched only there. onDestroy drops a load still pending.
        adHandler.postDelayed(adLoader, 1000); 

        
    }
    
    /**
     * Starts a thread whose only job is to post back to the UI thread, where the ad view is found,
     * hidden, given a listener and asked to load. It becomes visible only in onAdLoaded; after a
     * failed load it stays hidden.
     */
    private Runnable adLoader = new Runnable() {
        public void run()
        {
            Thread background = new Thread(new Runnable() {
                public void run() {

                    runOnUiThread( new Runnable() {
                        public void run() {

                        	adView = (AdView) findViewById(R.id.adView);
                            
                        	adView.setVisibility(View.GONE);
                            AdListener listener = new AdListener () {
                                @Override
                                public void onAdLoaded() {
                                	adView.setVisibility(View.VISIBLE);                
                                	super.onAdLoaded();
                                }
                                
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                	super.onAdFailedToLoad(errorCode);
                                }
                                
                            };
                        	
                            adView.setAdListener(listener);                            

                            AdRequest adRequest = new AdRequest.Builder().build();
                            adView.loadAd(adRequest);
                        }
                    });
                }
            });

            background.start();
        }
    };
        
   @Override
   protected void onResume() {
	     // The ad view may still be null if the activity resumes or pauses within the one-second
	     // delay, before the loader has run.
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
   protected void onDestroy() {
	     // Removing the callback first keeps a load that has not started from running against a
	     // destroyed activity.
	     adHandler.removeCallbacks(adLoader);
	     if (adView != null) {
	       adView.destroy();
	     }
	     // Pairs with the registration in onCreate, so core events stop being forwarded to this
	     // activity's handler once it is gone.
	     SessionManager.getInstance(context).getCoreApi().unregisterListener(forwarder);
	     super.onDestroy();
   }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the shared main menu resource and returns true so it is shown.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

    /**
     * Refreshes the header and the native-number row from a contact snapshot. It ignores null
     * input and snapshots of other contacts. URIs are compared ignoring case, so sip:Bob@host
     * matches sip:bob@host. The initial fill in onCreate and presence updates from
     * CallEventHandler both pass through here.
     */
    private void updateContactInfo(Contact2 contactUpdate) {
    	if (contactUpdate == null)
    		return;
    	if (contactUpdate.getUri().equalsIgnoreCase(contact.getUri()) == false)
    		return;
    	
        // The icon for the presence state is drawn at the left of the title text.
        int imageResId = PresenceIcons.getPresenceIcon(context, contactUpdate.getPresenceState());
        String nativeNumber = contactUpdate.getPhoneNumber();

        titleView.setCompoundDrawablesWithIntrinsicBounds( imageResId, 0, 0, 0 );

        statusView.setText(contactUpdate.getStatusText());
        titleView.setText(contactUpdate.getName());
        // A contact who does not use the app keeps the note onCreate put in place of the name.
        if (contact.isAppUser()) {
        	displayNameView.setText(contactUpdate.getDisplayName());
        }

        // The row is shown only for a non-empty number that is not the literal text (null),
        // compared ignoring case. So null, an empty string, (null) and (NULL) all hide it, while
        // 5551234 shows it.
        if (nativeNumber != null && nativeNumber.length() > 0) {
	        if (nativeNumber.equalsIgnoreCase("(null)") == false) {
	        	nativeNumberRow.setVisibility(View.VISIBLE);
	        	tvNativeNumber.setText(nativeNumber);
	        } else {
	        	nativeNumberRow.setVisibility(View.GONE);
	        }
        } else {
        	nativeNumberRow.setVisibility(View.GONE);
        }        
    }
	
    /**
     * Runs on the main looper it was created on in onCreate, so it may touch views directly. It
     * branches on msg.what, and only presence updates change the screen.
     */
    private final class CallEventHandler extends Handler {
  	     @Override
  	     public void handleMessage(Message msg) {
  	    	int event = msg.what;
  	    	Bundle b = msg.getData();
  	        // For call events it only logs the key from the bundle and looks that key up in the
  	        // call registry.
  	        if (event == SipEventForwarder.MSG_CALL_EVENT) {
  	        	String key = b.getString(EventKeys.callEventKey);
  	 			log.info("Got CEC_CALL_EVENT, key: " + key);  	            
  	 			SessionManager.getInstance(context).getCallRegistry().findCall(key);
  	        } else {
  	        	
  	        	// A presence update carries a serialized contact under the same key as the intent
  	        	// extra, and updateContactInfo decides whether it concerns the contact shown.
  	        	if (event == SipEventForwarder.MSG_PRESENCE_UPDATE) {
  	          	   	if (b != null) {
  	          	   		Contact2 contactUpdate = (Contact2) b.getSerializable(EventKeys.contactKey);
  	                    updateContactInfo(contactUpdate);
  	  	 			}
  	        	}
  	        }
  	    }
  	 };

}
