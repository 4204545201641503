/*
 * Checks that BroadcastReceiverImpl turns an ACTION_SIGNING_ACTIVITY_CREATED broadcast into a
 * MSG_SIGNING_ACTIVITY_CREATED message on the handler it was given.
 */
package com.me.xapp.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.me.xapp.prefs.MessageIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BroadcastReceiverImplTest {

    @Test
    public void signingActivityCreatedArrivesAsTheMessageTheSignInScreenTests() {
        final List<Integer> received = new ArrayList<Integer>();
        // Records only each message's what code, which is all the assertion compares.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                received.add(msg.what);
            }
        };

        // onReceive is called directly with the bare action string; no receiver is registered and
        // no broadcast is sent.
        new BroadcastReceiverImpl(handler).onReceive(RuntimeEnvironment.getApplication(),
                new Intent("ACTION_SIGNING_ACTIVITY_CREATED"));
        // Messages sent to the handler wait on the main looper until it is idled, so without this
        // step received would still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MessageIds.MSG_SIGNING_ACTIVITY_CREATED, (int) received.get(0));
    }
}
