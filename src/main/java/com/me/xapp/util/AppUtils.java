/*
 * Holds two static helpers: one reads the installed version name, and one formats a message
 * timestamp relative to the current day.
 */
package com.me.xapp.util;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class AppUtils {

    /**
     * Get android app version from manifest, or "1" if it cannot be read
     */
    public static String getVersionName(Context ctx) {
        String versionName = "1";
        try {
            // Reads the version name from the PackageManager entry for this package; any failure
            // is only logged at verbose level.
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.v("log", e.getMessage());
        }
        return versionName;
    }

    /**
     * Any timestamp in the current year that is not today or yesterday, including a future one,
     * uses the day/month form.
     */
    public static String formatTimestamp(long timestamp) throws ParseException {
        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        Calendar nowMinusAday = Calendar.getInstance();
        // A calendar set one day back lets the yesterday check cross year ends: on 1 January it
        // compares against 31 December of the previous year.
        nowMinusAday.add(Calendar.DATE, -1);

        int smsTimeYear = smsTime.get(Calendar.YEAR);
        int currTimeYear = now.get(Calendar.YEAR);
        int currTimeMinus1Year = nowMinusAday.get(Calendar.YEAR);

        int smsTimeDay = smsTime.get(Calendar.DAY_OF_YEAR);
        int currTimeDay = now.get(Calendar.DAY_OF_YEAR);
        int currTimeMinus1Day = nowMinusAday.get(Calendar.DAY_OF_YEAR);

        // Example: with today 10 March, a 9 March 14:05:00 timestamp gives "Yesterday 14:05:00", a
        // 2 March one gives "02/Mar 14:05:00" (month name per default locale), and one from a past
        // year adds /yyyy.
        if (smsTimeYear == currTimeYear && smsTimeDay == currTimeDay) {
            return new SimpleDateFormat("HH:mm:ss").format(smsTime.getTime());
        }

        if (smsTimeYear == currTimeMinus1Year && smsTimeDay == currTimeMinus1Day) {
            return "Yesterday " + new SimpleDateFormat("HH:mm:ss").format(smsTime.getTime());
        }

        if (smsTimeYear == currTimeYear) { // Show time along with Month & day
            return new SimpleDateFormat("dd/MMM HH:mm:ss").format(smsTime.getTime());
        }

        return new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss").format(smsTime.getTime());
    }
}
