/*
 * Maps a presence code to a drawable resource, choosing icon sets by the app variant that
 * SessionManager reports. Both public presence methods share one resolver and differ only in the
 * mode flag they pass. Mode 1 returns the generic online, busy or offline drawables, and mode 0
 * returns the variant's own online or offline pair. The account-tab method checks the same variant
 * flags separately to pick a selected or unselected tab icon.
 */
package com.me.xapp.presence;

import android.content.Context;

import com.me.sipstack.model.PresenceCodes;
import com.me.xapp.session.SessionManager;
import com.me.xapp.product.xface2.R;

/**
 * Utility class to resolve presence status icons based on the current SessionManager variant.
 */
public final class PresenceIcons {

    /** Returns the generic online, busy or offline icon for the given presence. */
    public static int getPresenceIcon(Context ctx, int presence) {
        // Mode 1: online and away-like states give the online icon, busy and do-not-disturb give
        // busy, and anything else gives offline.
        return resolvePresenceIcon(ctx, presence, 1);
    }

    /** Returns the variant's own online or offline icon for the given presence. */
    public static int getPresenceIconSimple(Context ctx, int presence) {
        // Mode 0 collapses every state except offline into the variant's online icon, so busy and
        // away look the same here.
        return resolvePresenceIcon(ctx, presence, 0);
    }

    /** Returns the selected or unselected account tab icon. */
    public static int getAccountIcon(Context ctx, boolean primary) {
        // Starts as the selected email icon, which is also the result for a non-primary tab when
        // neither isGmailChatVariant nor isUfchatVariant is true.
        int icon = R.drawable.tb_email_sl;
        if(primary) {
            // The primary tab shows tb_fb_sl only for Ufchat without the Gmail-chat flag; when
            // both flags are set, the email icon is kept.
            if(!SessionManager.getInstance(ctx).isGmailChatVariant() && SessionManager.getInstance(ctx).isUfchatVariant()) {
                icon = R.drawable.tb_fb_sl;
            }
        } else if(SessionManager.getInstance(ctx).isGmailChatVariant()) {
            icon = R.drawable.tb_email_unsl;
        } else if(SessionManager.getInstance(ctx).isUfchatVariant()) {
            icon = R.drawable.tb_fb_unsl;
        }
        return icon;
    }

    /**
     * variant is the mode flag, not an app variant: 1 selects the generic icons, and any other
     * value selects the variant pair.
     */
    private static int resolvePresenceIcon(Context ctx, int presence, int variant) {
        int on = R.drawable.online;
        int off = R.drawable.xphone_offline;

        // Checks run in this order and the first true flag wins, so a session reporting several
        // variants gets the earliest set listed here.
        if (SessionManager.getInstance(ctx).isXfaceLite()) {
            on = R.drawable.xfacelite_online;
            off = R.drawable.xfacelite_offline;
        } else if (SessionManager.getInstance(ctx).isUfchatVariant()) {
            on = R.drawable.ufchat_online;
            off = R.drawable.ufchat_offline;
        } else if (SessionManager.getInstance(ctx).isXfaceApp()) {
            on = R.drawable.xface_online;
            off = R.drawable.xface_offline;
        } else if (SessionManager.getInstance(ctx).isBaseVariant()) {
            on = R.drawable.xphone_online;
        } else if (SessionManager.getInstance(ctx).isGtchatVariant()) {
            on = R.drawable.gtchat_online;
            off = R.drawable.gtchat_offline;
        } else if (SessionManager.getInstance(ctx).isGmailChatVariant()) {
            on = R.drawable.gmailchat_online;
            off = R.drawable.gmailchat_offline;
        } else if (SessionManager.getInstance(ctx).isTtchatVariant()) {
            on = R.drawable.ttchat_online;
            off = R.drawable.ttchat_offline;
        } else if (SessionManager.getInstance(ctx).isInsChatVariant()) {
            on = R.drawable.inschat_online;
            off = R.drawable.inschat_offline;
        } else if (SessionManager.getInstance(ctx).isLinchatVariant()) {
            on = R.drawable.linchat_online;
            off = R.drawable.linchat_offline;
        } else {
            on = R.drawable.xphone_online;
        }

        int icon;
        try {
            if (PresenceCodes.isOnline(presence)) {
                icon = (variant == 1) ? R.drawable.online : on;
            } else if (PresenceCodes.isInactive(presence) || PresenceCodes.isBeRightBack(presence) || PresenceCodes.isAway(presence)) {
                icon = (variant == 1) ? R.drawable.online : on;
            } else if (PresenceCodes.isBusy(presence)) {
                icon = (variant == 1) ? R.drawable.busy : on;
            } else if (PresenceCodes.isDoNotDisturb(presence)) {
                icon = (variant == 1) ? R.drawable.busy : on;
            } else {
                // Any code matching none of the checks, including unknown values, is treated as
                // offline.
                icon = (variant == 1) ? R.drawable.offline : off;
            }
        } catch (Exception e) { // defensive fallback
            // A throwing PresenceCodes check falls back to the generic offline icon, even in mode
            // 0.
            icon = R.drawable.offline;
        }
        return icon;
    }
}
