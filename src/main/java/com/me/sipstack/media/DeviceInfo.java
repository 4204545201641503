/*
 * Builds a readable device description from the build manufacturer, model and SDK level. It also
 * returns a device identifier, trying the telephony id first, then the secure Android id, then a
 * random string.
 */
package com.me.sipstack.media;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceInfo {

	public static String getDeviceDescription() {
		return getManufacturerAndModel() + ", " + "SDK VERSION: " + Build.VERSION.SDK_INT;
	}

	public static String getManufacturerAndModel() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Example: manufacturer "acme" with model "acme X1" gives "Acme X1", while model "X2"
		// gives "Acme X2". The prefix test is case-sensitive.
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}
	
	/**
	 * Only the first character changes; null and empty input both give "".
	 */
	private static String capitalize(String s) {
	    if (s == null || s.length() == 0) {
	        return "";
	    }
	    char first = s.charAt(0);
	    if (Character.isUpperCase(first)) {
	        return s;
	    } else {
	        return Character.toUpperCase(first) + s.substring(1);
	    }
	} 	
	
	public static String getDeviceIdentifier(Context appContext) {
	    String result = null;
		try {
			TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);	    
			result = tm.getDeviceId();
	        if (result != null) {
	        	try {
	        		// A device id that parses as a positive long is dropped in favour of the
	        		// Android id. Non-numeric ids are kept, because the parse exception is
	        		// ignored, and so are zero or negative ones.
	        		if (Long.parseLong(result)>0) {
	        			result = null;
	        		}
	        	} catch(NumberFormatException e) {
	        		
	        	}
	        }
	        if (result == null)
	        	result = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	    } catch(Exception e) {
	    
	    }
		// Any exception also ends up here. The random 12-character fallback differs on each call,
		// so it is not stable across calls.
		if (result == null) {
			result = StringUtils.randomAlphanumeric(12);
		}
		
		return result;
	}
}
