/*
 * Builds the process-wide session object that turns the app's short-name string resource into a
 * product family and variant, then writes the matching SIP, XMPP, ICE/TURN, codec and storage
 * settings into AppConfig before CoreApi.init() runs. Construction happens once through
 * getInstance, which creates the log and database folders, configures file logging, and creates
 * CoreApi and the notification helper before any settings are written. For the base phone variant,
 * applySettings copies user preferences into AppConfig; the other families use fixed values and a
 * stored version check. After setup, getters hand out the CoreApi subsystems, two activity caches,
 * a shared lock and the stored app mode.
 */
package com.me.xapp.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.me.sipstack.CallRegistry;
import com.me.sipstack.CoreApi;
import com.me.sipstack.TestNumberChecker;
import com.me.sipstack.AppConfig;
import com.me.sipstack.ConfigFlags;
import com.me.sipstack.media.DeviceInfo;
import com.me.sipstack.media.LogConfigurator;
import com.me.sipstack.media.NetworkUtils;
import com.me.sipstack.model.AvatarCache;
import com.me.sipstack.model.ContactManager;
import com.me.sipstack.model.ChatRepository;
import com.me.xapp.notification.NotificationHelper;
import com.me.xapp.product.xface2.R;
import com.me.xapp.settings.SettingKeys;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.brickred.socialauth.android.SocialAuthAdapter;

public class SessionManager {

	private static final Logger log = Logger.getLogger(SessionManager.class);

	/**
	 * Single shared instance; set by the first getInstance call and never cleared, so every later
	 * caller gets the object built from the first Context.
	 */
	private static SessionManager instance = null;

	private CoreApi coreApi = null;
	private Context context = null;

	private ActivityCache primaryCache = null;
	private ActivityCache secondaryCache = null;

	/**
	 * Plain monitor object handed out by getLock so different callers can synchronize on the same
	 * session-wide object.
	 */
	private Object lock = null;

	private int appType;
	private int appVariant;
	
	AppConfig sipConfig;

	
	/**
	 * Static initializers run in textual order: this field starts at 0, the static block sets it
	 * to 1, and each mode constant below then takes the current value and increments it, giving
	 * modeSignedOut 1, modeConnecting 2, modeThird 3, modeRegistered 4 and modeFifth 5, while
	 * modeDefault stays 0.
	 */
	private static int constantCounter = 0;
	static {
		constantCounter = 1;
	}

	public static final int modeDefault = 0;
	public static final int modeSignedOut = constantCounter++;
	public static final int modeConnecting = constantCounter++;
	public static final int modeThird = constantCounter++;
	public static final int modeRegistered = constantCounter++;
	public static final int modeFifth = constantCounter++;

	public static String facebookNamespace = "facebooks";
	public static String facebookNamespaceAlt = "facebooks";
	public static String facebookSlot0 = "facebook0";
	public static String facebookSlot1 = "facebook1";
	public static String facebookSlot2 = "facebook2";
	public static String facebookSlot3 = "facebook3";
	public static String facebookSlot4 = "facebook4";
	public static String facebookSlot5 = "facebook5";

	/**
	 * Mutable static key names; the constructor points them at either the facebook* or the gtchat*
	 * set depending on the detected family, so code reading them later sees the active family's
	 * names, while the base phone family keeps these defaults.
	 */
	public static String xappNamespace = "xapps";
	public static String xappNamespaceAlt = "xapps";
	public static String xappSlot0 = "xapp0";
	public static String xappSlot1 = "xapp1";
	public static String xappSlot2 = "xapp2";
	public static String xappSlot3 = "xapp3";
	public static String xappSlot4 = "xapp4";
	public static String xappSlot5 = "xapp5";

	public static String gtchatNamespace = "gtchats";
	public static String gtchatNamespaceAlt = "gtchats";
	public static String gtchatSlot0 = "gtchat0";
	public static String gtchatSlot1 = "gtchat1";
	public static String gtchatSlot2 = "gtchat2";
	public static String gtchatSlot3 = "gtchat3";
	public static String gtchatSlot4 = "gtchat4";
	public static String gtchatSlot5 = "gtchat5";

	private final String chatHost = "chat.facebook.com";
	private final String facebookDomain = "facebook.com";
	private final String xfaceDomain = "service-a.example";
	private final String turnXfaceHost = "relay.service-a.example";
	private final String stunXfaceHost = "nat.service-a.example";

	private final String relayUser = "relayuser";
	private final String relayPassword = "TURN_PASSWORD";
	private final String phonePrefix = "005551";

	private final String searchHost = "lookup.service-a.example";

	private final String googleTalkHost = "talk.google.com";
	private final String xmppPort = "5222";
	private final String gmailDomain = "gmail.com";
	private final String gchatDomain = "service-b.example";
	private final String turnGchatHost = "relay.service-b.example";
	
	private final String turnGchatHostAlt = "relay.service-b.example";
	private final String relayUserAlt = "relayuser";
	private final String relayPasswordAlt = "TURN_PASSWORD";
	private final String searchHostAlt = "lookup.service-a.example";
	private final String phonePrefixAlt = "005551";
	
	private final String googleLabel = "Google";
	private final String twitterLabel = "twitter";
	private final String instagramLabel = "instagram";
	private final String linkedinLabel = "linkedin";

	
	private final boolean trueFlag = true;
	private final boolean falseFlag = false;
	
	/**
	 * Only the three social-auth variants assign this field, so getTurnDomain returns null for
	 * every other family.
	 */
	private String turnDomain;
	
