package com.me.xapp.prefs;

/**
 * Handler message codes of the sign-in broadcasts. The same handlers also test the
 * SipEventForwarder codes, which count up from 0, so these start at 100.
 */
public final class MessageIds {

    public static final int MSG_REQUEST_FINISH_SIGNING_ACTIVITY = 100;
    public static final int MSG_SIGNING_ACTIVITY_CREATED = 101;
    public static final int MSG_SIGNOUT_STARTED = 102;
    public static final int MSG_CANCEL_STARTED = 103;
}
