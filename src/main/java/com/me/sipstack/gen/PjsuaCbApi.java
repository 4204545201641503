/*
 * Bridges native event callbacks into Java: each instance wraps a native callback object through a
 * raw handle, and every event method forwards its arguments, together with that handle and the
 * instance itself, to a static entry point in PjsuaApiJNI. The public constructor creates the
 * native object and then connects this Java object to it as a director, so a subclass that
 * overrides an event method is the code that handles that event. Each event method picks between
 * two native entry points by comparing the runtime class with PjsuaCbApi exactly. The memoryOwned
 * flag and the handle are the shared state: the ownership methods and delete() decide together
 * whether the native object gets freed, and delete() zeroes the handle once it runs.
 */
package com.me.sipstack.gen;

public class PjsuaCbApi {
  /**
   * True when this Java object is responsible for freeing the native object; delete() frees only
   * while it is true and clears it first, and the two ownership methods flip it together with the
   * native side.
   */
  protected boolean memoryOwned;
  /**
   * Raw address of the native object, 0 once delete() has run; private, so other classes read it
   * through getCPtr(), and each event method passes it as the first native argument.
   */
  private long nativeHandle;

  /**
   * Stores the handle and ownership flag without any native call; the public no-argument
   * constructor goes through here and then connects the director, while a caller using this
   * constructor directly gets no director connection from it.
   */
  protected PjsuaCbApi(long cPtr, boolean givenMemoryOwned) {
    memoryOwned = givenMemoryOwned;
    nativeHandle = cPtr;
  }

