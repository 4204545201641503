/*
 * Builds the popup menu for the user's own account and carries out each choice. The constructor
 * creates eight entries and gets the About icon from getIconForSetting. It adds all eight in a
 * fixed order and installs a listener that dispatches on action ID. Choices start a test call,
 * open the profile, settings or about screens, or broadcast that sign-out has started. Others open
 * store pages for rating, the paid version or the publisher's apps, using the web store when no
 * app handles the market link. Callers take the result from getMenu.
 */
package com.me.xapp.gui.implement;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.me.xapp.gui.AboutActivity;
import com.me.xapp.gui.MenuEntry;
import com.me.xapp.gui.PopupMenu;
import com.me.xapp.gui.SelfContactDetailsActivity;
import com.me.xapp.gui.SettingsActivity;
import com.me.xapp.prefs.SharingKeys;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

public final class SelfMenu
{
	/**
	 * Starts at 10, so this menu's IDs run from 10 to 17, apart from the 0 to 6 used by the
	 * contact menu.
	 */
	private static int nextItemId = 10;
	
    private static final int ITEM_PROFILE = nextItemId;
    /**
     * ITEM_PROFILE has already read 10, and moving the counter to 11 gives call 11, preferences
     * 12, about 13, sign-out 14, rate 15, remove ads 16 and more apps 17. Without this block call
     * would also be 10.
     */
    static
    {
    	nextItemId = 11;
    }
    
    private static final int ITEM_CALL = nextItemId++;
    private static final int ITEM_PREFERENCES = nextItemId++;
	private static final int ITEM_ABOUT = nextItemId++;
	private static final int ITEM_SIGN_OUT = nextItemId++;
	private static final int ITEM_RATE_US = nextItemId++;
	private static final int ITEM_REMOVE_ADS = nextItemId++;
	private static final int ITEM_MORE_APPS = nextItemId++;
    
	Context context;
	
	MenuEntry profileItem; 
	MenuEntry preferencesItem; 
	MenuEntry signOutItem;
	MenuEntry aboutItem;
	MenuEntry callItem;
	MenuEntry rateItem;
	MenuEntry removeAdsItem;
	MenuEntry moreAppsItem;
	
	private PopupMenu menu;
	