	/**
	 * Private so the only way in is getInstance; the steps below must stay in order, since the
	 * family branches need preferences, and CoreApi.init() at the end runs after every AppConfig
	 * value has been written.
	 */
	private SessionManager(Context context) {
		this.context = context;
		this.lock = new Object();

		String appDir = context.getApplicationInfo().dataDir;
		String appName = context.getApplicationContext()
				.getPackageName();

		String sdcardDir = Environment.getExternalStorageDirectory()
				.getAbsoluteFile().getAbsolutePath();
		
		// The log folder sits under external storage and is named from the package name, while the
		// log and database file names below come from the short-name resource returned by
		// getAppName.
		String logDir = sdcardDir + "/android/data/" + appName;

		String logFile = logDir + File.separator + "logs";
		String dbFile = appDir + File.separator + "db";
		String tmpDir = appDir + File.separator + "tmp";

		// The tmp folder is created unconditionally; mkdirs simply returns false when it already
		// exists, and deleteOnExit only registers the path for removal when the VM exits.
		File tmp = new File(tmpDir);
		tmp.deleteOnExit();
		tmp.mkdirs();

		File logDirFile = new File(logFile);
		if (!logDirFile.exists()) {
			logDirFile.mkdirs();
		}

		File dbFileObj = new File(dbFile);
		if (!dbFileObj.exists()) {
			dbFileObj.mkdirs();
		}

		// Produces paths of the form logs/<short name>.log and db/<short name>.sqlite, so two
		// builds with different short names keep separate logs and databases.
		logFile += File.separator + getAppName() + ".log";
		dbFile += File.separator + getAppName() + ".sqlite";

		LogConfigurator logConfigurator = new LogConfigurator(context);
		logConfigurator.setFileLogging(true, logFile);
		logConfigurator.disableConsoleLogging();
		logConfigurator.setApacheLevel(Level.INFO);
		logConfigurator.setFileLogging(false, logFile);
		logConfigurator.configure();

		primaryCache = new ActivityCache();
		secondaryCache = new ActivityCache();

		// The preferences file is also named after the short name and must exist before the
		// version checks and codec reads further down use it.
		preferences = context.getSharedPreferences(getAppName(),
				Context.MODE_PRIVATE);
		
		log.info("Device info, " + "name: "
				+ DeviceInfo.getManufacturerAndModel() + ", " + "serial: "
				+ android.os.Build.SERIAL + ", " + "UUID: "
				+ DeviceInfo.getDeviceIdentifier(context) + ", " + "SDK: "
				+ DeviceInfo.getDeviceDescription() + ", " + "Network type: "
				+ NetworkUtils.getNetworkType(context) + ", " + "Network name: "
				+ NetworkUtils.getNetworkName(context) + ", "
				+ "App version code: " + getVersionCode() + ", "
				+ "App version string: " + getVersionName());

		// CoreApi is created before any AppConfig value is set; the default avatar bitmap is
		// handed to its avatar cache right away so contacts without a photo have an image.
		coreApi = new CoreApi(context);
		Bitmap photoDefault = BitmapFactory.decodeResource(context.getResources(), R.drawable.photo_default);
		coreApi.getAvatarCache().setDefaultPhoto(photoDefault);
		NotificationHelper.getInstance().init(context.getApplicationContext());

		// Kept in a field because the base phone variant passes it to applySettings below.
		sipConfig = coreApi.getSettings();
		int sharedLibaryProductType = CoreApi.appTypeSipUcNoService;
		
		appType = CoreApi.appFamilyProductTypeXphone;
		appVariant = CoreApi.appProductTypeXphone;
		// Despite its name this holds the short-name string resource, not the package name; every
		// family test below matches against its lower-cased form.
		String pkgName = getAppName();
		
		// Checked before the other names, so any short name containing this text lands in the
		// Xface family; a name such as "xfacepro" maps to the plain Xface variant, and one
		// matching none of the inner tests keeps the Xphone variant, which later skips the Xface
		// feature block.
		if (pkgName.toLowerCase().contains("xface")) {
			
			sharedLibaryProductType = CoreApi.appTypeSipUcNoService;
			appType = CoreApi.appFamilyProductTypeXface;
				
			// The lite test uses contains while the others need an exact match, so "xfacelite"
			// followed by any suffix still counts as lite.
			if (getAppName().toLowerCase().contains("xfacelite")) {
				appVariant = CoreApi.appProductTypeXfaceLite;
			} else if (getAppName().toLowerCase().equals("xface")) {
				appVariant = CoreApi.appProductTypeXface;
			} else if (getAppName().toLowerCase().equals("xfacepro")) {
				appVariant = CoreApi.appProductTypeXface;
			} else if (getAppName().equalsIgnoreCase("xface2")) {
				appVariant = CoreApi.appProductTypeXface2;
			}
		
		} else if (pkgName.toLowerCase().contains("ufchat")) {
			sharedLibaryProductType = CoreApi.appTypeSipUcNoService;
			appVariant = CoreApi.appProductTypeUface;
			appType = CoreApi.appFamilyProductTypeXface;
		} else if (pkgName.toLowerCase().contains("ttchat")) {
			sharedLibaryProductType = CoreApi.appTypeSipUcNoService;
			appVariant = CoreApi.appProductTypeTwiterChat;
			appType = CoreApi.appFamilyProductTypeSocialAuth;

		} else if (pkgName.toLowerCase().contains("inschat")) {
			sharedLibaryProductType = CoreApi.appTypeSipUcNoService;
			appVariant = CoreApi.appProductTypeInstagramChat;
			appType = CoreApi.appFamilyProductTypeSocialAuth;

		} else if (pkgName.toLowerCase().contains("linchat")) {
			sharedLibaryProductType = CoreApi.appTypeSipUcNoService;
			appVariant = CoreApi.appProductTypeLinkedinChat;
			appType = CoreApi.appFamilyProductTypeSocialAuth;
		} else if (pkgName.toLowerCase().contains("gtchat")) {
			// The earlier tests stop at the first match, so a short name containing "gtchatpro" is
			// handled here, because it also contains "gtchat".
			sharedLibaryProductType = CoreApi.appTypeSipUcNoService;
			appVariant = CoreApi.appProductTypeGchat;
			appType = CoreApi.appFamilyProductTypeGchat;
		} else if (pkgName.toLowerCase().contains("gmailchat")) {
			sharedLibaryProductType = CoreApi.appTypeSipUcNoService;
			appVariant = CoreApi.appProductTypeGmailchat;
			appType = CoreApi.appFamilyProductTypeGchat;

		} else if (pkgName.toLowerCase().contains("gtchatpro")) {
			
			sharedLibaryProductType = CoreApi.appTypeSipUcNoService;
			appVariant = CoreApi.appProductTypeGchat;
			appType = CoreApi.appFamilyProductTypeGchat;
		}
	
		// Family, variant, library type, name and data folder are published first so the
		// family-specific settings below are written alongside an already known product identity.
		AppConfig.setValue(CoreApi.appProductType, appVariant);
		AppConfig.setValue(CoreApi.appType, sharedLibaryProductType);
		AppConfig.setValue(CoreApi.appFamilyProductType, appType);
		AppConfig.setValue(CoreApi.appName, pkgName);
		AppConfig.setValue(CoreApi.appDir, appDir);
		
			
		
		// Xphone is the starting value for both fields, so a short name that matched no test ends
		// up here and gets the dialpad, phone address book and user-driven SIP settings.
		if (appType == CoreApi.appFamilyProductTypeXphone) {
			
			if (appVariant == CoreApi.appProductTypeXphone) {
			
			AppConfig.setValue(CoreApi.appFeatureHasSipSettings, 1);
			AppConfig.setValue(CoreApi.appFeatureHasIce, 1);
			AppConfig.setValue(CoreApi.appFeatureHasAllContacts, 1);
			AppConfig.setValue(CoreApi.appFeatureHasDialpad, 1);
			AppConfig.setValue(CoreApi.loadPhoneAddressBook, "1");
			AppConfig.setValue(CoreApi.hasXmpp, "0");
			AppConfig.setValue(CoreApi.xmppPort, "6222");
			AppConfig.setValue(CoreApi.xmppEnableSsl, "0");
			
			AppConfig.setValue(CoreApi.sipPublishEnabled, 1);
			
			AppConfig.setFlag(CoreApi.hasSipSubscribe, true);

			// Only this family reads user preferences during construction; the other families rely
			// on the fixed values in their branches until resetSettings is called.
			applySettings(sipConfig);

			}
			
		} else if (appType  == CoreApi.appFamilyProductTypeXface) {

			// Static remap: from here on the xapp* names hold the facebook* values for the whole
			// process.
			xappNamespace = facebookNamespace;
			xappNamespaceAlt = facebookNamespaceAlt;
			xappSlot0 = facebookSlot0;
			xappSlot1 = facebookSlot1;
			xappSlot2 = facebookSlot2;
			xappSlot3 = facebookSlot3;
			xappSlot4 = facebookSlot4;
			xappSlot5 = facebookSlot5;
			AppConfig.setValue(CoreApi.hasSip, "1");

			AppConfig.setValue(CoreApi.hasXmpp, "1");
			AppConfig.setValue(CoreApi.xmppPort, "5222");
			AppConfig.setValue(CoreApi.xmppServer, chatHost);
			AppConfig.setValue(CoreApi.xmppDomain, chatHost);
			AppConfig.setValue(CoreApi.xmppEnableSsl, "1");
			
			AppConfig.setFlag(CoreApi.sipPublishEnabled, true);
			AppConfig.setFlag(CoreApi.appFeatureHasAvatar, true);
			AppConfig.setFlag(CoreApi.hasSipSubscribe, true);
			
			// Variant test inside the family: an Xface-family build whose variant stayed Xphone
			// skips all the call, TURN and version settings in this block.
			if (appVariant == CoreApi.appProductTypeXface
					|| appVariant == CoreApi.appProductTypeXfaceLite
					|| appVariant == CoreApi.appProductTypeUface || appVariant == CoreApi.appProductTypeXface2) {

				AppConfig.setValue(CoreApi.appFeatureHasIce, 1);
				AppConfig.setValue(CoreApi.appFeatureHasVoice, 1);
				AppConfig.setValue(CoreApi.appFeatureHasAllContacts, 1);
				AppConfig.setValue(CoreApi.appFeatureHasTestCallService, 1);
				AppConfig.setValue(CoreApi.loadPhoneAddressBook, "0");
				AppConfig.setValue(CoreApi.autoLocateSipProxy, "0");
				AppConfig.setValue(CoreApi.facebookSearchHost, searchHost);
				
 				AppConfig.setValue(CoreApi.transportString, "tls");

 				AppConfig.setValue(CoreApi.sipProxy, xfaceDomain);
				// Registrations last 300 seconds and are refreshed after 205, leaving 95 seconds
				// for the refresh to finish before the old registration runs out.
				AppConfig.setValue(CoreApi.sipRegTimeoutSec, 300);
				AppConfig.setValue(CoreApi.sipRegDelayBeforeRefreshSec, 205);

				AppConfig.setValue(CoreApi.testCallNumber, phonePrefix);
				
				AppConfig.setValue(CoreApi.iceEnabled, "1");
				AppConfig.setValue(CoreApi.turnEnabled, "1");
				AppConfig.setValue(CoreApi.turnServer, turnXfaceHost);
				AppConfig.setValue(CoreApi.turnUsername, relayUser);
				AppConfig.setValue(CoreApi.turnPassword, relayPassword);
				AppConfig.setValue(CoreApi.stunServer, stunXfaceHost);
				
				AppConfig.setValue(CoreApi.messageInviteCallIdentification, "is calling from");

				AppConfig.setFlag(CoreApi.mediaEncryptionEnabled, falseFlag);
				AppConfig.setValue(CoreApi.avatarSize, 48);

				// The stored version must be read before it is overwritten below: a fresh install
				// reads 0 and requests the IM table drop, after which the current version code is
				// saved, so a later launch with code 40 reads 40 and skips it.
				int version = preferences.getInt(
						SettingKeys.latestAppVersion, 0);

				// Installs older than version 35 drop the IM table
				if (version < 35) {
					AppConfig.setValue(CoreApi.requestDropImTable, 1);
				}

				// Saved with commit, which writes synchronously, so the new version is on disk
				// before construction goes on.
				int versionCode = getVersionCode();
				SharedPreferences.Editor mEditor = preferences.edit();
				mEditor.putInt(SettingKeys.latestAppVersion, versionCode);
				mEditor.commit();
				if (appVariant == CoreApi.appProductTypeXface2) {
				AppConfig.setValue(CoreApi.appFeatureHasVideo, 1);
				}
				AppConfig.setValue(CoreApi.appFeatureHasVideo, 1);
			}

		} else if ((appType == CoreApi.appFamilyProductTypeGchat)) {
			// Gchat builds reuse the gtchat* key names and point XMPP at the Google Talk host with
			// SSL, using the standard 5222 client port.
			useGtchatProfile();
			AppConfig.setValue(CoreApi.hasSip, "1");

			AppConfig.setValue(CoreApi.hasXmpp, "1");
			AppConfig.setValue(CoreApi.xmppPort, xmppPort);
			AppConfig.setValue(CoreApi.xmppServer, googleTalkHost);
			AppConfig.setValue(CoreApi.xmppDomain, gmailDomain);
			AppConfig.setValue(CoreApi.xmppEnableSsl, "1");

			AppConfig.setFlag(CoreApi.sipPublishEnabled, true);
			AppConfig.setFlag(CoreApi.appFeatureHasAvatar, true);
			AppConfig.setFlag(CoreApi.hasSipSubscribe, true);

			// Both Gchat variants share one setup; STUN is set to the same host as TURN here, but
			// applyStunSetting at the end of the constructor replaces it.
			if (appVariant == CoreApi.appProductTypeGchat || appVariant == CoreApi.appProductTypeGmailchat) {

				AppConfig.setValue(CoreApi.appFeatureHasIce, 1);
				AppConfig.setValue(CoreApi.appFeatureHasVoice, 1);
				AppConfig.setValue(CoreApi.appFeatureHasAllContacts, 1);
				AppConfig.setValue(CoreApi.appFeatureHasTestCallService, 1);
				AppConfig.setValue(CoreApi.loadPhoneAddressBook, "0");
				AppConfig.setValue(CoreApi.autoLocateSipProxy, "0");
				
				AppConfig.setValue(CoreApi.transportString, "tls");
				AppConfig.setValue(CoreApi.sipProxy, gchatDomain);
				
				AppConfig.setValue(CoreApi.sipRegTimeoutSec, 300);
				AppConfig.setValue(CoreApi.sipRegDelayBeforeRefreshSec, 205);

				AppConfig.setValue(CoreApi.testCallNumber, phonePrefix);
				
				AppConfig.setValue(CoreApi.iceEnabled, "1");
				AppConfig.setValue(CoreApi.turnEnabled, "1");
				AppConfig.setValue(CoreApi.turnServer, turnGchatHost);
				AppConfig.setValue(CoreApi.turnUsername, relayUser);
				AppConfig.setValue(CoreApi.turnPassword, relayPassword);
				AppConfig.setValue(CoreApi.stunServer, turnGchatHost);
				AppConfig
						.setValue(CoreApi.messageInviteCallIdentification, "is calling from");

				AppConfig.setFlag(CoreApi.mediaEncryptionEnabled, falseFlag);
				AppConfig.setValue(CoreApi.avatarSize, 48);

				// Same one-time IM table drop check as in the Xface block, keyed on the same
				// preference, so whichever family runs first records the version.
				int version = preferences.getInt(SettingKeys.latestAppVersion, 0);

				// Installs older than version 35 drop the IM table
				if (version < 35) {
					AppConfig.setValue(CoreApi.requestDropImTable, 1);
				}

				int versionCode = getVersionCode();
				SharedPreferences.Editor mEditor = preferences.edit();
				mEditor.putInt(SettingKeys.latestAppVersion, versionCode);
				mEditor.commit();
			}

		}

		else if (appType == CoreApi.appFamilyProductTypeSocialAuth) {
			
			// Social-auth builds also take the gtchat* key names; unlike the Gchat family they set
			// no XMPP values and force SIP as the main protocol in each variant.
			useGtchatProfile();

			AppConfig.setValue(CoreApi.hasSip, "1");
			AppConfig.setFlag(CoreApi.appFeatureHasAvatar, true);
			AppConfig.setFlag(CoreApi.hasSipSubscribe, true);
			AppConfig.setFlag(CoreApi.sipPublishEnabled, true);
			
			// The three social-auth variants write identical settings, differing only in which
			// variant constant selected them; all three use the alternate TURN host and user
			// fields and record the SIP proxy domain in turnDomain.
			if (appVariant == CoreApi.appProductTypeTwiterChat) {

				AppConfig.setValue(CoreApi.mainProtocol, Integer.valueOf(CoreApi.mainProtocolSip));
				AppConfig.setValue(CoreApi.appFeatureHasIce, 1);
				AppConfig.setValue(CoreApi.appFeatureHasVoice, 1);
				AppConfig.setValue(CoreApi.appFeatureHasAllContacts, 1);
				AppConfig.setValue(CoreApi.appFeatureHasTestCallService, 1);
				AppConfig.setValue(CoreApi.loadPhoneAddressBook, "0");
				AppConfig.setValue(CoreApi.autoLocateSipProxy, "0");
				
				AppConfig.setValue(CoreApi.transportString, "tls");
				AppConfig.setValue(CoreApi.sipProxy, gchatDomain);
				turnDomain = gchatDomain;
				
				AppConfig.setValue(CoreApi.sipRegTimeoutSec, 300);
				AppConfig.setValue(CoreApi.sipRegDelayBeforeRefreshSec, 205);

				AppConfig.setValue(CoreApi.testCallNumber, phonePrefix);
				
				AppConfig.setValue(CoreApi.iceEnabled, "1");
				AppConfig.setValue(CoreApi.turnEnabled, "1");
				AppConfig.setValue(CoreApi.turnServer, turnGchatHostAlt);
				AppConfig.setValue(CoreApi.turnUsername, relayUserAlt);
				AppConfig.setValue(CoreApi.turnPassword, relayPasswordAlt);
				AppConfig.setValue(CoreApi.stunServer, turnGchatHostAlt);
				
				AppConfig.setValue(CoreApi.messageInviteCallIdentification, "is calling from");

				AppConfig.setFlag(CoreApi.mediaEncryptionEnabled, falseFlag);
				AppConfig.setValue(CoreApi.avatarSize, 48);

				int version = preferences.getInt(
						SettingKeys.latestAppVersion, 0);

				// Installs older than version 35 drop the IM table
				if (version < 35) {
					AppConfig.setValue(CoreApi.requestDropImTable, 1);
				}

				int versionCode = getVersionCode();
				SharedPreferences.Editor mEditor = preferences.edit();
				mEditor.putInt(SettingKeys.latestAppVersion, versionCode);
				mEditor.commit();

            } else if (appVariant == CoreApi.appProductTypeInstagramChat) {
			
			AppConfig.setValue(CoreApi.mainProtocol, Integer.valueOf(CoreApi.mainProtocolSip));
			AppConfig.setValue(CoreApi.appFeatureHasIce, 1);
			AppConfig.setValue(CoreApi.appFeatureHasVoice, 1);
			AppConfig.setValue(CoreApi.appFeatureHasAllContacts, 1);
			AppConfig.setValue(CoreApi.appFeatureHasTestCallService, 1);
			AppConfig.setValue(CoreApi.loadPhoneAddressBook, "0");
			AppConfig.setValue(CoreApi.autoLocateSipProxy, "0");
			
			AppConfig.setValue(CoreApi.transportString, "tls");
			AppConfig.setValue(CoreApi.sipProxy, gchatDomain);
			turnDomain = gchatDomain;
			
			AppConfig.setValue(CoreApi.sipRegTimeoutSec, 300);
			AppConfig.setValue(CoreApi.sipRegDelayBeforeRefreshSec, 205);

			AppConfig.setValue(CoreApi.testCallNumber, phonePrefix);
			
			AppConfig.setValue(CoreApi.iceEnabled, "1");
			AppConfig.setValue(CoreApi.turnEnabled, "1");
			AppConfig.setValue(CoreApi.turnServer, turnGchatHostAlt);
			AppConfig.setValue(CoreApi.turnUsername, relayUserAlt);
			AppConfig.setValue(CoreApi.turnPassword, relayPasswordAlt);
			AppConfig.setValue(CoreApi.stunServer, turnGchatHostAlt);
			AppConfig.setValue(CoreApi.messageInviteCallIdentification, "is calling from");

			AppConfig.setFlag(CoreApi.mediaEncryptionEnabled, falseFlag);
			AppConfig.setValue(CoreApi.avatarSize, 48);

			int version = preferences.getInt(SettingKeys.latestAppVersion, 0);

			// Installs older than version 35 drop the IM table
			if (version < 35) {
				AppConfig.setValue(CoreApi.requestDropImTable, 1);
			}

			int versionCode = getVersionCode();
			SharedPreferences.Editor mEditor = preferences.edit();
			mEditor.putInt(SettingKeys.latestAppVersion, versionCode);
			mEditor.commit();
			
			} else if (appVariant == CoreApi.appProductTypeLinkedinChat) {

				AppConfig.setValue(CoreApi.mainProtocol, Integer.valueOf(CoreApi.mainProtocolSip));
				AppConfig.setValue(CoreApi.appFeatureHasIce, 1);
				AppConfig.setValue(CoreApi.appFeatureHasVoice, 1);
				AppConfig.setValue(CoreApi.appFeatureHasAllContacts, 1);
				AppConfig.setValue(CoreApi.appFeatureHasTestCallService, 1);
				AppConfig.setValue(CoreApi.loadPhoneAddressBook, "0");
				AppConfig.setValue(CoreApi.autoLocateSipProxy, "0");
				
				AppConfig.setValue(CoreApi.transportString, "tls");
				AppConfig.setValue(CoreApi.sipProxy, gchatDomain);
				turnDomain = gchatDomain;
				
				AppConfig.setValue(CoreApi.sipRegTimeoutSec, 300);
				AppConfig.setValue(CoreApi.sipRegDelayBeforeRefreshSec, 205);

				AppConfig.setValue(CoreApi.testCallNumber, phonePrefix);
				
				AppConfig.setValue(CoreApi.iceEnabled, "1");
				AppConfig.setValue(CoreApi.turnEnabled, "1");
				AppConfig.setValue(CoreApi.turnServer, turnGchatHostAlt);
				AppConfig.setValue(CoreApi.turnUsername, relayUserAlt);
				AppConfig.setValue(CoreApi.turnPassword, relayPasswordAlt);
				AppConfig.setValue(CoreApi.stunServer, turnGchatHostAlt);
				AppConfig.setValue(CoreApi.messageInviteCallIdentification, "is calling from");

				AppConfig.setFlag(CoreApi.mediaEncryptionEnabled, falseFlag);
				AppConfig.setValue(CoreApi.avatarSize, 48);

				int version = preferences.getInt(SettingKeys.latestAppVersion, 0);

				// Installs older than version 35 drop the IM table
				if (version < 35) {
					AppConfig.setValue(CoreApi.requestDropImTable, 1);
				}

				int versionCode = getVersionCode();
				SharedPreferences.Editor mEditor = preferences.edit();
				mEditor.putInt(SettingKeys.latestAppVersion, versionCode);
				mEditor.commit();
			
			} 

		}

		// Log levels, database path, instance id and codec choices apply to every family, so they
		// are written after the family branches.
		AppConfig.setValue(CoreApi.logFileLevel, "4");
		AppConfig.setValue(CoreApi.logConsoleLevel, "0");

		// Database file path
		AppConfig.setValue(CoreApi.dbFilePath, dbFile);

		// The instance id joins the build serial and the device identifier with an underscore,
		// giving a per-device value of the form serial_identifier.
		String instanceId = android.os.Build.SERIAL
				+ "_"
				+ DeviceInfo.getDeviceIdentifier(context);

		AppConfig.setValue(CoreApi.instanceId, instanceId);

		log.info("instanceId: " + instanceId);

		// Load user codec preferences
		defaultCodec = CoreApi.codecValueG7221_32000_24k;
		// These static defaults are assigned before being used as fallbacks in the preference
		// reads just below, so a user with no stored codec gets these two values.
		defaultLowestBitrateCodec = CoreApi.codecValueSpeex8000;

		String cDefaultCodec = preferences.getString(
				SettingKeys.defaultAudioCodec,
				SessionManager.defaultCodec);

		String cDefaultLowestBitrateCodec = preferences.getString(
				SettingKeys.lowestBitrateAudioCodec,
				SessionManager.defaultLowestBitrateCodec);

		// Quality is stored as a string; with no saved value the fallback is the static
		// codecQuality converted to text, which is "1".
		String cCodecQuality = preferences.getString(
				SettingKeys.audioCodecQuality,
				"" + SessionManager.codecQuality);

		// The static flag defaults make STUN enabled and automatic codec switching enabled when
		// the user never changed them.
		boolean cIsDisableStun = preferences.getBoolean(
				SettingKeys.disableStunServer,
				SessionManager.isDisableStun);

		boolean cIsEnableAutoSwitchingCodec = preferences
				.getBoolean(SettingKeys.enableAutoSwitchingCodec,
						SessionManager.isEnableAutoSwitchingCodec);

		log.info("loadUserSettings, defaultCodec: " + cDefaultCodec
				+ ", defaultLowestBitrateCodec: "
				+ cDefaultLowestBitrateCodec + ", codecQuality: "
				+ cCodecQuality + ", isDisableStun: " + cIsDisableStun
				+ ", isEnableAutoSwitchingCodec: "
				+ cIsEnableAutoSwitchingCodec);

		AppConfig.setValue(CoreApi.defaultCodec, cDefaultCodec);

		AppConfig.setValue(CoreApi.defaultLowestBitrateCodec,
				cDefaultLowestBitrateCodec);

		AppConfig.setValue(CoreApi.codecQuality, cCodecQuality);

		AppConfig.setFlag(CoreApi.codecSwitchEnabled,
				cIsEnableAutoSwitchingCodec);

		// Runs after every family branch, so its result, either no STUN server or the Xface STUN
		// host, replaces whatever STUN value a branch set earlier.
		applyStunSetting(cIsDisableStun);
		// Called last, once every AppConfig value above has been written.
		CoreApi.init();

	}

