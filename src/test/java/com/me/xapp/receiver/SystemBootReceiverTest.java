/*
 * Checks that a boot broadcast starts no activity when the start-at-boot setting is off.
 */
package com.me.xapp.receiver;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemBootReceiverTest {

    @Test
    public void bootWithoutStartAtBootOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the setting is already false when the broadcast is
        // delivered.
        SessionManager.getInstance(app).getPreferences().edit().putBoolean(SettingKeys.autoStartOnBoot, false).commit();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity gives null when nothing has been started, which is the case this
        // test expects.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
