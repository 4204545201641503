package com.me.xapp.event;

import android.os.Handler;
import android.os.Message;

import com.me.sipstack.StatusListener;
import com.me.sipstack.model.ConnectionState;

import org.apache.log4j.Logger;

public final class ConnectivityListener implements StatusListener {

	/**
	 * Logs under the SipEventForwarder class name, not this one.
	 */
	private static Logger log = Logger
			.getLogger(SipEventForwarder.class);

	Handler handler = null;

	public ConnectivityListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void onStatusChanged(ConnectionState connectionState) {
		log.info("connectivityChanged, eventObject: " + connectionState);
		Message msg = new Message();
		// Uses the code that SipEventForwarder marks as connectivity changed, so the same handler
		// can treat both sources.
		msg.what = SipEventForwarder.MSG_CONNECTIVITY_CHANGED;
		msg.getData().putSerializable(EventKeys.networkEventObjectKey,
				connectionState);
		handler.sendMessage(msg);
	}

	@Override
	public final void onRegisterComplete() {
		log.info("systemBootCompleted");
	}

}