	/**
	 * Synchronized so two threads racing on the first call cannot build two sessions; the Context
	 * argument is ignored once the instance exists.
	 */
	public static synchronized SessionManager getInstance(Context context) {
		if (instance == null) {
			instance = new SessionManager(context);
		}
		return instance;

	}

	/**
	 * Get version of the application
	 *
	 * @return Version of the application
	 */
	public final int getVersionCode() {
		// Falls back to 1 when the package manager cannot find this package; the version checks
		// then compare 1 against 35.
		int ret = 1;

		try {
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			ret = pinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			log.error("Failed to get version code ", e);
		}

		return ret;
	}

	/**
	 * Get version name of the application
	 *
	 * @return Version name of the application
	 */
	public final String getVersionName() {
		// Falls back to a fixed name when the package lookup fails, so the device-info log line
		// always has a value.
		String ret = "1.0.1";

		try {
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			ret = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			log.error("Failed to get version name ", e);
		}

		return ret;
	}

	/**
	 * Reads the short-name string resource; this value drives family detection, file names, the
	 * preferences file and the text substitution in localize.
	 */
	public final String getAppName() {
		return context.getString(R.string.app_short_name);
	}

	public static void initialize() {
	}

	/**
	 * Delegates to AppConfig's own static check and reads no state of this class.
	 */
	public final boolean isConfigReady() {
		return AppConfig.isBaseServiceApp();
	}

