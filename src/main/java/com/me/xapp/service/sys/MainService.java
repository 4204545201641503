/*
 * Runs a sticky foreground service that, on creation, initializes the session singleton, consumes
 * two one-shot start flags from preferences, opens MainActivity unless the activity itself started
 * the service, and shows a non-clearable notification. It then starts a background thread that,
 * every five seconds while running is true, re-resolves the XMPP server address once the last
 * attempt is over five minutes old, storing an accepted IPv4 result in preferences and handing
 * other results to a helper resolver through CoreApi. onDestroy clears running, which ends that
 * thread after its current sleep.
 */
package com.me.xapp.service.sys;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.sipstack.media.NetworkUtils;
import com.me.xapp.session.SessionManager;
import com.me.xapp.gui.MainActivity;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.settings.SettingKeys;
import com.me.xapp.product.xface2.R;

import org.apache.log4j.Logger;

public class MainService extends Service
{
   static Logger logger = Logger.getLogger(MainService.class);

   Context context = null;

   int elapsedSeconds = 0;

   /**
    * Shared between the lifecycle callbacks and the resolver thread; volatile so the loop sees the
    * false written by onDestroy.
    */
   volatile boolean running = false;

   Handler handler = new Handler();

   String title;

   String text;

   Notification notification;

   PendingIntent pendingIntent;

   Runnable timerTask = new Runnable()
                      {

                         @Override
                         public void run()
                         {
                            elapsedSeconds++;

                            int seconds = elapsedSeconds % 60;
                            int totalMinutes = (elapsedSeconds) / 60;
                            int totalHours = totalMinutes / 60;

                            if (totalHours <= 0)
                               String.format("%02d:%02d", totalMinutes, seconds); //$NON-NLS-1$
                            else
                               String.format("%d:%02d:%02d", totalHours, totalMinutes, elapsedSeconds); //$NON-NLS-1$
                            handler.postDelayed(this, 10000L);
                         }
                      };

   @Override
   public IBinder onBind(Intent intent)
   {
      return null;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId)
   {
      logger.info("onStartCommand, flags: " + flags + ", flags: " + flags);
      
      context = this;

      // START_STICKY lets the system recreate the service after it is killed, which runs onCreate
      // and so handleServiceCreated again.
      return Service.START_STICKY;
   }

   @Override
   public void onCreate()
   {
      super.onCreate();
      
      context = this;
      
      // Prepared here before handleServiceCreated reads preferences through the same singleton.
      SessionManager.getInstance(context);
      SessionManager.initialize();
      
      logger.info("onCreate MainService");

      handleServiceCreated();
      
   }

   @Override
   public void onDestroy()
   {
      Log.w(getClass().getName(), "Got to stop()!");

      // Removes the notification posted by startForeground; clearing running lets the resolver
      // thread leave its loop at its next check, up to five seconds later, since the thread is not
      // interrupted.
      stopForeground(true);
      running = false;
      
      logger.debug("Main service destroyed");
   }

   @Override
   public void onStart(Intent intent, int startId)
   {
      logger.info("onStart, flags: " + startId);
   }

