/*
 * Declares the Java half of a JNI bridge to a native library whose entry points cover SIP and XMPP
 * registration, calls, chat, presence, file transfer, local storage and settings. Native getters
 * expose integer and string constants. Paired set/get natives read and write function-address
 * slots of a native callback struct. Plain natives start work on the native side. Static
 * SwigDirector_ methods carry native events back into a PjsuaCbApi object. Native addresses travel
 * as Java long values, with the matching proxy object passed beside them. Class loading runs
 * swig_module_init before any other member can be used.
 */
package com.me.sipstack.gen;

/**
 * Every member is static and the class declares no fields, so all mutable state lives in native
 * memory reached through long addresses. Nothing here is synchronized, so two Java threads calling
 * in at once reach the native layer with no Java-side lock between them. Each call to a native
 * method, constant getters included, crosses JNI, so a value needed in a tight loop is better read
 * once and kept.
 */
public class PjsuaApiJNI {

  static {
    // Runs once, when the JVM initializes this class on first use, and nothing here loads the
    // native library, so it must already be loaded. If it is not, the UnsatisfiedLinkError escapes
    // the initializer, the class is marked unusable, and later uses fail with
    // NoClassDefFoundError. Under SWIG's director scheme this call is also where the native side
    // looks up the SwigDirector_ upcall methods below by name and signature, so those methods must
    // not be renamed or have their parameter types changed.
    swig_module_init();
  }

  /**
   * Ten app-type codes follow, read with one native call each. The int comes from the native
   * build, so Java code should compare against what these getters return rather than against a
   * copied literal, which could fall out of step if the native values change. Each name pairs a
   * protocol mix with either BASE_SERVICE or NO_SERVICE.
   */
  public final static native int PJSUA_API_APP_TYPE_SIP_VOICE_ONLY_BASE_SERVICE_get();

  public final static native int PJSUA_API_APP_TYPE_SIP_XMPP_UC_BASE_SERVICE_get();

  public final static native int PJSUA_API_APP_TYPE_SIP_UC_BASE_SERVICE_get();

  public final static native int PJSUA_API_APP_TYPE_SIP_IM_BASE_SERVICE_get();

  public final static native int PJSUA_API_APP_TYPE_SIP_VOICE_ONLY_NO_SERVICE_get();

  public final static native int PJSUA_API_APP_TYPE_SIP_XMPP_UC_NO_SERVICE_get();

  public final static native int PJSUA_API_APP_TYPE_SIP_UC_NO_SERVICE_get();

  public final static native int PJSUA_API_APP_TYPE_SIP_IM_NO_SERVICE_get();

  public final static native int PJSUA_API_APP_TYPE_XMPP_IM_BASE_SERVICE_get();

  public final static native int PJSUA_API_APP_TYPE_XMPP_IM_NO_SERVICE_get();

  /**
   * Product and family codes follow the same pattern of one native int per getter. Where a name
   * has both a plain form and a _PRO form, these are separate getters with separate values. This
   * class records no link between a product code and any FAMILY_PRODUCT_TYPE code, so grouping
   * products into families has to be done by comparing against those getters explicitly.
   */
  public final static native int PJSUA_API_APP_PRODUCT_TYPE_GCHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_GCHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_GMAILCHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_GMAILCHAT_get();

  public final static native int PJSUA_API_APP_FAMILY_PRODUCT_TYPE_GCHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_INSTAGRAM_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_INSTAGRAM_CHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_LINKEDIN_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_LINKEDIN_CHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_RUNKEEPER_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_RUNKEEPER_CHAT_get();

  public final static native int PJSUA_API_APP_FAMILY_PRODUCT_TYPE_SOCIAL_AUTH_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_ALMAOUD_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_SALESFORCE_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_SALESFORCE_CHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_FLICKR_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_FLICKR_CHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_TWITER_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_TWITER_CHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_YAMMER_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_YAMMER_CHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_FOURSQUARE_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_FOURSQUARE_CHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_TUMBLR_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_TUMBLR_CHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_MYSPACE_CHAT_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_MYSPACE_CHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XFACE_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XINTERCALL_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XCHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_YCHAT_get();

  public final static native int PJSUA_API_APP_FAMILY_PRODUCT_TYPE_YCHAT_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_UFACE_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_UFACE_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XINTERSMS_get();

  public final static native int PJSUA_API_APP_FAMILY_PRODUCT_TYPE_XFACE_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XFACE2_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XFACE2_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XPHONE_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XPHONE_PRO_get();

  public final static native int PJSUA_API_APP_FAMILY_PRODUCT_TYPE_XPHONE_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XFACE_LITE_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XFACE_PRO_get();

  public final static native int PJSUA_API_APP_PRODUCT_TYPE_XCHAT_PRO_get();

  /**
   * Presence-state codes. OPT_MAX sits beside the seven real states but has no matching _TEXT
   * getter further down, while the other seven each have one. Code that maps an int state to its
   * label therefore needs its own handling for OPT_MAX.
   */
  public final static native int PJSUA_API_PRES_STATE_OPT_MAX_get();

  public final static native int PJSUA_API_PRES_STATE_AVAILABLE_get();

  public final static native int PJSUA_API_PRES_STATE_IDLE_get();

  public final static native int PJSUA_API_PRES_STATE_BUSY_get();

  public final static native int PJSUA_API_PRES_STATE_BRB_get();

  public final static native int PJSUA_API_PRES_STATE_AWAY_get();

  public final static native int PJSUA_API_PRES_STATE_OTP_get();

  public final static native int PJSUA_API_PRES_STATE_OFFLINE_get();

  /**
   * Call result codes: USER_NOT_FOUND stands apart from the four DISCONNECTED_STATE values. The
   * on_call_disconnected upcall passes both a state int and a separate missed int, so a handler
   * has two fields to consult, and this class does not say whether they always agree.
   */
  public final static native int PJSUA_API_CALL_STATUS_USER_NOT_FOUND_get();

  public final static native int PJSUA_API_CALL_DISCONNECTED_STATE_MISSED_get();

  public final static native int PJSUA_API_CALL_DISCONNECTED_STATE_DECLINED_get();

  public final static native int PJSUA_API_CALL_DISCONNECTED_STATE_FAILED_get();

  public final static native int PJSUA_API_CALL_DISCONNECTED_STATE_END_get();

  /**
   * Protocol codes come back as ints here, but PJSUA_API_CFG_MAIN_PROTOCOL_get further down
   * returns a String. A value read through that getter cannot be compared with these ints without
   * a conversion step, and a failed parse must be handled.
   */
  public final static native int PJSUA_API_MAIN_PROTOCOL_SIP_get();

  public final static native int PJSUA_API_MAIN_PROTOCOL_XMPP_get();

  /**
   * Chat-item state codes for text messages, file transfers and calls. The
   * on_im_sending_state_changed and on_db_chat_item_state_changed upcalls hand the listener an int
   * state. That int should be matched against these getters' results rather than against numbers
   * written into Java code.
   */
  public final static native int PJSUA_CHAT_ITEM_STATE_NOTIFIED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_IM_SENDING_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_IM_SENDING_FAILED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_IM_DELIVERED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_IM_RECEIVED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_IM_INVITE_DECLINED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_SENDING_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_SENDING_FAILED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_SENT_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_RECEIVING_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_RECEIVING_FAILED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_READING_FAILED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_RECEIVED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_DECLINED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_CANCELLED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_TRANSFERING_FAILED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_FILE_WRITING_FAILED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_CALL_CONNECTED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_CALL_ENDED_get();

  public final static native int PJSUA_CHAT_ITEM_STATE_CALL_MISSED_get();

  /**
   * Chat-item type codes come in SEND and RECV pairs for IM, FILE, PHOTO, AUDIO, VIDEO, MUSIC,
   * GELLERY, LOCATION, STICKER and OTHER, plus four NOTIFY kinds. Nothing in this class lets a
   * SEND code be told from a RECV code by arithmetic, so direction has to be checked by comparing
   * against both getters of a pair.
   */
  public final static native int PJSUA_CHAT_ITEM_TYPE_IM_SEND_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_IM_RECV_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_SEND_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_RECV_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_NOTIFY_MISSED_CALL_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_NOTIFY_CALL_CONNECTED_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_NOTIFY_CALL_ENDED_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_NOTIFY_OTHER_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_RECV_PHOTO_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_SEND_PHOTO_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_RECV_AUDIO_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_SEND_AUDIO_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_RECV_VIDEO_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_SEND_VIDEO_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_RECV_MUSIC_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_SEND_MUSIC_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_RECV_GELLERY_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_SEND_GELLERY_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_RECV_LOCATION_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_SEND_LOCATION_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_RECV_STICKER_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_SEND_STICKER_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_RECV_OTHER_get();

  public final static native int PJSUA_CHAT_ITEM_TYPE_FILE_SEND_OTHER_get();

  /**
   * Seven media kinds: TEXT, PHOTO, AUDIO, VIDEO, GENERAL_FILE, LOCATION and CONTACT. They overlap
   * in name with the chat-item FILE_* types above but are separate getters. Nothing here makes a
   * PHOTO media code equal to either FILE_*_PHOTO chat-item code, so the two sets must not be used
   * interchangeably.
   */
  public final static native int PJSUA_DATA_MEDIA_TYPE_TEXT_get();

  public final static native int PJSUA_DATA_MEDIA_TYPE_PHOTO_get();

  public final static native int PJSUA_DATA_MEDIA_TYPE_AUDIO_get();

  public final static native int PJSUA_DATA_MEDIA_TYPE_VIDEO_get();

  public final static native int PJSUA_DATA_MEDIA_TYPE_GENERAL_FILE_get();

  public final static native int PJSUA_DATA_MEDIA_TYPE_LOCATION_get();

  public final static native int PJSUA_DATA_MEDIA_TYPE_CONTACT_get();

  /**
   * Transfer states: NULL, then three download values and three upload values. A failure on
   * download and a failure on upload report different codes, so a handler that treats any failure
   * alike has to test both FAILED getters.
   */
  public final static native int PJSUA_DATA_MEDIA_DLUP_STATE_NULL_get();

  public final static native int PJSUA_DATA_MEDIA_DLUP_STATE_DOWNLOADING_get();

  public final static native int PJSUA_DATA_MEDIA_DLUP_STATE_DOWNLOADING_FAILED_get();

  public final static native int PJSUA_DATA_MEDIA_DLUP_STATE_DOWNLOADED_get();

  public final static native int PJSUA_DATA_MEDIA_DLUP_STATE_UPLOADING_get();

  public final static native int PJSUA_DATA_MEDIA_DLUP_STATE_UPLOADING_FAILED_get();

  public final static native int PJSUA_DATA_MEDIA_DLUP_STATE_UPLOADED_get();

  /**
   * MOBILE and WIFI are int codes, read the same way as the constants above.
   */
  public final static native int PJSUA_API_CFG_NETWORK_TYPE_MOBILE_get();

  public final static native int PJSUA_API_CFG_NETWORK_TYPE_WIFI_get();

  /**
   * This getter shares the CFG_NETWORK_TYPE prefix with the two above, which return int, yet it
   * returns a String. From here down, every PJSUA_API_CFG_*_get returns String except
   * MAX_RETRY_CALL_DEFAULT, MAX_OUTPUT_VOLUME and MAX_INPUT_VOLUME, which return int.
   */
  public final static native String PJSUA_API_CFG_NETWORK_TYPE_get();

  /**
   * The String config getters return whatever the native layer holds under each name, read afresh
   * on every call with no caching on the Java side. Under SWIG's char* mapping, a native NULL
   * arrives as a Java null, so callers must test for null before using a result. Many names end in
   * _ENABLED or start with HAS_, yet every one is typed String, so turning a result into a flag is
   * left to the caller.
   */
  public final static native String PJSUA_API_CFG_APP_ID_get();

