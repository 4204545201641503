/*
 * Preference key names for sharing state: a record count, a voted flag, and click flags and values
 * for voting and more apps.
 */
package com.me.xapp.prefs;

public final class SharingKeys {

    public static String countRecordKey = "PRE_SHARING_COUNT_RECORD";
    public static String isVotedKey = "PRE_SHARING_IS_VOTED";

    public static String clickedVoteAppValueKey = "PRE_SHARING_CLICKED_VOTE_APP_VALUE";
    public static String clickedMoreAppKey = "PRE_SHARING_CLICKED_MORE_APP";
    public static String clickedMoreAppValueKey = "PRE_SHARING_CLICKED_MORE_APP_VALUE";

}
