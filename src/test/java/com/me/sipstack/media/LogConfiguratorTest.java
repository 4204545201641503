/*
 * Checks that LogConfigurator routes log4j output to the Android log. Before each test it
 * configures logging, then each test logs through a log4j Logger and reads back what ShadowLog
 * recorded under the logger's name.
 */
package com.me.sipstack.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;

import java.util.List;

import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogConfiguratorTest {
    /**
     * The logger is named after the full class name, and that name is the tag the entries are
     * recorded under.
     */
    private static final String TAG = LogConfiguratorTest.class.getName();

    @Before
    public void configureLogging() {
        // This runs before each test, so every test logs through a freshly configured setup.
        new LogConfigurator(RuntimeEnvironment.getApplication()).configure();
    }

    @Test
    public void warningReachesLogcatUnderTheLoggerName() {
        Logger.getLogger(LogConfiguratorTest.class).warn("no network");

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(TAG);
        assertEquals(1, items.size());
        assertEquals(Log.WARN, items.get(0).type);
        // trim drops any whitespace the layout adds around the message.
        assertEquals("no network", items.get(0).msg.trim());
    }

    @Test
    public void errorCarriesItsThrowable() {
        Exception failure = new IllegalStateException("boom");
        Logger.getLogger(LogConfiguratorTest.class).error("Failed to start", failure);

        ShadowLog.LogItem item = ShadowLog.getLogsForTag(TAG).get(0);
        assertEquals(Log.ERROR, item.type);
        // The very same exception object reaches the Android log, not a copy or just its text.
        assertSame(failure, item.throwable);
    }
}
