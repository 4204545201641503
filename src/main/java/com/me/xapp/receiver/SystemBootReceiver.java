/*
 * Reacts to the boot-completed broadcast by initializing the session singleton and, only when the
 * autoStartOnBoot preference is true, launching MainActivity; other actions are ignored.
 */
package com.me.xapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.me.xapp.session.SessionManager;
import com.me.xapp.gui.MainActivity;
import com.me.xapp.settings.SettingKeys;

import org.apache.log4j.Logger;

public class SystemBootReceiver extends BroadcastReceiver
{
   private static Logger logger = Logger.getLogger(SystemBootReceiver.class);

   @Override
   public void onReceive(Context context, Intent intent)
   {

      if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
      {
         
         SessionManager.getInstance(context);
         SessionManager.initialize();
         SharedPreferences _pref = SessionManager.getInstance(context).getPreferences();
         // A missing key reads as false, so auto-start stays off until the setting is saved as
         // true.
         boolean _autostart = _pref.getBoolean(SettingKeys.autoStartOnBoot, false);
         if (_autostart)
         {
            logger.info("start main service from SystemBootReceiver");
            
            Intent startServiceIntent = new Intent(context, MainActivity.class);
            // A receiver's context is not an activity, so the new-task flag is needed for
            // startActivity to launch from here.
            startServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            context.startActivity(startServiceIntent);
         } else {
        	 logger.info("auto-start was disabled");
         }
         
      }
   }

   
}
