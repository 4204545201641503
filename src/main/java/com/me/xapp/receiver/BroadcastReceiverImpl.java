/*
 * Turns four named broadcast actions into empty messages on a Handler supplied at construction, so
 * the work runs on that handler's thread rather than in the receiver. Any action not matched is
 * logged and otherwise ignored.
 */
package com.me.xapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.me.xapp.prefs.MessageIds;

import org.apache.log4j.Logger;

public class BroadcastReceiverImpl extends BroadcastReceiver
{
   
   private static Logger logger = Logger.getLogger(BroadcastReceiverImpl.class);

   private Handler handler = null;
   public BroadcastReceiverImpl(Handler handler)
   {
      this.handler = handler;
   }

   @Override
   public void onReceive(Context context, Intent intent)
   {
      String action = intent.getAction();
      logger.info("onReceive, action: " + action);
      // Actions are compared by exact string; each match sends a distinct MessageIds constant with
      // no payload, so whoever handles the message learns only which event happened.
      if (action.equals("ACTION_REQUEST_FINISH_SIGNING_ACTIVITY"))
      {
         handler.sendEmptyMessage(MessageIds.MSG_REQUEST_FINISH_SIGNING_ACTIVITY);
      }
      else if (action.equals("ACTION_SIGNING_ACTIVITY_CREATED"))
      {
         handler.sendEmptyMessage(MessageIds.MSG_SIGNING_ACTIVITY_CREATED);
      }
      else if (action.equals("ACTION_SIGNOUT_STARTED"))
      {
         logger.info("sendEmptyMessage MSG_SIGNOUT_STARTED, handle: " + handler);
         handler.sendEmptyMessage(MessageIds.MSG_SIGNOUT_STARTED);
      }
      else if (action.equals("ACTION_CANCEL_STARTED"))
      {
         handler.sendEmptyMessage(MessageIds.MSG_CANCEL_STARTED);
      }
   }

}
