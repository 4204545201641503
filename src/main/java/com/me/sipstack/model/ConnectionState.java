/*
 * Holds one connection state as an int that starts at STATE_NONE; only STATE_CONNECTED counts as
 * connected.
 */
package com.me.sipstack.model;

import java.io.Serializable;

public final class ConnectionState implements Serializable {

    public static final int STATE_NONE = 0;
    /**
     * The counter is initialized before the constants that use it, so STATE_CONNECTED is 1 and
     * STATE_DISCONNECTED is 2.
     */
    private static int nextStateValue = 0;
    public static final int STATE_CONNECTED = ++nextStateValue;
    public static final int STATE_DISCONNECTED = ++nextStateValue;
    private int state = STATE_NONE;

    public final boolean isConnected() {
        return this.state == STATE_CONNECTED;
    }

    /**
     * Any int is stored without checking; any value other than 1 makes isConnected false.
     */
    public final void setState(int value) {
        this.state = value;
    }

    public final int getState() {
        return this.state;
    }
}
