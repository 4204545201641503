package com.me.xapp.sms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS composer with a recipient and a text filled in
 */
public final class SmsSender {

    public static void send(Context context, String to, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
        intent.putExtra("sms_body", body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
