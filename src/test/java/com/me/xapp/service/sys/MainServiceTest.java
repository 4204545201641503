/*
 * Checks how MainService starts. When MainActivity launches it, the service runs in the foreground
 * with the app name as its notification title and opens no activity. When it is created with
 * mainServiceStartedFromActivity false, it opens MainActivity with STARTED_FROM_SERVICE set. Each
 * test destroys its service in a finally block.
 */
package com.me.xapp.service.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.me.xapp.gui.MainActivity;
import com.me.xapp.gui.XmppTestServer;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMainActivityStartsTheServiceInTheForegroundWithTheAppNameInItsNotification() throws Exception {
        // Launching MainActivity requests the service; Robolectric records the intent instead of
        // running it, so the test builds the service from that intent.
        MainActivity main = XmppTestServer.start();
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());
        // Drops the activity starts made while launching, so the later null check sees only what
        // the service does.
        shadowOf(app).clearNextStartedActivities();

        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<MainService> service = Robolectric.buildService(MainService.class, started).create().startCommand(0, 1);
        try {
            Notification notification = shadowOf(service.get()).getLastForegroundNotification();
            assertEquals("xface2", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // the activity started it, so it is not started again
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Runs even when an assertion fails, so the service is always torn down.
            service.destroy();
        }
    }

    @Test
    public void aServiceRestartedWithoutTheActivityOpensTheMainActivity() throws Exception {
        XmppTestServer.start();
        // Clears the record that the activity started the service, so the service sees a start
        // without the activity.
        SessionManager.getInstance(app).getPreferences().edit().putBoolean(SettingKeys.mainServiceStartedFromActivity, false).commit();
        shadowOf(app).clearNextStartedActivities();

        // Only create() is run, with no intent, so the activity start checked below comes from
        // creation alone.
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create();
        try {
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(started.getBooleanExtra("STARTED_FROM_SERVICE", false));
        } finally {
            service.destroy();
        }
    }
}
