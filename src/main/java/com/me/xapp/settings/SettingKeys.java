package com.me.xapp.settings;

/**
 * These fields are public, static and not final, so any code can reassign them at runtime. The
 * string values are stored as SharedPreferences keys, and changing one leaves previously saved
 * values unreachable.
 */
public final class SettingKeys {

    public static String plusSign = "+";
    public static String useAppTurnServer = "KEY_USE_APP_TURN_SERVER";
    public static String enableIce = "KEY_ENABLE_ICE";
    public static String transportMode = "KEY_TRANSPORT_MODE";
    public static String connectServer = "KEY_CONNECT_SERVER";
    public static String turnServer = "KEY_TURN_SERVER";
    public static String turnUsername = "KEY_TURN_USERNAME";
    public static String turnPassword = "KEY_TURN_PASSWORD";
    public static String transportTlsMode = "KEY_TRANSPORT_TLS_MODE";
    public static String enableMediaEncryption = "KEY_ENABLE_MEDIA_ENCRYPTION";

    /**
     * Saved settings live under this exact file name, so its spelling must stay as it is.
     */
    public static String prefsName = "PREFS_NAME_SETIINGS";
    public static String autoDetect = "KEY_IS_AUTO_DETECT";
    public static String phonePrefix = "KEY_PHONE_PREFIX";

    public static String enableVibrate = "KEY_IS_ENABLE_VIBRATE";
    public static String callSilent = "KEY_CALL_IS_SILENT";
    public static String msgSilent = "KEY_MSG_IS_SILENT";

    public static String callRingtoneUri = "KEY_URI_CALL_RINGTONE";
    public static String msgRingtoneUri = "KEY_URI_MSG_RINGTONE";

    public static String autoStartOnBoot = "KEY_IS_AUTO_START_WHEN_SYSTEM_BOOT";

    /**
     * SharedPreferences Key for app state i.e ACTIVE, PAUSED, IDLE
     */
    public static String appState = "KEY_APP_STATE";
	
	/**
	 * The app states (0 idle, 1 active, 2 paused) and call states (5 to 8) are separate ranges, so
	 * one int field can hold either kind without clashing.
	 */
	public static String defaultAudioCodec = "KEY_DEFAULT_AUDIO_CODEC";

	/** SharedPreferences Key for the lowest bitrate audio codec */
	public static String lowestBitrateAudioCodec = "KEY_LOWEST_BITRATE_AUDIO_CODEC";

    /**
     * App's default state
     */
    public static int defaultState = 1;
    /**
     * Idle app state
     */
    public static int stateIdle = 0;
    /**
     * Paused app state
     */
    public static int statePaused = 2;
    /**
     * Active app state
     */
    public static int stateActive = 1;
    /**
     * Whether MainActivity was started from Background service
     */
    public static String startMainActivityFromService = "START_MAIN_ACTIVITY_FROM_SERVICE";
    /**
     * Whether MainService is started at system boot
     */
    public static String startMainServiceAtBoot = "START_MAIN_SERVICE_AT_SYSTEM_BOOT";
    /**
     * Whether MainService is started from MainActivity
     */
    public static String mainServiceStartedFromActivity = "MAIN_SERVICE_STARTED_FROM_MAIN_ACTIVITY";

    /**
     * Call state: connecting
     */
    public static int stateConnecting = 5;
    /**
     * Call state: connected
     */
    public static int stateConnected = 6;
    /**
     * Call state: ended
     */
    public static int stateEnded = 7;
    /**
     * Call state: failed
     */
    public static int stateFailed = 8;

    public static String audioCodecQuality = "KEY_AUDIO_CODEC_QUALITY";
    public static String disableStunServer = "KEY_DISABLE_STUN_SERVER";
    public static String enableAutoSwitchingCodec = "KEY_ENABLE_AUTO_SWITCHING_CODEC";

    public static String latestAppVersion = "KEY_LATEST_APP_VERSION";
    public static String xmppServerIpResolved = "KEY_XMPP_SERVER_IP_RESOLVED";
    public static String lastTimeIpResolved = "KEY_LAST_TIME_IP_RESOLVED";

    /**
     * Mark Call status Activity running or not
     */
    public static String callActivityRunning = "IS_CALL_ACTIVITY_RUNNING";
}
