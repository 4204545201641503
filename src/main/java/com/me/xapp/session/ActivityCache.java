/*
 * Keeps Activity references keyed by a string, lower-casing each key on put, get and remove so
 * lookups ignore case; a put with a null key or activity is ignored, and a null key finds nothing.
 */
package com.me.xapp.session;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores activities by case-insensitive key.
 * 
 */
public final class ActivityCache {

    /** Keys are stored lower-cased */
    private Map<String, Activity> activities = null;

    public ActivityCache() {
        activities = new HashMap<String, Activity>();
    }

    public final void putActivity(final String key, final Activity activity) {
        if (key != null && activity != null) {
            // Example: putActivity("Chat", a) then getActivity("CHAT") returns a, and a later put
            // under "chat" replaces it.
            final String lowercase = key.toLowerCase();
            activities.remove(lowercase);
            activities.put(lowercase, activity);
        }
    }

    public final Activity getActivity(final String key) {
        Activity ret = null;
        if (key != null) {
            final String lowercase = key.toLowerCase();
            ret = activities.get(lowercase);
        }
        return ret;
    }

    public final void removeActivity(final String key) {
        if (key != null) {
            final String lowercase = key.toLowerCase();
            activities.remove(lowercase);
        }
    }

    public final boolean hasActivity(final String key) {
        // True only for a non-null key that has a stored activity.
        return getActivity(key) != null;
    }
}
