/*
 * Builds an invite message with the app and account names, appends a Play Store details link for
 * this package, and opens a share chooser for plain-text senders.
 */
package com.me.xapp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.me.xapp.prefs.AppConstants;
import com.me.xapp.session.SessionManager;
import com.me.xapp.product.xface2.R;

public final class InviteSharer {

    public static void shareInvite(Context ctx){
        String appPackage =  ctx.getApplicationContext().getPackageName();

        String inviteText = ctx.getString(R.string.call_making_call_failed_invite_parner);

        String str = "";
        String appName = SessionManager.getInstance(ctx).getAppName();
        String accountName = SessionManager.getInstance(ctx).getAccountName();
        // Counts placeholder swaps. A text is used only when both an app-name and an account-name
        // placeholder were replaced; otherwise a generic string takes over.
        int replacedTimes = 0;
        if(inviteText.contains("XFace")){
            str = inviteText.replace("XFace", appName);
            replacedTimes++;
        } else if(inviteText.contains("xFace")){
            str = inviteText.replace("xFace", appName);
            replacedTimes++;
        }

        // This searches str, which is still empty when no app-name placeholder matched, so that
        // case always falls through to the generic text.
        if(str.contains("FaceBook")){
            str = str.replace("FaceBook", accountName);
            replacedTimes++;
        } else if(str.contains("Facebook")){
            str = str.replace("Facebook", accountName);
            replacedTimes++;
        }

        if(replacedTimes != 2){
            // The generic text gets no name substitution.
            str = SessionManager.getInstance(ctx).getString(R.string.call_making_call_failed_invite_parner_common);
        }

        inviteText = str + " https://play.google.com/store/apps/details?id=" + appPackage;
        String inviteSubject = SessionManager.getInstance(ctx).getString(R.string.self_contact_details_invite_text);

        Intent email = new Intent(Intent.ACTION_SEND);
        // An empty recipient leaves the address for the user to fill in.
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_SUBJECT, inviteSubject);
        email.putExtra(Intent.EXTRA_TEXT, inviteText);

        // ctx must be an Activity: the cast throws ClassCastException for other contexts, and that
        // is not caught here; the result comes back under inviteRequestCode.
        try {
            ((Activity) ctx).startActivityForResult(Intent.createChooser(email, "Invite..."), AppConstants.inviteRequestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