  public final static native String PJSUA_API_CFG_APP_NAME_get();

  public final static native String PJSUA_API_CFG_APP_TYPE_get();

  public final static native String PJSUA_API_CFG_APP_VERSION_CODE_get();

  public final static native String PJSUA_API_CFG_APP_VERSION_STRING_get();

  public final static native String PJSUA_API_CFG_APP_PRODUCT_TYPE_get();

  public final static native String PJSUA_API_CFG_APP_FAMILY_PRODUCT_TYPE_get();

  public final static native String PJSUA_API_CFG_DEVICE_ID_get();

  public final static native String PJSUA_API_CFG_DEVICE_INFO_get();

  public final static native String PJSUA_API_CFG_INSTANCE_ID_get();

  public final static native String PJSUA_API_CFG_TRANSPORT_STR_get();

  public final static native String PJSUA_API_CFG_CODEC_QUALITY_get();

  public final static native String PJSUA_API_CFG_SIP_DISABLE_RESUBSCRIBE_ON_TERMINATED_get();

  public final static native String PJSUA_API_CFG_SIP_PUBLISH_ENABLED_get();

  public final static native String PJSUA_API_CFG_SIP_MWI_ENABLED_get();

  /**
   * Names ending in _SEC suggest seconds, but each of these getters returns a String. A caller
   * that needs a number has to parse it and decide what to do on null or non-numeric text;
   * Integer.parseInt would throw NumberFormatException there.
   */
  public final static native String PJSUA_API_CFG_SIP_KA_INTERVAL_SEC_get();

  public final static native String PJSUA_API_CFG_SIP_REG_TIMEOUT_SEC_get();

  public final static native String PJSUA_API_CFG_SIP_REG_DELAY_BEFORE_REFRESH_SEC_get();

  /**
   * STUN, TURN and ICE settings are separate String getters. The TURN server, user name and
   * password are three unrelated calls with nothing tying them together, so code that applies TURN
   * settings has to read all three itself.
   */
  public final static native String PJSUA_API_CFG_STUN_SERVER_get();

  public final static native String PJSUA_API_CFG_TURN_ENABLED_get();

  public final static native String PJSUA_API_CFG_TURN_SERVER_get();

  public final static native String PJSUA_API_CFG_TURN_USERNAME_get();

  public final static native String PJSUA_API_CFG_TURN_PASSWORD_get();

  public final static native String PJSUA_API_CFG_ICE_ENABLED_get();

  /**
   * The flag for locating a SIP proxy automatically sits beside two explicit proxy getters. The
   * pjsua_api_dns_locate_sip_proxy native further down takes its own String argument rather than
   * reading any of these.
   */
  public final static native String PJSUA_API_CFG_IS_AUTO_LOCATE_SIP_PROXY_get();

  public final static native String PJSUA_API_CFG_SIP_PROXY_get();

  public final static native String PJSUA_API_CFG_SIP_OUTBOUND_PROXY_get();

  public final static native String PJSUA_API_CFG_AUTO_LOGIN_get();

  public final static native String PJSUA_API_CFG_ENABLE_VOICE_get();

  public final static native String PJSUA_API_CFG_ENABLE_VIDEO_get();

  public final static native String PJSUA_API_CFG_DEFAULT_CODEC_get();

  public final static native String PJSUA_API_CFG_DNS_NAME_SERVER_get();

  /**
   * One value getter per codec and clock rate. G7221 appears in a plain form and in
   * bitrate-suffixed forms: three entries for 16000 (plain, 113_24K, 114_32K) and four for 32000
   * (plain, 115_24K, 116_32K, 117_48K). A lookup for one G7221 rate therefore has to cover three
   * or four getters.
   */
  public final static native String PJSUA_API_CFG_VALUE_CODEC_G722_8000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_GMS_8000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_ILBC_8000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_PCMA_8000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_PCMU_8000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_SILK_8000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_SILK_12000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_SILK_16000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_SILK_24000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_SPEEX_8000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_SPEEX_16000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_SPEEX_32000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_G7221_16000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_G7221_16000_113_24K_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_G7221_16000_114_32K_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_G7221_32000_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_G7221_32000_115_24K_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_G7221_32000_116_32K_get();

  public final static native String PJSUA_API_CFG_VALUE_CODEC_G7221_32000_117_48K_get();

  /**
   * The setting and its DEFAULT companion both come back as Strings. The name is spelled ENABE, so
   * a search for ENABLE_CALL_TIME_COUNTER finds nothing here.
   */
  public final static native String PJSUA_API_CFG_ENABE_CALL_TIME_COUNTER_get();

  public final static native String PJSUA_API_CFG_ENABE_CALL_TIME_COUNTER_DEFAULT_get();

  /**
   * Five method value getters, from SSLV2 to TLS_DEFAULT. SIP_TLS_METHOD just after them is a
   * separate String getter. This class does not check that it returns one of these five, so a
   * caller comparing the two must be ready for no match.
   */
  public final static native String PJSUA_API_CFG_VALUE_SSLV2_METHOD_get();

  public final static native String PJSUA_API_CFG_VALUE_SSLV3_METHOD_get();

  public final static native String PJSUA_API_CFG_VALUE_SSLV23_METHOD_get();

  public final static native String PJSUA_API_CFG_VALUE_TLSV1_METHOD_get();

  public final static native String PJSUA_API_CFG_VALUE_TLS_DEFAULT_METHOD_get();

  public final static native String PJSUA_API_CFG_SIP_TLS_METHOD_get();

  public final static native String PJSUA_API_CFG_VCARD_AVATAR_ENABLED_get();

  public final static native String PJSUA_API_CFG_CODEC_SWITCH_ENABLED_get();

  /**
   * The lowest-bitrate default sits apart from DEFAULT_CODEC and CODEC_SWITCH_ENABLED further up.
   * These are three unrelated String reads, and a caller combining them does its own parsing.
   */
  public final static native String PJSUA_API_CFG_DEFAULT_LOWEST_BITRATE_CODEC_get();

  public final static native String PJSUA_API_CFG_GOOGLE_API_CLIENT_ID_get();

  public final static native String PJSUA_API_CFG_GOOGLE_API_SECRET_get();

  public final static native String PJSUA_API_CFG_FACEBOOK_SEARCH_HOST_get();

  public final static native String PJSUA_API_CFG_LOAD_PHONE_ADDRESS_BOOK_get();

  /**
   * SIP_SCHEMA and SIP_SCHEMA_DEFAULT are two getters. This class does not fall back from one to
   * the other, so any "use the default when unset" rule has to be written by the caller.
   */
  public final static native String PJSUA_API_CFG_SIP_SCHEMA_get();

  public final static native String PJSUA_API_CFG_SIP_SCHEMA_DEFAULT_get();

  /**
   * Protocol switches: HAS_XMPP, HAS_SIP and LOGIN_SIP_AND_XMPP_AT_ONCE, each a String. Like the
   * other flags, they carry no boolean type, so the caller decides how a result is read as on or
   * off.
   */
  public final static native String PJSUA_API_CFG_HAS_XMPP_get();

  public final static native String PJSUA_API_CFG_HAS_SIP_get();

  public final static native String PJSUA_API_CFG_LOGIN_SIP_AND_XMPP_AT_ONCE_get();

  public final static native String PJSUA_API_CFG_XMPP_SERVER_get();

  public final static native String PJSUA_API_CFG_XMPP_RESOURCE_NAME_get();

  public final static native String PJSUA_API_CFG_XMPP_PORT_get();

  public final static native String PJSUA_API_CFG_XMPP_ENABLE_SSL_get();

  public final static native String PJSUA_API_CFG_XMPP_DOMAIN_get();

  public final static native String PJSUA_API_CFG_HAS_SIP_SUBSCRIBE_get();

  public final static native String PJSUA_API_CFG_SIP_AGENT_get();

  public final static native String PJSUA_API_CFG_MAIN_PROTOCOL_get();

  /**
   * Reporting settings: a user, a password, a URL and three project keys split into success,
   * failure and feedback. Those three match by name the pjsua_api_report_success,
   * pjsua_api_report_failure and pjsua_api_report_feedback natives further down, which take their
   * own int and String arguments.
   */
  public final static native String PJSUA_API_CFG_JIRA_USERNAME_get();

  public final static native String PJSUA_API_CFG_JIRA_PASSWORD_get();

  public final static native String PJSUA_API_CFG_JIRA_URL_get();

  public final static native String PJSUA_API_CFG_JIRA_SUCCESS_REPORT_PROJECT_KEY_get();

  public final static native String PJSUA_API_CFG_JIRA_FAILURE_REPORT_PROJECT_KEY_get();

  public final static native String PJSUA_API_CFG_JIRA_FEEDBACK_PROJECT_KEY_get();

  public final static native String PJSUA_API_CFG_TEST_CALL_NUMBER_get();

  public final static native String PJSUA_API_CFG_NETWORK_NAME_get();

  /**
   * Log settings come back as Strings, numeric ones included, such as the two levels and the
   * kept-file count. The pjsua_api_truncate_log native further down takes three Strings and an int
   * as arguments rather than reading these getters in Java.
   */
  public final static native String PJSUA_API_CFG_LOG_DIR_get();

  public final static native String PJSUA_API_CFG_LOG_FILE_NAME_get();

  public final static native String PJSUA_API_CFG_LOG_CONSOLE_LEVEL_get();

  public final static native String PJSUA_API_CFG_LOG_FILE_LEVEL_get();

  public final static native String PJSUA_API_CFG_LOG_FILE_KEPT_NUMBER_get();

  public final static native String PJSUA_API_CFG_LOG_FILE_STORE_PREFIX_get();

  public final static native String PJSUA_API_CFG_PROCESS_FILE_IN_IM_CONTENT_ENABLED_get();

  public final static native String PJSUA_API_CFG_HANDLE_FILE_TRANSFER_SEPARATELY_get();

  public final static native String PJSUA_API_CFG_MEDIA_ENCRYPTION_ENABLED_get();

  public final static native String PJSUA_API_CFG_MESSAGE_INVITE_CALL_IDENTIFICATION_get();

  public final static native String PJSUA_API_CFG_OFF_NET_CALL_NUMBER_PREFIX_get();

  /**
   * Settings for SMS, object storage and payments follow, each a separate String getter. Their
   * names line up with pjsua_api_send_sms, the pjsua_api_aws_* transfers and
   * pjsua_api_paypal_topup further down, which take their own String arguments rather than reading
   * these getters in Java.
   */
  public final static native String PJSUA_API_CFG_SMS_AUTH_TOKEN_get();

  public final static native String PJSUA_API_CFG_SMS_ACCOUNT_SID_get();

  public final static native String PJSUA_API_CFG_SMS_FROM_NUMBER_get();

  public final static native String PJSUA_API_CFG_AMAZON_S3_BUCKET_get();

  public final static native String PJSUA_API_CFG_AMAZON_S3_ACCESS_KEY_get();

  public final static native String PJSUA_API_CFG_AMAZON_S3_SECRET_KEY_get();

  public final static native String PJSUA_API_CFG_PAYPAL_ACCOUNT_EMAIL_get();

  public final static native String PJSUA_API_CFG_PAYPAL_CLIENT_ID_get();

  public final static native String PJSUA_API_CFG_PAYPAL_SECRET_get();

  public final static native String PJSUA_API_CFG_PAYPAL_ENDPOINT_get();

  public final static native String PJSUA_API_CFG_PAYPAL_APP_NAME_get();

  public final static native String PJSUA_API_CFG_HAS_YAHOO_get();

