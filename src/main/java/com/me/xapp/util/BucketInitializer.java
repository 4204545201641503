/*
 * Picks one of five namespace slots in SessionManager from the day of the month, stores it in the
 * shared static xappNamespaceAlt, and logs the choice.
 */
package com.me.xapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.me.xapp.session.SessionManager;
import org.apache.log4j.Logger;

public class BucketInitializer {

    private static Logger logger = Logger.getLogger(BucketInitializer.class);

    public static void initBucket(){
        // Uses the device's current date in the default time zone, so the slot changes at local
        // midnight.
        Date today = new Date();
        SimpleDateFormat formater = new SimpleDateFormat("dd");// for get day
        String formattedDate = formater.format(today);
        int dayOfMonth=0;
        try {
            // If the parse fails, dayOfMonth stays 0 and falls into the first slot.
            dayOfMonth = Integer.parseInt(formattedDate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Six-day buckets: days 1-6 map to slot 1, 7-12 to slot 2, 13-18 to slot 3, 19-24 to slot
        // 4, and 25-31 to slot 5; for example, the 20th selects xappSlot4.
        if(dayOfMonth <=6){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot1;
        }else if(dayOfMonth > 6 && dayOfMonth <= 12){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot2;
        }else if(dayOfMonth > 12 && dayOfMonth <= 18){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot3;
        }else if(dayOfMonth > 18 && dayOfMonth <= 24){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot4;
        }else if(dayOfMonth > 14 && dayOfMonth <= 31){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot5;
        }else{
            SessionManager.xappNamespaceAlt = SessionManager.xappNamespace;
        }

        logger.info("Init Bucket: " + SessionManager.xappNamespaceAlt);
        
    }
}
