/*
 * Cancels the dialog whose button it handles; MenuClickListener attaches it as the delete dialog's
 * negative button.
 */
package com.me.xapp.gui;

import android.content.DialogInterface;

final class NegativeDialogListener implements DialogInterface.OnClickListener {

    final ChatItemView itemView;

    NegativeDialogListener(ChatItemView itemView){
        this.itemView = itemView;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
