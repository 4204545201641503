/*
 * Holds a contact's presence code with its status text and note, plus a separate base code.
 * applyCode stores a code and derives the status text from the range the code falls in, while
 * setCode changes the code alone and leaves the text as it was.
 */
package com.me.sipstack.model;

import java.io.Serializable;

/**
 * Class models the presence of a contact
 *
 */
public final class Presence2 implements Serializable {

    private int code = PresenceCodes.STATUS_OFFLINE;
    private int baseCode;
    private String statusText;
    private String note;

    public Presence2(String statusText, String note) {
        this.statusText = statusText;
        this.note = note;
        // Both the code and the base code start at offline, whatever status text is passed in.
        baseCode = PresenceCodes.STATUS_OFFLINE;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getStatusText() {
        return statusText;
    }

    public final void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * Stores the code and selects the matching status text for it
     *
     * @param code the code to apply
     */
    public final void applyCode(int code) {

        this.code = code;

        String text;

        // The ranges are tested from lowest to highest and their bounds are inclusive, so 4499
        // reads Online and 4500 reads Inactive.
        if (code >= PresenceCodes.STATUS_ONLINE && code <= PresenceCodes.STATUS_ONLINE_MAX) {
            text = "Online";
        }
        else if (code >= PresenceCodes.STATUS_INACTIVE && code <= PresenceCodes.STATUS_INACTIVE_MAX) {
            text = "Inactive";
        }
        else if (code >= PresenceCodes.STATUS_BUSY && code <= PresenceCodes.STATUS_BUSY_MAX) {
            text = "Busy";
        }
        else if (code >= PresenceCodes.STATUS_DO_NOT_DISTURB && code <= PresenceCodes.STATUS_DO_NOT_DISTURB_MAX) {
            text = "Do Not Disturb";
        }
        else if (code >= PresenceCodes.STATUS_BE_RIGHT_BACK && code <= PresenceCodes.STATUS_BE_RIGHT_BACK_MAX) {
            text = "Be Right Back";
        }
        else if (code >= PresenceCodes.STATUS_AWAY && code <= PresenceCodes.STATUS_AWAY_MAX) {
            // Example: 15500 reads Off Work, while 15000 or 17999 reads Away.
            text = code == PresenceCodes.STATUS_OFF_WORK ? "Off Work" : "Away";
        }
        else if (code >= PresenceCodes.STATUS_OFFLINE) {
            // Reached only for codes above the away range, so every code from 18000 up reads
            // Offline.
            text = "Offline";
        }
        else if (code == PresenceCodes.STATUS_DISCONNECTED) {
            text = "Disconnected";
        }
        else if (code == PresenceCodes.STATUS_CONNECTING) {
            text = "Reconnecting...";
        }
        else if (code == PresenceCodes.STATUS_RESET) {
            text = "Reset Status";
        }
        else {
            // Reached for codes that fall between ranges, such as 8000 or 0, and for negative
            // codes other than the three named ones.
            text = "Offline";
        }

        this.statusText = text;

    }

    public final void setBaseCode(int baseCode) {
        this.baseCode = baseCode;
    }

    public final int getBaseCode() {
        return baseCode;
    }
}
