package com.me.xapp.ringtone;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;

import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import org.apache.log4j.Logger;

/**
 * Plays the incoming-call ring and message notification, honouring the app's silent and vibrate
 * preferences and the device ringer mode. One instance is shared through getInstance.
 */
public class RingtonePlayer {

	// Context
	private Context context = null;
	private static Logger logger = Logger.getLogger(RingtonePlayer.class);

	// Instance
	private static RingtonePlayer instance = null;

	// Sounds that are played
	private MediaPlayer ringPlayer;
	private MediaPlayer notificationPlayer;

	// Vibrators
	Vibrator notificationVibrator;

	Vibrator ringVibrator;

	// AudioManager
	AudioManager ringAudioManager;
	AudioManager notificationAudioManager;

	// Settings
	SharedPreferences preferences;

	/**
	 * Singleton
	 */
	public static synchronized RingtonePlayer getInstance(Context actContext) {
		// The first caller's context is kept for the life of the process; later calls reuse it
		// whatever context they pass.
		if (instance == null) {
			instance = new RingtonePlayer(actContext);
		}
		return instance;
	}

	/**
	 * Construction
	 * 
	 */
	public RingtonePlayer(Context ctx) {

		// Context
		this.context = ctx;

		// Preferences
		this.preferences = SessionManager.getInstance(ctx).getPreferences();

		// Notifications
		this.notificationVibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Both vibrator fields come from the same system service, so cancelling ringVibrator can
		// also stop a notification vibration.
		this.ringVibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);

		// Audio manager
		ringAudioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		notificationAudioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

	}

	/**
	 * Create an automatically release MediaPlayer
	 * 
	 * @return Player
	 */
	private MediaPlayer createPlayer() {
		// Each sound gets a fresh player that releases itself when playback completes, so a
		// finished player must not be reused.
		MediaPlayer player = new MediaPlayer();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// A looping player never completes, so the ring player is not released here;
				// stopMediaCall stops and releases it instead.
				mp.release();
			}
		});
		return player;
	}

	/**
	 * Start playing Message Received
	 */
	public void playNotification() {

		try {
			// Vibration defaults to on when the preference has never been set.
			boolean vibrate = this.preferences.getBoolean(
					SettingKeys.enableVibrate, true);

			// The app's own silent setting wins over the ringer mode: nothing plays and nothing
			// vibrates.
			if (this.preferences.getBoolean(SettingKeys.msgSilent, false)) {
				return;
			}

			String setUri = this.preferences.getString(
					SettingKeys.msgRingtoneUri, null);

			// With no stored ringtone the system default notification sound is used.
			final Uri ringtoneUri = setUri != null ? Uri.parse(setUri)
					: Settings.System.DEFAULT_NOTIFICATION_URI;

			if (this.context != null) {

				// Silent mode does nothing; vibrate mode only vibrates; normal mode vibrates if
				// enabled and plays the sound.
				switch (this.notificationAudioManager.getRingerMode()) {

				case AudioManager.RINGER_MODE_SILENT:
					break;

				case AudioManager.RINGER_MODE_VIBRATE:
					if (vibrate) {
						this.notificationVibrator.vibrate(400);
					}
					break;

				case AudioManager.RINGER_MODE_NORMAL:

					if (vibrate) {
						this.notificationVibrator.vibrate(400);
					}

					// The previous notification player is replaced without being stopped; it
					// releases itself when it finishes.
					this.notificationPlayer = this.createPlayer();
					this.notificationPlayer
							.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
					this.notificationPlayer.setDataSource(context, ringtoneUri);
					this.notificationPlayer.prepare(); // reqquired by start

					try {

						if (this.notificationPlayer != null) {
							// Notifications play once so that completion fires and the player
							// releases itself.
							this.notificationPlayer.setLooping(false);
							this.notificationPlayer.start();
						}

					} catch (Exception e) {
						logger.error("Failed to start", e);
					}

					break;

				}

			}

		} catch (Exception e) {
			logger.error(e);
			// A player whose source could not be set or prepared never completes, so it is
			// released here.
			if (this.notificationPlayer != null) {
				this.notificationPlayer.release();
				this.notificationPlayer = null;
			}
		}

	}

	/**
	 * Start playing Ring Incoming
	 */
	public void playRingIn() {

		logger.info("playRingIn");

		try {
			// Vibrate
			boolean vibrate = this.preferences.getBoolean(
					SettingKeys.enableVibrate, true);
			// The call silent preference is separate from the message one and suppresses both ring
			// and vibration.
			if (this.preferences.getBoolean(SettingKeys.callSilent, false)) {
				return;
			}

			String setUri = this.preferences.getString(
					SettingKeys.callRingtoneUri, null);

			final Uri ringtoneUri = setUri != null ? Uri.parse(setUri)
					: Settings.System.DEFAULT_RINGTONE_URI;

			// SIP ring
			if (this.context != null) {

				switch (ringAudioManager.getRingerMode()) {
				case AudioManager.RINGER_MODE_SILENT:
					break;
				case AudioManager.RINGER_MODE_VIBRATE:

					if (vibrate) {
						// Vibrate one second, pause one second, repeat
						long pattern[] = new long[] { 0, 1000, 1000 };
						// Repeat index 0 loops the whole pattern until cancel is called in
						// stopMediaCall.
						ringVibrator.vibrate(pattern, 0);
					}
					break;
				case AudioManager.RINGER_MODE_NORMAL:

					if (vibrate) {
						// Vibrate one second, pause one second, repeat
						long pattern[] = new long[] { 0, 1000, 1000 };
						ringVibrator.vibrate(pattern, 0);
					}

					// A ring still going from an earlier call is released, not left unstoppable.
					if (this.ringPlayer != null) {
						this.ringPlayer.release();
					}
					this.ringPlayer = this.createPlayer();
					this.ringPlayer.setAudioStreamType(AudioManager.STREAM_RING);
					this.ringPlayer.setDataSource(context, ringtoneUri);
					this.ringPlayer.prepare(); // reqquired by start

					try {
						if (this.ringPlayer != null) {
							// The ring loops until stopMediaCall, so the completion listener never
							// runs for it.
							this.ringPlayer.setLooping(true);
							this.ringPlayer.start();
						}
					} catch (Exception e) {
						logger.error("Failed to start", e);

					}
					break;
				}

			}

		} catch (Exception e) {
			logger.info("Failed to play rining sound", e);
		}
	}

	/**
	 * Stop media call
	 */
	public void stopMediaCall() {

		logger.info("stopMediaCall");

		// Vibrate
		if (this.ringVibrator != null) {
			logger.info("stop vibrate");
			// Cancel runs even when the ringer mode only vibrated and no player was made.
			this.ringVibrator.cancel();
		}

		// Stop media call sound
		if (this.ringPlayer != null) {
			try {
				logger.info("stop callSound");
				this.ringPlayer.stop();
			} catch (IllegalStateException e) {
				logger.error("Failed to stop", e);
			}
			// The looping ring never completes, so it is released here, as is a player whose
			// prepare failed and that cannot stop.
			this.ringPlayer.release();
			this.ringPlayer = null;

		}

	}
}