	/**
	 * Same call as getActiveSipConfig; both return CoreApi's current settings object.
	 */
	public final AppConfig getSipConfig() {
		return coreApi.getSettings();
	}

	public final ContactManager getContactManager() {
		return coreApi.getContactManager();
	}

	public final CoreApi getCoreApi() {
		return coreApi;
	}

	public final ChatRepository getChatRepository() {
		return coreApi.getMessageStore();
	}

	public final AppConfig getActiveSipConfig() {
		return coreApi.getSettings();
	}

	public final int getAppIcon() {
		return context.getApplicationInfo().icon;
	}

	/**
	 * Resources pass through localize, so placeholders in string resources are filled for the
	 * running build.
	 */
	public final String getString(int resid) {
		return localize(context.getString(resid));
	}

	/**
	 * Replaces "$app_name" with the short name and "$account_name" with getAccountName, so in the
	 * Gchat variant "$account_name" becomes the Google label, while in Xface builds it becomes an
	 * empty string.
	 */
	public final String localize(String data) {
		String appName = getAppName();
		String ret = data.replace("$app_name", appName).replace("$account_name",
				getAccountName());
		// Only builds outside the Xface family rewrite the Xface and Facebook brand words, turning
		// them into the short name and the account label respectively.
		if (!isXfaceApp()) {
			ret = ret.replace("Xface", appName).replace("XFace",
					appName);
			ret = ret.replace("FaceBook", getAccountName()).replace(
					"Facebook", getAccountName());
		}

		return ret;
	}

