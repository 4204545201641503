/*
 * Cancels the dialog whose button it handles; MenuClickListener uses it for the delete dialog's
 * positive button.
 */
package com.me.xapp.gui;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final ChatItemView itemView;

    ConfirmDialogListener(ChatItemView itemView){
        this.itemView = itemView;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