  /**
   * Null-tolerant accessor for the handle, used when this object is passed to native code: a null
   * reference yields 0, and an object holding handle 42 yields 42. After delete() it yields 0 as
   * well, because delete() zeroes the field.
   */
  protected static long getCPtr(PjsuaCbApi obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  /**
   * Lets garbage collection free an owned native object that was never released by hand; because
   * delete() checks for a zero handle, an earlier explicit delete() makes this a no-op.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once. It is synchronized so a finalizer thread and an
   * application thread cannot both see a non-zero handle and free twice. Trace: owned with handle
   * 42 gives one native delete, the flag becomes false and the handle 0; a second call sees 0 and
   * does nothing.
   */
  public synchronized void delete() {
    if (nativeHandle != 0) {
      // A non-owned handle is only forgotten, not freed, since another party is responsible for
      // that native object.
      if (memoryOwned) {
        // Cleared before the native call so that, if delete is reached again during that call,
        // ownership is already gone and no second free happens.
        memoryOwned = false;
        PjsuaApiJNI.delete_PjsuaCbApi(nativeHandle);
      }
      // Zeroed in both the owned and the non-owned case, so later delete() calls return at once
      // and getCPtr() reports 0.
      nativeHandle = 0;
    }
  }

  /**
   * Detaches this Java object from its native counterpart without freeing it. With owned true and
   * handle 42, the flag turns false, delete() skips the native delete and only sets the handle to
   * 0.
   */
  protected void swigDirectorDisconnect() {
    // Must come before delete(); in the other order an owned native object would be freed.
    memoryOwned = false;
    delete();
  }

  /**
   * Hands responsibility for the native object to the native side: afterwards delete() and
   * finalize() only zero the handle. The native side learns of the change through change_ownership
   * with false.
   */
  public void swigReleaseOwnership() {
    memoryOwned = false;
    PjsuaApiJNI.PjsuaCbApi_change_ownership(this, nativeHandle, false);
  }

  /**
   * Reverse of swigReleaseOwnership(): Java becomes responsible, so a later delete() or
   * finalization frees the native object; the native side is told through change_ownership with
   * true.
   */
  public void swigTakeOwnership() {
    memoryOwned = true;
    PjsuaApiJNI.PjsuaCbApi_change_ownership(this, nativeHandle, true);
  }

  /**
   * Pattern shared by every event method in this class: native code invokes it when the event
   * fires, and a subclass overrides it to handle the event. An override may call super to fall
   * back to the native default handling; one that does not call super replaces that handling for
   * this event.
   */
  public void on_reg_started() {
    // Exact class comparison, not instanceof: a plain PjsuaCbApi calls the ordinary native entry,
    // while any subclass, even one that does not override this method, calls the SwigExplicit
    // variant, which runs the native base implementation directly. Example: MyCb overrides this
    // and calls super.on_reg_started(); getClass() is MyCb, so the explicit entry runs and control
    // does not bounce back into the override of MyCb.
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_started(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_startedSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  /**
   * No arguments beyond the handle and this, so the two branches differ only in which native entry
   * point they name.
   */
  public void on_reg_detecting_server() {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_detecting_server(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_detecting_serverSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  /**
   * acc_id arrives as a String here, while on_reg_state() and on_reg_failed() take an int acc_id,
   * so an override must not assume one form for every registration event.
   */
  public void on_reg_detecting_server_failed(String acc_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_detecting_server_failed(nativeHandle, this, acc_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_detecting_server_failedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id);
  }

  /**
   * need_relogin and need_update_acc are ints passed through as they come; no conversion to
   * boolean happens in this method, so an override decides how to read them.
   */
  public void on_reg_detecting_server_successed(String acc_id, String trans_id, int need_relogin, int need_update_acc) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_detecting_server_successed(nativeHandle, this, acc_id, trans_id, need_relogin, need_update_acc);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_detecting_server_successedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, trans_id, need_relogin, need_update_acc);
  }

  /**
   * is_renew is an int flag forwarded unchanged; both branches pass the same argument list in the
   * same order.
   */
  public void on_reg_sending(String acc_id, int is_renew) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_sending(nativeHandle, this, acc_id, is_renew);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_sendingSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, is_renew);
  }

  /**
   * Both acc_id and active are ints here; the same values reach whichever native entry the class
   * check selects.
   */
  public void on_reg_state(int acc_id, int active) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_state(nativeHandle, this, acc_id, active);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_stateSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, active);
  }

  /**
   * Same dispatch as the other parameterless registration events; only the entry point names
   * differ.
   */
  public void on_reg_completed() {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_completed(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_completedSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  public void on_reg_deregistered() {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_deregistered(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_deregisteredSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  /**
   * code and reason go to native code unchanged; this method does not check reason for null before
   * passing it on.
   */
  public void on_reg_failed(int acc_id, int code, String reason) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_failed(nativeHandle, this, acc_id, code, reason);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_failedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, code, reason);
  }

  /**
   * Takes only an int acc_id, matching on_reg_state() and on_reg_failed() rather than the String
   * form used by the detecting-server events.
   */
  public void on_reg_keepalive_failed(int acc_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_keepalive_failed(nativeHandle, this, acc_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_keepalive_failedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id);
  }

  /**
   * Ten event arguments, sent after the handle and this object in exactly this order; the JNI call
   * is positional, so swapping two String parameters would still compile but hand values to the
   * wrong native slots.
   */
  public void on_reg_sending_relogin(String acc_id, String trans_id, String pres_uri, String username, String password, String server, int port, String transport_type, int try_count, int need_relogin) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_sending_relogin(nativeHandle, this, acc_id, trans_id, pres_uri, username, password, server, port, transport_type, try_count, need_relogin);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_sending_reloginSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, trans_id, pres_uri, username, password, server, port, transport_type, try_count, need_relogin);
  }

  /**
   * Parameterless, like on_reg_deregistering_done(); both reach native code with just the handle
   * and this.
   */
  public void on_reg_sending_deregister() {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_sending_deregister(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_sending_deregisterSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  public void on_reg_deregistering_done() {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_deregistering_done(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_deregistering_doneSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  /**
   * port and status_code are plain ints; any range check on them has to live in an override, since
   * this method forwards them as given.
   */
  public void on_reg_redirect_server(String acc_id, String target_server, int port, int status_code) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_redirect_server(nativeHandle, this, acc_id, target_server, port, status_code);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_redirect_serverSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, target_server, port, status_code);
  }

  /**
   * Four arguments forwarded in declaration order, with acc_id in its String form and the three
   * old_ values as ints.
   */
  public void on_reg_server_switched(String acc_id, String old_server, int old_server_port, int old_expires_sec) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_server_switched(nativeHandle, this, acc_id, old_server, old_server_port, old_expires_sec);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_server_switchedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, old_server, old_server_port, old_expires_sec);
  }

  /**
   * expires and option are forwarded as ints without interpretation, so an override sees exactly
   * the values native code supplied.
   */
  public void on_reg_info_updated(String acc_id, int expires, int option) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_reg_info_updated(nativeHandle, this, acc_id, expires, option);
    else
      PjsuaApiJNI.PjsuaCbApi_on_reg_info_updatedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, expires, option);
  }

  /**
   * group_list_json and contact_list_json cross as raw text; nothing here parses them or compares
   * group_count with the list contents.
   */
  public void on_pres_basic_contactlist_loaded(String acc_id, int group_count, String group_list_json, String contact_list_json, int is_new, String new_contact_uri, String new_contact_status, String new_contact_note) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_basic_contactlist_loaded(nativeHandle, this, acc_id, group_count, group_list_json, contact_list_json, is_new, new_contact_uri, new_contact_status, new_contact_note);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_basic_contactlist_loadedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, group_count, group_list_json, contact_list_json, is_new, new_contact_uri, new_contact_status, new_contact_note);
  }

  /**
   * Three int flags and three Strings interleave in this list; any change must keep that order for
   * the positional native call to line up.
   */
  public void on_pres_provisioning_info_updated(int has_updated, String phone_number, int should_cleanup_chat_items, String forced_callerid, String forced_callerid_msisdn) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_provisioning_info_updated(nativeHandle, this, has_updated, phone_number, should_cleanup_chat_items, forced_callerid, forced_callerid_msisdn);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_provisioning_info_updatedSwigExplicitPjsuaCbApi(nativeHandle, this, has_updated, phone_number, should_cleanup_chat_items, forced_callerid, forced_callerid_msisdn);
  }

  /**
   * No payload: an override learns only that the event fired.
   */
  public void on_pres_detail_contactlist_updated() {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_detail_contactlist_updated(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_detail_contactlist_updatedSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  /**
   * Thirteen event arguments with ints placed among Strings (active after status_text, rpid_type
   * after display); the native entry receives them in this exact order.
   */
  public void on_pres_presence_updated(String contact_uri, String status_text, int active, String rpid_id, String display, int rpid_type, String avatar_hash, String avatar_url, String phone, String reserved, String motto, String session_id, String old_status_text) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_presence_updated(nativeHandle, this, contact_uri, status_text, active, rpid_id, display, rpid_type, avatar_hash, avatar_url, phone, reserved, motto, session_id, old_status_text);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_presence_updatedSwigExplicitPjsuaCbApi(nativeHandle, this, contact_uri, status_text, active, rpid_id, display, rpid_type, avatar_hash, avatar_url, phone, reserved, motto, session_id, old_status_text);
  }

  /**
   * total_count is an int alongside contact_xml as raw text; no parsing or count check is done
   * here.
   */
  public void on_pres_search_contact_result(int total_count, String contact_xml) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_search_contact_result(nativeHandle, this, total_count, contact_xml);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_search_contact_resultSwigExplicitPjsuaCbApi(nativeHandle, this, total_count, contact_xml);
  }

  /**
   * A single int result code, forwarded unchanged.
   */
  public void on_pres_set_phone_number_result(int code) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_set_phone_number_result(nativeHandle, this, code);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_set_phone_number_resultSwigExplicitPjsuaCbApi(nativeHandle, this, code);
  }

  /**
   * code comes first, then two Strings; on_pres_delete_contact_result() keeps the same leading
   * code but drops buddy_uri.
   */
  public void on_pres_add_contact_result(int code, String buddy_uri, String trans_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_add_contact_result(nativeHandle, this, code, buddy_uri, trans_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_add_contact_resultSwigExplicitPjsuaCbApi(nativeHandle, this, code, buddy_uri, trans_id);
  }

  public void on_pres_delete_contact_result(int code, String trans_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_delete_contact_result(nativeHandle, this, code, trans_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_delete_contact_resultSwigExplicitPjsuaCbApi(nativeHandle, this, code, trans_id);
  }

  /**
   * linked_trans_id travels next to trans_id; both are Strings passed without being compared.
   */
  public void on_pres_create_new_group_result(int code, String trans_id, String linked_trans_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_create_new_group_result(nativeHandle, this, code, trans_id, linked_trans_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_create_new_group_resultSwigExplicitPjsuaCbApi(nativeHandle, this, code, trans_id, linked_trans_id);
  }

  public void on_pres_delete_group_result(int code, String trans_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_pres_delete_group_result(nativeHandle, this, code, trans_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_pres_delete_group_resultSwigExplicitPjsuaCbApi(nativeHandle, this, code, trans_id);
  }

  /**
   * Four Strings in the order call_id, body, content_type, touri; on_im_message_received() mirrors
   * this shape with fromuri last.
   */
  public void on_im_message_sending(String call_id, String body, String content_type, String touri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_message_sending(nativeHandle, this, call_id, body, content_type, touri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_message_sendingSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, body, content_type, touri);
  }

  /**
   * body is passed as a String whatever content_type says; no decoding based on content_type
   * happens in this method.
   */
  public void on_im_message_received(String call_id, String body, String content_type, String fromuri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_message_received(nativeHandle, this, call_id, body, content_type, fromuri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_message_receivedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, body, content_type, fromuri);
  }

  public void on_im_message_delivered(String call_id, String remote_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_message_delivered(nativeHandle, this, call_id, remote_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_message_deliveredSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, remote_uri);
  }

  /**
   * msg_id takes the first slot here, where most instant message events put call_id.
   */
  public void on_im_sending_failed(String msg_id, String error_status, String to_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_sending_failed(nativeHandle, this, msg_id, error_status, to_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_sending_failedSwigExplicitPjsuaCbApi(nativeHandle, this, msg_id, error_status, to_uri);
  }

  public void on_im_inviting_declined(String call_id, String subject) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_inviting_declined(nativeHandle, this, call_id, subject);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_inviting_declinedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, subject);
  }

  /**
   * state is the only int among the four arguments, sitting between call_chat_id and format.
   */
  public void on_im_sending_state_changed(String call_id, String call_chat_id, int state, String format) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_sending_state_changed(nativeHandle, this, call_id, call_chat_id, state, format);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_sending_state_changedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, call_chat_id, state, format);
  }

  /**
   * total_member_count is forwarded as given; the joined and removed events share this exact
   * signature, so only the entry point names tell them apart.
   */
  public void on_im_conf_member_joined(String call_id, String buddy_uri, int total_member_count) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_member_joined(nativeHandle, this, call_id, buddy_uri, total_member_count);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_member_joinedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, buddy_uri, total_member_count);
  }

  public void on_im_conf_member_removed(String call_id, String buddy_uri, int total_member_count) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_member_removed(nativeHandle, this, call_id, buddy_uri, total_member_count);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_member_removedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, buddy_uri, total_member_count);
  }

  /**
   * Same two-String signature as on_im_conf_add_member_failed(); the method name alone decides
   * which native entry runs.
   */
  public void on_im_conf_add_member_successed(String call_id, String buddy_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_add_member_successed(nativeHandle, this, call_id, buddy_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_add_member_successedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, buddy_uri);
  }

  public void on_im_conf_add_member_failed(String call_id, String buddy_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_add_member_failed(nativeHandle, this, call_id, buddy_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_add_member_failedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, buddy_uri);
  }

  public void on_im_conf_uri_updated(String call_id, String conf_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_uri_updated(nativeHandle, this, call_id, conf_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_conf_uri_updatedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, conf_uri);
  }

  /**
   * j_obj is unwrapped with SWIGTYPE_p_void.getCPtr() before the call, so native code receives the
   * raw address as a long rather than the wrapper object.
   */
  public void on_im_item_added(SWIGTYPE_p_void j_obj) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_item_added(nativeHandle, this, SWIGTYPE_p_void.getCPtr(j_obj));
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_item_addedSwigExplicitPjsuaCbApi(nativeHandle, this, SWIGTYPE_p_void.getCPtr(j_obj));
  }

  /**
   * The conference events from here to on_conf_start_getting_launchlink() carry a String acc_id;
   * only on_conf_created() adds further arguments.
   */
  public void on_conf_creating(String acc_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_conf_creating(nativeHandle, this, acc_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_conf_creatingSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id);
  }

  /**
   * Four ints sit between acc_id and password; schedule_id and conference_id are ints here, while
   * call events take their call_id mostly as a String.
   */
  public void on_conf_created(String acc_id, int code, int schedule_id, int conference_id, int meeting_limit, String password) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_conf_created(nativeHandle, this, acc_id, code, schedule_id, conference_id, meeting_limit, password);
    else
      PjsuaApiJNI.PjsuaCbApi_on_conf_createdSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id, code, schedule_id, conference_id, meeting_limit, password);
  }

  public void on_conf_join_failed(String acc_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_conf_join_failed(nativeHandle, this, acc_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_conf_join_failedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id);
  }

  public void on_conf_i_was_removed(String acc_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_conf_i_was_removed(nativeHandle, this, acc_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_conf_i_was_removedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id);
  }

  public void on_conf_get_meet_launchlink_failed(String acc_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_conf_get_meet_launchlink_failed(nativeHandle, this, acc_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_conf_get_meet_launchlink_failedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id);
  }

  public void on_conf_start_getting_launchlink(String acc_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_conf_start_getting_launchlink(nativeHandle, this, acc_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_conf_start_getting_launchlinkSwigExplicitPjsuaCbApi(nativeHandle, this, acc_id);
  }

  /**
   * call_id is the int that the call functions take, while several other call callbacks pass a
   * String call_id.
   */
  public void on_call_calling(String uri, String display_name, int call_id, int is_video) {
    // Same exact-class test as every other event; is_video is forwarded as an int flag without
    // conversion.
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_calling(nativeHandle, this, uri, display_name, call_id, is_video);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_callingSwigExplicitPjsuaCbApi(nativeHandle, this, uri, display_name, call_id, is_video);
  }

  /**
   * Three int capability flags follow the String call_id and reach native code exactly as passed.
   */
  public void on_call_sending_invite(String call_id, int remote_has_sharing_support, int remote_has_switch_rtp_support, int remote_has_msg_resp_support) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_sending_invite(nativeHandle, this, call_id, remote_has_sharing_support, remote_has_switch_rtp_support, remote_has_msg_resp_support);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_sending_inviteSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, remote_has_sharing_support, remote_has_switch_rtp_support, remote_has_msg_resp_support);
  }

  /**
   * Same signature as on_call_calling(), with an int call_id; only the entry point names differ.
   */
  public void on_call_incoming_call(String uri, String display_name, int call_id, int is_video) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_incoming_call(nativeHandle, this, uri, display_name, call_id, is_video);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_incoming_callSwigExplicitPjsuaCbApi(nativeHandle, this, uri, display_name, call_id, is_video);
  }

  public void on_call_connected(String uri, int call_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_connected(nativeHandle, this, uri, call_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_connectedSwigExplicitPjsuaCbApi(nativeHandle, this, uri, call_id);
  }

  /**
   * Eight arguments: duration as an int next to duration_text and billable_duration_text as
   * Strings; this method computes nothing from duration, so the number and the texts travel
   * separately.
   */
  public void on_call_disconnected(String uri, int call_id, int duration, String status_text, int missed, int state, String duration_text, String billable_duration_text) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_disconnected(nativeHandle, this, uri, call_id, duration, status_text, missed, state, duration_text, billable_duration_text);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_disconnectedSwigExplicitPjsuaCbApi(nativeHandle, this, uri, call_id, duration, status_text, missed, state, duration_text, billable_duration_text);
  }

  public void on_call_connecting(String uri, int call_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_connecting(nativeHandle, this, uri, call_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_connectingSwigExplicitPjsuaCbApi(nativeHandle, this, uri, call_id);
  }

  /**
   * status_code and classify_call_rel_cause_code are two separate ints; neither is mapped or
   * checked here.
   */
  public void on_call_failed(String call_id, int status_code, int classify_call_rel_cause_code) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_failed(nativeHandle, this, call_id, status_code, classify_call_rel_cause_code);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_failedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, status_code, classify_call_rel_cause_code);
  }

  public void on_call_declined(String call_id, int status_code, String reason_text) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_declined(nativeHandle, this, call_id, status_code, reason_text);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_declinedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, status_code, reason_text);
  }

  /**
   * is_incoming is an int flag; no boolean conversion happens before the native call.
   */
  public void on_call_cancelled(String call_id, int is_incoming) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_cancelled(nativeHandle, this, call_id, is_incoming);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_cancelledSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, is_incoming);
  }

  /**
   * duration as an int and duration_text as a String are both forwarded; the text is not derived
   * from the number in this method.
   */
  public void on_call_timer_event(String uri, int call_id, int duration, String duration_text) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_timer_event(nativeHandle, this, uri, call_id, duration, duration_text);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_timer_eventSwigExplicitPjsuaCbApi(nativeHandle, this, uri, call_id, duration, duration_text);
  }

  /**
   * conference_id and service_key_number are ints beside the String call_id and callee_number.
   */
  public void on_call_ended(String call_id, int conference_id, int service_key_number, String callee_number) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_ended(nativeHandle, this, call_id, conference_id, service_key_number, callee_number);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_endedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, conference_id, service_key_number, callee_number);
  }

  public void on_call_missed(String call_id, int is_video) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_missed(nativeHandle, this, call_id, is_video);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_missedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, is_video);
  }

  /**
   * exceed_count and exceed_restriction_minutes pass through unchanged; no arithmetic on them
   * happens here.
   */
  public void on_call_time_reach_limitted(String call_id, int exceed_count, int exceed_restriction_minutes) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_time_reach_limitted(nativeHandle, this, call_id, exceed_count, exceed_restriction_minutes);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_time_reach_limittedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, exceed_count, exceed_restriction_minutes);
  }

  public void on_call_finished(String call_id, int dest_status) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_finished(nativeHandle, this, call_id, dest_status);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_finishedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, dest_status);
  }

  /**
   * Same two-argument signature as on_call_finished(); the method name alone selects the native
   * entry.
   */
  public void on_call_failed_due_to_no_rtp_sent(String call_id, int dest_status) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_failed_due_to_no_rtp_sent(nativeHandle, this, call_id, dest_status);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_failed_due_to_no_rtp_sentSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, dest_status);
  }

  public void on_call_incoming_conf_call(String call_id, String src_uri, int call_type) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_incoming_conf_call(nativeHandle, this, call_id, src_uri, call_type);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_incoming_conf_callSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, src_uri, call_type);
  }

  /**
   * call_state and call_media_state are ints forwarded together, in that order.
   */
  public void on_call_video_stream_destroyed(String call_id, int call_state, int call_media_state) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_video_stream_destroyed(nativeHandle, this, call_id, call_state, call_media_state);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_video_stream_destroyedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, call_state, call_media_state);
  }

  /**
   * data arrives as a String with a separate long data_len; this method does not compare the
   * length of data with data_len.
   */
  public void on_call_video_data_rx(String uri, int call_id, String data, long data_len) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_call_video_data_rx(nativeHandle, this, uri, call_id, data, data_len);
    else
      PjsuaApiJNI.PjsuaCbApi_on_call_video_data_rxSwigExplicitPjsuaCbApi(nativeHandle, this, uri, call_id, data, data_len);
  }

  /**
   * remote_has_ns is an int flag, the same name on_share_connected() carries.
   */
  public void on_share_sending_invite(String call_id, String call_uri, int remote_has_ns) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_share_sending_invite(nativeHandle, this, call_id, call_uri, remote_has_ns);
    else
      PjsuaApiJNI.PjsuaCbApi_on_share_sending_inviteSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, call_uri, remote_has_ns);
  }

  public void on_share_incoming_sharing(String call_id, String call_uri, int local_srv_ind) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_share_incoming_sharing(nativeHandle, this, call_id, call_uri, local_srv_ind);
    else
      PjsuaApiJNI.PjsuaCbApi_on_share_incoming_sharingSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, call_uri, local_srv_ind);
  }

  public void on_share_connected(String call_id, int remote_has_ns) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_share_connected(nativeHandle, this, call_id, remote_has_ns);
    else
      PjsuaApiJNI.PjsuaCbApi_on_share_connectedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, remote_has_ns);
  }

  /**
   * stop_reason is forwarded as a plain int.
   */
  public void on_share_finished(String call_id, int stop_reason) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_share_finished(nativeHandle, this, call_id, stop_reason);
    else
      PjsuaApiJNI.PjsuaCbApi_on_share_finishedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, stop_reason);
  }

  /**
   * invite_id is a String and file_size an int here, the same types on_file_sending_invite() uses
   * in a different order.
   */
  public void on_file_incoming(String call_id, String from_uri, int format_type, String invite_id, String file_name, int file_size) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_incoming(nativeHandle, this, call_id, from_uri, format_type, invite_id, file_name, file_size);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_incomingSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, from_uri, format_type, invite_id, file_name, file_size);
  }

  /**
   * bytes_sent and file_size are passed as given; this code computes no percentage from them.
   */
  public void on_file_sent_progress(String uri, int call_id, String file_id, int bytes_sent, int file_size) {
    // Both ints reach native code in the order bytes_sent, file_size.
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_sent_progress(nativeHandle, this, uri, call_id, file_id, bytes_sent, file_size);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_sent_progressSwigExplicitPjsuaCbApi(nativeHandle, this, uri, call_id, file_id, bytes_sent, file_size);
  }

  /**
   * Mirror of on_file_sent_progress() with bytes_received in place of bytes_sent; the same
   * five-argument shape.
   */
  public void on_file_received_progress(String uri, int call_id, String file_id, int bytes_received, int file_size) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_received_progress(nativeHandle, this, uri, call_id, file_id, bytes_received, file_size);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_received_progressSwigExplicitPjsuaCbApi(nativeHandle, this, uri, call_id, file_id, bytes_received, file_size);
  }

  public void on_file_reading_failed(String call_id, int send_error_code) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_reading_failed(nativeHandle, this, call_id, send_error_code);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_reading_failedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, send_error_code);
  }

  /**
   * Same shape as on_file_reading_failed(); only the method name differs.
   */
  public void on_file_writing_failed(String call_id, int send_error_code) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_writing_failed(nativeHandle, this, call_id, send_error_code);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_writing_failedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, send_error_code);
  }

  /**
   * invite_id is an int here, while on_file_incoming() takes it as a String.
   */
  public void on_file_remote_cancelled(String call_id, int invite_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_remote_cancelled(nativeHandle, this, call_id, invite_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_remote_cancelledSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, invite_id);
  }

  /**
   * invite_id is an int as in on_file_remote_cancelled(), with reason_text added last.
   */
  public void on_file_remote_declined(String call_id, int invite_id, String reason_text) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_remote_declined(nativeHandle, this, call_id, invite_id, reason_text);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_remote_declinedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, invite_id, reason_text);
  }

  /**
   * result_code is the last argument here, while on_file_received() uses the same slot for
   * status_code.
   */
  public void on_file_sent(String uri, int call_id, String msg_id, String file_id, int result_code) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_sent(nativeHandle, this, uri, call_id, msg_id, file_id, result_code);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_sentSwigExplicitPjsuaCbApi(nativeHandle, this, uri, call_id, msg_id, file_id, result_code);
  }

  public void on_file_received(String uri, int call_id, String msg_id, String file_id, int status_code) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_received(nativeHandle, this, uri, call_id, msg_id, file_id, status_code);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_receivedSwigExplicitPjsuaCbApi(nativeHandle, this, uri, call_id, msg_id, file_id, status_code);
  }

  /**
   * invite_id comes last and is a String, matching on_file_incoming() rather than the cancelled
   * and declined events.
   */
  public void on_file_sending_invite(String call_id, int file_size, String to_uri, String invite_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_sending_invite(nativeHandle, this, call_id, file_size, to_uri, invite_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_sending_inviteSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, file_size, to_uri, invite_id);
  }

  /**
   * byte_sent is forwarded unchanged; nothing here relates it to any earlier progress event.
   */
  public void on_file_transfering_failed(String call_id, int byte_sent) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_transfering_failed(nativeHandle, this, call_id, byte_sent);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_transfering_failedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, byte_sent);
  }

  public void on_file_sending_invite_failed_due_to_policy(String call_id, int reason_code, String from_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_file_sending_invite_failed_due_to_policy(nativeHandle, this, call_id, reason_code, from_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_file_sending_invite_failed_due_to_policySwigExplicitPjsuaCbApi(nativeHandle, this, call_id, reason_code, from_uri);
  }

  /**
   * Twelve arguments; item_unix_time is the only long, so it must keep its position between
   * item_metadata and item_dir for the positional native call.
   */
  public void on_db_chat_item_added(String item_global_id, String item_call_id, String item_call_uri, String item_call_name, String item_fingerprint, String item_time, String item_message, String item_metadata, long item_unix_time, int item_dir, int item_is_pending, int chat_type) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_chat_item_added(nativeHandle, this, item_global_id, item_call_id, item_call_uri, item_call_name, item_fingerprint, item_time, item_message, item_metadata, item_unix_time, item_dir, item_is_pending, chat_type);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_chat_item_addedSwigExplicitPjsuaCbApi(nativeHandle, this, item_global_id, item_call_id, item_call_uri, item_call_name, item_fingerprint, item_time, item_message, item_metadata, item_unix_time, item_dir, item_is_pending, chat_type);
  }

  /**
   * item_is_pending is an int flag, the same name used in the added and loaded chat item events.
   */
  public void on_db_chat_item_state_changed(String item_global_id, String item_call_id, int item_is_pending) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_chat_item_state_changed(nativeHandle, this, item_global_id, item_call_id, item_is_pending);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_chat_item_state_changedSwigExplicitPjsuaCbApi(nativeHandle, this, item_global_id, item_call_id, item_is_pending);
  }

  /**
   * item_u8buf is unwrapped to a raw address by SWIGTYPE_p_pj_uint8_t.getCPtr(); data_size travels
   * separately and is not checked against the buffer here.
   */
  public void on_db_avatar_item_added(String item_sip_uri, SWIGTYPE_p_pj_uint8_t item_u8buf, int data_size) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_avatar_item_added(nativeHandle, this, item_sip_uri, SWIGTYPE_p_pj_uint8_t.getCPtr(item_u8buf), data_size);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_avatar_item_addedSwigExplicitPjsuaCbApi(nativeHandle, this, item_sip_uri, SWIGTYPE_p_pj_uint8_t.getCPtr(item_u8buf), data_size);
  }

  /**
   * item_acc_id is the int form of an account id; the two item_need_ flags are ints passed
   * unchanged.
   */
  public void on_db_acc_loaded(int item_acc_id, String item_realm, String item_acc_uri, String item_proxy_uri, String item_username, String item_password, int item_need_relogin, int item_need_update_acc) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_acc_loaded(nativeHandle, this, item_acc_id, item_realm, item_acc_uri, item_proxy_uri, item_username, item_password, item_need_relogin, item_need_update_acc);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_acc_loadedSwigExplicitPjsuaCbApi(nativeHandle, this, item_acc_id, item_realm, item_acc_uri, item_proxy_uri, item_username, item_password, item_need_relogin, item_need_update_acc);
  }

  /**
   * Thirteen arguments, with is_conf_group, counter and is_sending_friend_request as the only
   * ints.
   */
  public void on_db_contact_loaded(String group_string_id, String group_name, String avatar_url, int is_conf_group, String phone, String mobile_phone, String home_phone, String work_phone, String acc_status, String motto, String caller_id_name, int counter, int is_sending_friend_request) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_contact_loaded(nativeHandle, this, group_string_id, group_name, avatar_url, is_conf_group, phone, mobile_phone, home_phone, work_phone, acc_status, motto, caller_id_name, counter, is_sending_friend_request);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_contact_loadedSwigExplicitPjsuaCbApi(nativeHandle, this, group_string_id, group_name, avatar_url, is_conf_group, phone, mobile_phone, home_phone, work_phone, acc_status, motto, caller_id_name, counter, is_sending_friend_request);
  }

  /**
   * Parameterless event with the same dispatch as the rest.
   */
  public void on_db_all_contact_loaded() {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_all_contact_loaded(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_all_contact_loadedSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  /**
   * Identical parameter list to on_db_chat_item_added(); only the entry point names differ.
   */
  public void on_db_chat_item_loaded(String item_global_id, String item_call_id, String item_call_uri, String item_call_name, String item_fingerprint, String item_time, String item_message, String item_metadata, long item_unix_time, int item_dir, int item_is_pending, int chat_type) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_chat_item_loaded(nativeHandle, this, item_global_id, item_call_id, item_call_uri, item_call_name, item_fingerprint, item_time, item_message, item_metadata, item_unix_time, item_dir, item_is_pending, chat_type);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_chat_item_loadedSwigExplicitPjsuaCbApi(nativeHandle, this, item_global_id, item_call_id, item_call_uri, item_call_name, item_fingerprint, item_time, item_message, item_metadata, item_unix_time, item_dir, item_is_pending, chat_type);
  }

  public void on_db_all_chat_item_loaded(String acc_uri, String chat_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_all_chat_item_loaded(nativeHandle, this, acc_uri, chat_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_all_chat_item_loadedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_uri, chat_uri);
  }

  /**
   * Matches on_db_chat_item_loaded() except that the eleventh argument is chat_pending_count in
   * place of item_is_pending.
   */
  public void on_db_recent_item_loaded(String item_global_id, String item_call_id, String item_call_uri, String item_call_name, String item_fingerprint, String item_time, String item_message, String item_metadata, long item_unix_time, int item_dir, int chat_pending_count, int chat_type) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_recent_item_loaded(nativeHandle, this, item_global_id, item_call_id, item_call_uri, item_call_name, item_fingerprint, item_time, item_message, item_metadata, item_unix_time, item_dir, chat_pending_count, chat_type);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_recent_item_loadedSwigExplicitPjsuaCbApi(nativeHandle, this, item_global_id, item_call_id, item_call_uri, item_call_name, item_fingerprint, item_time, item_message, item_metadata, item_unix_time, item_dir, chat_pending_count, chat_type);
  }

  public void on_db_all_recent_item_loaded(String acc_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_all_recent_item_loaded(nativeHandle, this, acc_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_all_recent_item_loadedSwigExplicitPjsuaCbApi(nativeHandle, this, acc_uri);
  }

  /**
   * result and updated_count are ints on either side of the String chat_uri.
   */
  public void on_db_chat_was_read(int result, String chat_uri, int updated_count) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_db_chat_was_read(nativeHandle, this, result, chat_uri, updated_count);
    else
      PjsuaApiJNI.PjsuaCbApi_on_db_chat_was_readSwigExplicitPjsuaCbApi(nativeHandle, this, result, chat_uri, updated_count);
  }

  /**
   * download_size is a long, while result and download_need_boot are ints; all six go across as
   * given.
   */
  public void on_app_up_check_for_update_result(int result, String msg, String url, long download_size, String download_crypto_method, int download_need_boot) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_app_up_check_for_update_result(nativeHandle, this, result, msg, url, download_size, download_crypto_method, download_need_boot);
    else
      PjsuaApiJNI.PjsuaCbApi_on_app_up_check_for_update_resultSwigExplicitPjsuaCbApi(nativeHandle, this, result, msg, url, download_size, download_crypto_method, download_need_boot);
  }

  public void on_app_up_downloading_update_started(int forced) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_app_up_downloading_update_started(nativeHandle, this, forced);
    else
      PjsuaApiJNI.PjsuaCbApi_on_app_up_downloading_update_startedSwigExplicitPjsuaCbApi(nativeHandle, this, forced);
  }

  /**
   * received and total are longs forwarded as given; no progress ratio is computed here, so a
   * total of 0 causes no division in this method.
   */
  public void on_app_up_downloading_update_progress(long received, long total) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_app_up_downloading_update_progress(nativeHandle, this, received, total);
    else
      PjsuaApiJNI.PjsuaCbApi_on_app_up_downloading_update_progressSwigExplicitPjsuaCbApi(nativeHandle, this, received, total);
  }

  public void on_app_up_downloading_update_done(int result, String file_path) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_app_up_downloading_update_done(nativeHandle, this, result, file_path);
    else
      PjsuaApiJNI.PjsuaCbApi_on_app_up_downloading_update_doneSwigExplicitPjsuaCbApi(nativeHandle, this, result, file_path);
  }

  /**
   * A single String argument, with the same dispatch rule as the other events.
   */
  public void on_jira_update_attachment(String remote_zip) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_jira_update_attachment(nativeHandle, this, remote_zip);
    else
      PjsuaApiJNI.PjsuaCbApi_on_jira_update_attachmentSwigExplicitPjsuaCbApi(nativeHandle, this, remote_zip);
  }

  public void on_license_trial_expired() {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_license_trial_expired(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_license_trial_expiredSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  /**
   * max_allow_account is a String here, not an int, so any numeric reading is left to the
   * override.
   */
  public void on_license_activation_result(int result, String user_name, String max_allow_account, String err_msg) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_license_activation_result(nativeHandle, this, result, user_name, max_allow_account, err_msg);
    else
      PjsuaApiJNI.PjsuaCbApi_on_license_activation_resultSwigExplicitPjsuaCbApi(nativeHandle, this, result, user_name, max_allow_account, err_msg);
  }

  /**
   * Three ints forwarded in the order audio_level, is_playing_tone, last_used_qos_type.
   */
  public void on_dev_audio_capture_level_updated(int audio_level, int is_playing_tone, int last_used_qos_type) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_dev_audio_capture_level_updated(nativeHandle, this, audio_level, is_playing_tone, last_used_qos_type);
    else
      PjsuaApiJNI.PjsuaCbApi_on_dev_audio_capture_level_updatedSwigExplicitPjsuaCbApi(nativeHandle, this, audio_level, is_playing_tone, last_used_qos_type);
  }

  public void on_app_initiated() {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_app_initiated(nativeHandle, this);
    else
      PjsuaApiJNI.PjsuaCbApi_on_app_initiatedSwigExplicitPjsuaCbApi(nativeHandle, this);
  }

  /**
   * is_timed_out is an int flag; j_obj is unwrapped to a raw address the same way as in
   * on_im_item_added().
   */
  public void on_abs_search_result(int is_timed_out, SWIGTYPE_p_void j_obj) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_abs_search_result(nativeHandle, this, is_timed_out, SWIGTYPE_p_void.getCPtr(j_obj));
    else
      PjsuaApiJNI.PjsuaCbApi_on_abs_search_resultSwigExplicitPjsuaCbApi(nativeHandle, this, is_timed_out, SWIGTYPE_p_void.getCPtr(j_obj));
  }

  /**
   * Returns void like every event method here, so the only effect visible in this method is the
   * native call with type and src_str.
   */
  public void cb_convert_string(String type, String src_str) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_cb_convert_string(nativeHandle, this, type, src_str);
    else
      PjsuaApiJNI.PjsuaCbApi_cb_convert_stringSwigExplicitPjsuaCbApi(nativeHandle, this, type, src_str);
  }

  public void on_im_info_received(String call_id, String info_type, String to_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_info_received(nativeHandle, this, call_id, info_type, to_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_info_receivedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id, info_type, to_uri);
  }

  /**
   * Only call_id is passed along with the handle and this.
   */
  public void on_im_bye_received(String call_id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_im_bye_received(nativeHandle, this, call_id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_im_bye_receivedSwigExplicitPjsuaCbApi(nativeHandle, this, call_id);
  }

  /**
   * Three Strings forwarded in the order displayName, password, username.
   */
  public void on_signup_successed(String displayName, String password, String username) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_signup_successed(nativeHandle, this, displayName, password, username);
    else
      PjsuaApiJNI.PjsuaCbApi_on_signup_successedSwigExplicitPjsuaCbApi(nativeHandle, this, displayName, password, username);
  }

  public void on_signup_failed(String password) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_signup_failed(nativeHandle, this, password);
    else
      PjsuaApiJNI.PjsuaCbApi_on_signup_failedSwigExplicitPjsuaCbApi(nativeHandle, this, password);
  }

  public void on_sms_sent(String to_number) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_sms_sent(nativeHandle, this, to_number);
    else
      PjsuaApiJNI.PjsuaCbApi_on_sms_sentSwigExplicitPjsuaCbApi(nativeHandle, this, to_number);
  }

  /**
   * Same single-String shape as on_sms_sent(); the method name alone picks the native entry.
   */
  public void on_sms_sening_failed(String to_number) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_sms_sening_failed(nativeHandle, this, to_number);
    else
      PjsuaApiJNI.PjsuaCbApi_on_sms_sening_failedSwigExplicitPjsuaCbApi(nativeHandle, this, to_number);
  }

  /**
   * added_duration is a long; sip_uri is the fifth argument that on_paypal_topup_failed() does not
   * carry.
   */
  public void on_paypal_topup_successed(int request_status_code, long added_duration, String phone_number, String status_desc, String sip_uri) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_paypal_topup_successed(nativeHandle, this, request_status_code, added_duration, phone_number, status_desc, sip_uri);
    else
      PjsuaApiJNI.PjsuaCbApi_on_paypal_topup_successedSwigExplicitPjsuaCbApi(nativeHandle, this, request_status_code, added_duration, phone_number, status_desc, sip_uri);
  }

  public void on_paypal_topup_failed(int request_status_code, long added_duration, String phone_number, String status_desc) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_paypal_topup_failed(nativeHandle, this, request_status_code, added_duration, phone_number, status_desc);
    else
      PjsuaApiJNI.PjsuaCbApi_on_paypal_topup_failedSwigExplicitPjsuaCbApi(nativeHandle, this, request_status_code, added_duration, phone_number, status_desc);
  }

  public void on_facebook_find_id_result(String email, String id) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_facebook_find_id_result(nativeHandle, this, email, id);
    else
      PjsuaApiJNI.PjsuaCbApi_on_facebook_find_id_resultSwigExplicitPjsuaCbApi(nativeHandle, this, email, id);
  }

  /**
   * Three Strings forwarded in the order id, host_name, ip.
   */
  public void on_facebook_resolve_ip_result(String id, String host_name, String ip) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_facebook_resolve_ip_result(nativeHandle, this, id, host_name, ip);
    else
      PjsuaApiJNI.PjsuaCbApi_on_facebook_resolve_ip_resultSwigExplicitPjsuaCbApi(nativeHandle, this, id, host_name, ip);
  }

  /**
   * Two Strings forwarded in order; this method itself does no file system work.
   */
  public void on_fwapp_zip_dir(String fwapp_root_folder, String zip_file_name) {
    if (getClass() == PjsuaCbApi.class)
      PjsuaApiJNI.PjsuaCbApi_on_fwapp_zip_dir(nativeHandle, this, fwapp_root_folder, zip_file_name);
    else
      PjsuaApiJNI.PjsuaCbApi_on_fwapp_zip_dirSwigExplicitPjsuaCbApi(nativeHandle, this, fwapp_root_folder, zip_file_name);
  }

  /**
   * Creates the native object, takes ownership with true, then connects the director so native
   * events reach this object and its overrides.
   */
  public PjsuaCbApi() {
    // Has to run first: director_connect below reads nativeHandle and memoryOwned, which only the
    // protected constructor sets.
    this(PjsuaApiJNI.new_PjsuaCbApi(), true);
    PjsuaApiJNI.PjsuaCbApi_director_connect(this, nativeHandle, memoryOwned, true);
  }

}