	public SelfMenu(final Context context)
	{
		this.context = context;
		
		profileItem = new MenuEntry(ITEM_PROFILE, this.context.getResources().getString(R.string.view_profile_action), this.context.getResources().getDrawable(R.drawable.help_32_32));
		preferencesItem = new MenuEntry(ITEM_PREFERENCES, this.context.getResources().getString(R.string.menu_preferences), this.context.getResources().getDrawable(R.drawable.white_settings_new));
		
		// The About entry shows the icon of whichever variant the session reports.
		int iconResId = getIconForSetting(context); 
		aboutItem = new MenuEntry(ITEM_ABOUT, this.context.getResources().getString(R.string.menu_about), this.context.getResources().getDrawable(iconResId));
		callItem = new MenuEntry(ITEM_CALL, this.context.getResources().getString(R.string.self_contact_details_make_test_call), this.context.getResources().getDrawable(R.drawable.call_white_48_48));
		signOutItem = new MenuEntry(ITEM_SIGN_OUT, this.context.getResources().getString(R.string.logout_dialog_title), this.context.getResources().getDrawable(R.drawable.sign_out_32));
		rateItem = new MenuEntry(ITEM_RATE_US, this.context.getResources().getString(R.string.common_dialog_rate_us), this.context.getResources().getDrawable(R.drawable.rate_us));
		removeAdsItem = new MenuEntry(ITEM_REMOVE_ADS, this.context.getResources().getString(R.string.common_dialog_remove_ads), this.context.getResources().getDrawable(R.drawable.remove_ads));
		moreAppsItem = new MenuEntry(ITEM_MORE_APPS, this.context.getResources().getString(R.string.common_dialog_more_apps), this.context.getResources().getDrawable(R.drawable.more_apps));

		menu = new PopupMenu(this.context);
		// Every entry is added unconditionally in this order, so positions stay fixed; the
		// listener still matches on actionId.
		menu.addAction(profileItem);
		menu.addAction(callItem);
		menu.addAction(preferencesItem);
		menu.addAction(aboutItem);
		menu.addAction(signOutItem);
		menu.addAction(rateItem);
		
		SessionManager.getInstance(this.context).isDevMode();
		menu.addAction(removeAdsItem);
		menu.addAction(moreAppsItem);
		
		menu.setActionListener(new PopupMenu.OnItemClickListener()
		{
			@Override
			public final void onActionClick(int position, int actionId)
			{
	       	    if (actionId == ITEM_CALL)
	       	    {
	       	    	SessionManager.getInstance(SelfMenu.this.context).getCoreApi().makeTestCall();
	       	    }
	       	    else if (actionId == ITEM_PROFILE)
	       	   	{
	       	   		Intent intent = new Intent(SelfMenu.this.context, SelfContactDetailsActivity.class);
					SelfMenu.this.context.startActivity(intent);
	       	   	}
	       	   	else if (actionId == ITEM_PREFERENCES)
	       	   	{
	       	   		Intent intent = new Intent(SelfMenu.this.context, SettingsActivity.class);
					SelfMenu.this.context.startActivity(intent);
	       	   	}
	        	else if (actionId == ITEM_ABOUT)
	       	   	{
	       	   		Intent intent = new Intent(SelfMenu.this.context, AboutActivity.class);
					SelfMenu.this.context.startActivity(intent);
	       	   	}
	       	   	else if (actionId == ITEM_SIGN_OUT)
	       	   	{
	       	   		// Sent through LocalBroadcastManager, so only receivers registered with it in
	       	   		// this process get the sign-out action.
	       	   		Intent intent = new Intent("ACTION_SIGNOUT_STARTED");
	       	   		LocalBroadcastManager.getInstance(SelfMenu.this.context).sendBroadcast(intent);
	       	   	}
	       	   else if (actionId == ITEM_RATE_US)
	        	{
	    			//Go to play store.....
	        		int countRecord = 6;
	    			// Stores 6 under the count key in the private preferences file named by the
	    			// more-app key; commit writes it synchronously before the store opens.
	    			SharedPreferences prefs = SelfMenu.this.context.getSharedPreferences(SharingKeys.clickedMoreAppKey, SelfMenu.this.context.MODE_PRIVATE);
	    			SharedPreferences.Editor editPrefs =  prefs.edit();
	    			editPrefs.putInt(SharingKeys.countRecordKey, countRecord);
	    			editPrefs.commit();
	    			
	    			String packageName = SelfMenu.this.context.getPackageName();
	    			
	    			try 
	    			{
	    				// A market URI needs a store app; without one startActivity throws
	    				// ActivityNotFoundException and the web store page opens instead.
	    				SelfMenu.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	    			} 
	    			catch (android.content.ActivityNotFoundException anfe) 
	    			{
	    				SelfMenu.this.context.startActivity(new Intent(Intent.ACTION_VIEW,
	    				Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
	    			}
	        	}
	        	else if (actionId == ITEM_REMOVE_ADS)
	        	{
	        		// Appends "pro" to this app's package name with no separator, so a.b becomes
	        		// a.bpro, and opens that listing the same way.
	        		String proPackageName = SelfMenu.this.context.getPackageName()+"pro";
	    			try 
	    			{
	    				SelfMenu.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + proPackageName)));
	    			} 
	    			catch (android.content.ActivityNotFoundException anfe) 
	    			{
	    				SelfMenu.this.context.startActivity(new Intent(Intent.ACTION_VIEW,
	    				Uri.parse("http://play.google.com/store/apps/details?id=" + proPackageName)));
	    			}
	        	}
	        	else if (actionId == ITEM_MORE_APPS)
	        	{
	    			try 
	    			{
	    				// Searches the store by publisher name, with the publisher's web developer
	    				// page as the fallback.
	    				SelfMenu.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Publisher")));
	    			} 
	    			catch (ActivityNotFoundException anfe) 
	    			{
	    				SelfMenu.this.context.startActivity(new Intent(Intent.ACTION_VIEW,
	    				Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
	    			}
	        	}
			}
		});
	}

   /**
    * Tests the variants in a fixed order and returns the first match, so a session reporting more
    * than one variant gets the earlier icon. When none match it uses the same icon as the base
    * variant. Every branch assigns, so the starting 0 is never returned.
    */
   private int getIconForSetting(Context context)
	{
		int iconResId = 0;
		
		if(SessionManager.getInstance(context).isXfaceLite())
		{
			iconResId = R.drawable.xfacelite_online;
		}
		else if(SessionManager.getInstance(context).isUfchatVariant())
		{
			iconResId = R.drawable.ufchat_online;
		}
		else if(SessionManager.getInstance(context).isXfaceApp())
		{
			iconResId = R.drawable.xface_gradient_32;
		}
		else if(SessionManager.getInstance(context).isBaseVariant())
		{
			iconResId = R.drawable.xphone_online;				
		}
		else if(SessionManager.getInstance(context).isGtchatVariant())
		{
			iconResId = R.drawable.gtchat_online;
		}
		else if(SessionManager.getInstance(context).isGmailChatVariant())
		{
			iconResId = R.drawable.gmailchat_online;
		}
		else if(SessionManager.getInstance(context).isTtchatVariant())
		{
			iconResId = R.drawable.ttchat_online;
		}
		else if(SessionManager.getInstance(context).isInsChatVariant())
		{
			iconResId = R.drawable.inschat_online;
		}
		else if(SessionManager.getInstance(context).isLinchatVariant())
		{
			iconResId = R.drawable.linchat_online;
		}
		else
		{
			iconResId = R.drawable.xphone_online;
		}
		
		return iconResId;
	}
	/**
	 * providing interface to get the Popup Menu
	 * <p>return: PopupMenu 
	 *
	 */
	public final PopupMenu getMenu()
	{
		return menu;
	}
	
}