   private void handleServiceCreated()
   {
      logger.info("handleServiceCreated");
      boolean isStartedFromMainActivity = false;
      boolean isServiceStartedAtBoot = false;
      SharedPreferences prefs = SessionManager.getInstance(context).getPreferences();

      isStartedFromMainActivity = prefs.getBoolean(SettingKeys.mainServiceStartedFromActivity, false);
      isServiceStartedAtBoot = prefs.getBoolean(SettingKeys.startMainServiceAtBoot, false);
      
      // Both flags are reset right after reading so they apply to this creation only; a later
      // sticky restart reads false for both and reopens MainActivity with SERVICE_STARTED_AT_BOOT
      // false.
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean(SettingKeys.mainServiceStartedFromActivity, false);
      editor.putBoolean(SettingKeys.startMainServiceAtBoot, false);
      editor.commit();

      logger.info("isStartedFromMainActivity: " + isStartedFromMainActivity + ", isServiceStartedAtBoot: " + isServiceStartedAtBoot);
      if (!isStartedFromMainActivity)
      {
         logger.info("startMainActivity, isServiceStartedAtBoot: " + isServiceStartedAtBoot);
         Intent startActivityIntent = new Intent(this, MainActivity.class);
         // A service has no activity task, so NEW_TASK is needed, and CLEAR_TASK replaces any
         // existing task of the activity; the extras tell MainActivity it came from the service
         // and whether the boot flag was set.
         startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         startActivityIntent.putExtra("STARTED_FROM_SERVICE", true);
         startActivityIntent.putExtra("SERVICE_STARTED_AT_BOOT", isServiceStartedAtBoot);
         this.context.startActivity(startActivityIntent);
      }
      else
      {
         logger.info("MainActivity already started, so not starting here");
      }

      logger.info("startForeGround");
      int icon = PresenceIcons.getPresenceIconSimple(context, -1);
      notification = new Notification(icon, text, System.currentTimeMillis());
      Intent notificationIntent = new Intent(this, MainActivity.class);

      // ACTION_MAIN with CATEGORY_LAUNCHER makes a tap on the notification open the app as the
      // launcher would; FLAG_CANCEL_CURRENT drops any earlier matching PendingIntent before
      // creating this one.
      notificationIntent.setAction(Intent.ACTION_MAIN);
      notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
      pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

      text = this.getResources().getString(R.string.dialog_cancel);
      title = this.getResources().getString(R.string.app_short_name);
      notification.setLatestEventInfo(this, title, text, pendingIntent);
      // FLAG_NO_CLEAR keeps the notification from being removed when notifications are cleared;
      // startForeground then ties it to this service.
      notification.flags |= Notification.FLAG_NO_CLEAR;

      startForeground(5459388, notification);

      running = true;

      Thread t = new Thread(new Runnable()
      {

         public void run()
         {
            while (running)
            {

               // For the social-auth variant the thread only sleeps, so no address resolution
               // happens, but the loop still checks running every five seconds.
               if (!SessionManager.getInstance(context).isSocialAuthApp())
               {

                  try
                  {
                     SharedPreferences prefs = SessionManager.getInstance(context).getPreferences();
                     long lastTimeIpResolved = prefs.getLong(SettingKeys.lastTimeIpResolved, 0);
                     long elapsedTime = System.currentTimeMillis() - lastTimeIpResolved;
                     // Zero means no attempt recorded yet; otherwise the window is 5 * 60 * 1000 =
                     // 300000 ms, so with the last attempt at T, now at T + 200000 skips and T +
                     // 310000 resolves again.
                     if (lastTimeIpResolved == 0 || elapsedTime > 5 * 60 * 1000)
                     {
                        logger.info("try to resolve and update ip of server");

                        SessionManager.getInstance(context).getSipConfig();

                        String xmppServer = AppConfig.getValue(CoreApi.xmppServer, "");
                        logger.info("xmppServer: " + xmppServer);
                        if (xmppServer != null && !xmppServer.equals(""))
                        {
                           logger.info("start resolve ip of server: " + xmppServer);
                           String ip = NetworkUtils.resolveHostAddress(xmppServer);

                           if (ip == null || ip.contains(":") || ip.contains("10.10"))
                           {
                              if (ip != null)
                              {
                                 if (ip.contains(":"))
                                 {
                                    logger.info("this is ip v6: " + ip + ", need help from resolve helper server");
                                 }
                                 else if (ip.contains("10.10"))
                                 {
                                    logger.info("this is ip not correct: " + ip + ", need help from resolve helper server");
                                 }
                              }
                              else
                                 logger.error("Not able to resolve by java server: " + xmppServer);

                              SessionManager.getInstance(context).getCoreApi();
                              CoreApi.resolveIpOnService("KEY_IS_RESOLVE_KEY", xmppServer); // ask helper server to help resolve
                           }
                           // Only an accepted address replaces the stored one, but the timestamp
                           // is written on every attempt, so a failed or rejected resolve also
                           // waits five minutes before retrying.
                           SharedPreferences.Editor storedEditor = prefs.edit();
                           if (ip != null && !ip.contains(":") && !ip.contains("10.10"))
                           {
                              logger.info("update ip of xmpp server to: " + ip);
                              storedEditor.putString(SettingKeys.xmppServerIpResolved, ip);
                           }

                           storedEditor.putLong(SettingKeys.lastTimeIpResolved, System.currentTimeMillis());
                           storedEditor.commit();
                        }
                        else
                        {
                           // No timestamp is written on this path, so the lookup is tried again on
                           // the next five-second pass.
                           logger.error("can't get xmpp server");
                        }
                     }

                     // An interrupt during this sleep is logged and the loop carries on while
                     // running stays true.
                     Thread.sleep(5000);

                  }
                  catch (InterruptedException e)
                  {
                     logger.info("Background thread is interupted", e);
                  }
               }
               else
               {
                  try
                  {
                     Thread.sleep(5000);
                  }
                  catch (InterruptedException e)
                  {
                     e.printStackTrace();
                  }
               }
            }
         }
      });

      t.start();
      logger.info("handleServiceCreated DONE");
   }
}