  public final static native String PJSUA_API_CFG_REQUEST_DROP_IM_TABLE_get();

  public final static native String PJSUA_API_CFG_SIGN_IN_ADDRESS_get();

  public final static native String PJSUA_API_CFG_SIP_HAS_ADDRESS_BOOK_SERVER_get();

  public final static native String PJSUA_API_CFG_HAS_SIP_SETTINGS_get();

  public final static native String PJSUA_API_CFG_STORE_ALL_CONTACTS_LOCALLY_get();

  /**
   * The database path getter sits next to DISABLE_CORRECT_URI_FOR_CHAT_DB. Whether a built-in
   * database is in use is read elsewhere: from the is_enable_built_in_db slot of pjsua_api_cfg as
   * a long, or from pjsua_api_built_in_db_enabled as an int.
   */
  public final static native String PJSUA_API_CFG_DB_FILE_PATH_get();

  public final static native String PJSUA_API_CFG_DISABLE_CORRECT_URI_FOR_CHAT_DB_get();

  public final static native String PJSUA_API_CFG_AVATAR_SIZE_get();

  /**
   * This default retry count is an int, while the two retry limits below, for user-not-found and
   * request-not-created, come back as Strings. Mixing them needs a parse step, and
   * Integer.parseInt on non-numeric or null text throws.
   */
  public final static native int PJSUA_API_CFG_MAX_RETRY_CALL_DEFAULT_get();

  public final static native String PJSUA_API_CFG_MAX_RETRY_CALL_ON_USER_NOT_FOUND_get();

  public final static native String PJSUA_API_CFG_MAX_RETRY_CALL_ON_REQUEST_NOT_CREATED_get();

  /**
   * Default input and output volumes are Strings, while MAX_OUTPUT_VOLUME and MAX_INPUT_VOLUME
   * after APP_DIR are ints. pjsua_api_call_set_output_volume and pjsua_api_call_set_input_volume
   * take the level as a long. Moving a value between these three places needs a parse and two
   * widenings, with checks at each step.
   */
  public final static native String PJSUA_API_CFG_DEFAULT_INPUT_VOLUME_get();

  public final static native String PJSUA_API_CFG_DEFAULT_OUTPUT_VOLUME_get();

  public final static native String PJSUA_API_CFG_APP_DIR_get();

  public final static native int PJSUA_API_CFG_MAX_OUTPUT_VOLUME_get();

  public final static native int PJSUA_API_CFG_MAX_INPUT_VOLUME_get();

  /**
   * App feature flags, one String getter per feature: 48 of them from HAS_ACCESS_TOKEN_LOGIN down
   * to HAS_TAB_BAR. None is typed boolean, so how a result counts as on or off is up to the
   * caller.
   */
  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_ACCESS_TOKEN_LOGIN_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_MANUAL_SIGN_UP_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_MANUAL_SIGN_IN_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_MANUAL_SIGN_OUT_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_VOICE_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_VIDEO_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_VOICE_MAIL_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_ICE_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_ALL_CONTACTS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_ONLINE_CONTACTS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_APP_CONTACTS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_CONTACT_GROUP_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_ONLINE_GROUP_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_ADD_CONTACT_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_DELETE_CONTACT_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_STICKER_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_SMS_VERIFICATION_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_SMS_INVITE_FRIENDS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_DELETE_CHATS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_FILE_TRANSFER_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_NATIVE_CALL_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_NATIVE_SMS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_TOPUP_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_REMOVE_ADS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_TOPUP_PAYPAL_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_TOPUP_PIN_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_VOICE_SMS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_SERVER_SEARCHING_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_DIALPAD_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_AUTO_HIDE_WEBVIEW_CONTROL_BAR_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_ADS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_CHAT_RECENT_ON_CONTACT_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_INTERNATIONAL_SMS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_INTERNATIONAL_CALL_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_EMOTICON_get();

  /**
   * Three flags share the DISABLE_*_IF_NOT_REGISTERED pattern, for call, chat and status, but the
   * status one sits twelve getters further down, after TEST_CALL_SERVICE. A change that must cover
   * all three has to find them in two places.
   */
  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_DISABLE_CALL_IF_NOT_REGISTERED_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_DISABLE_CHAT_IF_NOT_REGISTERED_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_AVATAR_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_FACEBOOK_WEB_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_SIP_SETTINGS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_TEST_CALL_SERVICE_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_DISABLE_STATUS_IF_NOT_REGISTERED_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_SHOW_SEARCH_BAR_ALWAYS_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_OPEN_APP_STORE_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_QUICK_OPEN_CHAT_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_DISABLE_MAKE_CALL_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_SERVER_CONFIG_get();

  public final static native String PJSUA_API_CFG_APP_FEATURE_HAS_TAB_BAR_get();

  /**
   * Presence labels, seven in all, one per non-OPT_MAX state. The names spell AVALIABLE here while
   * the int getter above spells AVAILABLE, so a search for one spelling misses the other.
   */
  public final static native String PJSUA_API_PRES_STATE_IDLE_TEXT_get();

  public final static native String PJSUA_API_PRES_STATE_AVALIABLE_TEXT_get();

  public final static native String PJSUA_API_PRES_STATE_BUSY_TEXT_get();

  public final static native String PJSUA_API_PRES_STATE_BRB_TEXT_get();

  public final static native String PJSUA_API_PRES_STATE_OTP_TEXT_get();

  public final static native String PJSUA_API_PRES_STATE_AWAY_TEXT_get();

  public final static native String PJSUA_API_PRES_STATE_OFFLINE_TEXT_get();

  /**
   * From here to on_fwapp_zip_dir, each callback slot of the native pjsua_api_cb struct has a
   * setter and a getter. jarg1 is the struct's address and jarg1_ its Java proxy, passed so the
   * proxy stays reachable for the whole native call. jarg2 and the getter's result are the slot's
   * raw function address as a long, with no type check on the Java side.
   */
  public final static native void pjsua_api_cb_cb_convert_string_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_cb_convert_string_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_app_initiated_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_app_initiated_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_abs_search_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_abs_search_result_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * Slot values are C function addresses, which Java code cannot produce by itself. A Java object
   * reaches native code as a PjsuaCbApi through pjsua_cb_add_listener, so these setters are for
   * addresses obtained from native code, not for Java callbacks.
   */
  public final static native void pjsua_api_cb_on_reg_started_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_started_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_detecting_server_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_detecting_server_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_detecting_server_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_detecting_server_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_detecting_server_successed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_detecting_server_successed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_sending_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_sending_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_state_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_state_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_completed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_completed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_deregistering_done_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_deregistering_done_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_keepalive_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_keepalive_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_keepalive_failed_too_many_times_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_keepalive_failed_too_many_times_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_sending_relogin_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_sending_relogin_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_sending_deregister_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_sending_deregister_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * The matching upcall, SwigDirector_PjsuaCbApi_on_reg_redirect_server, takes the new server URI
   * first and the old one second. The upcall for the server_switched slot just below takes them in
   * the opposite order.
   */
  public final static native void pjsua_api_cb_on_reg_redirect_server_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_redirect_server_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_server_switched_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_server_switched_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_info_updated_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_info_updated_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_check_user_state_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_check_user_state_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_reg_check_user_state_all_done_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_reg_check_user_state_all_done_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_pres_provisioning_info_updated_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_provisioning_info_updated_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_pres_basic_contactlist_loaded_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_basic_contactlist_loaded_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * The upcall with the nearest name is on_pres_detail_contactlist_updated, not all_contactlist. A
   * search across slots and upcalls by one name misses the other.
   */
  public final static native void pjsua_api_cb_on_pres_all_contactlist_updated_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_all_contactlist_updated_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_pres_presence_updated_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_presence_updated_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * The upcall with the nearest name is on_pres_search_contact_result, which carries an acc_id and
   * a result body String.
   */
  public final static native void pjsua_api_cb_on_pres_search_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_search_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_pres_set_phone_number_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_set_phone_number_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_pres_add_contact_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_add_contact_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_pres_delete_contact_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_delete_contact_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_pres_create_new_group_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_create_new_group_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_pres_delete_group_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_pres_delete_group_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_message_sending_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_message_sending_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_message_received_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_message_received_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_message_delivered_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_message_delivered_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * The closest upcall name is on_im_sending_failed, without "message". It passes uri, recipient
   * and msg.
   */
  public final static native void pjsua_api_cb_on_im_sending_message_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_sending_message_failed_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * The upcall with the nearest name is on_im_inviting_declined, which passes a uri and a msg. The
   * remote_declined wording appears only on this slot pair.
   */
  public final static native void pjsua_api_cb_on_im_remote_declined_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_remote_declined_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_sending_state_changed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_sending_state_changed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_item_added_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_item_added_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_conf_joined_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_conf_joined_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_conf_invalid_time_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_conf_invalid_time_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_conf_inviting_from_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_conf_inviting_from_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_conf_member_joined_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_conf_member_joined_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_conf_member_removed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_conf_member_removed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_conf_uri_updated_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_conf_uri_updated_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_conf_add_member_successed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_conf_add_member_successed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_conf_add_member_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_conf_add_member_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_inviting_from_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_inviting_from_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_invite_from_new_contact_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_invite_from_new_contact_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_info_received_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_info_received_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_bye_received_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_bye_received_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_file_transfering_progress_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_file_transfering_progress_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_im_file_transfering_done_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_im_file_transfering_done_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_incoming_call_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_incoming_call_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_calling_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_calling_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * The upcall with the nearest name is on_call_cancelled, spelled with two l's and without
   * "remote". Renaming either one does not rename the other.
   */
  public final static native void pjsua_api_cb_on_call_remote_canceled_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_remote_canceled_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_invite_from_new_contact_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_invite_from_new_contact_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_sending_invite_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_sending_invite_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_connecting_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_connecting_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_connected_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_connected_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_declined_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_declined_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_failed_due_to_no_rtp_sent_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_failed_due_to_no_rtp_sent_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_disconnected_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_disconnected_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_finished_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_finished_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_ended_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_ended_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * The upcall with the nearest name is on_call_missed, without the trailing "_call". A search for
   * one form misses the other.
   */
  public final static native void pjsua_api_cb_on_call_missed_call_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_missed_call_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_timer_event_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_timer_event_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * The slot is spelled limited, while the matching upcall and its natives are spelled
   * time_reach_limitted with a double t.
   */
  public final static native void pjsua_api_cb_on_call_time_reach_limited_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_time_reach_limited_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_video_stream_destroyed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_video_stream_destroyed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_video_data_rx_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_video_data_rx_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_call_video_cap_stream_update_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_call_video_cap_stream_update_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_conf_creating_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_conf_creating_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_conf_created_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_conf_created_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_conf_start_getting_launchlink_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_conf_start_getting_launchlink_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_conf_get_meet_launchlink_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_conf_get_meet_launchlink_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_conf_join_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_conf_join_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_conf_i_was_removed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_conf_i_was_removed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_video_native_preview_created_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_video_native_preview_created_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_video_stream_destroyed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_video_stream_destroyed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_dev_audio_capture_level_updated_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_dev_audio_capture_level_updated_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_share_sending_invite_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_share_sending_invite_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_share_incoming_sharing_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_share_incoming_sharing_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_share_connected_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_share_connected_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_share_finished_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_share_finished_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_incoming_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_incoming_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_sent_progress_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_sent_progress_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_received_progress_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_received_progress_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_reading_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_reading_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_writing_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_writing_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_remote_cancelled_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_remote_cancelled_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_remote_declined_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_remote_declined_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_sent_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_sent_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_received_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_received_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_sending_invite_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_sending_invite_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_transfering_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_transfering_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_file_sending_invite_failed_due_to_policy_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_file_sending_invite_failed_due_to_policy_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_chat_item_added_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_chat_item_added_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_chat_item_state_changed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_chat_item_state_changed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_avatar_item_added_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_avatar_item_added_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_acc_loaded_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_acc_loaded_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_contact_loaded_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_contact_loaded_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_all_contact_loaded_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_all_contact_loaded_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_chat_item_loaded_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_chat_item_loaded_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_all_chat_item_loaded_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_all_chat_item_loaded_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_chat_was_read_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_chat_was_read_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_recent_item_loaded_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_recent_item_loaded_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_db_all_recent_item_loaded_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_db_all_recent_item_loaded_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_app_up_check_for_update_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_app_up_check_for_update_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_app_up_downloading_update_started_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_app_up_downloading_update_started_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_app_up_downloading_update_progress_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_app_up_downloading_update_progress_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_app_up_downloading_update_done_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_app_up_downloading_update_done_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_jira_update_attachment_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_jira_update_attachment_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_license_trial_expired_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_license_trial_expired_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_license_activation_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_license_activation_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_signup_successed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_signup_successed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_signup_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_signup_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_sms_sent_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_sms_sent_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * The "sening" spelling is shared by this slot, the upcall natives and the SwigDirector_
   * forwarder, so that exact spelling is what a search has to use.
   */
  public final static native void pjsua_api_cb_on_sms_sening_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_sms_sening_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_paypal_topup_successed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_paypal_topup_successed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_paypal_topup_failed_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_paypal_topup_failed_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_facebook_find_id_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_facebook_find_id_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_facebook_resolve_ip_result_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_facebook_resolve_ip_result_get(long jarg1, pjsua_api_cb jarg1_);