	/**
	 * Assigned once in the constructor; it is read there and by the getters and mode methods
	 * below, and is never replaced.
	 */
	private SharedPreferences preferences;
	public final SharedPreferences getPreferences() {
		return preferences;
	}


	/**
	 * Re-reads the user preferences into AppConfig, then asks CoreApi to apply the new values.
	 */
	public final void resetSettings() {
		applySettings(null);
		CoreApi.applySettings();
	}

	/**
	 * Copies the user's network preferences into the static AppConfig: proxy discovery, proxy
	 * host, ICE, TURN, transport, media encryption and the off-net dial prefix.
	 */
	private void applySettings(AppConfig filteredConfig) {

		log.info("applySettings, config: " + filteredConfig);

		// A null argument falls back to CoreApi's current settings, which is the path
		// resetSettings takes.
		if (filteredConfig == null) {
			filteredConfig = coreApi.getSettings();
		}

		int autoDetect = 1;
		

		String value = "";

		// An empty stored server leaves sipProxy as it was; only a non-empty value replaces it.
		value = preferences.getString(SettingKeys.connectServer, "");
		// Load information for connect proxy server automatically if needed.
		autoDetect = preferences.getBoolean(SettingKeys.autoDetect, true) ? 1
				: 0;
		AppConfig.setValue(CoreApi.autoLocateSipProxy, "" + autoDetect);

		// Register with domain
		if (value.length() > 0) {
			AppConfig.setValue(CoreApi.sipProxy, value);
		}

		// ICE stays on unless the user turned it off, because the preference defaults to true.
		int isUseIce = preferences.getBoolean(SettingKeys.enableIce,
				true) ? 1 : 0;
		String tServer = preferences.getString(SettingKeys.turnServer, null);
		String tName = preferences.getString(SettingKeys.turnUsername, "");
		String tPassword = preferences.getString(SettingKeys.turnPassword,
				"");

		boolean useDefaultUserTurnServer = preferences.getBoolean(
				SettingKeys.useAppTurnServer, true);

		AppConfig.setValue(CoreApi.iceEnabled, "" + isUseIce);

		int isUsedTurn = 0;

		// Defaults to true, so unless the user opted out, the fixed relay host, user and password
		// replace whatever TURN values they stored and TURN is enabled.
		if (useDefaultUserTurnServer) {
			log.info("Turn is not set, uses our Turn server");

			// Use global turn server
			tServer = "relay.service-c.example";
			tName = "relayuser";
			tPassword = "TURN_PASSWORD";

			isUsedTurn = 1;

		} else {
			// User setting Turn server
			if (tServer != null && tServer.length() > 0) {
				log.info("Use user's turn info");
				// With the built-in relay turned off, TURN is enabled only for a non-empty user
				// server; otherwise it stays 0 while the possibly null server and empty name are
				// still written.
				isUsedTurn = 1;
			}
		}

		// Written as an Integer here, while iceEnabled above is written as a string.
		AppConfig.setValue(CoreApi.turnEnabled, Integer.valueOf(isUsedTurn));
		AppConfig.setValue(CoreApi.turnServer, tServer);
		AppConfig.setValue(CoreApi.turnUsername, tName);
		AppConfig.setValue(CoreApi.turnPassword, tPassword);

		// The transport preference maps to SIP transport as follows: stateActive gives tcp,
		// statePaused gives tls, and any other value, including the default, leaves udp.
		int enforcedMode = preferences.getInt(SettingKeys.transportMode,
				SettingKeys.defaultState);

		AppConfig.setValue(CoreApi.transportString, "udp");
		if (enforcedMode == SettingKeys.stateActive) {
			AppConfig.setValue(CoreApi.transportString, "tcp");
		} else if (enforcedMode == SettingKeys.statePaused) {
			AppConfig.setValue(CoreApi.transportString, "tls");
		}

		int USE_MEDIA_ENCRYPTION = 1;
		// The prefix preference is trimmed and defaults to SettingKeys.plusSign; it is reused
		// below as the off-net call prefix.
		value = preferences.getString(
				SettingKeys.phonePrefix,
				SettingKeys.plusSign).trim();

		// Media encryption is off unless the user enabled it, and is written as the string "1" or
		// "0".
		USE_MEDIA_ENCRYPTION = preferences.getBoolean(
				SettingKeys.enableMediaEncryption, false) ? 1 : 0;

		AppConfig.setValue(CoreApi.mediaEncryptionEnabled, ""
				+ USE_MEDIA_ENCRYPTION);

		String offnetPrefix = value;
		AppConfig.setValue(CoreApi.offNetCallNumberPrefix, offnetPrefix);

		log.info("applySettings done");

	}



