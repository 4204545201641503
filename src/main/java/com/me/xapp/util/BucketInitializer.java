package com.me.xapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.me.xapp.session.SessionManager;
import org.apache.log4j.Logger;

public class BucketInitializer {

    private static Logger logger = Logger.getLogger(BucketInitializer.class);

    /**
     * Picks a namespace slot from the day of the month in six-day bands: 1-6, 7-12, 13-18, 19-24,
     * then 25-31 in the fifth slot. If the day cannot be parsed, it stays 0 and selects the first
     * slot.
     */
    public static void initBucket(){
        Date today = new Date();
        SimpleDateFormat formater = new SimpleDateFormat("dd");// for get day
        String formattedDate = formater.format(today);
        int todayEnum=0;
        try {
            todayEnum = Integer.parseInt(formattedDate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(todayEnum <=6){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot1;
        }else if(todayEnum > 6 && todayEnum <= 12){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot2;
        }else if(todayEnum > 12 && todayEnum <= 18){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot3;
        }else if(todayEnum > 18 && todayEnum <= 24){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot4;
        }else if(todayEnum > 14 && todayEnum <= 31){
            SessionManager.xappNamespaceAlt = SessionManager.xappSlot5;
        }else{
            SessionManager.xappNamespaceAlt = SessionManager.xappNamespace;
        }

        logger.info("Init Bucket: " + SessionManager.xappNamespaceAlt);
        
    }
}
