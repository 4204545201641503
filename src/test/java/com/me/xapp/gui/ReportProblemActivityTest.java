/*
 * Sends problem reports from the report screen and checks two things: what reaches the issue
 * tracker through RemoteParty.lastJiraIssue, and which dialog the screen shows. A report with a
 * subject is filed with a summary ending in "[FB] " plus the subject, and a description followed
 * by device details. An empty subject files nothing and shows an error dialog instead.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.me.sipstack.gen.RemoteParty;
import com.me.xapp.product.xface2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportProblemActivityTest {

    /**
     * Fills both fields of a fresh report screen, taps send and returns the screen; the intent
     * decides how the screen was opened.
     */
    private static Activity send(Intent intent, String subject, String description) {
        Activity report = Robolectric.buildActivity(ReportProblemActivity.class, intent).setup().get();
        ((EditText) report.findViewById(R.id.edit_subject)).setText(subject);
        ((EditText) report.findViewById(R.id.edit_describle)).setText(description);
        report.findViewById(R.id.btn_send_report).performClick();
        return report;
    }

    /**
     * Reads the message of the most recent dialog, failing if that dialog is not showing.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_report)).getText().toString();
    }

    @Test
    public void reportFromTheSignInFeedbackLinkIsFiledWithSubjectAndDescriptionAndSentDialogShows() throws Exception {
        MainActivity main = XmppTestServer.start();
        main.findViewById(R.id.tv_feedback).performClick();
        // The feedback link on the sign-in screen must start the report screen within one second;
        // its intent is reused so the screen opens as the app opened it.
        Intent intent = XmppTestServer.waitForStarted(ReportProblemActivity.class, 1000);

        send(intent, "No sound", "The other side hears nothing");

        String[] issue = RemoteParty.lastJiraIssue();
        // {key, url, project, reporter, password, summary, description, notify}
        assertTrue(issue[5], issue[5].endsWith("[FB] No sound"));
        assertTrue(issue[6], issue[6].startsWith("The other side hears nothing. Dev Info: "));
        assertEquals("Thank you for your feedback.", dialogText());
    }

    @Test
    public void emptySubjectShowsTheErrorDialogAndFilesNothing() throws Exception {
        XmppTestServer.start();
        // Taken before sending, so an equal array afterwards shows no new issue was filed.
        String[] before = RemoteParty.lastJiraIssue();

        send(new Intent(), "", "The other side hears nothing");

        assertArrayEquals(before, RemoteParty.lastJiraIssue());
        assertEquals("Please enter a subject.", dialogText());
    }
}
