/*
 * Tracks one call's native id, state, status, durations, direction, video data and retry count as
 * fields that callers set one at a time. setState moves both the state and the last event id
 * together. setMissed can switch the state to STATE_MISSED without touching the event id, and
 * getReason then reports REASON_MISSED instead of the stored status code.
 */
package com.me.sipstack.model;

import com.me.sipstack.gen.PjsuaApiConstants;

/**
 * One call. Its key is the URI it was created with, lower-cased, and never changes, so the call
 * is found again after its URI is replaced by the contact's.
 */
public class CallInfo extends Addressable {

    public static final int STATE_CALLING = 0;
    public static final int STATE_INCOMING = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_DISCONNECTED = 4;
    public static final int STATE_MISSED = 5;
    public static final int STATE_RETRY = 6;
    public static final int STATE_TIMER = 7;
    /**
     * The states are numbered 0 to 8, and setState stores the same number as the event id.
     */
    public static final int STATE_VIDEO_DATA = 8;

    /**
     * The event ids reuse the state numbers, so getEventId can be compared directly against these
     * names. For example, setState(STATE_CONNECTED) makes getEventId() equal EID_CALL_CONNECTED,
     * which is 3.
     */
    public static final int EID_CALL_OUTGOING = STATE_CALLING;
    public static final int EID_CALL_INCOMING = STATE_INCOMING;
    public static final int EID_CALL_CONNECTING = STATE_CONNECTING;
    public static final int EID_CALL_CONNECTED = STATE_CONNECTED;
    public static final int EID_CALL_DISCONNECTED = STATE_DISCONNECTED;
    /**
     * Media is flowing once the call timer runs
     */
    public static final int EID_CALL_MEDIA_STATE = STATE_TIMER;

    /**
     * The reasons take the native disconnect codes, so getReason can return either one of these or
     * a raw statusCode.
     */
    public static final int REASON_MISSED = PjsuaApiConstants.callDisconnectedStateMissed;
    public static final int REASON_ENDED = PjsuaApiConstants.callDisconnectedStateEnd;
    public static final int REASON_DECLINED = PjsuaApiConstants.callDisconnectedStateDeclined;
    public static final int REASON_MAKE_CALL_FAILED = PjsuaApiConstants.callDisconnectedStateFailed;

    /**
     * Fixed at construction; a null URI gives a null key.
     */
    private final String key;
    private String uri;
    private String presUri;
    private int callId;
    private int state;
    private int eventId;
    private boolean missed;
    private int statusCode;
    private String statusText;
    private String displayName;
    private long duration;
    private String durationText;
    private String billableDurationText;
    private int direction;
    private boolean video;
    private byte[] videoData;
    private long videoDataSize;
    private int retryCount;

    public CallInfo(String uri) {
        // The lower-casing uses the default locale.
        this.key = uri == null ? null : uri.toLowerCase();
        this.uri = uri;
    }

    @Override
    public final String getAddress() {
        // Returns the fixed key rather than the current uri, so lookups by address keep working
        // after setUri.
        return key;
    }

    public final String getUri() {
        return uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final void setPresUri(String presUri) {
        this.presUri = presUri;
    }

    public final String getContactUri() {
        // Falls back to uri until a presence URI has been set.
        return presUri != null ? presUri : uri;
    }

    public final int getCallId() {
        return callId;
    }

    public final void setCallId(int callId) {
        this.callId = callId;
    }

    public final int getState() {
        return state;
    }

    /**
     * Sets the state and the last event; entering STATE_RETRY counts one retry
     */
    public final void setState(int state) {
        this.state = state;
        this.eventId = state;
        if (state == STATE_RETRY) {
            // Each call with STATE_RETRY adds one, even if the state was already STATE_RETRY. The
            // count only returns to zero through resetRetryCount.
            retryCount++;
        }
    }

    public final int getEventId() {
        return eventId;
    }

    /**
     * A missed call reports STATE_MISSED while its last event stays DISCONNECTED
     */
    public final void setMissed(int missed) {
        // Only 1 counts as missed. Any other value clears the flag but leaves state as it was.
        // Example: setState(4) then setMissed(1) gives state 5, eventId 4 and getReason()
        // REASON_MISSED.
        this.missed = missed == 1;
        if (this.missed) {
            this.state = STATE_MISSED;
        }
    }

    public final int getReason() {
        return missed ? REASON_MISSED : statusCode;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getStatusText() {
        return statusText;
    }

    public final void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public final void setBillableDurationText(String billableDurationText) {
        this.billableDurationText = billableDurationText;
    }

    /**
     * 0 for outgoing, 1 for incoming
     */
    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public final boolean isOutgoing() {
        // direction starts at 0, so a call counts as outgoing until setDirection(1).
        return direction == 0;
    }

    public final void setVideo(boolean video) {
        this.video = video;
    }

    public final boolean isVideoCall() {
        return video;
    }

    public final void setVideoData(byte[] videoData) {
        this.videoData = videoData;
    }

    public final void setVideoDataSize(long videoDataSize) {
        this.videoDataSize = videoDataSize;
    }

    /**
     * Outgoing calls are retried once when the user is not found
     */
    public final boolean isRetryEnabled() {
        return isOutgoing();
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void resetRetryCount() {
        retryCount = 0;
    }
}
