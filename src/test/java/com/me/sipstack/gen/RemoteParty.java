package com.me.sipstack.gen;

/**
 * Test-only natives of the libxlib stand-in (stubs/native/xlib_sip.c): what only the other side
 * of a call or chat can cause. Events arrive through the same callbacks the stack fires, on the
 * calling thread. Return codes: 0 done, 70004 bad argument, 70013 not in a state for it.
 */
public final class RemoteParty {

    static {
        System.loadLibrary("xlib");
    }

    private RemoteParty() {
    }

    /** A call from fromUri: on_call_incoming_call. Returns its call id, or -1 while not registered. */
    public static native int incomingCall(String fromUri, String displayName, boolean video);

    /** The callee of an outgoing ringing call answers: on_call_connecting, on_call_connected. */
    public static native int answer(int callId);

    /** The callee of an outgoing ringing call refuses it (404 user not found, 486/603 declined, other failed). */
    public static native int reject(int callId, int sipCode);

    /** The other side hangs up: a connected call ends, an unanswered incoming call is missed. */
    public static native int hangup(int callId);

    /** A SIP message to the registered account: stored, on_db_chat_item_added. */
    public static native int message(String fromUri, String fromName, String text);

    /** A buddy publishes a presState* value: on_pres_presence_updated when watched while registered. */
    public static native int presence(String uri, int state);

    /** {key, url, project, reporter, password, summary, description, notify} of the last JIRA issue, or null. */
    public static native String[] lastJiraIssue();

    /** The DTMF digits sent on a live call, or null when there is no such call. */
    public static native String sentDtmf(int callId);

    /** Whether the microphone of a live call is muted. */
    public static native boolean inputMuted(int callId);
}