	/**
	 * Points the shared xapp* key names at the gtchat* set; because the fields are static, this
	 * affects every reader in the process.
	 */
	private static void useGtchatProfile() {

		xappNamespace = gtchatNamespace;
		xappNamespaceAlt = gtchatNamespaceAlt;
		xappSlot0 = gtchatSlot0;
		xappSlot1 = gtchatSlot1;
		xappSlot2 = gtchatSlot2;
		xappSlot3 = gtchatSlot3;
		xappSlot4 = gtchatSlot4;
		xappSlot5 = gtchatSlot5;

	}

	public final ActivityCache getPrimaryCache() {
		return primaryCache;
	}

	/**
	 * Checks the primary cache only; the secondary cache is never consulted here.
	 */
	public final boolean isPageCached(String key) {
		return primaryCache.hasActivity(key);
	}

	public final ActivityCache getSecondaryCache() {
		return secondaryCache;
	}

	public final Object getLock() {
		return lock;
	}

	/**
	 * Returns modeDefault (0) when no mode has been stored yet.
	 */
	public final int getStoredMode() {
		SharedPreferences settings = preferences;
		int rc = settings.getInt(SettingKeys.appState, modeDefault);
		return rc;
	}

	/**
	 * Saved with commit, so the mode is written synchronously before the method returns.
	 */
	public final void setStoredMode(int mode) {
		SharedPreferences settings = preferences;
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(SettingKeys.appState, mode);
		editor.commit();
	}

