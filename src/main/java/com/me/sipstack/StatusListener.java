/*
 * Callback for connection-state changes and a boot-completed notice.
 */
package com.me.sipstack;

import com.me.sipstack.model.ConnectionState;

public interface StatusListener {

    public void onStatusChanged(ConnectionState newState);

    public void onBootCompleted();

}
