/*
 * Handles a choice in a chat row's long-press menu, reading the row's item and context through the
 * ChatItemView it was given. Index 0 copies the item's text to the clipboard. Index 1 opens a
 * delete confirmation dialog whose two button listeners both just cancel it.
 */
package com.me.xapp.gui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.ClipboardManager;

import com.me.xapp.product.xface2.R;

final class MenuClickListener implements DialogInterface.OnClickListener {

    final ChatItemView itemView;

    MenuClickListener(ChatItemView itemView){
        this.itemView = itemView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == 0) {
            String copyMsg = itemView.chatItem.getText();
            // Below API 11 the android.text ClipboardManager takes plain text; from 11 on,
            // android.content.ClipboardManager takes a ClipData.
            if(Build.VERSION.SDK_INT < 11){
                ClipboardManager clipboard = (ClipboardManager) itemView.context.getSystemService(itemView.context.CLIPBOARD_SERVICE);
                clipboard.setText(copyMsg);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                        itemView.context.getSystemService(itemView.context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData
                        .newPlainText("", copyMsg);
                clipboard.setPrimaryClip(clip);
            }
        }

        else if (which == 1) {
            // All dialog texts come from string resources, so the dialog follows the app's locale.
            String title = itemView.context.getString(R.string.chat_menu_options_delete);
            String msg = itemView.context.getString(R.string.chat_menu_options_delete_questtion);
            String deleteText  = itemView.context.getString(R.string.btn_delete);
            String doNotDeleteText  = itemView.context.getString(R.string.btn_donot_delete);
            new AlertDialog.Builder(itemView.context)
                    .setTitle(title)
                    .setMessage(msg).setPositiveButton(deleteText, new ConfirmDialogListener(itemView))
                    .setNegativeButton(doNotDeleteText, new NegativeDialogListener(itemView))
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }
}
