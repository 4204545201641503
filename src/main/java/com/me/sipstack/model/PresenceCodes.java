/*
 * Defines presence codes as inclusive numeric ranges, one per status, with offline at 18000 just
 * above the away range and negative values for connection states. The predicates test range
 * membership only, so codes from 7500 to 8999 belong to none of them.
 */
package com.me.sipstack.model;

import java.io.Serializable;

public final class PresenceCodes implements Serializable {

    public static final int STATUS_DISCONNECTED = -1;
    public static final int STATUS_CONNECTING = -2;
    public static final int STATUS_RESET = -4;
    public static final int STATUS_OFFLINE = 18000;

    public static final int STATUS_ONLINE = 3000;
    public static final int STATUS_ONLINE_MAX = 4499;

    public static final int STATUS_INACTIVE = 4500;
    public static final int STATUS_INACTIVE_MAX = 5999;

    public static final int STATUS_BUSY = 6000;
    public static final int STATUS_BUSY_MAX = 7499;

    public static final int STATUS_DO_NOT_DISTURB = 9000;
    public static final int STATUS_DO_NOT_DISTURB_MAX = 11999;

    public static final int STATUS_BE_RIGHT_BACK = 12000;
    public static final int STATUS_BE_RIGHT_BACK_MAX = 14999;

    public static final int STATUS_AWAY = 15000;
    public static final int STATUS_AWAY_MAX = 17999;

    /*
    * Special code inside the away range
    */
    public static final int STATUS_OFF_WORK = 15500;

    /**
     * Both bounds are inclusive: 3000 and 4499 are online, and 4500 is not.
     */
    public static boolean isOnline(int code) {
        return code >= STATUS_ONLINE && code <= STATUS_ONLINE_MAX;
    }


    public static boolean isInactive(int code) {
        return code >= STATUS_INACTIVE && code <= STATUS_INACTIVE_MAX;
    }

    public static boolean isBusy(int code) {
        return code >= STATUS_BUSY && code <= STATUS_BUSY_MAX;
    }

    public static boolean isDoNotDisturb(int code) {
        return code >= STATUS_DO_NOT_DISTURB && code <= STATUS_DO_NOT_DISTURB_MAX;
    }

    public static boolean isBeRightBack(int code) {
        return code >= STATUS_BE_RIGHT_BACK && code <= STATUS_BE_RIGHT_BACK_MAX;
    }

    /**
     * STATUS_OFF_WORK lies inside this range, so isAway is also true for it.
     */
    public static boolean isAway(int code) {
        return code >= STATUS_AWAY && code <= STATUS_AWAY_MAX;
    }

}
