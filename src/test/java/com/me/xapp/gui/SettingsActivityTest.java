/*
 * Checks that three switches on the settings screen change what the app does elsewhere. With
 * vibrate off the ring plays without vibrating, the ringtone picked through the system picker is
 * the one the ring plays, and start at boot makes the boot broadcast open MainActivity. Each test
 * flips a setting by clicking on the screen, then triggers the effect directly through
 * RingtonePlayer or a broadcast.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;

import com.me.xapp.product.xface2.R;
import com.me.xapp.ringtone.RingtonePlayer;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The settings live in the JVM-wide SessionManager, so each test starts and ends on the defaults. */
    @Before
    @After
    public void defaultSettings() {
        // Stops any ring a test left playing, so it cannot carry into the next test.
        RingtonePlayer.getInstance(app).stopMediaCall();
        // Removing the keys rather than writing values leaves each setting at whatever default the
        // app reads; commit writes at once, before the next test reads them.
        SessionManager.getInstance(app).getPreferences().edit().remove(SettingKeys.enableVibrate)
                .remove(SettingKeys.callRingtoneUri).remove(SettingKeys.autoStartOnBoot).commit();
    }

    @Test
    public void vibrateTurnedOffOnTheScreenRingsWithoutVibrating() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        // The create listener sees every MediaPlayer made after this point, so the list counts the
        // rings played.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });

        // Starting from the defaults, one click turns vibrate off.
        settings.findViewById(R.id.img_settings_notification).performClick();
        RingtonePlayer.getInstance(app).playRingIn();

        // Exactly one player means the ring still played; only the vibration was dropped.
        assertEquals(1, players.size());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void ringtonePickedOnTheScreenIsWhatTheRingPlays() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Uri picked = Uri.parse("content://media/internal/audio/media/7");
        // Without media info for this source, Robolectric's MediaPlayer would treat the picked
        // ringtone as unknown media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, picked), new ShadowMediaPlayer.MediaInfo());
        final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });

        settings.findViewById(R.id.tv_settings_alert_sound).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        // Hands the screen the picker's result as if the user had chosen this ringtone.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        RingtonePlayer.getInstance(app).playRingIn();

        // The first player made after the pick is the ring, and it must have been given the picked
        // ringtone.
        assertEquals(DataSource.toDataSource(app, picked), players.get(0).getDataSource());
    }

    @Test
    public void startAtBootSetOnTheScreenMakesTheBootBroadcastOpenTheApp() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.img_settings_start_at_boot).performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs the boot receiver that the broadcast queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
