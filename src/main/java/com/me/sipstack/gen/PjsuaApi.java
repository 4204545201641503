/*
 * Static entry points into a native library: every method hands its arguments, in the same order,
 * to the PjsuaApiJNI native of the same name and returns that native's int or String result
 * untouched. The class holds no state and makes no checks, so null strings, out-of-range ids and
 * call order are left to the native side. Implementing PjsuaApiConstants lets callers reach that
 * interface's constants through this class name.
 */
package com.me.sipstack.gen;

/**
 * Module functions of the native library. Each one passes its arguments straight to the matching
 * PjsuaApiJNI native and returns what it returns.
 */
public class PjsuaApi implements PjsuaApiConstants {
  public static int pjsua_api_create() {
    return PjsuaApiJNI.pjsua_api_create();
  }

  public static int pjsua_api_init() {
    return PjsuaApiJNI.pjsua_api_init();
  }

  public static int pjsua_cb_init() {
    return PjsuaApiJNI.pjsua_cb_init();
  }

  /**
   * Passes the listener twice, as the native address PjsuaCbApi.getCPtr extracts and as the Java
   * object itself, so the native call receives both forms of the same listener.
   */
  public static int pjsua_cb_add_listener(PjsuaCbApi listener) {
    return PjsuaApiJNI.pjsua_cb_add_listener(PjsuaCbApi.getCPtr(listener), listener);
  }

  /**
   * The default_value is forwarded, not applied here; whether it comes back for a missing key is
   * decided natively.
   */
  public static String pjsua_api_cfg_get_value(String key, String default_value) {
    return PjsuaApiJNI.pjsua_api_cfg_get_value(key, default_value);
  }

  public static int pjsua_api_cfg_set_value(String key, String value) {
    return PjsuaApiJNI.pjsua_api_cfg_set_value(key, value);
  }

  public static int pjsua_api_apply_settings() {
    return PjsuaApiJNI.pjsua_api_apply_settings();
  }

  public static int pjsua_api_is_base_service_app() {
    return PjsuaApiJNI.pjsua_api_is_base_service_app();
  }

  public static int pjsua_api_register_thread_name(String thread_name) {
    return PjsuaApiJNI.pjsua_api_register_thread_name(thread_name);
  }

  /**
   * The int flags expires and is_hash travel unchanged, so any nonzero is_hash reaches the native
   * as given rather than being folded to 1.
   */
  public static int pjsua_api_login(String id, String algo_id, String password, String realm, String proxy, int expires, int is_hash) {
    return PjsuaApiJNI.pjsua_api_login(id, algo_id, password, realm, proxy, expires, is_hash);
  }

  public static int pjsua_api_logout() {
    return PjsuaApiJNI.pjsua_api_logout();
  }

  public static int pjsua_api_pres_subscribe(String uri) {
    return PjsuaApiJNI.pjsua_api_pres_subscribe(uri);
  }

  public static int pjsua_api_pres_add_buddy(String uri, int subscribe) {
    return PjsuaApiJNI.pjsua_api_pres_add_buddy(uri, subscribe);
  }

  public static int pjsua_api_pres_delete_buddy(String uri) {
    return PjsuaApiJNI.pjsua_api_pres_delete_buddy(uri);
  }

  public static int pjsua_api_im_send_message(String to, String text, String media_path) {
    return PjsuaApiJNI.pjsua_api_im_send_message(to, text, media_path);
  }

  /**
   * All eleven arguments are positional and eight are String, so swapping two of them, such as
   * peer_uri and sender_uri, still compiles and only shows up in native behavior.
   */
  public static int pjsua_api_im_process_data(String self_uri, String self_name, String peer_uri, String peer_name, String sender_uri, String sender_name, String message_id, String body, int is_outgoing, int reply_id, int arg11) {
    return PjsuaApiJNI.pjsua_api_im_process_data(self_uri, self_name, peer_uri, peer_name, sender_uri, sender_name, message_id, body, is_outgoing, reply_id, arg11);
  }

  public static int pjsua_api_call_make_call(String uri, int is_video) {
    return PjsuaApiJNI.pjsua_api_call_make_call(uri, is_video);
  }

  public static int pjsua_api_call_answer_call(int call_id, String reason) {
    return PjsuaApiJNI.pjsua_api_call_answer_call(call_id, reason);
  }

  public static int pjsua_api_call_hangup_call(int call_id) {
    return PjsuaApiJNI.pjsua_api_call_hangup_call(call_id);
  }

  public static int pjsua_api_call_send_dtmf(int call_id, String digits) {
    return PjsuaApiJNI.pjsua_api_call_send_dtmf(call_id, digits);
  }

  public static int pjsua_api_call_set_input_mute(int call_id, int flag) {
    return PjsuaApiJNI.pjsua_api_call_set_input_mute(call_id, flag);
  }

