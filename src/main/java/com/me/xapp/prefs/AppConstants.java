package com.me.xapp.prefs;

/**
 * Request codes for activities started for a result. A negative code returns no result.
 */
public final class AppConstants {

    public static final int inviteRequestCode = 1;
}
