/*
 * Records the progress of registration toward an address: the latest event code, the transport in
 * use, timestamps for start, success, completion and failure, and per-transport retry counts,
 * reasons and details. The per-transport maps are keyed by whatever transportType holds at the
 * moment of the call, so setTransportType has to come before setReason, setDetail or any
 * retry-count call meant for that transport. setLastEvent with EVENT_REG_OK also resets the retry
 * count of the current transport. getEventName and getTransportName turn codes into names for
 * logging.
 */
package com.me.sipstack.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class RegistrationTrace extends Addressable implements Serializable {

    public static final int EVENT_REG_STARTED = 0;
    /**
     * The counter starts at 0 and each ++ gives the next value, so EVENT_REG_OK is 1 and the
     * values run up to EVENT_REG_OTHER at 11, all distinct from EVENT_REG_STARTED at 0.
     */
    private static int nextEventCode = 0;
    public static final int EVENT_REG_OK = ++nextEventCode;
    public static final int EVENT_REG_COMPLETED = ++nextEventCode;
    public static final int EVENT_REG_FAILED_AUTHEN = ++nextEventCode;
    public static final int EVENT_REG_FAILED_NETWORK = ++nextEventCode;
    public static final int EVENT_REG_FAILED_UNKNOWN_CLIENT = ++nextEventCode;
    public static final int EVENT_REG_RETRY_WITH_RESOLVED_IP = ++nextEventCode;
    public static final int EVENT_REG_RESOLVED_IP_OK = ++nextEventCode;
    public static final int EVENT_REG_FAILED_TO_REQUEST_RESOLVED_IP = ++nextEventCode;
    public static final int EVENT_REG_RETRY_COMMON = ++nextEventCode;
    public static final int EVENT_REG_FAILED_NO_RESPONSE = ++nextEventCode;
    public static final int EVENT_REG_OTHER = ++nextEventCode;
    /**
     * Transport codes follow the same scheme: SIP is 0, XMPP is 1 and other is 2.
     */
    private static int nextTransportCode = 0;
    public static final int TRANSPORT_SIP = 0;
    public static final int TRANSPORT_XMPP = ++nextTransportCode;
    public static final int TRANSPORT_OTHER = ++nextTransportCode;
    /**
     * lastEvent and eventCode are set independently, and only setLastEvent can reset retries.
     */
    int lastEvent;
    /**
     * Holds the retry count per transport code; the constructor creates the SIP and XMPP entries
     * at zero.
     */
    Map<Integer, Integer> retryCounts;
    /**
     * Reason and detail text are kept per transport, so a trace that switches transport keeps the
     * last message of each transport.
     */
    Map<Integer, String> reasonsByTransport;
    Map<Integer, String> detailsByTransport;
    int eventCode;
    String tag;
    int transportType;
    long startTime;
    boolean finished;
    int attempts;
    long okTime;
    long completedTime;
    long failedTime;
    String name;
    String address;

    public RegistrationTrace(String address) {
        // -1 marks that there is no event and no transport yet; while transportType is -1, the
        // maps read and write under key -1.
        this.eventCode = -1;
        this.transportType = -1;
        // The name stays null until setName is called.
        this.address = address;
        this.retryCounts = new HashMap<Integer, Integer>();
        this.reasonsByTransport = new HashMap<Integer, String>();
        this.detailsByTransport = new HashMap<Integer, String>();
        this.retryCounts.put(TRANSPORT_SIP, 0);
        this.retryCounts.put(TRANSPORT_XMPP, 0);
        this.lastEvent = -1;
        this.startTime = System.currentTimeMillis();
        // All three timestamps start equal to the start time, so their durations are 0 until a
        // setter moves them.
        this.okTime = completedTime = failedTime = startTime;
        this.attempts = 0;
        this.finished = false;
    }

    /**
     * Example: after two incrementRetryCount calls on SIP, setLastEvent(EVENT_REG_OK) sets the SIP
     * count back to 0; other event codes leave the counts alone.
     */
    public final void setLastEvent(int eventCode) {
        this.lastEvent = eventCode;
        if (this.lastEvent == EVENT_REG_OK) {
            this.resetRetryCount();
        }
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String userName) {
        this.name = userName;
    }

    public final int getEventCode() {
        return eventCode;
    }

    /**
     * Stored under the current transport, so calling setTransportType afterwards makes getReason
     * read a different entry.
     */
    public final void setReason(String reason) {
        this.reasonsByTransport.put(this.transportType, reason);
    }

    public final void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public final int getTransportType() {
        return transportType;
    }

    public final void setDetail(String detail) {
        this.detailsByTransport.put(this.transportType, detail);
    }

    public final void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public final String getTarget() {
        return address;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final int getRetryCount() {
        // A transport with no entry yet, for example -1 or "other", has had no retries.
        Integer count = this.retryCounts.get(this.transportType);
        return count == null ? 0 : count;
    }

    /**
     * Reads the current count, which defaults to 0, and stores one more. Example: for XMPP with
     * count 2, it stores and returns 3.
     */
    public final int incrementRetryCount() {
        int count = this.getRetryCount() + 1;
        this.retryCounts.put(this.transportType, count);
        return count;
    }

    /**
     * Creates an entry for the current transport if none existed.
     */
    public final void resetRetryCount() {
        this.retryCounts.put(this.transportType, 0);
    }

    /**
     * Only XMPP gets its own name; SIP, other and the initial -1 all read SIP.
     */
    public final String getTransportName() {
        return transportType == TRANSPORT_XMPP ? "XMPP" : "SIP";
    }

    /**
     * Maps the current event code to a fixed label; a code with no matching branch, such as the
     * initial -1, reads UNKNOWN_EVENT_STRING_EVENT_ID:-1.
     */
    public final String getEventName() {
        String ret;
        if (eventCode == EVENT_REG_STARTED) {
            ret = "EID_REG_STARTED";
        }
        else if (eventCode == EVENT_REG_OK) {
            ret = "EID_REG_OK";
        }
        else if (eventCode == EVENT_REG_COMPLETED) {
            ret = "EID_REG_COMPLETED";
        }
        else if (eventCode == EVENT_REG_FAILED_AUTHEN) {
            ret = "EID_REG_FAILED_AUTHEN_ISSUE";
        }
        else if (eventCode == EVENT_REG_FAILED_NETWORK) {
            ret = "EID_REG_FAILED_NETWORK_ISSUE";
        }
        else if (eventCode == EVENT_REG_FAILED_UNKNOWN_CLIENT) {
            ret = "EID_REG_FAILED_UNKNOWN_CLIENT_INTERNAL_ISSUE";
        }
        else if (eventCode == EVENT_REG_RETRY_WITH_RESOLVED_IP) {
            ret = "EID_REG_REQUEST_RETRY_WITH_RESOLVED_IP";
        }
        else if (eventCode == EVENT_REG_RESOLVED_IP_OK) {
            ret = "EID_REG_REQUEST_RESOLVED_IP_SUCCESSFULLY";
        }
        else if (eventCode == EVENT_REG_FAILED_TO_REQUEST_RESOLVED_IP) {
            ret = "EID_REG_FAILED_TO_REQUEST_RESOLVED_IP";
        }
        else if (eventCode == EVENT_REG_RESOLVED_IP_OK) {
            ret = "EID_REG_REQUEST_RETRY_COMMON";
        }
        else if (eventCode == EVENT_REG_RESOLVED_IP_OK) {
            ret = "EID_REG_FAILED_NO_RESPONSE";
        }
        else if (eventCode == EVENT_REG_RETRY_COMMON) {
            ret = "EID_REG_REQUEST_RETRY_COMMON";
        }
        else if (eventCode == EVENT_REG_FAILED_NO_RESPONSE) {
            ret = "EID_REG_FAILED_NO_RESPONSE";
        }
        else {
            ret = "UNKNOWN_EVENT_STRING_EVENT_ID:" + this.eventCode;
        }

        return ret;
    }


    public final void setOkTime(long time) {
        this.okTime = time;
    }

    public final String getReason() {
        return this.reasonsByTransport.get(this.transportType);
    }

    public final void setCompletedTime(long time) {
        this.completedTime = time;
    }

    public final String getDetail() {
        return this.detailsByTransport.get(this.transportType);
    }

    public final void setStartTime(long time) {
        this.startTime = time;
    }

    /**
     * Can be negative if setStartTime moves the start after okTime, and is returned as it is.
     */
    public final long getOkDuration() {

        return this.okTime - this.startTime;
    }

    public final long getCompletedDuration() {
        return this.completedTime - this.startTime;
    }

    /**
     * Lists only positive durations, in the order ok, completed, failed. Example: start 1000, ok
     * 1200, completed 1500 and failed left unchanged give ok=200, completed=500.
     */
    public final String describeDurations() {

        long okDuration = this.okTime - this.startTime;
        long completedDuration = this.completedTime - this.startTime;
        long failedDuration = this.failedTime - this.startTime;
        String ret = "";

        if (okDuration > 0) {
            ret = "ok=" + okDuration;
        }

        if (completedDuration > 0) {
            ret = ret + ", completed=" + completedDuration;
        }

        if (failedDuration > 0) {
            ret = ret + ", failed=" + failedDuration;
        }

        return ret;
    }

    public final int getAttempts() {
        return this.attempts;
    }

    public final void setAttempts(int value) {
        this.attempts = value;
    }

    public final void setFailedTime(long time) {
        this.failedTime = time;
    }


    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Works one way: no method here clears the flag.
     */
    public final void markFinished() {
        this.finished = true;
    }

    /**
     * True only when the address equals the fixed marker string; a null address gives false
     * without throwing.
     */
    public final boolean isResolveKey() {
        return this.address == null ? false : this.address.equals("KEY_IS_RESOLVE_KEY");
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public final String getAddress() {
        return this.address;
    }
}