  public static int pjsua_api_db_load_acc(int acc_id) {
    return PjsuaApiJNI.pjsua_api_db_load_acc(acc_id);
  }

  /**
   * Six of the string parameters carry only positional names arg6 to arg11; as with the other long
   * signatures, a misordered call compiles without complaint.
   */
  public static int pjsua_api_db_add_acc(String acc_uri, String server, String login, String domain, String password, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11) {
    return PjsuaApiJNI.pjsua_api_db_add_acc(acc_uri, server, login, domain, password, arg6, arg7, arg8, arg9, arg10, arg11);
  }

  /**
   * Thirteen arguments in fixed order; group_id, pinned and favorite are the ints, at positions 4,
   * 12 and 13, and the rest are String.
   */
  public static int pjsua_api_db_add_contact(String owner_uri, String uri, String display_name, int group_id, String group_name, String first_name, String last_name, String company, String mobile_phones, String home_phones, String work_phones, int pinned, int favorite) {
    return PjsuaApiJNI.pjsua_api_db_add_contact(owner_uri, uri, display_name, group_id, group_name, first_name, last_name, company, mobile_phones, home_phones, work_phones, pinned, favorite);
  }

  public static int pjsua_api_db_delete_contact(int acc_id, String uri) {
    return PjsuaApiJNI.pjsua_api_db_delete_contact(acc_id, uri);
  }

  public static int pjsua_api_db_count_contacts(String owner_uri) {
    return PjsuaApiJNI.pjsua_api_db_count_contacts(owner_uri);
  }

  public static int pjsua_api_db_load_contacts(String owner_uri) {
    return PjsuaApiJNI.pjsua_api_db_load_contacts(owner_uri);
  }

  /**
   * step and last_id are passed as given; no bounds are applied here, so negative or zero values
   * reach the native unchanged.
   */
  public static int pjsua_api_db_load_contacts2(String owner_uri, int step, int last_id) {
    return PjsuaApiJNI.pjsua_api_db_load_contacts2(owner_uri, step, last_id);
  }

  public static int pjsua_api_db_load_chats(String owner_uri, String chat_uri, int count) {
    return PjsuaApiJNI.pjsua_api_db_load_chats(owner_uri, chat_uri, count);
  }

  public static int pjsua_api_db_load_recents(String owner_uri) {
    return PjsuaApiJNI.pjsua_api_db_load_recents(owner_uri);
  }

  public static int pjsua_api_db_set_chats_as_read(String owner_uri, String chat_uri, int is_read) {
    return PjsuaApiJNI.pjsua_api_db_set_chats_as_read(owner_uri, chat_uri, is_read);
  }

  public static int pjsua_api_db_delete_chats(String owner_uri, String chat_uri) {
    return PjsuaApiJNI.pjsua_api_db_delete_chats(owner_uri, chat_uri);
  }

  public static int pjsua_api_db_delete_all_chats(String owner_uri) {
    return PjsuaApiJNI.pjsua_api_db_delete_all_chats(owner_uri);
  }

  public static int pjsua_api_db_add_facebook_id(String uri, String facebook_id) {
    return PjsuaApiJNI.pjsua_api_db_add_facebook_id(uri, facebook_id);
  }

  public static int pjsua_api_facebook_find_id_number(String email) {
    return PjsuaApiJNI.pjsua_api_facebook_find_id_number(email);
  }

  public static int pjsua_api_facebook_resolve_ip(String facebook_id, String host_name) {
    return PjsuaApiJNI.pjsua_api_facebook_resolve_ip(facebook_id, host_name);
  }

  /**
   * notify_dev is the only int among nine arguments and sits last; the password is passed as a
   * plain String with no handling in Java.
   */
  public static int pjsua_api_jira_create_issue(String url, String project, String reporter, String password, String summary, String description, String arg7, String arg8, int notify_dev) {
    return PjsuaApiJNI.pjsua_api_jira_create_issue(url, project, reporter, password, summary, description, arg7, arg8, notify_dev);
  }

  /**
   * expiration_time is a Java int, so it is limited to the 32-bit signed range before the native
   * sees it; secret_key is forwarded as a plain String.
   */
  public static int pjsua_api_aws_upload_file3(String access_key_id, String secret_key, int expiration_time, String bucket_name, String object_key, String file_path, String acl, String region) {
    return PjsuaApiJNI.pjsua_api_aws_upload_file3(access_key_id, secret_key, expiration_time, bucket_name, object_key, file_path, acl, region);
  }

  /**
   * Returns whatever String the native produces, with no Java-side default or caching.
   */
  public static String pjsua_api_get_crash_log() {
    return PjsuaApiJNI.pjsua_api_get_crash_log();
  }

}