	public final AvatarCache getAvatarCache() {
		return coreApi.getAvatarCache();
	}

	public final ConfigFlags getConfigFlags() {
		return coreApi.getFeatureFlags();
	}

	/**
	 * Lite builds are also in the Xface family, so isXfaceApp is true for them as well.
	 */
	public final boolean isXfaceLite() {
		return appVariant ==CoreApi.appProductTypeXfaceLite;
	}

	public final boolean isXfaceApp() {
		return appType == CoreApi.appFamilyProductTypeXface;
	}

	
	public final boolean isBaseVariant() {
		return appVariant == CoreApi.appFamilyProductTypeXphone;
	}

	public final boolean isGtchatVariant() {
		return appVariant ==CoreApi.appProductTypeGchat;
	}
	
	public final boolean isGmailChatVariant() {
		return appVariant ==CoreApi.appProductTypeGmailchat;
	}
	

	public final boolean isUfchatVariant() {
		return appVariant ==CoreApi.appProductTypeUface;
	}

	public final boolean isTtchatVariant() {
		return appVariant ==CoreApi.appProductTypeTwiterChat;
	}

	public final boolean isInsChatVariant() {
		return appVariant ==CoreApi.appProductTypeInstagramChat;
	}

	public final boolean isLinchatVariant() {
		return appVariant ==CoreApi.appProductTypeLinkedinChat;
	}