  public final static native void pjsua_api_cb_on_fwapp_zip_dir_set(long jarg1, pjsua_api_cb jarg1_, long jarg2);

  public final static native long pjsua_api_cb_on_fwapp_zip_dir_get(long jarg1, pjsua_api_cb jarg1_);

  /**
   * Returns the address of a new native callback struct as a long, for a proxy to hold. It is
   * meant to be paired with one delete_pjsua_api_cb call on that same address.
   */
  public final static native long new_pjsua_api_cb();

  /**
   * Takes the address that new_pjsua_api_cb returned. No proxy is passed, so nothing on the Java
   * side guards against passing the same address twice.
   */
  public final static native void delete_pjsua_api_cb(long jarg1);

  /**
   * Reads the callback member of the pjsua_api struct at jarg1, with its proxy beside it. The
   * setter below writes that member from the pjsua_api_cb at jarg2, whose proxy is passed as
   * jarg2_.
   */
  public final static native long pjsua_api_cb_get(long jarg1, pjsua_api jarg1_);

  public final static native void pjsua_api_cb_set(long jarg1, pjsua_api jarg1_, long jarg2, pjsua_api_cb jarg2_);

  /**
   * The table slot is a raw address with no Java type. Named settings are read and written through
   * pjsua_api_cfg_get_value and pjsua_api_cfg_set_value further down, which take String keys and
   * values instead.
   */
  public final static native void pjsua_api_cfg_cfg_table_set(long jarg1, pjsua_api_cfg jarg1_, long jarg2);

  public final static native long pjsua_api_cfg_cfg_table_get(long jarg1, pjsua_api_cfg jarg1_);

  /**
   * This slot holds the built-in database switch as a long. pjsua_api_built_in_db_enabled further
   * down reports the same notion as an int, so the two are read and compared as different types.
   */
  public final static native void pjsua_api_cfg_is_enable_built_in_db_set(long jarg1, pjsua_api_cfg jarg1_, long jarg2);

  public final static native long pjsua_api_cfg_is_enable_built_in_db_get(long jarg1, pjsua_api_cfg jarg1_);

  /**
   * Allocates a native configuration struct and returns its address. It pairs with
   * delete_pjsua_api_cfg on that same address.
   */
  public final static native long new_pjsua_api_cfg();

  public final static native void delete_pjsua_api_cfg(long jarg1);

  /**
   * Reads the cfg member of the pjsua_api struct at jarg1. The setter below writes it from the
   * pjsua_api_cfg at jarg2, with both proxies passed beside their addresses.
   */
  public final static native long pjsua_api_cfg_get(long jarg1, pjsua_api jarg1_);

  public final static native void pjsua_api_cfg_set(long jarg1, pjsua_api jarg1_, long jarg2, pjsua_api_cfg jarg2_);

  /**
   * Allocates the top-level native struct that holds both cb and cfg members. It pairs with
   * delete_pjsua_api on the same address.
   */
  public final static native long new_pjsua_api();

  public final static native void delete_pjsua_api(long jarg1);

  /**
   * Returns the native int result unchanged. Java raises no exception on a failure code, so the
   * caller must check the value.
   */
  public final static native int pjsua_cb_init();

  /**
   * Registers the native object behind a PjsuaCbApi by its address, with the proxy beside it.
   * Whether native code keeps the Java object alive depends on the weak_global flag given to
   * PjsuaCbApi_director_connect. With a weak reference, a listener that Java code stops
   * referencing can be collected while it is still registered.
   */
  public final static native int pjsua_cb_add_listener(long jarg1, PjsuaCbApi jarg1_);

  /**
   * Takes the same address-and-proxy pair as add_listener. Removing a listener under a different
   * address than the one it was added with is not caught on the Java side.
   */
  public final static native int pjsua_cb_remove_listener(long jarg1, PjsuaCbApi jarg1_);

  /**
   * Each lifecycle entry point returns the native int result as is. Java does not check it or
   * throw on failure, so a caller that ignores the value carries on after a failed step.
   */
  public final static native int pjsua_api_create();

  public final static native int pjsua_api_init();

  public final static native int pjsua_api_start();

  public final static native int pjsua_api_logout();

  /**
   * Returns a bare native address with no proxy attached. To use it with the cfg slot natives,
   * which expect a pjsua_api_cfg proxy beside the address, the caller has to build that proxy.
   */
  public final static native long pjsua_api_get_cfg();

  public final static native long pjsua_api_get_cb();

  /**
   * The int first parameter here, and in the other pjsua_api_call_* natives, has the same type as
   * the call_id that the call upcalls pass to listeners. Java does no range check on it.
   */
  public final static native int pjsua_api_call_send_dtmf(int jarg1, String jarg2);

  /**
   * The volume setters take the level as a long and the getters return a long, while the mute
   * setters take an int flag. An int flag has no boolean type check, so any int value passes
   * straight through to native code.
   */
  public final static native int pjsua_api_call_set_output_volume(int jarg1, long jarg2);

  public final static native int pjsua_api_call_set_input_volume(int jarg1, long jarg2);

  public final static native int pjsua_api_call_set_output_mute(int jarg1, int jarg2);

  public final static native long pjsua_api_call_get_output_volume(int jarg1);

  public final static native int pjsua_api_call_set_input_mute(int jarg1, int jarg2);

  public final static native long pjsua_api_call_get_input_volume(int jarg1);

  /**
   * Takes a String target and an int, and returns an int. The call upcalls later pass their own
   * call_id ints, and this class does not tie the int returned here to any of them.
   */
  public final static native int pjsua_api_call_make_call(String jarg1, int jarg2);

  public final static native int pjsua_api_call_hangup_call(int jarg1);

  public final static native int pjsua_api_send_sms(String jarg1, String jarg2);

  public final static native int pjsua_api_facebook_resolve_ip(String jarg1, String jarg2);

  public final static native int pjsua_api_facebook_find_id_number(String jarg1);

  /**
   * Takes a call int and a String. The String is handed to native code as is, and a Java null
   * becomes a native NULL under SWIG's String mapping.
   */
  public final static native int pjsua_api_call_answer_call(int jarg1, String jarg2);

  /**
   * Device selectors take a single int each, with no range check here. An index beyond what native
   * code knows reaches it unchanged.
   */
  public final static native int pjsua_api_device_set_audio_playback(int jarg1);

  public final static native int pjsua_api_device_set_video_capture(int jarg1);

  public final static native int pjsua_api_device_set_audio_capture(int jarg1);

  public final static native int pjsua_api_turn_speaker(int jarg1);

  /**
   * The three video codec tuners share one shape: a codec name String, two ints, and a long
   * result. The meaning of the two ints is set by the native side, and a swapped pair still
   * compiles.
   */
  public final static native long pjsua_api_set_vid_codec_bitrate(String jarg1, int jarg2, int jarg3);

  public final static native long pjsua_api_set_vid_codec_size(String jarg1, int jarg2, int jarg3);

  public final static native long pjsua_api_set_vid_codec_fps(String jarg1, int jarg2, int jarg3);

  public final static native int pjsua_api_codec_get_supported_list();

  public final static native long pjsua_api_list_vid_codec();

  /**
   * Takes three Strings and an int in fixed positions. The log getters further up return Strings,
   * so any numeric setting among them has to be parsed before it can fill the int argument.
   */
  public final static native int pjsua_api_truncate_log(String jarg1, String jarg2, int jarg3, String jarg4);

  /**
   * Returns the crash log as a Java String, or null when native code has none, so a caller should
   * test for null before use.
   */
  public final static native String pjsua_api_get_crash_log();

  /**
   * Returns a native pool address as a long. It pairs with pjsua_api_release_pool on that same
   * address, and Java does nothing to track whether it was released.
   */
  public final static native long pjsua_api_create_pool();

  public final static native int pjsua_api_release_pool(long jarg1);

  /**
   * Native code here runs on the calling Java thread, since JNI calls do not switch threads. The
   * String argument is the only thing Java supplies.
   */
  public final static native int pjsua_api_register_thread_name(String jarg1);

  /**
   * The first argument is a raw native address passed as a long. The two Strings go in, and a new
   * String comes back, or null when native code returns none.
   */
  public final static native String pjsua_api_jid_to_sipuri(long jarg1, String jarg2, String jarg3);

  public final static native String pjsua_api_sipuri_to_jid(long jarg1, String jarg2, String jarg3);

  public final static native long pjsua_api_configure_default();

  /**
   * Takes two Strings and an int. The on_db_chat_was_read upcall later carries an int result, a
   * chat_uri and an updated_count, which match this call's kind of work by name.
   */
  public final static native int pjsua_api_db_set_chats_as_read(String jarg1, String jarg2, int jarg3);

  /**
   * Eight String arguments in a row are told apart only by position, so a swapped pair compiles
   * and reaches native code unchanged. The int comes last.
   */
  public final static native int pjsua_api_jira_create_issue(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9);

  public final static native int pjsua_api_reg_init();

  public final static native int pjsua_aws_create_bucket(String jarg1);

  /**
   * upload_file and upload_file2 have identical parameter types (String, String, long) and differ
   * only by name. A call through the wrong one compiles without any warning.
   */
  public final static native int pjsua_api_aws_upload_file(String jarg1, String jarg2, long jarg3);

  public final static native int pjsua_api_aws_upload_file2(String jarg1, String jarg2, long jarg3);

  /**
   * The upload_file3 and download_file3 signatures match up to their last argument, which is a
   * String for upload and an int for download.
   */
  public final static native int pjsua_api_aws_upload_file3(String jarg1, String jarg2, int jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8);

  public final static native int pjsua_api_aws_download_file(String jarg1, String jarg2, long jarg3);

  public final static native int pjsua_api_aws_download_file3(String jarg1, String jarg2, int jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8);

  /**
   * The 13 arguments have exactly the type sequence of the on_db_contact_loaded upcall (three
   * Strings, int, seven Strings, int, int). That upcall's parameter names, from uri through
   * acc_id, are the only names for these positions shown here.
   */
  public final static native int pjsua_api_db_add_contact(String jarg1, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, String jarg10, String jarg11, int jarg12, int jarg13);

