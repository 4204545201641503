/*
 * Wraps Android system services to report the active network's type name, the Wi-Fi SSID or else
 * the mobile operator name, and a host's resolved IP address.
 */
package com.me.sipstack.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class NetworkUtils {

	public static String getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			return netInfo.getTypeName();
		} else {
			// This fixed text is returned when no network is active.
			return "Not connected";
		}
	}
	
	public static String getNetworkName(Context context) {
	  WifiManager mainWifi;
    WifiInfo info;
    mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    String networkName = "";
    
    // Checks whether Wi-Fi is switched on, not whether it is connected. When it is on, the SSID is
    // used even if no access point is joined.
    if(mainWifi.isWifiEnabled()) {
      info = mainWifi.getConnectionInfo();        
      if(info != null) {
        networkName = info.getSSID();
      }
    } else {
      // get current network operator
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      networkName = tm.getNetworkOperatorName();
    }
    
    return networkName;
	}

	/**
	 * Returns null when the host cannot be resolved. The lookup may block on DNS.
	 */
	public static String resolveHostAddress(String host) {
		String ip = null;
		try {
			InetAddress address = InetAddress.getByName(host);
			ip = address.getHostAddress();
		} catch (UnknownHostException e) {
		}
		return ip;
	}
}