	/**
	 * True for the Twitter, Instagram and LinkedIn chat variants, which share this family.
	 */
	public final boolean isSocialAuthApp() {
		return appType == CoreApi.appFamilyProductTypeSocialAuth;
	}

	/**
	 * The lite check comes first because a lite build also passes isXfaceApp; the Gchat variant
	 * gets its own listing, and every other variant keeps the first store address.
	 */
	public final String getStoreUrl() {
		String storeUrl = "https://play.google.com/store/apps/details?id=com.me.xapp";
		
		if (isXfaceLite()) {
			storeUrl = "https://play.google.com/store/apps/details?id=com.me.xapp.product.xfacelite";
		} else if (isXfaceApp()) {
			storeUrl = "https://play.google.com/store/apps/details?id=com.me.xapp.product.xface";
		
		} else if (isGtchatVariant()) {
			storeUrl = "https://play.google.com/store/apps/details?id=com.me.xapp.product.gtchat";
		} 

		return storeUrl;
	}

	public final CallRegistry getCallRegistry() {
		return coreApi.getRegistrationEvents();
	}

	/**
	 * Returns the Gmail domain only for the Gchat variant and null for every other build, so
	 * callers must handle null.
	 */
	public final String getDefaultEmail() {

		String domain = null;

		if (isGtchatVariant()) {
			domain = gmailDomain;
		}

		return domain;
	}

	/**
	 * Returns the service label for the Gchat and social-auth variants; every other build gets an
	 * empty string, which localize then substitutes for "$account_name".
	 */
	public final String getAccountName() {

		String accountName = "";

		if (isGtchatVariant()) {
			accountName = googleLabel;
		}

		else if (isTtchatVariant()) {
			accountName = twitterLabel;
		} else if (isInsChatVariant()) {
			accountName = instagramLabel;
		} else if (isLinchatVariant()) {
			accountName = linkedinLabel;
		}

		return accountName;
	}

	public final TestNumberChecker getTestNumberChecker() {
		return coreApi.getTestNumberChecker();
	}

	/**
	 * Passing true clears the STUN server by writing null; passing false always restores the Xface
	 * STUN host, whatever the family.
	 */
	public final void applyStunSetting(boolean isDisableStun) {
		if (isDisableStun) {
			AppConfig.setValue(CoreApi.stunServer, null);

		} else {
			AppConfig.setValue(CoreApi.stunServer, stunXfaceHost);
		}
	}

	/**
	 * Hard-wired to false; no state is consulted.
	 */
	public static boolean isDevMode() {
		return false;
	}

	public final String getTurnDomain() {
		return turnDomain;
	}

	
	// Static Codec settings ...
	public static String defaultCodec = null;
	public static String defaultLowestBitrateCodec = null;
	/**
	 * Static codec fallbacks shared across the process; the constructor reassigns the two codec
	 * strings, and these values serve as defaults when no preference is stored.
	 */
	public static int codecQuality = 1;

	public static boolean isDisableStun = false;
	public static boolean isEnableAutoSwitchingCodec = true;

	
	/**
	 * Holds whatever adapter was last passed to setSocialAuth; it stays null until then.
	 */
	private SocialAuthAdapter socialAuth;

	public final void setSocialAuth(SocialAuthAdapter socialAuth) {
		this.socialAuth = socialAuth;
	}

	public final SocialAuthAdapter getSocialAuth() {

		return socialAuth;
	}
}
