package com.me.sipstack;

import com.me.sipstack.gen.PjsuaApi;

import org.apache.log4j.Logger;

/**
 * Static wrapper over the native config store; every value crosses the boundary as a string, so
 * numbers and flags are converted to text on write and parsed on read.
 */
public class AppConfig {

    private static final Logger log = Logger.getLogger(AppConfig.class);

    public static void setValue(String key, Object value) {
        String strValue = null;

        if (value != null) {
            // Any object is stored by its string form, so 1 becomes "1"; a null value passes null
            // through instead of the text "null".
            strValue = "" + value;
        }
        PjsuaApi.pjsua_api_cfg_set_value(key, strValue);
    }

    public static void setFlag(String key, boolean flag) {
        // Flags are stored as 1 or 0 so that getFlag can later test for the exact text "1".
        int value = (flag ? 1 : 0);
        setValue(key, value);
    }

    public static String getValue(String key, Object defaultValue) {
        String defaultValueStr = null;
        if (defaultValue != null) {
            defaultValueStr = "" + defaultValue;
        }
        String value = PjsuaApi.pjsua_api_cfg_get_value(key, defaultValueStr);
        return value;
    }

    public static boolean getFlag(String key) {
        // A missing key falls back to "0", and any stored text other than "1", such as "true",
        // reads as false.
        String value = PjsuaApi.pjsua_api_cfg_get_value(key, "0");
        if (value != null && value.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    public static int getInt(String key, int defaultValue) {
        String defaultValueStr = "" + defaultValue;
        String value = PjsuaApi.pjsua_api_cfg_get_value(key, defaultValueStr);
        // Returned when parsing fails, so a key holding non-numeric text yields -1 rather than the
        // default; a missing key yields the default.
        int intValue = -1;
        try {
            intValue = Integer.parseInt(value);
            return intValue;
        } catch (Exception e) {
            log.error("Value of key " + key + " is not int value");
            return intValue;
        }
    }

    public static boolean isXmppEnabled() {
        boolean r = getFlag(CoreApi.hasXmpp);
        return r;
    }

    public static boolean isPresenceServiceEnabled() {
        boolean r = getFlag(CoreApi.hasSip);
        return r;
    }

    public static boolean hasAccountUri() {
        String uri =
                PjsuaApi.pjsua_api_cfg_get_value(CoreApi.dbFilePath, "");
        // Stored text that is not empty counts as present; an empty string yields false.
        return (uri.length() > 0);
    }

    public static boolean isBaseServiceApp() {
        return (1 == PjsuaApi.pjsua_api_is_base_service_app());
    }

    public static int getMaxRetryCount() {
        int maxRetry =
                getInt(CoreApi.maxRetryCallOnUserNotFound,
                        CoreApi.maxRetryCallDefault);

        return maxRetry;
    }

}
