/*
 * Keeps one mutable record per address in two maps, CallInfo objects for calls and
 * RegistrationTrace objects for presence, both keyed by the lower-cased address. The getOrCreate
 * methods look a record up and register a new one only on a miss. They then overwrite its id and
 * state, or its event and transport, so callers share and mutate the same object for an address
 * over time.
 */
package com.me.sipstack;

import com.me.sipstack.model.Addressable;
import com.me.sipstack.model.CallInfo;
import com.me.sipstack.model.RegistrationTrace;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class CallRegistry {

    private static final Logger log =
            Logger.getLogger(CallRegistry.class);
    private CoreApi core = null;
    Map<String, Addressable> calls;
    Map<String, Addressable> presences;

    public CallRegistry(CoreApi core) {
        this.core = core;
        calls = new HashMap<String, Addressable>();
        presences = new HashMap<String, Addressable>();
    }

    public final void removePresence(String presUri) {
        // Lower-cased like the keys register stores. A null uri removes the entry stored under the
        // null key.
        presences.remove(presUri == null ? null : presUri.toLowerCase());
    }

    private void register(Addressable addressable) {
        // The key is lower-cased like the uri of every lookup.
        String key = addressable.getAddress() == null ? null : addressable.getAddress().toLowerCase();
        // Only these two subtypes are stored; any other Addressable is dropped without notice.
        if (addressable instanceof CallInfo) {
            calls.put(key, addressable);
        } else if (addressable instanceof RegistrationTrace) {
            presences.put(key, addressable);
        }
    }

    public final CallInfo findCall(final String presUri) {
        // Unlike findPresence, presUri must be non-null, because toLowerCase is called on it
        // directly.
        return (CallInfo) calls.get(presUri.toLowerCase());
    }

    public final CallInfo getOrCreateCall(String presUri, int callId,
            int callState) {
        // Lookup ignores letter case, so "Sip:A@x" and "sip:a@x" share one CallInfo. Its id and
        // state are overwritten on every call, so only the latest state per uri is kept.
        CallInfo call = findCall(presUri);
        if (call == null) {
            call = new CallInfo(presUri);
            register(call);
        }

        call.setCallId(callId);
        call.setState(callState);

        return call;
    }

    public final RegistrationTrace findPresence(String presUri) {
        if (presUri != null) {
            return (RegistrationTrace) presences.get(presUri.toLowerCase());
        }

        return null;
    }

    public final RegistrationTrace getOrCreatePresence(String presUri,
            int event, int transportId) {
        // A null uri never finds an existing record, so each call with null builds a new
        // RegistrationTrace.
        RegistrationTrace presence = findPresence(presUri);
        if (presence == null) {
            presence = new RegistrationTrace(presUri);
            register(presence);
        }

        presence.setEventCode(event);
        presence.setTransportType(transportId);

        return presence;
    }
}
