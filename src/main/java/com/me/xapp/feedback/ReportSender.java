/*
 * Files crash, failure, feedback and success reports as issues in an issue tracker through
 * CoreApi.createJiraIssue, and limits how often each kind is sent with counters kept in the
 * session's SharedPreferences. Each public report method picks a preference key, summary text,
 * cap, repeat multiplier and project key, then calls sendReport. sendReport reads the occurrence
 * count and repeat threshold for that key and decides whether to send. When it sends, it adds app,
 * account, device, version and network details to the report. It stores the incremented count and
 * the new threshold whether or not it sent, and accounts on the accepted list skip every limit.
 */
package com.me.xapp.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import com.me.sipstack.CoreApi;
import com.me.sipstack.media.DeviceInfo;
import com.me.sipstack.media.NetworkUtils;
import com.me.sipstack.model.Account;
import com.me.xapp.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ReportSender {

	private static Logger logger = Logger.getLogger(ReportSender.class);
	/**
	 * Used to reach the SessionManager singleton and the network details.
	 */
	Context context;

	private final String prefixSuccess = "PREFIX_KEY_SUCCESS_";
	private final String prefixFailure = "PREFIX_KEY_FAILURE_";
	private final String prefixCrash = "PREFIX_KEY_CRASH_";
	private final String prefixFeedback = "PREFIX_KEY_FEEDBACK_";
	private final String prefixRepeatThreshold = "PREFIX_KEY_REPEAT_THRESHOLD_";

	/**
	 * Full SIP URIs whose reports sendReport sends regardless of count or cap; filled in the
	 * constructor.
	 */
	List<String> acceptedSenders;

	// if set less than 1, unlimited count
	private final int noLimit = -1;

	/**
	 * Cap on failure reports per action code. With multiplier 1 the threshold stays 1, so the
	 * first five failures of a code are sent and later ones are not.
	 */
	private final int maxCount = 5;

	/**
	 * Crash reports all share the single key prefixCrash, so this caps crashes overall, not per
	 * account.
	 */
	private final int crashMaxCount = 5;

	/**
	 * Used only by reportSuccess; each success report that goes out multiplies its stored
	 * threshold by this.
	 */
	private final int repeatMultiplier = 10;

	String jiraUrl = "https://tracker.example/rest/api/2/issue";

	/**
	 * Project keys in order: feedback, then failures and crashes, then successes.
	 */
	String feedbackProjectKey = "XAF";
	String projectKey = "XAFR";
	String successProjectKey = "XASR";

	String reporterField = "report_user";

	String jiraPassword = "YOUR_JIRA_PASSWORD";
	/**
	 * Static initializers run in textual order, so this is 0 before the ACTION_ constants at the
	 * end take 0 to 5.
	 */
	private static int nextActionCode = 0;

	public ReportSender(Context context) {
		super();
		this.context = context;

		acceptedSenders = new ArrayList<String>();

		acceptedSenders.add("sip:tester1@mail.example");
		acceptedSenders.add("sip:tester2@mail.example");
		acceptedSenders.add("sip:tester3@mail.example");
		acceptedSenders.add("sip:tester4@mail.example");
		acceptedSenders.add("sip:tester5@mail.example");
	}

	private boolean isAccepted(String sender) {

		// sendReport passes null here when no account is active, which counts as not accepted.
		if (sender == null || acceptedSenders == null) {
			return false;
		}

		for (String item : acceptedSenders) {

			// The sender must equal an entry; a part of one, or an empty URI, is not accepted.
			if (item != null && item.equals(sender)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Report success for some actions
	 * 
	 * @param actionCode
	 * @param additionalMessage
	 */
	public final void reportSuccess(int actionCode, String additionalMessage) {

		logger.info("reportSuccess");

		// One counter per action code, e.g. PREFIX_KEY_SUCCESS_1 for ACTION_VOICE_CALL_MADE.
		String key = this.prefixSuccess + actionCode;
		// Any code other than the two voice-call codes keeps this login message, ACTION_LOGIN
		// included.
		String msg = "Login successfully";

		if (actionCode == ReportSender.ACTION_VOICE_CALL_MADE) {
			msg = "Make voice call successfully";

		} else if (actionCode == ReportSender.ACTION_VOICE_CALL_RECEIVED) {
			msg = "Receive voice call successfully";
		}

		// No cap here; only the growing threshold in sendReport thins out success reports.
		int maxCount = noLimit;
		int repeatMultiplier = this.repeatMultiplier;
		String projectKey = this.successProjectKey;

		sendReport(key, msg, additionalMessage, maxCount, repeatMultiplier,
				projectKey, false);

	}

	public final void reportFailure(int actionCode, String additionalMessage) {

		logger.info("reportFailure");

		String key = this.prefixFailure + actionCode;

		String msg = "Login failed"; // default

		if (actionCode == ReportSender.ACTION_LOGIN) {
			// keeps the default message
		} else if (actionCode == ReportSender.ACTION_VOICE_CALL_MADE) {
			msg = "Making voice call failed";
		} else if (actionCode == ReportSender.ACTION_VOICE_CALL_RECEIVED) {
			msg = "Receiving voice call failed";
		} else if (actionCode == ReportSender.ACTION_USER_NOT_FOUND) {
			msg = "Call: User not found";
		} else if (actionCode == ReportSender.ACTION_FACEBOOK_ID_FAILED) {
			msg = "Failed to get Facebook ID";
		} else if (actionCode == ReportSender.ACTION_SLOW_LOGIN) {
			msg = "Login slow";
		} else {
			// Unknown codes are still reported, under their own counter key, with the number in
			// the text.
			msg = "Undefined action value: " + actionCode;
		}

		int maxCount = this.maxCount;
		int repeatMultiplier = 1;
		String projectKey = this.projectKey;

		// This code never reaches sendReport, so its counter is not advanced either.
		if (actionCode == ReportSender.ACTION_FACEBOOK_ID_FAILED) {
			logger.info("don't report get facebook id failed");
		} else {
			sendReport(key, msg, additionalMessage, maxCount, repeatMultiplier,
					projectKey, true);
		}

	}

	public final void reportCrash(String accountName) {
		logger.info("reportCrash");

		// Null or empty gives the summary crashes; a name acct gives [acct]crashes, with no space.
		if (accountName == null || accountName.length() < 1) {
			accountName = "";

		} else {
			accountName = "[" + accountName + "]";
		}

		String msg = accountName + "crashes";

		String description = DeviceInfo.getDeviceDescription();

		CoreApi core = SessionManager.getInstance(this.context).getCoreApi();

		// sendReport appends the device description again, since this text is never empty.
		description += ". CRASH LOG: " + CoreApi.getCrashLog();

		sendReport(this.prefixCrash, msg, description, this.crashMaxCount, 1,
				this.projectKey, true);

	}

	public final void reportFeedback(String summary, String description) {

		logger.info("reportFeedback");

		summary = "[FB] " + summary;

		// noLimit with multiplier 1 sends every piece of feedback; the shared counter only affects
		// the [n] prefix.
		sendReport(this.prefixFeedback, summary, description, noLimit, 1,
				feedbackProjectKey, true);

	}

	private void sendReport(String key, String summary, String description,
			int maxCount, int repeatMultiplier, String projectKey, boolean now) {

		Context c = this.context;
		SharedPreferences preferences = SessionManager.getInstance(c)
				.getPreferences();

		// Count and threshold both default to 1 for a new key, so the first call for any key
		// passes the test below.
		long currentCount = preferences.getLong(key, 1);
		logger.info("report, key: " + key + ", count: " + currentCount + ", max: "
				+ maxCount);

		String repeatKey = this.prefixRepeatThreshold + key;
		long reportRepeatThreshold = preferences.getLong(repeatKey, 1);
		logger.info("reportRepeatThreshold: " + reportRepeatThreshold);

		boolean canSendReport = true;

		long actualRepeatThreshold = reportRepeatThreshold;

		// Multiplier 10 trace: count 1 with threshold 1 sends and stores 10. Counts 2 to 9 are
		// blocked. Count 10 sends and stores 100. Successes therefore go out on calls 1, 10, 100
		// and so on. With multiplier 1 every count passes. Count 1 is never blocked here, even
		// when the threshold is larger.
		if ((currentCount % reportRepeatThreshold) == 0) {
			actualRepeatThreshold *= repeatMultiplier;
			logger.info("Meet actualRepeatThreshold, new actualRepeatThreshold: "
					+ actualRepeatThreshold);

		} else if (currentCount > 1) {

			logger.info("Did not reach actualRepeatThreshold "
					+ reportRepeatThreshold);

			canSendReport = false;

		}

		// Checked after the threshold, so the cap wins over it; noLimit (below 1) skips this
		// check.
		if (maxCount > 0 && currentCount > maxCount) {
			logger.info("limitted by max");
			canSendReport = false;
		}

		String account = null;
		SessionManager sm = SessionManager.getInstance(c);
		Account acc = sm.getCoreApi().getActiveAccount();

		if (acc != null) {
			account = acc.getUri();

		}

		// Checked last, so an accepted account overrides both the threshold and the cap.
		if (isAccepted(account)) {
			logger.info("belong accpeted list, so allways to send report");
			canSendReport = true;
		}

		logger.info("canSendReport: " + canSendReport);

		if (canSendReport) {

			logger.info("Meet condition, OK to send");

			// build summary
			String updatedSummary = summary;

			// prepend number of happened times
			if (currentCount > 1) {
				// Final shape is [app] [account] [count] summary; count 3 of a failed login gives
				// [App] [acct] [3] Login failed, and count 1 gets no count tag.
				updatedSummary = "[" + currentCount + "] " + updatedSummary;
			}

			// prepend account if known
			if (account != null) {
				updatedSummary = "[" + account + "] " + updatedSummary;
			}

			updatedSummary = "[" + sm.getAppName() + "] " + updatedSummary;

			// build description

			String updatedDescription = description;

			// A null or empty description is replaced by the device description alone.
			if (updatedDescription != null && updatedDescription.length() > 0) {
				updatedDescription += ". Dev Info: "
						+ DeviceInfo.getDeviceDescription();
			} else {
				updatedDescription = DeviceInfo.getDeviceDescription();
			}

			updatedDescription += ". App version, code: "
					+ sm.getVersionCode() + ", string: " + sm.getVersionName();

			updatedDescription += ". Network: "
					+ NetworkUtils.getNetworkType(this.context) + ", "
					+ NetworkUtils.getNetworkName(this.context);

			logger.info("final summary: " + updatedSummary + ", desc: "
					+ updatedDescription);

			// send the report as a Jira issue
			CoreApi core = sm.getCoreApi();
			core.createJiraIssue(this.jiraUrl, projectKey, this.reporterField,
					this.jiraPassword, updatedSummary, updatedDescription, now);

		} else {

			logger.info("reach max count, report is not sent");
		}

		// save counters in preferences
		currentCount++;
		// Saved even when nothing was sent, so skipped occurrences still count toward the next
		// threshold; commit writes synchronously.
		SharedPreferences.Editor editor = preferences.edit();

		editor.putLong(key, currentCount);
		editor.putLong(repeatKey, actualRepeatThreshold);
		editor.commit();
	}

	/**
	 * Values 0 to 5 in declaration order. They are part of the stored keys, so reordering or
	 * inserting here changes which saved counter each action reads. These are not compile-time
	 * constants, so they cannot be switch labels.
	 */
	public static final int ACTION_LOGIN = nextActionCode++;
	public static final int ACTION_VOICE_CALL_MADE = nextActionCode++;
	public static final int ACTION_VOICE_CALL_RECEIVED = nextActionCode++;
	public static final int ACTION_USER_NOT_FOUND = nextActionCode++;
	public static final int ACTION_FACEBOOK_ID_FAILED = nextActionCode++;
	public static final int ACTION_SLOW_LOGIN = nextActionCode++;
}
