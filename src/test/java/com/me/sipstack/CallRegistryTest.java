/*
 * Checks how the call registry keys and keeps registration traces, and how a trace counts retries.
 * The first test creates a trace for a mixed-case id, bumps its retry count and then looks it up,
 * creates it again and removes it, all by that id or the trace's own address. The second builds a
 * trace directly, switches it to the other transport and counts one retry from zero.
 */
package com.me.sipstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.me.sipstack.model.RegistrationTrace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallRegistryTest {

    @Test
    public void traceOfAnIdWithCapitalsIsFoundByItsKeyAndKeepsItsRetries() {
        // A registry with a null argument is enough here, because the test only uses its in-memory
        // lookup.
        CallRegistry registry = new CallRegistry(null);
        RegistrationTrace trace = registry.getOrCreatePresence("John.Doe@Example.com",
                RegistrationTrace.EVENT_REG_STARTED, RegistrationTrace.TRANSPORT_XMPP);
        // The retry count is raised before the second getOrCreatePresence, so the assert below
        // shows whether getting the trace again resets the count.
        trace.incrementRetryCount();

        // SipEventForwarder sends getAddress() as the key; the sign-in screens look it up.
        assertSame(trace, registry.findPresence(trace.getAddress()));
        // A different event code is passed for the same id, yet the same object comes back with
        // its retry count still 1.
        RegistrationTrace again = registry.getOrCreatePresence("John.Doe@Example.com",
                RegistrationTrace.EVENT_REG_RETRY_COMMON, RegistrationTrace.TRANSPORT_XMPP);
        assertSame(trace, again);
        assertEquals(1, again.getRetryCount());

        // The trace is removed by the same mixed-case id it was created with, and the lookup after
        // it uses the all-lower-case form.
        registry.removePresence("John.Doe@Example.com");
        assertNull(registry.findPresence("john.doe@example.com"));
    }

    @Test
    public void retriesOfTheOtherTransportCountFromZero() {
        RegistrationTrace trace = new RegistrationTrace("alice@example.org");
        trace.setTransportType(RegistrationTrace.TRANSPORT_OTHER);
        assertEquals(0, trace.getRetryCount());
        // incrementRetryCount returns the count after raising it, so one call on a fresh trace
        // gives 1.
        assertEquals(1, trace.incrementRetryCount());
    }
}
