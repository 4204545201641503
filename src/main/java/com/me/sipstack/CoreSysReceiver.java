package com.me.sipstack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.me.sipstack.model.ConnectionState;

import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * Broadcasts connectivity and boot events to its registered StatusListeners; the copy-on-write
 * list lets listeners change during dispatch.
 */
public class CoreSysReceiver extends BroadcastReceiver {

    private static Logger LOG = Logger.getLogger(CoreSysReceiver.class);
    private CoreApi coreApi;
    protected CopyOnWriteArrayList<StatusListener> listeners = new CopyOnWriteArrayList<StatusListener>();

    public CoreSysReceiver() {
        LOG.info(CoreSysReceiver.class.getName() + " created");
    }

    public final void setCoreApi(CoreApi api) {
        coreApi = api;
    }

    /**
     * Rejects null and already-registered listeners, so each one is notified at most once.
     */
    public final boolean registerListener(StatusListener event) {
        if (listeners == null || event == null || listeners.contains(event)) {
            return false;
        }

        listeners.add(event);
        LOG.info("registered event " + event);
        return true;
    }

    /**
     * Returns true even when the listener was not registered.
     */
    public final boolean unregisterListener(StatusListener event) {
        if (listeners == null || event == null) {
            return false;
        }

        listeners.remove(event);
        LOG.info("unregistered event " + event);
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LOG.info("onReceive, action: " + action);

        // Assumes the intent carries an action; a null action would throw here.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // A missing no-connectivity extra counts as connected.
            boolean isDown = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            ConnectionState connectionState = new ConnectionState();

            if (isDown) {
                connectionState.setState(ConnectionState.STATE_DISCONNECTED);
            } else {
                connectionState.setState(ConnectionState.STATE_CONNECTED);
            }

            for (StatusListener l : listeners) {
                l.onStatusChanged(connectionState);
            }

        } else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            for (StatusListener l : listeners) {
                l.onRegisterComplete();
            }
        }
    }
}
