/*
 * Publishes values obtained from PjsuaApiJNI getter calls as named fields, so the rest of the
 * program can write a readable name instead of calling a getter each time. All 311 fields are
 * filled together, the first time any one of them is read. The JVM then runs every initializer in
 * textual order and calls each getter exactly once; later reads return the stored result with no
 * further call. 179 fields are Strings and 132 are ints, and no field converts between the two
 * forms. Anything the getters need must be ready before that first read.
 */
package com.me.sipstack.gen;

/**
 * Holds only fields and no methods, so implementing it adds nothing but the names: an implementing
 * class can use them unqualified, while other code writes PjsuaApiConstants.name. Implementing it
 * does not by itself initialize the interface. An interface without default methods is initialized
 * only when one of its non-constant fields is read, so until then no getter has run. Every field
 * is implicitly public, static and final, so the repeated modifiers change nothing.
 */
public interface PjsuaApiConstants {
	/**
	 * Initializers run strictly top to bottom on first use, so reading any field, even the last
	 * one, first calls this getter and all those below it. If one of them throws, the interface
	 * stays uninitialized. That first read fails with ExceptionInInitializerError and every later
	 * read fails with NoClassDefFoundError, so one failing getter makes all 311 fields unreadable
	 * for the life of the class loader.
	 */
	public final static String instanceId = PjsuaApiJNI.PJSUA_API_CFG_INSTANCE_ID_get();
	/**
	 * Because the value comes from a method call, it is not a compile-time constant. It cannot be
	 * a switch case label or an annotation argument, and javac does not copy it into callers. Code
	 * that uses it reads this field at run time, so recompiling callers is not needed when the
	 * getter side changes.
	 */
	public final static String transportString = PjsuaApiJNI.PJSUA_API_CFG_TRANSPORT_STR_get();
	/**
	 * These Strings should be compared by content with equals, not with ==. Nothing in the
	 * language makes two getter results, or a getter result and a literal, the same object.
	 */
	public final static String dbFilePath = PjsuaApiJNI.PJSUA_API_CFG_DB_FILE_PATH_get();
	public final static String appDir = PjsuaApiJNI.PJSUA_API_CFG_APP_DIR_get();
	public final static String logDir = PjsuaApiJNI.PJSUA_API_CFG_LOG_DIR_get();
	/**
	 * The log level and kept-number entries are declared String. Code that needs a number from
	 * them must parse it, for example with Integer.parseInt, and deal with NumberFormatException
	 * if the text is not numeric.
	 */
	public final static String logFileName = PjsuaApiJNI.PJSUA_API_CFG_LOG_FILE_NAME_get();
	public final static String logFileLevel = PjsuaApiJNI.PJSUA_API_CFG_LOG_FILE_LEVEL_get();
	public final static String logFileStorePrefix = PjsuaApiJNI.PJSUA_API_CFG_LOG_FILE_STORE_PREFIX_get();
	public final static String logFileKeptNumber = PjsuaApiJNI.PJSUA_API_CFG_LOG_FILE_KEPT_NUMBER_get();
	public final static String logConsoleLevel = PjsuaApiJNI.PJSUA_API_CFG_LOG_CONSOLE_LEVEL_get();
	/**
	 * Like the other on/off style entries in this interface (hasXmpp, voiceEnabled, iceEnabled and
	 * so on), autoLogin is a String, not a boolean. The interface does no conversion, so how the
	 * text becomes a flag is decided by each reader.
	 */
	public final static String autoLogin = PjsuaApiJNI.PJSUA_API_CFG_AUTO_LOGIN_get();
	/**
	 * The five strings starting here share one name prefix but come from separate getters, each
	 * called once during initialization. The interface does not tie them together or check that
	 * they are consistent with one another.
	 */
	public final static String paypalAppName = PjsuaApiJNI.PJSUA_API_CFG_PAYPAL_APP_NAME_get();
	public final static String paypalAccountEmail = PjsuaApiJNI.PJSUA_API_CFG_PAYPAL_ACCOUNT_EMAIL_get();
	public final static String paypalEndpoint = PjsuaApiJNI.PJSUA_API_CFG_PAYPAL_ENDPOINT_get();
	public final static String paypalClientId = PjsuaApiJNI.PJSUA_API_CFG_PAYPAL_CLIENT_ID_get();
	public final static String paypalSecret = PjsuaApiJNI.PJSUA_API_CFG_PAYPAL_SECRET_get();
	/**
	 * Reordering these declarations changes only the order in which their getters are called
	 * during initialization, not the values stored, as long as the getters do not depend on each
	 * other's call order.
	 */
	public final static String smsAccountSid = PjsuaApiJNI.PJSUA_API_CFG_SMS_ACCOUNT_SID_get();
	public final static String smsAuthToken = PjsuaApiJNI.PJSUA_API_CFG_SMS_AUTH_TOKEN_get();
	public final static String smsFromNumber = PjsuaApiJNI.PJSUA_API_CFG_SMS_FROM_NUMBER_get();
	/**
	 * The enabled entry and its default are two independent getter results. No link is kept
	 * between them, so a reader needing both must fetch both fields.
	 */
	public final static String callTimeCounterEnabled = PjsuaApiJNI.PJSUA_API_CFG_ENABE_CALL_TIME_COUNTER_get();
	public final static String callTimeCounterDefault = PjsuaApiJNI.PJSUA_API_CFG_ENABE_CALL_TIME_COUNTER_DEFAULT_get();
	public final static String handleFileTransferSeparately = PjsuaApiJNI.PJSUA_API_CFG_HANDLE_FILE_TRANSFER_SEPARATELY_get();
	/**
	 * Like every field here, these are fixed once the interface is initialized. A change on the
	 * getter side after the first read is never seen, because the getters are not called again
	 * while this interface stays loaded.
	 */
	public final static String amazonS3AccessKey = PjsuaApiJNI.PJSUA_API_CFG_AMAZON_S3_ACCESS_KEY_get();
	public final static String amazonS3SecretKey = PjsuaApiJNI.PJSUA_API_CFG_AMAZON_S3_SECRET_KEY_get();
	public final static String amazonS3Bucket = PjsuaApiJNI.PJSUA_API_CFG_AMAZON_S3_BUCKET_get();
	/**
	 * hasXmpp and hasYahoo are Strings. Nothing here turns them into the int mainProtocolSip or
	 * mainProtocolXmpp values declared near the end, so mapping between the two forms is left to
	 * callers.
	 */
	public final static String hasXmpp = PjsuaApiJNI.PJSUA_API_CFG_HAS_XMPP_get();
	public final static String hasYahoo = PjsuaApiJNI.PJSUA_API_CFG_HAS_YAHOO_get();
	/**
	 * The server, domain, port and SSL entries are independent getter results. xmppPort in
	 * particular is text: a value such as "1234" must go through Integer.parseInt before it can be
	 * used as a port number.
	 */
	public final static String xmppServer = PjsuaApiJNI.PJSUA_API_CFG_XMPP_SERVER_get();
	public final static String xmppDomain = PjsuaApiJNI.PJSUA_API_CFG_XMPP_DOMAIN_get();
	public final static String xmppPort = PjsuaApiJNI.PJSUA_API_CFG_XMPP_PORT_get();
	public final static String xmppEnableSsl = PjsuaApiJNI.PJSUA_API_CFG_XMPP_ENABLE_SSL_get();
	/**
	 * mainProtocol is a String, while mainProtocolSip and mainProtocolXmpp are ints. Comparing the
	 * setting with those choices therefore needs an explicit parse by the caller; a plain equals
	 * or == between them would never match.
	 */
	public final static String hasSip = PjsuaApiJNI.PJSUA_API_CFG_HAS_SIP_get();
	public final static String hasSipSettings = PjsuaApiJNI.PJSUA_API_CFG_HAS_SIP_SETTINGS_get();
	public final static String mainProtocol = PjsuaApiJNI.PJSUA_API_CFG_MAIN_PROTOCOL_get();
	/**
	 * The two proxy strings and the auto-locate entry are read separately. The interface does not
	 * enforce that a proxy is present when auto-locate is off, or absent when it is on.
	 */
	public final static String sipProxy = PjsuaApiJNI.PJSUA_API_CFG_SIP_PROXY_get();
	public final static String sipOutboundProxy = PjsuaApiJNI.PJSUA_API_CFG_SIP_OUTBOUND_PROXY_get();
	public final static String autoLocateSipProxy = PjsuaApiJNI.PJSUA_API_CFG_IS_AUTO_LOCATE_SIP_PROXY_get();
	/**
	 * The ICE, TURN and STUN entries are six independent Strings. The enabled switches are not
	 * linked to the server or credential entries, so a reader must check each field it relies on.
	 */
	public final static String iceEnabled = PjsuaApiJNI.PJSUA_API_CFG_ICE_ENABLED_get();
	public final static String turnEnabled = PjsuaApiJNI.PJSUA_API_CFG_TURN_ENABLED_get();
	public final static String turnServer = PjsuaApiJNI.PJSUA_API_CFG_TURN_SERVER_get();
	public final static String turnUsername = PjsuaApiJNI.PJSUA_API_CFG_TURN_USERNAME_get();
	public final static String turnPassword = PjsuaApiJNI.PJSUA_API_CFG_TURN_PASSWORD_get();
	public final static String stunServer = PjsuaApiJNI.PJSUA_API_CFG_STUN_SERVER_get();
	/**
	 * Voice, video and media encryption switches are Strings like the other flags. They are
	 * separate from appFeatureHasVoice and appFeatureHasVideo further down, and nothing here makes
	 * the two sets agree.
	 */
	public final static String voiceEnabled = PjsuaApiJNI.PJSUA_API_CFG_ENABLE_VOICE_get();
	public final static String videoEnabled = PjsuaApiJNI.PJSUA_API_CFG_ENABLE_VIDEO_get();
	public final static String mediaEncryptionEnabled = PjsuaApiJNI.PJSUA_API_CFG_MEDIA_ENCRYPTION_ENABLED_get();
	/**
	 * appVersionCode, appType, appFamilyProductType and appProductType are Strings. The
	 * appType..., appFamilyProductType... and appProductType... fields below are ints, and this
	 * interface provides no mapping between them, so a caller matching one against the other must
	 * parse first.
	 */
	public final static String appId = PjsuaApiJNI.PJSUA_API_CFG_APP_ID_get();
	public final static String appName = PjsuaApiJNI.PJSUA_API_CFG_APP_NAME_get();
	public final static String deviceId = PjsuaApiJNI.PJSUA_API_CFG_DEVICE_ID_get();
	public final static String appVersionCode = PjsuaApiJNI.PJSUA_API_CFG_APP_VERSION_CODE_get();
	public final static String appVersionString = PjsuaApiJNI.PJSUA_API_CFG_APP_VERSION_STRING_get();
	public final static String appType = PjsuaApiJNI.PJSUA_API_CFG_APP_TYPE_get();
	public final static String appFamilyProductType = PjsuaApiJNI.PJSUA_API_CFG_APP_FAMILY_PRODUCT_TYPE_get();
	public final static String appProductType = PjsuaApiJNI.PJSUA_API_CFG_APP_PRODUCT_TYPE_get();
	/**
	 * These two address book switches are separate getter results. No combined or derived value
	 * exists for them.
	 */
	public final static String loadPhoneAddressBook = PjsuaApiJNI.PJSUA_API_CFG_LOAD_PHONE_ADDRESS_BOOK_get();
	public final static String offNetCallNumberPrefix = PjsuaApiJNI.PJSUA_API_CFG_OFF_NET_CALL_NUMBER_PREFIX_get();
	public final static String sipHasAddressBookServer = PjsuaApiJNI.PJSUA_API_CFG_SIP_HAS_ADDRESS_BOOK_SERVER_get();
	/**
	 * sipKaIntervalSec is text. A caller that needs seconds as a number must parse it, for example
	 * "30" giving 30 through Integer.parseInt.
	 */
	public final static String dnsNameServer = PjsuaApiJNI.PJSUA_API_CFG_DNS_NAME_SERVER_get();
	public final static String sipKaIntervalSec = PjsuaApiJNI.PJSUA_API_CFG_SIP_KA_INTERVAL_SEC_get();
	/**
	 * The publish and message-waiting switches are Strings and are independent of hasSipSubscribe,
	 * which is read separately further down.
	 */
	public final static String sipPublishEnabled = PjsuaApiJNI.PJSUA_API_CFG_SIP_PUBLISH_ENABLED_get();
	public final static String sipMwiEnabled = PjsuaApiJNI.PJSUA_API_CFG_SIP_MWI_ENABLED_get();
	public final static String facebookSearchHost = PjsuaApiJNI.PJSUA_API_CFG_FACEBOOK_SEARCH_HOST_get();
	/**
	 * sipTlsMethod is a String, and so are the choices tlsV1Method through tlsDefaultMethod near
	 * the end. A caller can therefore match them directly with equals, without parsing.
	 */
	public final static String sipTlsMethod = PjsuaApiJNI.PJSUA_API_CFG_SIP_TLS_METHOD_get();
	public final static String storeAllContactsLocally = PjsuaApiJNI.PJSUA_API_CFG_STORE_ALL_CONTACTS_LOCALLY_get();
	/**
	 * Each of these four entries comes from its own getter. sipRegTimeoutSec and
	 * sipRegDelayBeforeRefreshSec, like the keep-alive interval, are text that must be parsed
	 * before any arithmetic on them.
	 */
	public final static String loginSipAndXmppAtOnce = PjsuaApiJNI.PJSUA_API_CFG_LOGIN_SIP_AND_XMPP_AT_ONCE_get();
	public final static String hasSipSubscribe = PjsuaApiJNI.PJSUA_API_CFG_HAS_SIP_SUBSCRIBE_get();
	public final static String sipRegTimeoutSec = PjsuaApiJNI.PJSUA_API_CFG_SIP_REG_TIMEOUT_SEC_get();
	public final static String sipRegDelayBeforeRefreshSec = PjsuaApiJNI.PJSUA_API_CFG_SIP_REG_DELAY_BEFORE_REFRESH_SEC_get();
	public final static String sipDisableResubscribeOnTerminated = PjsuaApiJNI.PJSUA_API_CFG_SIP_DISABLE_RESUBSCRIBE_ON_TERMINATED_get();
	/**
	 * The two per-case retry limits are Strings, whereas maxRetryCallDefault further down is an
	 * int. Code that falls back to the default must parse these first and handle text that is not
	 * a number.
	 */
	public final static String testCallNumber = PjsuaApiJNI.PJSUA_API_CFG_TEST_CALL_NUMBER_get();
	public final static String maxRetryCallOnRequestNotCreated = PjsuaApiJNI.PJSUA_API_CFG_MAX_RETRY_CALL_ON_REQUEST_NOT_CREATED_get();
	public final static String maxRetryCallOnUserNotFound = PjsuaApiJNI.PJSUA_API_CFG_MAX_RETRY_CALL_ON_USER_NOT_FOUND_get();
	public final static String messageInviteCallIdentification = PjsuaApiJNI.PJSUA_API_CFG_MESSAGE_INVITE_CALL_IDENTIFICATION_get();
	/**
	 * networkType is a String, while networkTypeWifi and networkTypeMobile near the end are ints.
	 * Matching them takes an explicit conversion by the caller.
	 */
	public final static String networkType = PjsuaApiJNI.PJSUA_API_CFG_NETWORK_TYPE_get();
	/**
	 * defaultCodec and defaultLowestBitrateCodec are Strings, as are the codecValue... choices
	 * further down, so they can be compared with equals directly.
	 */
	public final static String defaultCodec = PjsuaApiJNI.PJSUA_API_CFG_DEFAULT_CODEC_get();
	public final static String defaultLowestBitrateCodec = PjsuaApiJNI.PJSUA_API_CFG_DEFAULT_LOWEST_BITRATE_CODEC_get();
	public final static String codecSwitchEnabled = PjsuaApiJNI.PJSUA_API_CFG_CODEC_SWITCH_ENABLED_get();
	/**
	 * The default volumes are text, but maxInputVolume and maxOutputVolume at the end are ints.
	 * Clamping a default against its maximum therefore needs a parse, for example
	 * Math.min(Integer.parseInt(defaultInputVolume), maxInputVolume).
	 */
	public final static String defaultInputVolume = PjsuaApiJNI.PJSUA_API_CFG_DEFAULT_INPUT_VOLUME_get();
	public final static String defaultOutputVolume = PjsuaApiJNI.PJSUA_API_CFG_DEFAULT_OUTPUT_VOLUME_get();
	/**
	 * codecQuality and avatarSize are Strings too, so any numeric use of them goes through parsing
	 * by the reader.
	 */
	public final static String codecQuality = PjsuaApiJNI.PJSUA_API_CFG_CODEC_QUALITY_get();
	public final static String avatarSize = PjsuaApiJNI.PJSUA_API_CFG_AVATAR_SIZE_get();
	public final static String vcardAvatarEnabled = PjsuaApiJNI.PJSUA_API_CFG_VCARD_AVATAR_ENABLED_get();
	/**
	 * requestDropImTable, like every field, is read once. Acting on it repeatedly within one run
	 * always sees the same value.
	 */
	public final static String requestDropImTable = PjsuaApiJNI.PJSUA_API_CFG_REQUEST_DROP_IM_TABLE_get();
	public final static String deviceInfo = PjsuaApiJNI.PJSUA_API_CFG_DEVICE_INFO_get();
	public final static String networkName = PjsuaApiJNI.PJSUA_API_CFG_NETWORK_NAME_get();
	public final static String signInAddress = PjsuaApiJNI.PJSUA_API_CFG_SIGN_IN_ADDRESS_get();
	/**
	 * The six strings from here share a name prefix and are independent getter results, each
	 * called once. The interface does no validation that they form a usable set.
	 */
	public final static String jiraUrl = PjsuaApiJNI.PJSUA_API_CFG_JIRA_URL_get();
	public final static String jiraFeedbackProjectKey = PjsuaApiJNI.PJSUA_API_CFG_JIRA_FEEDBACK_PROJECT_KEY_get();
	public final static String jiraSuccessReportProjectKey = PjsuaApiJNI.PJSUA_API_CFG_JIRA_SUCCESS_REPORT_PROJECT_KEY_get();
	public final static String jiraFailureReportProjectKey = PjsuaApiJNI.PJSUA_API_CFG_JIRA_FAILURE_REPORT_PROJECT_KEY_get();
	public final static String jiraUsername = PjsuaApiJNI.PJSUA_API_CFG_JIRA_USERNAME_get();
	public final static String jiraPassword = PjsuaApiJNI.PJSUA_API_CFG_JIRA_PASSWORD_get();
	/**
	 * These three entries are read separately. None of them is derived from another field in this
	 * interface.
	 */
	public final static String processFileInImContentEnabled = PjsuaApiJNI.PJSUA_API_CFG_PROCESS_FILE_IN_IM_CONTENT_ENABLED_get();
	public final static String googleApiClientId = PjsuaApiJNI.PJSUA_API_CFG_GOOGLE_API_CLIENT_ID_get();
	public final static String googleApiSecret = PjsuaApiJNI.PJSUA_API_CFG_GOOGLE_API_SECRET_get();
	/**
	 * The resource name, agent and schema entries are text. sipSchema and sipSchemaDefault are two
	 * independent getters, and nothing here chooses between them.
	 */
	public final static String xmppResourceName = PjsuaApiJNI.PJSUA_API_CFG_XMPP_RESOURCE_NAME_get();
	public final static String sipAgent = PjsuaApiJNI.PJSUA_API_CFG_SIP_AGENT_get();
	public final static String sipSchema = PjsuaApiJNI.PJSUA_API_CFG_SIP_SCHEMA_get();
	public final static String sipSchemaDefault = PjsuaApiJNI.PJSUA_API_CFG_SIP_SCHEMA_DEFAULT_get();
	public final static String disableCorrectUriForChatDb = PjsuaApiJNI.PJSUA_API_CFG_DISABLE_CORRECT_URI_FOR_CHAT_DB_get();
	/**
	 * The 48 appFeatureHas... fields from here to appFeatureHasAutoHideWebviewControlBar are all
	 * Strings, not booleans. Each feature check must interpret the text itself.
	 */
	public final static String appFeatureHasIce = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_ICE_get();
	public final static String appFeatureHasServerConfig = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_SERVER_CONFIG_get();
	public final static String appFeatureHasEmoticon = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_EMOTICON_get();
	public final static String appFeatureHasSticker = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_STICKER_get();
	public final static String appFeatureHasVoiceSms = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_VOICE_SMS_get();
	public final static String appFeatureHasFileTransfer = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_FILE_TRANSFER_get();
	public final static String appFeatureHasVoice = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_VOICE_get();
	/**
	 * The feature switches are independent of each other. For example, appFeatureHasVoice and
	 * appFeatureHasDisableMakeCall are read separately, and no combined rule is applied here.
	 */
	public final static String appFeatureHasDisableMakeCall = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_DISABLE_MAKE_CALL_get();
	public final static String appFeatureHasVideo = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_VIDEO_get();
	public final static String appFeatureHasSipSettings = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_SIP_SETTINGS_get();
	public final static String appFeatureHasDialpad = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_DIALPAD_get();
	public final static String appFeatureHasAddContact = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_ADD_CONTACT_get();
	public final static String appFeatureHasContactGroup = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_CONTACT_GROUP_get();
	public final static String appFeatureHasDeleteContact = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_DELETE_CONTACT_get();
	public final static String appFeatureHasNativeCall = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_NATIVE_CALL_get();
	public final static String appFeatureHasNativeSms = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_NATIVE_SMS_get();
	public final static String appFeatureHasInternationalCall = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_INTERNATIONAL_CALL_get();
	public final static String appFeatureHasInternationalSms = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_INTERNATIONAL_SMS_get();
	public final static String appFeatureHasSmsInviteFriends = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_SMS_INVITE_FRIENDS_get();
	public final static String appFeatureHasTopup = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_TOPUP_get();
	public final static String appFeatureHasTopupPaypal = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_TOPUP_PAYPAL_get();
	public final static String appFeatureHasTopupPin = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_TOPUP_PIN_get();
	public final static String appFeatureHasServerSearching = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_SERVER_SEARCHING_get();
	public final static String appFeatureHasAllContacts = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_ALL_CONTACTS_get();
	public final static String appFeatureHasAppContacts = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_APP_CONTACTS_get();
	public final static String appFeatureHasDeleteChats = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_DELETE_CHATS_get();
	public final static String appFeatureHasTestCallService = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_TEST_CALL_SERVICE_get();
	public final static String appFeatureHasAvatar = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_AVATAR_get();
	public final static String appFeatureHasManualSignIn = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_MANUAL_SIGN_IN_get();
	public final static String appFeatureHasManualSignUp = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_MANUAL_SIGN_UP_get();
	public final static String appFeatureHasSmsVerification = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_SMS_VERIFICATION_get();
	public final static String appFeatureHasManualSignOut = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_MANUAL_SIGN_OUT_get();
	public final static String appFeatureHasVoiceMail = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_VOICE_MAIL_get();
	public final static String appFeatureHasOnlineContacts = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_ONLINE_CONTACTS_get();
	public final static String appFeatureHasAds = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_ADS_get();
	public final static String appFeatureHasOnlineGroup = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_ONLINE_GROUP_get();
	public final static String appFeatureHasTabBar = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_TAB_BAR_get();
	public final static String appFeatureHasQuickOpenChat = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_QUICK_OPEN_CHAT_get();
	public final static String appFeatureHasShowSearchBarAlways = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_SHOW_SEARCH_BAR_ALWAYS_get();
	public final static String appFeatureHasFacebookWeb = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_FACEBOOK_WEB_get();
	public final static String appFeatureHasRemoveAds = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_REMOVE_ADS_get();
	public final static String appFeatureHasOpenAppStore = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_OPEN_APP_STORE_get();
	/**
	 * The three ...IfNotRegistered switches are separate getters, so disabling chat does not imply
	 * anything about call or status in this interface.
	 */
	public final static String appFeatureHasDisableChatIfNotRegistered = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_DISABLE_CHAT_IF_NOT_REGISTERED_get();
	public final static String appFeatureHasDisableCallIfNotRegistered = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_DISABLE_CALL_IF_NOT_REGISTERED_get();
	public final static String appFeatureHasDisableStatusIfNotRegistered = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_DISABLE_STATUS_IF_NOT_REGISTERED_get();
	public final static String appFeatureHasChatRecentOnContact = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_CHAT_RECENT_ON_CONTACT_get();
	public final static String appFeatureHasAccessTokenLogin = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_ACCESS_TOKEN_LOGIN_get();
	public final static String appFeatureHasAutoHideWebviewControlBar = PjsuaApiJNI.PJSUA_API_CFG_APP_FEATURE_HAS_AUTO_HIDE_WEBVIEW_CONTROL_BAR_get();
	/**
	 * The 19 codecValue... Strings from here to codecValueSilk24000 are the choices against which
	 * defaultCodec and defaultLowestBitrateCodec can be compared with equals.
	 */
	public final static String codecValuePcma8000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_PCMA_8000_get();
	public final static String codecValuePcmu8000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_PCMU_8000_get();
	public final static String codecValueSpeex8000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_SPEEX_8000_get();
	public final static String codecValueSpeex16000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_SPEEX_16000_get();
	public final static String codecValueSpeex32000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_SPEEX_32000_get();
	public final static String codecValueGms8000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_GMS_8000_get();
	public final static String codecValueIlbc8000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_ILBC_8000_get();
	public final static String codecValueG722 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_G722_8000_get();
	public final static String codecValueG7221_16000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_G7221_16000_get();
	/**
	 * The bitrate variants are separate getters from their base entries, so codecValueG7221_16000
	 * and codecValueG7221_16000_24k are not derived from one another here.
	 */
	public final static String codecValueG7221_16000_24k = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_G7221_16000_113_24K_get();
	public final static String codecValueG7221_16000_32k = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_G7221_16000_114_32K_get();
	public final static String codecValueG7221_32000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_G7221_32000_get();
	public final static String codecValueG7221_32000_24k = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_G7221_32000_115_24K_get();
	public final static String codecValueG7221_32000_32k = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_G7221_32000_116_32K_get();
	public final static String codecValueG7221_32000_48k = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_G7221_32000_117_48K_get();
	public final static String codecValueSilk8000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_SILK_8000_get();
	public final static String codecValueSilk12000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_SILK_12000_get();
	public final static String codecValueSilk16000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_SILK_16000_get();
	public final static String codecValueSilk24000 = PjsuaApiJNI.PJSUA_API_CFG_VALUE_CODEC_SILK_24000_get();
	/**
	 * The five TLS and SSL method Strings from here, ending with tlsDefaultMethod, are the choices
	 * sipTlsMethod can be compared against with equals.
	 */
	public final static String tlsV1Method = PjsuaApiJNI.PJSUA_API_CFG_VALUE_TLSV1_METHOD_get();
	public final static String sslV3Method = PjsuaApiJNI.PJSUA_API_CFG_VALUE_SSLV3_METHOD_get();
	public final static String sslV2Method = PjsuaApiJNI.PJSUA_API_CFG_VALUE_SSLV2_METHOD_get();
	public final static String sslV23Method = PjsuaApiJNI.PJSUA_API_CFG_VALUE_SSLV23_METHOD_get();
	public final static String tlsDefaultMethod = PjsuaApiJNI.PJSUA_API_CFG_VALUE_TLS_DEFAULT_METHOD_get();
	/**
	 * This is the first int field. From here on the values are ints, except the seven presence
	 * texts, so comparisons use == rather than equals.
	 */
	public final static int maxRetryCallDefault = PjsuaApiJNI.PJSUA_API_CFG_MAX_RETRY_CALL_DEFAULT_get();
	/**
	 * The eight presence state ints are not constant variables, so code dispatching on a state
	 * must use if/else chains or a Map instead of switch. Nothing here makes them distinct or
	 * ordered.
	 */
	public final static int presStateAvailable = PjsuaApiJNI.PJSUA_API_PRES_STATE_AVAILABLE_get();
	public final static int presStateBusy = PjsuaApiJNI.PJSUA_API_PRES_STATE_BUSY_get();
	public final static int presStateOtp = PjsuaApiJNI.PJSUA_API_PRES_STATE_OTP_get();
	public final static int presStateIdle = PjsuaApiJNI.PJSUA_API_PRES_STATE_IDLE_get();
	public final static int presStateAway = PjsuaApiJNI.PJSUA_API_PRES_STATE_AWAY_get();
	public final static int presStateBrb = PjsuaApiJNI.PJSUA_API_PRES_STATE_BRB_get();
	public final static int presStateOffline = PjsuaApiJNI.PJSUA_API_PRES_STATE_OFFLINE_get();
	/**
	 * presStateOptMax has no matching text entry below; only seven ...Text Strings follow for the
	 * eight ints.
	 */
	public final static int presStateOptMax = PjsuaApiJNI.PJSUA_API_PRES_STATE_OPT_MAX_get();
	/**
	 * Each text is paired with its int state only by name. No array or map here links them, so a
	 * lookup from state to text must be written by the caller.
	 */
	public final static String presStateAvailableText = PjsuaApiJNI.PJSUA_API_PRES_STATE_AVALIABLE_TEXT_get();
	public final static String presStateBusyText = PjsuaApiJNI.PJSUA_API_PRES_STATE_BUSY_TEXT_get();
	public final static String presStateOtpText = PjsuaApiJNI.PJSUA_API_PRES_STATE_OTP_TEXT_get();
	public final static String presStateIdleText = PjsuaApiJNI.PJSUA_API_PRES_STATE_IDLE_TEXT_get();
	public final static String presStateAwayText = PjsuaApiJNI.PJSUA_API_PRES_STATE_AWAY_TEXT_get();
	public final static String presStateBrbText = PjsuaApiJNI.PJSUA_API_PRES_STATE_BRB_TEXT_get();
	public final static String presStateOfflineText = PjsuaApiJNI.PJSUA_API_PRES_STATE_OFFLINE_TEXT_get();
	/**
	 * These ten appType... ints are separate getter results. They cannot serve as switch case
	 * labels, and their distinctness is not checked here.
	 */
	public final static int appTypeSipImNoService = PjsuaApiJNI.PJSUA_API_APP_TYPE_SIP_IM_NO_SERVICE_get();
	public final static int appTypeSipImBaseService = PjsuaApiJNI.PJSUA_API_APP_TYPE_SIP_IM_BASE_SERVICE_get();
	public final static int appTypeXmppImNoService = PjsuaApiJNI.PJSUA_API_APP_TYPE_XMPP_IM_NO_SERVICE_get();
	public final static int appTypeXmppImBaseService = PjsuaApiJNI.PJSUA_API_APP_TYPE_XMPP_IM_BASE_SERVICE_get();
	public final static int appTypeSipUcNoService = PjsuaApiJNI.PJSUA_API_APP_TYPE_SIP_UC_NO_SERVICE_get();
	public final static int appTypeSipUcBaseService = PjsuaApiJNI.PJSUA_API_APP_TYPE_SIP_UC_BASE_SERVICE_get();
	public final static int appTypeSipXmppUcNoService = PjsuaApiJNI.PJSUA_API_APP_TYPE_SIP_XMPP_UC_NO_SERVICE_get();
	public final static int appTypeSipXmppUcBaseService = PjsuaApiJNI.PJSUA_API_APP_TYPE_SIP_XMPP_UC_BASE_SERVICE_get();
	public final static int appTypeSipVoiceOnlyNoService = PjsuaApiJNI.PJSUA_API_APP_TYPE_SIP_VOICE_ONLY_NO_SERVICE_get();
	public final static int appTypeSipVoiceOnlyBaseService = PjsuaApiJNI.PJSUA_API_APP_TYPE_SIP_VOICE_ONLY_BASE_SERVICE_get();
	/**
	 * The five family product type ints are independent of the appProductType... values below.
	 * This interface keeps no relation between a product and its family.
	 */
	public final static int appFamilyProductTypeXphone = PjsuaApiJNI.PJSUA_API_APP_FAMILY_PRODUCT_TYPE_XPHONE_get();
	public final static int appFamilyProductTypeXface = PjsuaApiJNI.PJSUA_API_APP_FAMILY_PRODUCT_TYPE_XFACE_get();
	public final static int appFamilyProductTypeGchat = PjsuaApiJNI.PJSUA_API_APP_FAMILY_PRODUCT_TYPE_GCHAT_get();
	public final static int appFamilyProductTypeSocialAuth = PjsuaApiJNI.PJSUA_API_APP_FAMILY_PRODUCT_TYPE_SOCIAL_AUTH_get();
	public final static int appFamilyProductTypeYchat = PjsuaApiJNI.PJSUA_API_APP_FAMILY_PRODUCT_TYPE_YCHAT_get();
	/**
	 * The 39 appProductType... ints from here to appProductTypeXchatPro come from separate
	 * getters. Paired plain and Pro entries are not derived from each other.
	 */
	public final static int appProductTypeXphone = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XPHONE_get();
	public final static int appProductTypeXphonePro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XPHONE_PRO_get();
	public final static int appProductTypeAlmaoud = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_ALMAOUD_get();
	public final static int appProductTypeGchat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_GCHAT_get();
	public final static int appProductTypeGchatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_GCHAT_PRO_get();
	public final static int appProductTypeGmailchat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_GMAILCHAT_get();
	public final static int appProductTypeGmailchatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_GMAILCHAT_PRO_get();
	public final static int appProductTypeXfaceLite = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XFACE_LITE_get();
	public final static int appProductTypeXface = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XFACE_get();
	public final static int appProductTypeXfacePro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XFACE_PRO_get();
	public final static int appProductTypeXchat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XCHAT_get();
	public final static int appProductTypeXintercall = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XINTERCALL_get();
	public final static int appProductTypeXintersms = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XINTERSMS_get();
	public final static int appProductTypeUface = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_UFACE_get();
	public final static int appProductTypeUfacePro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_UFACE_PRO_get();
	public final static int appProductTypeTwiterChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_TWITER_CHAT_get();
	public final static int appProductTypeTwiterChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_TWITER_CHAT_PRO_get();
	public final static int appProductTypeLinkedinChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_LINKEDIN_CHAT_get();
	public final static int appProductTypeLinkedinChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_LINKEDIN_CHAT_PRO_get();
	public final static int appProductTypeFlickrChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_FLICKR_CHAT_get();
	public final static int appProductTypeFlickrChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_FLICKR_CHAT_PRO_get();
	public final static int appProductTypeInstagramChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_INSTAGRAM_CHAT_get();
	public final static int appProductTypeInstagramChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_INSTAGRAM_CHAT_PRO_get();
	public final static int appProductTypeTumblrChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_TUMBLR_CHAT_get();
	public final static int appProductTypeTumblrChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_TUMBLR_CHAT_PRO_get();
	public final static int appProductTypeMyspaceChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_MYSPACE_CHAT_get();
	public final static int appProductTypeMyspaceChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_MYSPACE_CHAT_PRO_get();
	public final static int appProductTypeYammerChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_YAMMER_CHAT_get();
	public final static int appProductTypeYammerChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_YAMMER_CHAT_PRO_get();
	public final static int appProductTypeRunkeeperChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_RUNKEEPER_CHAT_get();
	public final static int appProductTypeRunkeeperChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_RUNKEEPER_CHAT_PRO_get();
	public final static int appProductTypeFoursquareChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_FOURSQUARE_CHAT_get();
	public final static int appProductTypeFoursquareChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_FOURSQUARE_CHAT_PRO_get();
	public final static int appProductTypeSalesforceChat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_SALESFORCE_CHAT_get();
	public final static int appProductTypeSalesforceChatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_SALESFORCE_CHAT_PRO_get();
	public final static int appProductTypeXface2 = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XFACE2_get();
	public final static int appProductTypeXface2Pro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XFACE2_PRO_get();
	public final static int appProductTypeYchat = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_YCHAT_get();
	public final static int appProductTypeXchatPro = PjsuaApiJNI.PJSUA_API_APP_PRODUCT_TYPE_XCHAT_PRO_get();
	/**
	 * The 24 chatItemType... ints from here to chatItemTypeFileRecvSticker are separate values.
	 * Code classifying an item as sent or received must compare against each relevant field,
	 * because no range or flag is defined here.
	 */
	public final static int chatItemTypeImSend = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_IM_SEND_get();
	public final static int chatItemTypeImRecv = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_IM_RECV_get();
	public final static int chatItemTypeFileSend = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_SEND_get();
	public final static int chatItemTypeFileRecv = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_RECV_get();
	public final static int chatItemTypeNotifyCallConnected = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_NOTIFY_CALL_CONNECTED_get();
	public final static int chatItemTypeNotifyMissedCall = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_NOTIFY_MISSED_CALL_get();
	public final static int chatItemTypeNotifyCallEnded = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_NOTIFY_CALL_ENDED_get();
	public final static int chatItemTypeNotifyOther = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_NOTIFY_OTHER_get();
	/**
	 * The per-kind send types are independent of chatItemTypeFileSend above, and the per-kind
	 * receive types from chatItemTypeFileRecvPhoto are independent of chatItemTypeFileRecv.
	 * Checking only the general one does not cover the specific kinds.
	 */
	public final static int chatItemTypeFileSendPhoto = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_SEND_PHOTO_get();
	public final static int chatItemTypeFileSendGellery = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_SEND_GELLERY_get();
	public final static int chatItemTypeFileSendMusic = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_SEND_MUSIC_get();
	public final static int chatItemTypeFileSendAudio = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_SEND_AUDIO_get();
	public final static int chatItemTypeFileSendVideo = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_SEND_VIDEO_get();
	public final static int chatItemTypeFileSendOther = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_SEND_OTHER_get();
	public final static int chatItemTypeFileSendLocation = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_SEND_LOCATION_get();
	public final static int chatItemTypeFileSendSticker = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_SEND_STICKER_get();
	public final static int chatItemTypeFileRecvPhoto = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_RECV_PHOTO_get();
	public final static int chatItemTypeFileRecvGellery = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_RECV_GELLERY_get();
	public final static int chatItemTypeFileRecvMusic = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_RECV_MUSIC_get();
	public final static int chatItemTypeFileRecvAudio = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_RECV_AUDIO_get();
	public final static int chatItemTypeFileRecvVideo = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_RECV_VIDEO_get();
	public final static int chatItemTypeFileRecvOther = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_RECV_OTHER_get();
	public final static int chatItemTypeFileRecvLocation = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_RECV_LOCATION_get();
	public final static int chatItemTypeFileRecvSticker = PjsuaApiJNI.PJSUA_CHAT_ITEM_TYPE_FILE_RECV_STICKER_get();
	/**
	 * The 20 chatItemState... ints from here to chatItemStateNotified are separate values. No
	 * grouping into final or in-progress states is defined, so callers must list the states they
	 * treat alike.
	 */
	public final static int chatItemStateImSending = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_IM_SENDING_get();
	public final static int chatItemStateImSendingFailed = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_IM_SENDING_FAILED_get();
	public final static int chatItemStateImInviteDeclined = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_IM_INVITE_DECLINED_get();
	public final static int chatItemStateImDelivered = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_IM_DELIVERED_get();
	public final static int chatItemStateImReceived = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_IM_RECEIVED_get();
	public final static int chatItemStateCallConnected = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_CALL_CONNECTED_get();
	public final static int chatItemStateCallEnded = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_CALL_ENDED_get();
	public final static int chatItemStateCallMissed = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_CALL_MISSED_get();
	public final static int chatItemStateFileSending = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_SENDING_get();
	public final static int chatItemStateFileSent = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_SENT_get();
	public final static int chatItemStateFileReceiving = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_RECEIVING_get();
	public final static int chatItemStateFileReceived = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_RECEIVED_get();
	public final static int chatItemStateFileSendingFailed = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_SENDING_FAILED_get();
	public final static int chatItemStateFileReceivingFailed = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_RECEIVING_FAILED_get();
	public final static int chatItemStateFileReadingFailed = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_READING_FAILED_get();
	public final static int chatItemStateFileWritingFailed = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_WRITING_FAILED_get();
	public final static int chatItemStateFileCancelled = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_CANCELLED_get();
	public final static int chatItemStateFileDeclined = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_DECLINED_get();
	public final static int chatItemStateFileTransferingFailed = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_FILE_TRANSFERING_FAILED_get();
	public final static int chatItemStateNotified = PjsuaApiJNI.PJSUA_CHAT_ITEM_STATE_NOTIFIED_get();
	/**
	 * The seven data media type ints and the seven transfer state ints after them are read at
	 * initialization, like every other field. They cannot be switch labels, so dispatching needs
	 * if/else or a Map.
	 */
	public final static int dataMediaTypeText = PjsuaApiJNI.PJSUA_DATA_MEDIA_TYPE_TEXT_get();
	public final static int dataMediaTypePhoto = PjsuaApiJNI.PJSUA_DATA_MEDIA_TYPE_PHOTO_get();
	public final static int dataMediaTypeAudio = PjsuaApiJNI.PJSUA_DATA_MEDIA_TYPE_AUDIO_get();
	public final static int dataMediaTypeVideo = PjsuaApiJNI.PJSUA_DATA_MEDIA_TYPE_VIDEO_get();
	public final static int dataMediaTypeLocation = PjsuaApiJNI.PJSUA_DATA_MEDIA_TYPE_LOCATION_get();
	public final static int dataMediaTypeContact = PjsuaApiJNI.PJSUA_DATA_MEDIA_TYPE_CONTACT_get();
	public final static int dataMediaTypeGeneralFile = PjsuaApiJNI.PJSUA_DATA_MEDIA_TYPE_GENERAL_FILE_get();
	/**
	 * dataMediaDlupStateNull is an ordinary int, not a Java null, and it can be compared with ==
	 * like the other transfer states.
	 */
	public final static int dataMediaDlupStateNull = PjsuaApiJNI.PJSUA_DATA_MEDIA_DLUP_STATE_NULL_get();
	public final static int dataMediaDlupStateDownloading = PjsuaApiJNI.PJSUA_DATA_MEDIA_DLUP_STATE_DOWNLOADING_get();
	public final static int dataMediaDlupStateDownloaded = PjsuaApiJNI.PJSUA_DATA_MEDIA_DLUP_STATE_DOWNLOADED_get();
	public final static int dataMediaDlupStateDownloadingFailed = PjsuaApiJNI.PJSUA_DATA_MEDIA_DLUP_STATE_DOWNLOADING_FAILED_get();
	public final static int dataMediaDlupStateUploading = PjsuaApiJNI.PJSUA_DATA_MEDIA_DLUP_STATE_UPLOADING_get();
	public final static int dataMediaDlupStateUploaded = PjsuaApiJNI.PJSUA_DATA_MEDIA_DLUP_STATE_UPLOADED_get();
	public final static int dataMediaDlupStateUploadingFailed = PjsuaApiJNI.PJSUA_DATA_MEDIA_DLUP_STATE_UPLOADING_FAILED_get();
	/**
	 * callStatusUserNotFound stands apart from the four call disconnected states that follow. It
	 * is a separate getter result, not one of that group.
	 */
	public final static int callStatusUserNotFound = PjsuaApiJNI.PJSUA_API_CALL_STATUS_USER_NOT_FOUND_get();
	/**
	 * The four disconnected states are independent ints; none is derived from another. Code
	 * mapping a call outcome onto a chat item must pair them with chatItemState... values itself.
	 */
	public final static int callDisconnectedStateEnd = PjsuaApiJNI.PJSUA_API_CALL_DISCONNECTED_STATE_END_get();
	public final static int callDisconnectedStateDeclined = PjsuaApiJNI.PJSUA_API_CALL_DISCONNECTED_STATE_DECLINED_get();
	public final static int callDisconnectedStateMissed = PjsuaApiJNI.PJSUA_API_CALL_DISCONNECTED_STATE_MISSED_get();
	public final static int callDisconnectedStateFailed = PjsuaApiJNI.PJSUA_API_CALL_DISCONNECTED_STATE_FAILED_get();
	/**
	 * These two ints are the choices for mainProtocol, which is itself a String. A caller must
	 * parse mainProtocol before comparing it with ==.
	 */
	public final static int mainProtocolSip = PjsuaApiJNI.PJSUA_API_MAIN_PROTOCOL_SIP_get();
	public final static int mainProtocolXmpp = PjsuaApiJNI.PJSUA_API_MAIN_PROTOCOL_XMPP_get();
	/**
	 * These ints are the choices for the String networkType, so matching them again needs the
	 * caller to parse first.
	 */
	public final static int networkTypeWifi = PjsuaApiJNI.PJSUA_API_CFG_NETWORK_TYPE_WIFI_get();
	public final static int networkTypeMobile = PjsuaApiJNI.PJSUA_API_CFG_NETWORK_TYPE_MOBILE_get();
	/**
	 * The last two getters run here, at the end of initialization. These ints are the upper bounds
	 * against which the String default volumes can be checked once parsed.
	 */
	public final static int maxInputVolume = PjsuaApiJNI.PJSUA_API_CFG_MAX_INPUT_VOLUME_get();
	public final static int maxOutputVolume = PjsuaApiJNI.PJSUA_API_CFG_MAX_OUTPUT_VOLUME_get();
}
