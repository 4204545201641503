/*
 * Checks two outgoing Intents. The invite button of DialogCallFailActivity opens a chooser that
 * wraps an ACTION_SEND share carrying the app's invite subject and text. The SMS entry on
 * ContactDetailsActivity opens an ACTION_SENDTO smsto: Intent for the contact's number. Each test
 * calls XmppTestServer.start before building its screen.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.me.sipstack.model.Contact2;
import com.me.xapp.event.EventKeys;
import com.me.xapp.product.xface2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteAndSmsTest {

    @Test
    public void inviteFromTheCallFailedDialogOpensTheShareComposerWithTheInviteText() throws Exception {
        XmppTestServer.start();
        Activity dialog = Robolectric.buildActivity(DialogCallFailActivity.class).setup().get();

        dialog.findViewById(R.id.btn_invite).performClick();

        // The chooser is started for a result, so it is read from the for-result record; the share
        // Intent is nested inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(dialog).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join me on xface2", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // "XFace" becomes the app name and "Facebook" the account name, which xface2 has not
        assertEquals("Let's talk for free on xface2 with our  friends! "
                + "https://play.google.com/store/apps/details?id=com.me.xapp.product.xface2",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void smsFromTheDetailsOfAContactWithoutTheAppOpensTheSmsComposerForItsNumber() throws Exception {
        XmppTestServer.start();
        // The contact holds a full SIP address, but the composer must receive only the user part,
        // 5551234, with the scheme and domain dropped.
        Contact2 contact = new Contact2("sip:5551234@xapp.test", false);
        Intent intent = new Intent().putExtra(EventKeys.contactKey, contact);
        Activity details = Robolectric.buildActivity(ContactDetailsActivity.class, intent).setup().get();

        details.findViewById(R.id.tv_contact_details_sms).performClick();

        Intent sms = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5551234", sms.getDataString());
        // The body extra is present but empty, so the check expects "" and not null.
        assertEquals("", sms.getStringExtra("sms_body"));
    }
}