  public final static native int pjsua_api_pres_subscribe(String jarg1);

  public final static native int pjsua_api_pres_add_buddy(String jarg1, int jarg2);

  public final static native int pjsua_api_pres_delete_buddy(String jarg1);

  /**
   * Contact counting and loading take an account String. load_contacts2 adds two ints. Loaded
   * contacts reach Java listeners through on_db_contact_loaded, one contact per call, and
   * on_db_all_contact_loaded takes no arguments at all.
   */
  public final static native int pjsua_api_db_count_contacts(String jarg1);

  public final static native int pjsua_api_db_load_contacts2(String jarg1, int jarg2, int jarg3);

  public final static native int pjsua_api_db_load_contacts(String jarg1);

  /**
   * load_more_chats has a long in third place, where load_chats just below has only an int after
   * its two Strings. Chat rows reach listeners through on_db_chat_item_loaded, one per call.
   */
  public final static native int pjsua_api_db_load_more_chats(String jarg1, String jarg2, long jarg3, int jarg4);

  public final static native int pjsua_api_db_load_chats(String jarg1, String jarg2, int jarg3);

  public final static native int pjsua_api_db_load_recents(String jarg1);

  /**
   * The first argument is a long, the same Java type as the amount that the
   * on_paypal_topup_successed and on_paypal_topup_failed upcalls pass back.
   */
  public final static native int pjsua_api_paypal_topup(long jarg1, String jarg2, String jarg3);

  /**
   * The settings store has setters for String and int values and a delete by key. The getter below
   * returns a String and takes a native address as a long first argument, so reading back an int
   * value means parsing the returned text.
   */
  public final static native int pjsua_api_db_settings_set_value(String jarg1, String jarg2);

  public final static native String pjsua_api_db_settings_get_value(long jarg1, String jarg2, String jarg3);

  public final static native int pjsua_api_db_settings_set_int_value(String jarg1, int jarg2);

  public final static native int pjsua_api_db_settings_set_long_value(String jarg1, int jarg2);

  public final static native int pjsua_api_db_settings_delete(String jarg1);

  /**
   * These two operate on named configuration entries by String key. pjsua_api_apply_settings is a
   * separate call, so code that sets a value and then relies on it has to decide whether to call
   * apply_settings as well.
   */
  public final static native String pjsua_api_cfg_get_value(String jarg1, String jarg2);

  public final static native int pjsua_api_cfg_set_value(String jarg1, String jarg2);

  public final static native int pjsua_api_apply_settings();

  /**
   * Both report yes/no answers as ints rather than booleans. The caller must decide how nonzero
   * values are read.
   */
  public final static native int pjsua_api_built_in_db_enabled();

  public final static native int pjsua_api_is_base_service_app();

  public final static native long pjsua_api_data();

  /**
   * The 12 arguments have exactly the type sequence of the on_db_chat_item_added,
   * on_db_chat_item_loaded and on_db_recent_item_loaded upcalls: eight Strings, a long, then three
   * ints. Those upcalls name them from from_full_uri_with_display_name through shadow.
   */
  public final static native int pjsua_api_db_add_chat(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, long jarg9, int jarg10, int jarg11, int jarg12);

  public final static native long pjsua_api_im_process_file_content(String jarg1);

  /**
   * Eight Strings and three ints, which is the add_chat shape without its long. An argument list
   * built for add_chat cannot be reused here as is.
   */
  public final static native int pjsua_api_im_process_data(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9, int jarg10, int jarg11);

  public final static native int pjsua_api_db_add_facebook_id(String jarg1, String jarg2);

  public final static native int pjsua_api_db_load_acc(int jarg1);

  /**
   * Eleven String arguments told apart only by position. The on_db_acc_loaded upcall has a
   * different shape (int, five Strings, int, int), so the two are not mirror images.
   */
  public final static native int pjsua_api_db_add_acc(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, String jarg10, String jarg11);

  /**
   * Three Strings. The on_im_message_sending upcall passes four, uri, recipient, msg and contact,
   * so the fourth comes from native code.
   */
  public final static native int pjsua_api_im_send_message(String jarg1, String jarg2, String jarg3);

  public final static native int pjsua_api_db_delete_contact(int jarg1, String jarg2);

  public final static native int pjsua_api_db_delete_chat_item(String jarg1, String jarg2, String jarg3);

  /**
   * Download and send both mix Strings with a long, in different positions: the long is sixth for
   * download and third for send.
   */
  public final static native int pjsua_api_im_download_file(String jarg1, String jarg2, int jarg3, String jarg4, String jarg5, long jarg6);

  public final static native int pjsua_api_im_send_file(String jarg1, String jarg2, long jarg3, String jarg4, String jarg5, String jarg6);

  public final static native int pjsua_api_db_delete_chats(String jarg1, String jarg2);

  /**
   * Takes a presence state as an int with no range check. The PJSUA_API_PRES_STATE_* getters are
   * the int presence codes this class exposes.
   */
  public final static native int pjsua_api_pres_set_state(int jarg1);

  public final static native int pjsua_api_check_user_state(String jarg1);

  /**
   * Five Strings then two ints, told apart only by position. The on_reg_sending_relogin upcall
   * later carries user, password and realm among its ten arguments.
   */
  public final static native int pjsua_api_login(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, int jarg6, int jarg7);

  public final static native int pjsua_api_relogin();

  /**
   * Failure and success reports take an int and a String, while crash and feedback take Strings
   * only. All four return the native int result unchecked.
   */
  public final static native int pjsua_api_report_failure(int jarg1, String jarg2);

  public final static native int pjsua_api_report_crash(String jarg1);

  public final static native int pjsua_api_report_success(int jarg1, String jarg2);

  public final static native int pjsua_api_report_feedback(String jarg1, String jarg2);

  /**
   * Four String arguments. The matching upcalls differ in shape: on_signup_successed passes three
   * Strings, and on_signup_failed passes a single status String rather than an int.
   */
  public final static native int pjsua_api_sign_up(String jarg1, String jarg2, String jarg3, String jarg4);

  /**
   * Takes two Strings. The on_fwapp_zip_dir upcall later passes dir and zip_file, which match
   * these two positions by name and type.
   */
  public final static native int pjsua_api_zip_dir(String jarg1, String jarg2);

  public final static native int pjsua_api_db_delete_all_chats(String jarg1);

  /**
   * Returns the native int result as is. Nothing in Java stops other natives from being called
   * afterwards.
   */
  public final static native int pjsua_api_destroy();

  public final static native int pjsua_api_dns_locate_sip_proxy(String jarg1);

  /**
   * Allocates the native object behind a PjsuaCbApi and returns its address. It pairs with
   * delete_PjsuaCbApi on that same address.
   */
  public final static native long new_PjsuaCbApi();

  public final static native void delete_PjsuaCbApi(long jarg1);

  /**
   * Binds a Java PjsuaCbApi to its native counterpart so that native virtual calls reach the
   * SwigDirector_ forwarders. mem_own says whether the Java side owns the native memory.
   * weak_global selects a weak or strong JNI reference to obj, and with a weak one the Java object
   * can be collected while native code still holds its address.
   */
  public final static native void PjsuaCbApi_director_connect(PjsuaCbApi obj, long cPtr, boolean mem_own, boolean weak_global);

  /**
   * Switches which side keeps the Java object alive. Per SWIG's convention, take_or_release true
   * takes ownership and false releases it, so a listener handed over must stay referenced by
   * whoever now holds it.
   */
  public final static native void PjsuaCbApi_change_ownership(PjsuaCbApi obj, long cPtr, boolean take_or_release);

  /**
   * From here on, each callback has two natives. The plain one dispatches through the native
   * virtual table, which leads back into Java through the SwigDirector_ method when a Java
   * subclass overrides it. The SwigExplicitPjsuaCbApi one calls the native base implementation
   * directly, so a Java override that calls super must reach the explicit form or it would loop
   * back into itself.
   */
  public final static native void PjsuaCbApi_cb_convert_string(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_cb_convert_stringSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  /**
   * jarg3 is a raw address as a long. On the upcall path it arrives as a SWIGTYPE_p_void, or as
   * null when the address is zero.
   */
  public final static native void PjsuaCbApi_on_abs_search_result(long jarg1, PjsuaCbApi jarg1_, int jarg2, long jarg3);

  public final static native void PjsuaCbApi_on_abs_search_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, long jarg3);

  public final static native void PjsuaCbApi_on_app_initiated(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_app_initiatedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  /**
   * The update check result carries an int flag, two Strings, a long size, another String and an
   * int timeout, in that order, with no type distinction between the two ints.
   */
  public final static native void PjsuaCbApi_on_app_up_check_for_update_result(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4, long jarg5, String jarg6, int jarg7);

  public final static native void PjsuaCbApi_on_app_up_check_for_update_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4, long jarg5, String jarg6, int jarg7);

  public final static native void PjsuaCbApi_on_app_up_downloading_update_done(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_app_up_downloading_update_doneSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_app_up_downloading_update_progress(long jarg1, PjsuaCbApi jarg1_, long jarg2, long jarg3);

  public final static native void PjsuaCbApi_on_app_up_downloading_update_progressSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, long jarg2, long jarg3);

  public final static native void PjsuaCbApi_on_app_up_downloading_update_started(long jarg1, PjsuaCbApi jarg1_, int jarg2);

