/*
 * Checks that the voice recorder screen lets go of its MediaRecorder in two cases: when stopping
 * throws because nothing has been recorded yet, and when the screen is destroyed mid-recording.
 * The test swaps its own recorder into the screen's recorder field, then reads recorder states
 * from Robolectric's shadows and the screen's static recording flag.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.view.View;

import com.me.xapp.product.xface2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;

/** The voice message recorder the chat screen opens. */
@RunWith(RobolectricTestRunner.class)
public class RecordAudioActivityTest {

    @Test
    public void aRecordingStoppedAtOnceOrCutShortByDestroyLetsGoOfTheMicrophone() {
        ActivityController<RecordAudioActivity> screen = Robolectric.buildActivity(RecordAudioActivity.class).setup();
        View toggle = screen.get().findViewById(R.id.tgle_record);
        // The first click starts recording with the screen's own recorder.
        toggle.performClick();
        // Stopped before it has any data, the platform's recorder throws from stop.
        screen.get().recorder.release();
        MediaRecorder empty = new MediaRecorder() {
            @Override
            public void stop() {
                throw new RuntimeException("stop failed");
            }
        };
        // The next click stops this swapped-in recorder; Robolectric still shadows the subclass,
        // so its state can be read.
        screen.get().recorder = empty;
        toggle.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(empty).getState());
        assertTrue(screen.get().findViewById(R.id.save).isEnabled());

        toggle.performClick();
        // The third click recorded again with a recorder the screen made itself, read back here.
        MediaRecorder recorder = screen.get().recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        // The flag is static, so it must be cleared when the screen is destroyed.
        assertFalse(RecordAudioActivity.recording);
    }
}
