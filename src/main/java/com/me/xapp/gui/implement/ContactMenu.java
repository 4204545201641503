/*
 * Builds a popup menu of actions for one contact and carries out the one picked. The constructor
 * gives app users in-app chat and call entries and everyone else SMS and phone-call entries, and
 * the session's config flags decide which entries are added. One listener dispatches on each
 * entry's action ID. An action starts an activity with the contact as an extra, sends an SMS,
 * places a call, asks before deleting the contact, or shares an invite. Callers take the finished
 * menu from getMenu.
 */
package com.me.xapp.gui.implement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.me.sipstack.CoreApi;
import com.me.sipstack.model.Contact2;
import com.me.xapp.event.EventKeys;
import com.me.xapp.gui.ChatActivity;
import com.me.xapp.gui.ContactDetailsActivity;
import com.me.xapp.gui.MenuEntry;
import com.me.xapp.gui.PopupMenu;
import com.me.xapp.sms.SmsSender;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.util.InviteSharer;

import org.apache.log4j.Logger;

public class ContactMenu
{
	private static final Logger log = Logger.getLogger(ContactMenu.class);
	
	/**
	 * Counter used only while the class initializes, to hand out consecutive action IDs.
	 */
	private static int nextItemId = 0;
	
    private static final int ITEM_CHAT = 0;
    /**
     * Runs after the counter is set to 0 and before the initializers below, so they start at 1:
     * call 1, SMS 2, native call 3, profile 4, delete 5, invite 6. If it ran after them, call
     * would also get 0 and clash with chat.
     */
    static
    {
    	nextItemId = 1;
    };  
    private static final int ITEM_CALL = nextItemId++;
    private static final int ITEM_SMS = nextItemId++;
    private static final int ITEM_NATIVE_CALL = nextItemId++;
    private static final int ITEM_PROFILE = nextItemId++;
    private static final int ITEM_DELETE = nextItemId++;
    private static final int ITEM_INVITE = nextItemId++;
    
    Context context;
    Contact2 contact;
    
	MenuEntry chatItem; 
	MenuEntry callItem; 
	MenuEntry profileItem; 
	MenuEntry inviteItem;
	MenuEntry deleteItem;
	
	private PopupMenu menu;
	
	public final PopupMenu getMenu()
	{
		return menu;
	}
	
	public ContactMenu(final Context context, final Contact2 contact)
	{
		this.context = context;
		this.contact = contact;
		
		// App users get in-app chat and call; others get SMS and a call through the phone, reusing
		// the same two fields and icons.
		if (contact.isAppUser())
		{
			chatItem = new MenuEntry(ITEM_CHAT, context.getResources().getString(R.string.contact_details_menu_chat), context.getResources().getDrawable(R.drawable.message_white_48_48));
			callItem = new MenuEntry(ITEM_CALL, context.getResources().getString(R.string.webrtc_notification_incall_text), context.getResources().getDrawable(R.drawable.call_white_48_48));
		} 
		else
		{
			chatItem = new MenuEntry(ITEM_SMS, context.getResources().getString(R.string.contact_details_menu_sms), context.getResources().getDrawable(R.drawable.message_white_48_48));
			callItem = new MenuEntry(ITEM_NATIVE_CALL, context.getResources().getString(R.string.contact_details_menu_native_call), context.getResources().getDrawable(R.drawable.call_white_48_48));
		}
		profileItem = new MenuEntry(ITEM_PROFILE, context.getResources().getString(R.string.view_profile_action), context.getResources().getDrawable(R.drawable.help_32_32));
		deleteItem = new MenuEntry(ITEM_DELETE, context.getResources().getString(R.string.contact_details_menu_delete), context.getResources().getDrawable(R.drawable.delete_icon_white_48));
		inviteItem = new MenuEntry(ITEM_INVITE, context.getResources().getString(R.string.contact_details_menu_invite), context.getResources().getDrawable(R.drawable.invite_32));
		
		menu = new PopupMenu(context);

		// Entries appear in the order they are added: chat or SMS, call only if voice calls are
		// allowed, profile, invite, and delete last only for app users when deleting is allowed.
		menu.addAction(chatItem);
		if (SessionManager.getInstance(context).getConfigFlags().isVoiceCallAllowed())
		{
			menu.addAction(callItem);
		}
		menu.addAction(profileItem);
		menu.addAction(inviteItem);
		
		if ((true == contact.isAppUser()) && (SessionManager.getInstance(context).getConfigFlags().isDeleteAllowed()))
		{
			menu.addAction(deleteItem);
		}
		
		
		
		// Matches on the action ID each entry was built with, because positions shift when the
		// flags leave entries out and IDs do not.
		menu.setActionListener(new PopupMenu.OnItemClickListener()
		{
			@Override
			public final void onActionClick(int position, int actionId)
			{
				menu.getAction(position);
				
	       	   	if (actionId == ITEM_CALL)
	       	   	{
	       	   		// In-app call to the contact's URI through the static CoreApi.makeCall.
	       	   		String sipUri = contact.getUri();
	       		    SessionManager.getInstance(context).getCoreApi();
					CoreApi.makeCall(sipUri, false);
	       	   	}
	       	   	else if (actionId == ITEM_CHAT)
	       	   	{
	       	   		Intent intent = new Intent(context, ChatActivity.class);
					intent.putExtra(EventKeys.contactKey, contact);
					context.startActivity(intent);
	       	   	}
	       	   	else if (actionId == ITEM_SMS)
	       	   	{
	       	   		// Hands the contact's phone number and an empty body to the SMS sender,
	       	   		// logging both first.
	       	   		String to = contact.getPhoneNumber();
	       		    String body = "";
	       		    log.info("startSMS, to: " + to + ", body: " + body);
	       		    SmsSender.send(context, to, body);
	       	   	}
	       	    else if (actionId == ITEM_NATIVE_CALL)
	       	    {
	       	    	// ACTION_CALL dials the number at once instead of opening the dialer, which on
	       	    	// Android needs the CALL_PHONE permission; the number goes into a tel: URI
	       	    	// unchanged.
	       	    	Intent callIntent = new Intent(Intent.ACTION_CALL);
					String number = contact.getPhoneNumber();
					log.info("startNativeCall, number: " + number);
					callIntent.setData(Uri.parse("tel:" + number));
					context.startActivity(callIntent);
	       	    }
	       	   	else if (actionId == ITEM_PROFILE)
	       	   	{
	       	   	    
	       	   		Intent intent = new Intent(context, ContactDetailsActivity.class);
					intent.putExtra(EventKeys.contactKey, contact);
					context.startActivity(intent);
	       	   	}
	       	    else if (actionId == ITEM_DELETE)
	       	   	{
	       	   		// Deletion happens only after confirmation: the positive button removes the
	       	   		// contact through the session's CoreApi and closes the dialog, and the
	       	   		// negative button only closes it.
	       	   		AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle(context.getResources().getString(R.string.contact_details_delete_title));
					builder.setMessage(context.getResources().getString(R.string.contact_details_delete_message));
					
					builder.setPositiveButton(context.getResources().getString(R.string.btn_delete), new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							SessionManager.getInstance(context).getCoreApi().deleteContact(contact);
							dialog.cancel();
						}
					});
					
					builder.setNegativeButton(context.getResources().getString(R.string.btn_donot_delete), new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.cancel();
						}
					});
					
					builder.show();
	       	    }
	       	    else if (actionId == ITEM_INVITE)
	       	    {
	       	    	// Shares a general invite; the contact is not passed along.
	       	    	InviteSharer.shareInvite(context);
	       	    }
			}
		});
	}
}