  public final static native void PjsuaCbApi_on_app_up_downloading_update_startedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2);

  public final static native void PjsuaCbApi_on_call_calling(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_call_callingSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_call_cancelled(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_cancelledSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_connected(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_connectedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_connecting(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_connectingSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_declined(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_call_declinedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4);

  /**
   * Eight values after the proxy: uri, call_id, duration, status_text, missed, state,
   * duration_text and billable_duration_text. Duration comes as an int and again as text, and the
   * two are not checked against each other in Java.
   */
  public final static native void PjsuaCbApi_on_call_disconnected(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, String jarg5, int jarg6, int jarg7, String jarg8, String jarg9);

  public final static native void PjsuaCbApi_on_call_disconnectedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, String jarg5, int jarg6, int jarg7, String jarg8, String jarg9);

  public final static native void PjsuaCbApi_on_call_ended(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_call_endedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_call_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_call_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_call_failed_due_to_no_rtp_sent(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_failed_due_to_no_rtp_sentSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_finished(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_finishedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_incoming_call(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_call_incoming_callSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_call_incoming_conf_call(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_call_incoming_conf_callSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_call_missed(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_missedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_call_sending_invite(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_call_sending_inviteSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_call_time_reach_limitted(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_call_time_reach_limittedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_call_timer_event(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_call_timer_eventSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, String jarg5);

  /**
   * The payload is a String plus a long, not a byte array. The forwarder further down documents
   * that the String carries hex text.
   */
  public final static native void PjsuaCbApi_on_call_video_data_rx(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, long jarg5);

  public final static native void PjsuaCbApi_on_call_video_data_rxSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, long jarg5);

  public final static native void PjsuaCbApi_on_call_video_stream_destroyed(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_call_video_stream_destroyedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_conf_created(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, int jarg5, int jarg6, String jarg7);

  public final static native void PjsuaCbApi_on_conf_createdSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4, int jarg5, int jarg6, String jarg7);

  public final static native void PjsuaCbApi_on_conf_creating(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_conf_creatingSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_conf_get_meet_launchlink_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_conf_get_meet_launchlink_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_conf_i_was_removed(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_conf_i_was_removedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_conf_join_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_conf_join_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_conf_start_getting_launchlink(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_conf_start_getting_launchlinkSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  /**
   * id and acc_id are both ints, separated by five Strings and reg_server. A listener has to keep
   * the two ids apart, since nothing here relates them.
   */
  public final static native void PjsuaCbApi_on_db_acc_loaded(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9);

  public final static native void PjsuaCbApi_on_db_acc_loadedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9);

  public final static native void PjsuaCbApi_on_db_all_chat_item_loaded(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_db_all_chat_item_loadedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_db_all_contact_loaded(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_db_all_contact_loadedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_db_all_recent_item_loaded(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_db_all_recent_item_loadedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_db_avatar_item_added(long jarg1, PjsuaCbApi jarg1_, String jarg2, long jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_db_avatar_item_addedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, long jarg3, int jarg4);

  /**
   * The long in tenth place is named params in the upcall and reaches the listener as a plain
   * long, not wrapped. Any meaning it has as an address lies with the native side.
   */
  public final static native void PjsuaCbApi_on_db_chat_item_added(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, long jarg10, int jarg11, int jarg12, int jarg13);

  public final static native void PjsuaCbApi_on_db_chat_item_addedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, long jarg10, int jarg11, int jarg12, int jarg13);

  public final static native void PjsuaCbApi_on_db_chat_item_loaded(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, long jarg10, int jarg11, int jarg12, int jarg13);

  public final static native void PjsuaCbApi_on_db_chat_item_loadedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, long jarg10, int jarg11, int jarg12, int jarg13);

  public final static native void PjsuaCbApi_on_db_chat_item_state_changed(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_db_chat_item_state_changedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_db_chat_was_read(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_db_chat_was_readSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, int jarg4);

  /**
   * Thirteen arguments, told apart by position. Two of them, reg_status and im_status, sound alike
   * but are an int and a String.
   */
  public final static native void PjsuaCbApi_on_db_contact_loaded(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, int jarg5, String jarg6, String jarg7, String jarg8, String jarg9, String jarg10, String jarg11, String jarg12, int jarg13, int jarg14);

  public final static native void PjsuaCbApi_on_db_contact_loadedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, int jarg5, String jarg6, String jarg7, String jarg8, String jarg9, String jarg10, String jarg11, String jarg12, int jarg13, int jarg14);

  public final static native void PjsuaCbApi_on_db_recent_item_loaded(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, long jarg10, int jarg11, int jarg12, int jarg13);

  public final static native void PjsuaCbApi_on_db_recent_item_loadedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, String jarg9, long jarg10, int jarg11, int jarg12, int jarg13);

  public final static native void PjsuaCbApi_on_dev_audio_capture_level_updated(long jarg1, PjsuaCbApi jarg1_, int jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_dev_audio_capture_level_updatedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_facebook_find_id_result(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_facebook_find_id_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_facebook_resolve_ip_result(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_facebook_resolve_ip_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4);

  /**
   * file_size is an int, so a size above 2,147,483,647 bytes cannot be carried in this argument as
   * a positive value.
   */
  public final static native void PjsuaCbApi_on_file_incoming(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, int jarg7);

  public final static native void PjsuaCbApi_on_file_incomingSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, int jarg7);

  public final static native void PjsuaCbApi_on_file_reading_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_file_reading_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_file_received(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, String jarg5, int jarg6);

  public final static native void PjsuaCbApi_on_file_receivedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, String jarg5, int jarg6);

  public final static native void PjsuaCbApi_on_file_received_progress(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, int jarg5, int jarg6);

  public final static native void PjsuaCbApi_on_file_received_progressSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, int jarg5, int jarg6);

  public final static native void PjsuaCbApi_on_file_remote_cancelled(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_file_remote_cancelledSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_file_remote_declined(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_file_remote_declinedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_file_sending_invite(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_file_sending_inviteSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_file_sending_invite_failed_due_to_policy(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_file_sending_invite_failed_due_to_policySwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_file_sent(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, String jarg5, int jarg6);

  public final static native void PjsuaCbApi_on_file_sentSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, String jarg5, int jarg6);

  /**
   * Progress and total are both ints. Listener code that multiplies them should widen to long
   * first.
   */
  public final static native void PjsuaCbApi_on_file_sent_progress(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, int jarg5, int jarg6);

  public final static native void PjsuaCbApi_on_file_sent_progressSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, int jarg5, int jarg6);

  public final static native void PjsuaCbApi_on_file_transfering_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_file_transfering_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_file_writing_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_file_writing_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_fwapp_zip_dir(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_fwapp_zip_dirSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_bye_received(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_im_bye_receivedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_im_conf_add_member_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_conf_add_member_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_conf_add_member_successed(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_conf_add_member_successedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_conf_member_joined(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_im_conf_member_joinedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_im_conf_member_removed(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_im_conf_member_removedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_im_conf_uri_updated(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_conf_uri_updatedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_info_received(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_im_info_receivedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_im_inviting_declined(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_inviting_declinedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  /**
   * The item is a raw address passed as a long. The forwarder turns zero into null and wraps any
   * other value.
   */
  public final static native void PjsuaCbApi_on_im_item_added(long jarg1, PjsuaCbApi jarg1_, long jarg2);

  public final static native void PjsuaCbApi_on_im_item_addedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, long jarg2);

  public final static native void PjsuaCbApi_on_im_message_delivered(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_message_deliveredSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_im_message_received(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_im_message_receivedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_im_message_sending(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_im_message_sendingSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_im_sending_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_im_sending_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_im_sending_state_changed(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_im_sending_state_changedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_jira_update_attachment(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_jira_update_attachmentSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_license_activation_result(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_license_activation_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_license_trial_expired(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_license_trial_expiredSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_paypal_topup_failed(long jarg1, PjsuaCbApi jarg1_, int jarg2, long jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_paypal_topup_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, long jarg3, String jarg4, String jarg5);

  public final static native void PjsuaCbApi_on_paypal_topup_successed(long jarg1, PjsuaCbApi jarg1_, int jarg2, long jarg3, String jarg4, String jarg5, String jarg6);

  public final static native void PjsuaCbApi_on_paypal_topup_successedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, long jarg3, String jarg4, String jarg5, String jarg6);

  public final static native void PjsuaCbApi_on_pres_add_contact_result(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_pres_add_contact_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_pres_basic_contactlist_loaded(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, String jarg5, int jarg6, String jarg7, String jarg8, String jarg9);

  public final static native void PjsuaCbApi_on_pres_basic_contactlist_loadedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, String jarg4, String jarg5, int jarg6, String jarg7, String jarg8, String jarg9);

  public final static native void PjsuaCbApi_on_pres_create_new_group_result(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_pres_create_new_group_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_pres_delete_contact_result(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_pres_delete_contact_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_pres_delete_group_result(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_pres_delete_group_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_pres_detail_contactlist_updated(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_pres_detail_contactlist_updatedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  /**
   * Thirteen arguments, mostly Strings. presence is an int distinct from the im_status String, and
   * both describe the contact's state.
   */
  public final static native void PjsuaCbApi_on_pres_presence_updated(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, int jarg7, String jarg8, String jarg9, String jarg10, String jarg11, String jarg12, String jarg13, String jarg14);

  public final static native void PjsuaCbApi_on_pres_presence_updatedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, String jarg5, String jarg6, int jarg7, String jarg8, String jarg9, String jarg10, String jarg11, String jarg12, String jarg13, String jarg14);

  public final static native void PjsuaCbApi_on_pres_provisioning_info_updated(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, int jarg4, String jarg5, String jarg6);

  public final static native void PjsuaCbApi_on_pres_provisioning_info_updatedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3, int jarg4, String jarg5, String jarg6);

  public final static native void PjsuaCbApi_on_pres_search_contact_result(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_pres_search_contact_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, String jarg3);

  public final static native void PjsuaCbApi_on_pres_set_phone_number_result(long jarg1, PjsuaCbApi jarg1_, int jarg2);

  public final static native void PjsuaCbApi_on_pres_set_phone_number_resultSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2);

  public final static native void PjsuaCbApi_on_reg_completed(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_completedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_deregistered(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_deregisteredSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_deregistering_done(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_deregistering_doneSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_detecting_server(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_detecting_serverSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_detecting_server_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_reg_detecting_server_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_reg_detecting_server_successed(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_reg_detecting_server_successedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_reg_failed(long jarg1, PjsuaCbApi jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_reg_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_reg_info_updated(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_reg_info_updatedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_reg_keepalive_failed(long jarg1, PjsuaCbApi jarg1_, int jarg2);

  public final static native void PjsuaCbApi_on_reg_keepalive_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2);

  public final static native void PjsuaCbApi_on_reg_redirect_server(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_reg_redirect_serverSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_reg_sending(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_reg_sendingSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_reg_sending_deregister(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_sending_deregisterSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  /**
   * Ten arguments mixing Strings and ints, including user and password as plain Strings. The
   * forwarder passes them through in this exact order.
   */
  public final static native void PjsuaCbApi_on_reg_sending_relogin(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, String jarg9, int jarg10, int jarg11);

  public final static native void PjsuaCbApi_on_reg_sending_reloginSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, String jarg9, int jarg10, int jarg11);

  public final static native void PjsuaCbApi_on_reg_server_switched(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_reg_server_switchedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

  public final static native void PjsuaCbApi_on_reg_started(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_startedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_);

  public final static native void PjsuaCbApi_on_reg_state(long jarg1, PjsuaCbApi jarg1_, int jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_reg_stateSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, int jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_share_connected(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_share_connectedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_share_finished(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_share_finishedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, int jarg3);

  public final static native void PjsuaCbApi_on_share_incoming_sharing(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_share_incoming_sharingSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_share_sending_invite(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_share_sending_inviteSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, int jarg4);

  public final static native void PjsuaCbApi_on_signup_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_signup_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_signup_successed(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_signup_successedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2, String jarg3, String jarg4);

  public final static native void PjsuaCbApi_on_sms_sening_failed(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_sms_sening_failedSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_sms_sent(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  public final static native void PjsuaCbApi_on_sms_sentSwigExplicitPjsuaCbApi(long jarg1, PjsuaCbApi jarg1_, String jarg2);

  // Upcalls from native code into the Java callback object
  public static void SwigDirector_PjsuaCbApi_cb_convert_string(PjsuaCbApi self, String input, String output) {
    // The upcall returns void and a Java String cannot be changed in place, so nothing an override
    // does with output, reassigning the parameter included, travels back to the native caller
    // through this method. The forwarder catches nothing: an exception thrown by the override
    // leaves this method unchanged and becomes a pending JNI exception for the native caller.
    self.cb_convert_string(input, output);
  }

  public static void SwigDirector_PjsuaCbApi_on_app_initiated(PjsuaCbApi self) {
    // Each forwarder runs on whichever thread native code uses for the upcall, with no hand-off to
    // another thread. An override that touches state owned by another thread must arrange its own
    // locking or posting.
    self.on_app_initiated();
  }

  public static void SwigDirector_PjsuaCbApi_on_abs_search_result(PjsuaCbApi self, int status, long contacts) {
    // A zero address becomes null so a listener can test for no result; any other value is wrapped
    // in an opaque SWIGTYPE_p_void that carries the address only. For example, contacts == 0L
    // calls on_abs_search_result(status, null), while a nonzero address yields a handle Java
    // cannot read directly.
    self.on_abs_search_result(status, contacts == 0L ? null : new SWIGTYPE_p_void(contacts, false));
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_started(PjsuaCbApi self) {
    self.on_reg_started();
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_detecting_server(PjsuaCbApi self) {
    self.on_reg_detecting_server();
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_detecting_server_failed(PjsuaCbApi self, String server_uri) {
    self.on_reg_detecting_server_failed(server_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_detecting_server_successed(PjsuaCbApi self, String server_uri, String addr, int port, int transport_type) {
    // port and transport_type pass through as raw ints with no range check, so a port outside 0 to
    // 65535 reaches the override as it came.
    self.on_reg_detecting_server_successed(server_uri, addr, port, transport_type);
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_sending(PjsuaCbApi self, String addr, int acc_id) {
    self.on_reg_sending(addr, acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_state(PjsuaCbApi self, int acc_id, int code) {
    // This class defines no named constants for registration codes. An override compares code
    // against values it gets from the native layer.
    self.on_reg_state(acc_id, code);
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_completed(PjsuaCbApi self) {
    self.on_reg_completed();
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_deregistered(PjsuaCbApi self) {
    self.on_reg_deregistered();
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_failed(PjsuaCbApi self, int acc_id, int code, String reason) {
    // A native NULL reason arrives as Java null under SWIG's String mapping, so an override should
    // check reason before calling methods on it.
    self.on_reg_failed(acc_id, code, reason);
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_keepalive_failed(PjsuaCbApi self, int acc_id) {
    self.on_reg_keepalive_failed(acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_sending_relogin(PjsuaCbApi self, String new_server_uri, String old_server_uri, String user, String password, String realm, String main_uri, int acc_id, String old_contact, int expire, int retry) {
    // Parameter names in an override are free to differ, and most of the ten arguments are
    // Strings. Swapping two String parameters in an override's declaration, for example user and
    // password, still compiles and silently reads the wrong value.
    self.on_reg_sending_relogin(new_server_uri, old_server_uri, user, password, realm, main_uri, acc_id, old_contact, expire, retry);
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_sending_deregister(PjsuaCbApi self) {
    self.on_reg_sending_deregister();
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_deregistering_done(PjsuaCbApi self) {
    self.on_reg_deregistering_done();
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_redirect_server(PjsuaCbApi self, String new_server_uri, String old_server_uri, int acc_id, int retry) {
    // Here the new server URI comes first and the old one second. on_reg_server_switched just
    // below takes them in the opposite order.
    self.on_reg_redirect_server(new_server_uri, old_server_uri, acc_id, retry);
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_server_switched(PjsuaCbApi self, String old_server_uri, String new_server_uri, int acc_id, int removed) {
    // Old URI first, then new, the reverse of on_reg_redirect_server. removed is an int flag
    // passed as is.
    self.on_reg_server_switched(old_server_uri, new_server_uri, acc_id, removed);
  }

  public static void SwigDirector_PjsuaCbApi_on_reg_info_updated(PjsuaCbApi self, String default_user_profile_uri, int acc_id, int timestamp) {
    self.on_reg_info_updated(default_user_profile_uri, acc_id, timestamp);
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_basic_contactlist_loaded(PjsuaCbApi self, String contact_uri, int acc_id, String display_name, String mime_type, int reg_status, String im_status, String im_status_text, String avatar_path) {
    // reg_status is an int while im_status is a String. These are two separate fields and are not
    // two forms of one value.
    self.on_pres_basic_contactlist_loaded(contact_uri, acc_id, display_name, mime_type, reg_status, im_status, im_status_text, avatar_path);
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_provisioning_info_updated(PjsuaCbApi self, int acc_id, String buddy_uri, int pres_status, String notes, String status_text) {
    self.on_pres_provisioning_info_updated(acc_id, buddy_uri, pres_status, notes, status_text);
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_detail_contactlist_updated(PjsuaCbApi self) {
    self.on_pres_detail_contactlist_updated();
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_presence_updated(PjsuaCbApi self, String contact_uri, String display_name, int reg_status, String im_status, String im_status_text, int presence, String avatar_path, String app_version, String user_agent, String platform, String os_version, String contact_extra_params, String im_caps_zrtp) {
    // Thirteen values are forwarded in order: identity fields, an int reg_status, im_status and
    // its text, an int presence, then six descriptive Strings and im_caps_zrtp. A listener that
    // stores them should keep this positional order in mind.
    self.on_pres_presence_updated(contact_uri, display_name, reg_status, im_status, im_status_text, presence, avatar_path, app_version, user_agent, platform, os_version, contact_extra_params, im_caps_zrtp);
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_search_contact_result(PjsuaCbApi self, int acc_id, String result_body) {
    self.on_pres_search_contact_result(acc_id, result_body);
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_set_phone_number_result(PjsuaCbApi self, int acc_id) {
    self.on_pres_set_phone_number_result(acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_add_contact_result(PjsuaCbApi self, int acc_id, String contact_uri, String err_msg) {
    self.on_pres_add_contact_result(acc_id, contact_uri, err_msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_delete_contact_result(PjsuaCbApi self, int acc_id, String contact_uri) {
    self.on_pres_delete_contact_result(acc_id, contact_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_create_new_group_result(PjsuaCbApi self, int acc_id, String group_uri, String group_name) {
    self.on_pres_create_new_group_result(acc_id, group_uri, group_name);
  }

  public static void SwigDirector_PjsuaCbApi_on_pres_delete_group_result(PjsuaCbApi self, int acc_id, String group_uri) {
    self.on_pres_delete_group_result(acc_id, group_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_message_sending(PjsuaCbApi self, String uri, String recipient, String msg, String contact) {
    self.on_im_message_sending(uri, recipient, msg, contact);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_message_received(PjsuaCbApi self, String patched_to_uri, String from_uri, String msg, String contact) {
    // patched_to_uri comes first and from_uri second. This differs from on_im_message_sending,
    // which begins with uri and recipient.
    self.on_im_message_received(patched_to_uri, from_uri, msg, contact);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_message_delivered(PjsuaCbApi self, String uri, String recipient) {
    self.on_im_message_delivered(uri, recipient);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_sending_failed(PjsuaCbApi self, String uri, String recipient, String msg) {
    self.on_im_sending_failed(uri, recipient, msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_inviting_declined(PjsuaCbApi self, String uri, String msg) {
    self.on_im_inviting_declined(uri, msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_sending_state_changed(PjsuaCbApi self, String uri, String recipient, int state, String msg) {
    // state is an int. The PJSUA_CHAT_ITEM_STATE_* getters are the named int codes this class
    // offers for comparison.
    self.on_im_sending_state_changed(uri, recipient, state, msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_conf_member_joined(PjsuaCbApi self, String conf_uri, String member_uri, int acc_id) {
    self.on_im_conf_member_joined(conf_uri, member_uri, acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_conf_member_removed(PjsuaCbApi self, String conf_uri, String member_uri, int acc_id) {
    self.on_im_conf_member_removed(conf_uri, member_uri, acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_conf_add_member_successed(PjsuaCbApi self, String conf_uri, String member_uri) {
    self.on_im_conf_add_member_successed(conf_uri, member_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_conf_add_member_failed(PjsuaCbApi self, String conf_uri, String member_uri) {
    self.on_im_conf_add_member_failed(conf_uri, member_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_conf_uri_updated(PjsuaCbApi self, String old_uri, String new_uri) {
    self.on_im_conf_uri_updated(old_uri, new_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_item_added(PjsuaCbApi self, long item) {
    // The same zero-to-null mapping as on_abs_search_result. For example, item == 0L reaches the
    // override as null, and any other value becomes an opaque SWIGTYPE_p_void.
    self.on_im_item_added(item == 0L ? null : new SWIGTYPE_p_void(item, false));
  }

  public static void SwigDirector_PjsuaCbApi_on_conf_creating(PjsuaCbApi self, String conf_uri) {
    self.on_conf_creating(conf_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_conf_created(PjsuaCbApi self, String conf_uri, int acc_id, int call_id, int conf_id, int status, String msg) {
    // Six values in order: conf_uri, acc_id, call_id, conf_id, status and msg. Four of them are
    // ints, so a mix-up among them in an override compiles without complaint.
    self.on_conf_created(conf_uri, acc_id, call_id, conf_id, status, msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_conf_join_failed(PjsuaCbApi self, String conf_uri) {
    self.on_conf_join_failed(conf_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_conf_i_was_removed(PjsuaCbApi self, String conf_uri) {
    self.on_conf_i_was_removed(conf_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_conf_get_meet_launchlink_failed(PjsuaCbApi self, String conf_uri) {
    self.on_conf_get_meet_launchlink_failed(conf_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_conf_start_getting_launchlink(PjsuaCbApi self, String conf_uri) {
    self.on_conf_start_getting_launchlink(conf_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_calling(PjsuaCbApi self, String uri, String display_name, int call_id, int is_video) {
    // is_video is an int, not a boolean, and passes through unchanged. The override decides how
    // nonzero values are read.
    self.on_call_calling(uri, display_name, call_id, is_video);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_sending_invite(PjsuaCbApi self, String remote_uri, int acc_id, int call_id, int invite_status) {
    self.on_call_sending_invite(remote_uri, acc_id, call_id, invite_status);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_incoming_call(PjsuaCbApi self, String uri, String display_name, int call_id, int is_video) {
    self.on_call_incoming_call(uri, display_name, call_id, is_video);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_connected(PjsuaCbApi self, String uri, int call_id) {
    self.on_call_connected(uri, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_disconnected(PjsuaCbApi self, String uri, int call_id, int duration, String status_text, int missed, int state, String duration_text, String billable_duration_text) {
    // Eight values pass through in order. duration is an int with duration_text beside it. missed
    // is an int flag. state sits beside the PJSUA_API_CALL_DISCONNECTED_STATE_* getters by name.
    self.on_call_disconnected(uri, call_id, duration, status_text, missed, state, duration_text, billable_duration_text);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_connecting(PjsuaCbApi self, String uri, int call_id) {
    self.on_call_connecting(uri, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_failed(PjsuaCbApi self, String uri, int acc_id, int call_id) {
    self.on_call_failed(uri, acc_id, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_declined(PjsuaCbApi self, String uri, int call_id, String reason) {
    self.on_call_declined(uri, call_id, reason);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_cancelled(PjsuaCbApi self, String cancelled_call_uri, int call_id) {
    // The parameter here is named cancelled_call_uri, while the struct slot with the nearest name
    // is on_call_remote_canceled.
    self.on_call_cancelled(cancelled_call_uri, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_timer_event(PjsuaCbApi self, String uri, int call_id, int duration, String duration_text) {
    // duration arrives both as an int and as duration_text. The forwarder does not check that the
    // two agree.
    self.on_call_timer_event(uri, call_id, duration, duration_text);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_ended(PjsuaCbApi self, String uri, int acc_id, int call_id, String msg) {
    self.on_call_ended(uri, acc_id, call_id, msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_missed(PjsuaCbApi self, String uri, int call_id) {
    self.on_call_missed(uri, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_time_reach_limitted(PjsuaCbApi self, String call_uri, int call_id, int merged_call_id) {
    // merged_call_id is a second call id beside call_id, forwarded as a plain int.
    self.on_call_time_reach_limitted(call_uri, call_id, merged_call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_finished(PjsuaCbApi self, String call_uri, int call_id) {
    self.on_call_finished(call_uri, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_failed_due_to_no_rtp_sent(PjsuaCbApi self, String call_uri, int call_id) {
    self.on_call_failed_due_to_no_rtp_sent(call_uri, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_incoming_conf_call(PjsuaCbApi self, String call_uri, String conf_uri, int call_id) {
    self.on_call_incoming_conf_call(call_uri, conf_uri, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_call_video_stream_destroyed(PjsuaCbApi self, String call_uri, int call_id, int opt) {
    self.on_call_video_stream_destroyed(call_uri, call_id, opt);
  }

  /**
   * data carries the frame as hex text, two digits a byte; data_len is passed on as native code
   * sent it.
   */
  public static void SwigDirector_PjsuaCbApi_on_call_video_data_rx(PjsuaCbApi self, String uri, int call_id, String data, long data_len) {
    // For example, a 3-byte frame arrives as a 6-character data string, since the text uses two
    // characters per byte. Decoding therefore yields data.length() / 2 bytes, and an odd length
    // cannot hold whole bytes.
    self.on_call_video_data_rx(uri, call_id, data, data_len);
  }

  public static void SwigDirector_PjsuaCbApi_on_share_sending_invite(PjsuaCbApi self, String uri, String content, int call_id) {
    self.on_share_sending_invite(uri, content, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_share_incoming_sharing(PjsuaCbApi self, String uri, String content, int call_id) {
    self.on_share_incoming_sharing(uri, content, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_share_connected(PjsuaCbApi self, String uri, int call_id) {
    self.on_share_connected(uri, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_share_finished(PjsuaCbApi self, String uri, int call_id) {
    self.on_share_finished(uri, call_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_incoming(PjsuaCbApi self, String from_uri, String to_uri, int acc_id, String file_name, String file_path, int file_size) {
    // file_size is an int, so its largest positive value is 2,147,483,647. The forwarder does no
    // conversion for larger files.
    self.on_file_incoming(from_uri, to_uri, acc_id, file_name, file_path, file_size);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_sent_progress(PjsuaCbApi self, String uri, int call_id, String file_id, int bytes_sent, int file_size) {
    // Both counts are ints, so percentage code must widen before multiplying. For example,
    // bytes_sent = 30,000,000 times 100 is 3,000,000,000, which exceeds the int maximum of
    // 2,147,483,647 and wraps negative; computing (long) bytes_sent * 100 / file_size avoids this
    // and still needs a guard for file_size == 0.
    self.on_file_sent_progress(uri, call_id, file_id, bytes_sent, file_size);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_received_progress(PjsuaCbApi self, String uri, int call_id, String file_id, int bytes_received, int file_size) {
    // The same int limits and widening rule as on_file_sent_progress apply to bytes_received and
    // file_size.
    self.on_file_received_progress(uri, call_id, file_id, bytes_received, file_size);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_reading_failed(PjsuaCbApi self, String file_path, int acc_id) {
    self.on_file_reading_failed(file_path, acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_writing_failed(PjsuaCbApi self, String file_path, int acc_id) {
    self.on_file_writing_failed(file_path, acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_remote_cancelled(PjsuaCbApi self, String uri, int acc_id) {
    self.on_file_remote_cancelled(uri, acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_remote_declined(PjsuaCbApi self, String uri, int acc_id, String reason) {
    self.on_file_remote_declined(uri, acc_id, reason);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_sent(PjsuaCbApi self, String uri, int call_id, String msg_id, String file_id, int result_code) {
    // The last argument is named result_code here, while on_file_received below names its last int
    // status_code. Both are plain ints passed through.
    self.on_file_sent(uri, call_id, msg_id, file_id, result_code);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_received(PjsuaCbApi self, String uri, int call_id, String msg_id, String file_id, int status_code) {
    self.on_file_received(uri, call_id, msg_id, file_id, status_code);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_sending_invite(PjsuaCbApi self, String uri, int acc_id, String file_name, String file_path) {
    self.on_file_sending_invite(uri, acc_id, file_name, file_path);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_transfering_failed(PjsuaCbApi self, String uri, int acc_id) {
    self.on_file_transfering_failed(uri, acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_file_sending_invite_failed_due_to_policy(PjsuaCbApi self, String uri, int acc_id, String reason) {
    self.on_file_sending_invite_failed_due_to_policy(uri, acc_id, reason);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_chat_item_added(PjsuaCbApi self, String from_full_uri_with_display_name, String to_full_uri, String contact, String sid, String cid, String body_orig, String content_type_uri, String content_type_params, long params, int total_size, int flags, int shadow) {
    // Twelve values with the same type sequence as pjsua_api_db_add_chat. params is a plain long
    // and is not wrapped the way on_im_item_added's address is.
    self.on_db_chat_item_added(from_full_uri_with_display_name, to_full_uri, contact, sid, cid, body_orig, content_type_uri, content_type_params, params, total_size, flags, shadow);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_chat_item_state_changed(PjsuaCbApi self, String contact, String msg_id, int state) {
    self.on_db_chat_item_state_changed(contact, msg_id, state);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_avatar_item_added(PjsuaCbApi self, String uri, long data, int length) {
    // A zero data address becomes null even when length is nonzero. An override must test for null
    // before using length as a count of bytes behind the SWIGTYPE_p_pj_uint8_t handle.
    self.on_db_avatar_item_added(uri, data == 0L ? null : new SWIGTYPE_p_pj_uint8_t(data, false), length);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_acc_loaded(PjsuaCbApi self, int id, String uri, String reg_contact, String user, String password, String auth_realm, int reg_server, int acc_id) {
    // id and acc_id are separate ints around five Strings and reg_server. Swapping them in an
    // override compiles.
    self.on_db_acc_loaded(id, uri, reg_contact, user, password, auth_realm, reg_server, acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_contact_loaded(PjsuaCbApi self, String uri, String reg_contact, String im_status, int reg_status, String display_name, String group_uri, String app_version, String platform, String os_version, String ua_string, String capability, int reg_server, int acc_id) {
    // Thirteen values in the same type order as pjsua_api_db_add_contact, so these names also
    // describe that native's arguments by position.
    self.on_db_contact_loaded(uri, reg_contact, im_status, reg_status, display_name, group_uri, app_version, platform, os_version, ua_string, capability, reg_server, acc_id);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_all_contact_loaded(PjsuaCbApi self) {
    self.on_db_all_contact_loaded();
  }

  public static void SwigDirector_PjsuaCbApi_on_db_chat_item_loaded(PjsuaCbApi self, String from_full_uri_with_display_name, String to_full_uri, String contact, String sid, String cid, String body_orig, String content_type_uri, String content_type_params, long params, int total_size, int flags, int shadow) {
    // Same parameter list as on_db_chat_item_added and on_db_recent_item_loaded, forwarded in the
    // same order.
    self.on_db_chat_item_loaded(from_full_uri_with_display_name, to_full_uri, contact, sid, cid, body_orig, content_type_uri, content_type_params, params, total_size, flags, shadow);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_all_chat_item_loaded(PjsuaCbApi self, String acc_uri, String chat_uri) {
    self.on_db_all_chat_item_loaded(acc_uri, chat_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_recent_item_loaded(PjsuaCbApi self, String from_full_uri_with_display_name, String to_full_uri, String contact, String sid, String cid, String body_orig, String content_type_uri, String content_type_params, long params, int total_size, int flags, int shadow) {
    self.on_db_recent_item_loaded(from_full_uri_with_display_name, to_full_uri, contact, sid, cid, body_orig, content_type_uri, content_type_params, params, total_size, flags, shadow);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_all_recent_item_loaded(PjsuaCbApi self, String acc_uri) {
    self.on_db_all_recent_item_loaded(acc_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_db_chat_was_read(PjsuaCbApi self, int result, String chat_uri, int updated_count) {
    // result and updated_count are both ints, with chat_uri between them. They pass through
    // unchanged.
    self.on_db_chat_was_read(result, chat_uri, updated_count);
  }

  public static void SwigDirector_PjsuaCbApi_on_app_up_check_for_update_result(PjsuaCbApi self, int has_new_update, String new_version, String download_link, long size, String whats_new, int timeout) {
    // size is a long while timeout is an int. has_new_update is an int flag rather than a boolean.
    self.on_app_up_check_for_update_result(has_new_update, new_version, download_link, size, whats_new, timeout);
  }

  public static void SwigDirector_PjsuaCbApi_on_app_up_downloading_update_started(PjsuaCbApi self, int status) {
    self.on_app_up_downloading_update_started(status);
  }

  public static void SwigDirector_PjsuaCbApi_on_app_up_downloading_update_progress(PjsuaCbApi self, long received_bytes, long total_bytes) {
    // Both counts are longs, so no int overflow arises here. For example, 1,048,576 received of
    // 4,194,304 total gives 25 percent, and a listener must guard total_bytes == 0 before
    // dividing.
    self.on_app_up_downloading_update_progress(received_bytes, total_bytes);
  }

  public static void SwigDirector_PjsuaCbApi_on_app_up_downloading_update_done(PjsuaCbApi self, int status, String temp_apk_path) {
    // status is an int and temp_apk_path a String, which may be null when native code sends none.
    self.on_app_up_downloading_update_done(status, temp_apk_path);
  }

  public static void SwigDirector_PjsuaCbApi_on_jira_update_attachment(PjsuaCbApi self, String issue_key) {
    self.on_jira_update_attachment(issue_key);
  }

  public static void SwigDirector_PjsuaCbApi_on_license_trial_expired(PjsuaCbApi self) {
    self.on_license_trial_expired();
  }

  public static void SwigDirector_PjsuaCbApi_on_license_activation_result(PjsuaCbApi self, int status, String license, String active_type, String expired_date) {
    // After the int status, license, active_type and expired_date are all Strings. The date comes
    // as text, not as a parsed time.
    self.on_license_activation_result(status, license, active_type, expired_date);
  }

  public static void SwigDirector_PjsuaCbApi_on_dev_audio_capture_level_updated(PjsuaCbApi self, int level, int input_level, int output_level) {
    // Three int levels pass through unchanged, with no scaling or range check in Java.
    self.on_dev_audio_capture_level_updated(level, input_level, output_level);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_info_received(PjsuaCbApi self, String to_full_uri, String from_full_uri_with_display_name, String info) {
    self.on_im_info_received(to_full_uri, from_full_uri_with_display_name, info);
  }

  public static void SwigDirector_PjsuaCbApi_on_im_bye_received(PjsuaCbApi self, String from_uri) {
    self.on_im_bye_received(from_uri);
  }

  public static void SwigDirector_PjsuaCbApi_on_signup_successed(PjsuaCbApi self, String user_phone_iso, String user_phone, String verification_code) {
    self.on_signup_successed(user_phone_iso, user_phone, verification_code);
  }

  public static void SwigDirector_PjsuaCbApi_on_signup_failed(PjsuaCbApi self, String status) {
    // Here status is a String, unlike the int status of the update and license upcalls.
    self.on_signup_failed(status);
  }

  public static void SwigDirector_PjsuaCbApi_on_sms_sent(PjsuaCbApi self, String msg) {
    self.on_sms_sent(msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_sms_sening_failed(PjsuaCbApi self, String msg) {
    self.on_sms_sening_failed(msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_paypal_topup_successed(PjsuaCbApi self, int status, long amount, String currency, String payment_id, String msg) {
    // amount is a long. The failure upcall just below has the same leading three types but no
    // payment_id.
    self.on_paypal_topup_successed(status, amount, currency, payment_id, msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_paypal_topup_failed(PjsuaCbApi self, int status, long amount, String currency, String msg) {
    self.on_paypal_topup_failed(status, amount, currency, msg);
  }

  public static void SwigDirector_PjsuaCbApi_on_facebook_find_id_result(PjsuaCbApi self, String email, String id) {
    self.on_facebook_find_id_result(email, id);
  }

  public static void SwigDirector_PjsuaCbApi_on_facebook_resolve_ip_result(PjsuaCbApi self, String id, String host_name, String ip) {
    // ip arrives as text, not as an InetAddress. Any parsing or validation is up to the override.
    self.on_facebook_resolve_ip_result(id, host_name, ip);
  }

  public static void SwigDirector_PjsuaCbApi_on_fwapp_zip_dir(PjsuaCbApi self, String dir, String zip_file) {
    // dir and zip_file line up by position with the two String arguments of pjsua_api_zip_dir.
    self.on_fwapp_zip_dir(dir, zip_file);
  }

  /**
   * Being private, this is reachable only from within this class, and its sole caller here is the
   * static initializer. It therefore runs once per class load, before any other member can be
   * used.
   */
  private final static native void swig_module_init();
}
