/*
 * Wraps a native callback table so Java code can read and write each of its function-pointer slots
 * by address. A pjsua_api_cb keeps the table's address in swigCPtr and records in swigCMemOwn
 * whether it must free that table: the public constructor allocates a fresh table through
 * PjsuaApiJNI and owns it, while the protected one adopts an address obtained elsewhere. Every
 * accessor forwards swigCPtr and the handle itself to a matching PjsuaApiJNI native; setters pass
 * the address unwrapped from a SWIGTYPE_ value, and getters turn the returned address back into a
 * new wrapper or null. delete(), called directly or from finalize, frees an owned table once and
 * then zeroes the address, so all accessors belong before it.
 */
package com.me.sipstack.gen;

/**
 * Instances are thin handles with no Java-side copy of any slot, so every get reads the native
 * table afresh and every set writes straight through. Two handles built around the same address
 * therefore see each other's changes at once.
 */
public class pjsua_api_cb {
	  /**
	   * Native address of the wrapped table; 0 means there is no table. It is 0 after delete() and
	   * is also what getCPtr reports for a null handle. Only the constructor and delete() assign
	   * it, so every accessor uses the same address for the whole life of the handle until
	   * deletion.
	   */
	  private long swigCPtr;
	  /**
	   * True only while this handle is responsible for freeing the table. delete() clears it
	   * before the native free, so a second delete() or a later finalize cannot free the same
	   * address twice. Being protected, it can also be changed by subclasses and by other classes
	   * in this package.
	   */
	  protected boolean swigCMemOwn;

	  /**
	   * Adopts an existing table address. With cMemoryOwn true, this handle frees the table in
	   * delete(); with false, freeing stays with whoever created it. Example: new
	   * pjsua_api_cb(4096, false) followed by delete() calls no native free and only sets swigCPtr
	   * to 0.
	   */
	  protected pjsua_api_cb(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  /**
	   * Unwraps a handle into the raw address that native calls expect. A null handle yields 0
	   * rather than a NullPointerException, and a deleted handle also yields 0 because delete()
	   * zeroed its field. Being static and protected, it can be called by package code without an
	   * instance in hand.
	   */
	  protected static long getCPtr(pjsua_api_cb obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  /**
	   * Calls delete() when the garbage collector finalizes an unreachable handle, so an owned
	   * table that was never deleted explicitly still gets freed. If delete() already ran, this
	   * call does nothing because swigCPtr is 0. The JVM makes no promise about when, or whether,
	   * finalization runs, so code that needs a prompt free should call delete() itself.
	   */
	  @Override
	  protected void finalize() {
	    delete();
	  }

	  /**
	   * Frees the native table at most once and detaches the handle from it. The method is
	   * synchronized, so an explicit call racing the finalizer thread cannot pass the checks below
	   * twice; whichever call comes second finds swigCPtr already 0. Trace: an owned handle at
	   * 4096 frees the table, clears the flag and zeroes the address; a repeat call then finds 0
	   * and returns.
	   */
	  public synchronized void delete() {
	    // Skips everything for a handle that was already deleted or was built around address 0,
	    // which is what makes repeated delete() calls harmless.
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        // Clearing the flag before the native call means that if delete_pjsua_api_cb throws, a
	        // retry will not free the address again: swigCPtr is still nonzero, but ownership is
	        // already false, so the retry only zeroes the field.
	        swigCMemOwn = false;
	        PjsuaApiJNI.delete_pjsua_api_cb(swigCPtr);
	      }
	      // Zeroing also happens for borrowed tables, so a non-owning handle stops referring to
	      // memory it never controlled. After this point any accessor would send address 0 to the
	      // native side, so accessors must not be called after delete().
	      swigCPtr = 0;
	    }
	  }

	  /**
	   * Stores the function address held by value into the on_reg_started slot. Like every setter
	   * here, it hands PjsuaApiJNI three things: the table address, this handle, and the raw
	   * function address. Because this is an argument of the native call, the handle stays
	   * reachable until that call returns, so finalize cannot free the table partway through the
	   * write.
	   */
	  public void setOn_reg_started(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_started_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  /**
	   * Reads the on_reg_started slot back. Like every getter here, it maps a native result of 0
	   * to null, meaning the slot is empty. Any other address is wrapped in a fresh
	   * SWIGTYPE_p_f___void with false as the second argument, so repeated calls return distinct
	   * Java objects for the same address.
	   */
	  public SWIGTYPE_p_f___void getOn_reg_started() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_started_get(swigCPtr, this);
	    // Example: if the slot was never set and the native side returns 0, the caller gets null
	    // and must check for it before use. If the slot holds 4096, two calls give two different
	    // wrapper objects, both built from 4096.
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * on_reg_detecting_server uses the same no-argument function type as on_reg_started. The
	   * compiler therefore accepts a value read from either slot being stored in the other, and
	   * only the native side decides what that function does when it runs.
	   */
	  public void setOn_reg_detecting_server(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_detecting_server_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  /**
	   * Each call builds a new wrapper, so code should not use object identity to test whether
	   * this slot still holds the function it stored earlier.
	   */
	  public SWIGTYPE_p_f___void getOn_reg_detecting_server() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_detecting_server_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * This wrapper type stands for a native function that takes one const char pointer and
	   * returns nothing. Java can move such addresses between slots but has no way to call them
	   * through this class, because no accessor here invokes a slot.
	   */
	  public void setOn_reg_detecting_server_failed(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_detecting_server_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  /**
	   * A null return means the slot holds address 0. Any other value can be passed as is to any
	   * setter in this class that takes SWIGTYPE_p_f_p_q_const__char__void.
	   */
	  public SWIGTYPE_p_f_p_q_const__char__void getOn_reg_detecting_server_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_detecting_server_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * The type takes two const char pointers and two ints. The same type backs
	   * on_reg_redirect_server, on_reg_server_switched, on_call_calling and on_call_incoming_call,
	   * so the compiler will not catch a value meant for one of those slots being stored in
	   * another.
	   */
	  public void setOn_reg_detecting_server_successed(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_detecting_server_successed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  /**
	   * Getters leave the native table unchanged; reading a slot any number of times has no side
	   * effect on the table, and each call allocates only a small Java wrapper, or nothing when
	   * the result is 0.
	   */
	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void getOn_reg_detecting_server_successed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_detecting_server_successed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_reg_sending takes one const char pointer followed by one int. Thirteen slots in this
	   * class share that type, among them on_call_connected, on_share_finished and
	   * on_file_reading_failed, so a value can be moved between any of them without a compile
	   * error.
	   */
	  public void setOn_reg_sending(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_sending_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  /**
	   * Because the getter returns a wrapper type rather than a long, raw addresses stay hidden
	   * from most callers; the only path from a wrapper back to a number is the wrapper's own
	   * getCPtr, used by the setters.
	   */
	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_reg_sending() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_sending_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_reg_state takes two ints. No other slot in this class uses that exact type, so only a
	   * value read from this same slot, or built elsewhere for this signature, fits here.
	   */
	  public void setOn_reg_state(SWIGTYPE_p_f_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_state_set(swigCPtr, this, SWIGTYPE_p_f_int_int__void.getCPtr(value));
	  }

	  /**
	   * A round trip of set then get returns a wrapper built from the address that was stored,
	   * unless native code has rewritten the slot in between.
	   */
	  public SWIGTYPE_p_f_int_int__void getOn_reg_state() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_state_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int__void(cPtr, false);
	  }

	  /**
	   * on_reg_completed is one of ten slots that use the no-argument type, together with
	   * on_reg_started, on_app_initiated and on_license_trial_expired, among others.
	   */
	  public void setOn_reg_completed(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_completed_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f___void getOn_reg_completed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_completed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * on_reg_failed takes two ints followed by a const char pointer. Argument order is part of
	   * the wrapper type, so a function typed int, const char pointer, int, as
	   * on_reg_keepalive_failed uses, is a different type and is rejected here at compile time.
	   */
	  public void setOn_reg_failed(SWIGTYPE_p_f_int_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_failed_set(swigCPtr, this, SWIGTYPE_p_f_int_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_int_p_q_const__char__void getOn_reg_failed() {
	    // The native getter name repeats the slot name with a _get suffix, as every getter here
	    // does; renaming a slot means changing both the Java accessor pair and the two PjsuaApiJNI
	    // natives together.
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_reg_keepalive_failed takes an int, a const char pointer and an int, the same type as
	   * on_db_chat_was_read.
	   */
	  public void setOn_reg_keepalive_failed(SWIGTYPE_p_f_int_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_keepalive_failed_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char_int__void.getCPtr(value));
	  }

	  /**
	   * Returns null for an empty slot, so code that chains a read from this slot into another
	   * setter has to decide first what an absent function should mean.
	   */
	  public SWIGTYPE_p_f_int_p_q_const__char_int__void getOn_reg_keepalive_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_keepalive_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_reg_redirect_server shares its two-pointer, two-int type with on_reg_server_switched
	   * and the two call slots noted earlier.
	   */
	  public void setOn_reg_redirect_server(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_redirect_server_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void getOn_reg_redirect_server() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_redirect_server_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * Setting this slot overwrites any address already stored there; the struct holds exactly
	   * one function per slot, so there is no list of listeners to append to.
	   */
	  public void setOn_reg_server_switched(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_server_switched_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void getOn_reg_server_switched() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_server_switched_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_reg_info_updated takes a const char pointer and two ints. That type is also used by
	   * on_call_failed, on_call_time_reach_limited and on_call_video_stream_destroyed.
	   */
	  public void setOn_reg_info_updated(SWIGTYPE_p_f_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_info_updated_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_int__void getOn_reg_info_updated() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_info_updated_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_reg_sending_relogin has the longest registration signature in this class: six const
	   * char pointers, an int, another const char pointer, then two ints, for ten parameters in
	   * all.
	   */
	  public void setOn_reg_sending_relogin(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_sending_relogin_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  /**
	   * The long wrapper type name is the only record of that ten-parameter order on the Java
	   * side, so a native change to the order needs a matching new wrapper type before this
	   * accessor pair can compile against it.
	   */
	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_p_q_const__char_int_int__void getOn_reg_sending_relogin() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_sending_relogin_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_reg_keepalive_failed_too_many_times takes a single int, the same type that
	   * on_pres_set_phone_number_result uses.
	   */
	  public void setOn_reg_keepalive_failed_too_many_times(SWIGTYPE_p_f_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_keepalive_failed_too_many_times_set(swigCPtr, this, SWIGTYPE_p_f_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int__void getOn_reg_keepalive_failed_too_many_times() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_keepalive_failed_too_many_times_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int__void(cPtr, false);
	  }

	  /**
	   * on_reg_sending_deregister and on_reg_deregistering_done below both take no arguments, so
	   * their setters accept the same wrapper values.
	   */
	  public void setOn_reg_sending_deregister(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_sending_deregister_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f___void getOn_reg_sending_deregister() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_sending_deregister_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * Writes go through even when swigCMemOwn is false: ownership controls only who frees the
	   * table, not whether a borrowed handle may change its slots.
	   */
	  public void setOn_reg_deregistering_done(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_deregistering_done_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f___void getOn_reg_deregistering_done() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_deregistering_done_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * on_pres_basic_contactlist_loaded takes eight parameters: a const char pointer, an int, two
	   * const char pointers, an int, then three more const char pointers.
	   */
	  public void setOn_pres_basic_contactlist_loaded(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_basic_contactlist_loaded_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_pres_basic_contactlist_loaded() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_basic_contactlist_loaded_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_pres_all_contactlist_updated takes no arguments, the same as the other nine slots of
	   * that type.
	   */
	  public void setOn_pres_all_contactlist_updated(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_all_contactlist_updated_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f___void getOn_pres_all_contactlist_updated() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_all_contactlist_updated_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * on_pres_presence_updated has thirteen parameters: two const char pointers, an int, two
	   * const char pointers, an int, then seven const char pointers.
	   */
	  public void setOn_pres_presence_updated(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_presence_updated_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_pres_presence_updated() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_presence_updated_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_pres_provisioning_info_updated takes an int, a const char pointer, an int and two more
	   * const char pointers. No other slot here uses that exact order.
	   */
	  public void setOn_pres_provisioning_info_updated(SWIGTYPE_p_f_int_p_q_const__char_int_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_provisioning_info_updated_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char_int_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char_int_p_q_const__char_p_q_const__char__void getOn_pres_provisioning_info_updated() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_provisioning_info_updated_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char_int_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_call_sending_invite takes a const char pointer and three ints, the same type as
	   * on_call_video_cap_stream_update.
	   */
	  public void setOn_call_sending_invite(SWIGTYPE_p_f_p_q_const__char_int_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_sending_invite_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_int_int__void getOn_call_sending_invite() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_sending_invite_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_int_int__void(cPtr, false);
	  }

	  /**
	   * on_call_calling and on_call_incoming_call below both use the two-pointer, two-int type, so
	   * each must be set with its own intended function, because the compiler cannot tell them
	   * apart.
	   */
	  public void setOn_call_calling(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_calling_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void getOn_call_calling() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_calling_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * Each setter is a single native write with no Java-side locking; concurrent setters on one
	   * handle race only on the native side, and delete() being synchronized does not serialize
	   * them.
	   */
	  public void setOn_call_incoming_call(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_incoming_call_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void getOn_call_incoming_call() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_incoming_call_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_call_declined takes a const char pointer, an int and a const char pointer, the same
	   * type as on_file_remote_declined and on_file_sending_invite_failed_due_to_policy.
	   */
	  public void setOn_call_declined(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_declined_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void getOn_call_declined() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_declined_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_call_remote_canceled, on_call_connected and on_call_connecting all use the
	   * pointer-plus-int type that thirteen slots share.
	   */
	  public void setOn_call_remote_canceled(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_remote_canceled_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_call_remote_canceled() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_remote_canceled_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  public void setOn_call_connected(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_connected_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_call_connected() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_connected_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_call_disconnected takes eight parameters: a const char pointer, an int, a long, a const
	   * char pointer, two ints, then two const char pointers.
	   */
	  public void setOn_call_disconnected(SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char_int_int_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_disconnected_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char_int_int_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  /**
	   * The getter hands back the wrapper type that names that eight-parameter order, so whatever
	   * receives it can only pass it on to a setter of the same type.
	   */
	  public SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char_int_int_p_q_const__char_p_q_const__char__void getOn_call_disconnected() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_disconnected_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char_int_int_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_call_connecting(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_connecting_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_call_connecting() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_connecting_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_call_invite_from_new_contact takes one const char pointer. Sixteen slots in this class
	   * share that type, from on_reg_detecting_server_failed to on_sms_sening_failed.
	   */
	  public void setOn_call_invite_from_new_contact(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_invite_from_new_contact_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_call_invite_from_new_contact() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_invite_from_new_contact_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_call_failed shares its pointer, int, int type with on_reg_info_updated and two other
	   * call slots.
	   */
	  public void setOn_call_failed(SWIGTYPE_p_f_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_int__void getOn_call_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_call_missed_call takes the pointer-plus-int type like on_call_finished and
	   * on_call_failed_due_to_no_rtp_sent further on.
	   */
	  public void setOn_call_missed_call(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_missed_call_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_call_missed_call() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_missed_call_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_call_ended and on_call_timer_event both take a const char pointer, an int, a long and a
	   * const char pointer, so their values are interchangeable at compile time.
	   */
	  public void setOn_call_ended(SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_ended_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char__void getOn_call_ended() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_ended_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * The timer slot's getter below returns the same wrapper class as on_call_ended's getter, so
	   * code that compares these two slots must compare the wrapped addresses, not the types.
	   */
	  public void setOn_call_timer_event(SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_timer_event_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char__void getOn_call_timer_event() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_timer_event_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_long_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_call_time_reach_limited uses the pointer, int, int type shared with on_call_failed.
	   */
	  public void setOn_call_time_reach_limited(SWIGTYPE_p_f_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_time_reach_limited_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_int__void getOn_call_time_reach_limited() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_time_reach_limited_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_call_finished is a separate slot from on_call_ended even though they sit side by side;
	   * each setter writes only its own field of the native table.
	   */
	  public void setOn_call_finished(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_finished_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_call_finished() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_finished_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_call_failed_due_to_no_rtp_sent takes one const char pointer and one int.
	   */
	  public void setOn_call_failed_due_to_no_rtp_sent(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_failed_due_to_no_rtp_sent_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_call_failed_due_to_no_rtp_sent() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_failed_due_to_no_rtp_sent_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_call_video_stream_destroyed takes a const char pointer and two ints, unlike
	   * on_video_stream_destroyed below, which takes two unsigned longs.
	   */
	  public void setOn_call_video_stream_destroyed(SWIGTYPE_p_f_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_video_stream_destroyed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_int__void getOn_call_video_stream_destroyed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_video_stream_destroyed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_call_video_cap_stream_update shares its pointer and three ints type with
	   * on_call_sending_invite.
	   */
	  public void setOn_call_video_cap_stream_update(SWIGTYPE_p_f_p_q_const__char_int_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_video_cap_stream_update_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_int_int__void getOn_call_video_cap_stream_update() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_video_cap_stream_update_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_int_int__void(cPtr, false);
	  }

	  /**
	   * on_video_native_preview_created takes a single unsigned long; no other slot in this class
	   * uses that one-parameter type.
	   */
	  public void setOn_video_native_preview_created(SWIGTYPE_p_f_unsigned_long__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_video_native_preview_created_set(swigCPtr, this, SWIGTYPE_p_f_unsigned_long__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_unsigned_long__void getOn_video_native_preview_created() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_video_native_preview_created_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_unsigned_long__void(cPtr, false);
	  }

	  /**
	   * on_video_stream_destroyed takes two unsigned longs, the same type as
	   * on_app_up_downloading_update_progress.
	   */
	  public void setOn_video_stream_destroyed(SWIGTYPE_p_f_unsigned_long_unsigned_long__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_video_stream_destroyed_set(swigCPtr, this, SWIGTYPE_p_f_unsigned_long_unsigned_long__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_unsigned_long_unsigned_long__void getOn_video_stream_destroyed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_video_stream_destroyed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_unsigned_long_unsigned_long__void(cPtr, false);
	  }

	  /**
	   * on_call_video_data_rx takes a const char pointer, an int, a const void pointer and an
	   * unsigned long; it is the only slot with that order.
	   */
	  public void setOn_call_video_data_rx(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__void_unsigned_long__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_call_video_data_rx_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__void_unsigned_long__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__void_unsigned_long__void getOn_call_video_data_rx() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_call_video_data_rx_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__void_unsigned_long__void(cPtr, false);
	  }

	  /**
	   * on_im_invite_from_new_contact takes a single const char pointer, like
	   * on_call_invite_from_new_contact above.
	   */
	  public void setOn_im_invite_from_new_contact(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_invite_from_new_contact_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_im_invite_from_new_contact() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_invite_from_new_contact_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_inviting_from takes two const char pointers. Ten slots share that type, including
	   * cb_convert_string, whose accessors use a cb_ prefix instead of on_ but follow the same
	   * pattern.
	   */
	  public void setOn_im_inviting_from(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_inviting_from_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getOn_im_inviting_from() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_inviting_from_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_message_sending takes four const char pointers; on_im_message_received below takes
	   * five, so the two are different types and cannot be swapped.
	   */
	  public void setOn_im_message_sending(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_message_sending_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_im_message_sending() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_message_sending_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_im_message_received(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_message_received_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_im_message_received() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_message_received_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_message_delivered and on_im_remote_declined both use the two-pointer type.
	   */
	  public void setOn_im_message_delivered(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_message_delivered_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getOn_im_message_delivered() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_message_delivered_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_sending_message_failed takes three const char pointers, the same type as
	   * on_im_info_received and on_signup_successed.
	   */
	  public void setOn_im_sending_message_failed(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_sending_message_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_im_sending_message_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_sending_message_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_im_remote_declined(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_remote_declined_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getOn_im_remote_declined() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_remote_declined_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_sending_state_changed takes two const char pointers, an int and another const char
	   * pointer; no other slot here has that order.
	   */
	  public void setOn_im_sending_state_changed(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_sending_state_changed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char__void getOn_im_sending_state_changed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_sending_state_changed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_conf_inviting_from is one of the four conf slots in this block that take two const
	   * char pointers.
	   */
	  public void setOn_im_conf_inviting_from(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_conf_inviting_from_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getOn_im_conf_inviting_from() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_conf_inviting_from_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_conf_joined takes a single const char pointer.
	   */
	  public void setOn_im_conf_joined(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_conf_joined_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_im_conf_joined() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_conf_joined_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_conf_member_joined takes two const char pointers and an int. That type is shared
	   * with on_im_conf_member_removed, both share sending and share incoming slots, and two db
	   * chat slots.
	   */
	  public void setOn_im_conf_member_joined(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_conf_member_joined_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void getOn_im_conf_member_joined() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_conf_member_joined_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void(cPtr, false);
	  }

	  public void setOn_im_conf_member_removed(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_conf_member_removed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void getOn_im_conf_member_removed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_conf_member_removed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_im_conf_add_member_successed and on_im_conf_add_member_failed use the same two-pointer
	   * type, so success and failure functions can be swapped by mistake without a compile error.
	   */
	  public void setOn_im_conf_add_member_successed(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_conf_add_member_successed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getOn_im_conf_add_member_successed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_conf_add_member_successed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_im_conf_add_member_failed(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_conf_add_member_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getOn_im_conf_add_member_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_conf_add_member_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_conf_uri_updated takes two const char pointers, like the add-member slots above.
	   */
	  public void setOn_im_conf_uri_updated(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_conf_uri_updated_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getOn_im_conf_uri_updated() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_conf_uri_updated_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_conf_invalid_time takes a single const char pointer.
	   */
	  public void setOn_im_conf_invalid_time(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_conf_invalid_time_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_im_conf_invalid_time() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_conf_invalid_time_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_item_added takes one const void pointer. The getter below rewraps only the function
	   * address; whatever data the function later receives is never seen by this class.
	   */
	  public void setOn_im_item_added(SWIGTYPE_p_f_p_q_const__void__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_item_added_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__void__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__void__void getOn_im_item_added() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_item_added_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__void__void(cPtr, false);
	  }

	  /**
	   * on_im_info_received takes three const char pointers.
	   */
	  public void setOn_im_info_received(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_info_received_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_im_info_received() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_info_received_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_bye_received takes a single const char pointer.
	   */
	  public void setOn_im_bye_received(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_bye_received_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_im_bye_received() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_bye_received_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_im_file_transfering_progress takes two const char pointers, two unsigned longs and an
	   * int; it is the only slot with that order.
	   */
	  public void setOn_im_file_transfering_progress(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_unsigned_long_unsigned_long_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_file_transfering_progress_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_unsigned_long_unsigned_long_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_unsigned_long_unsigned_long_int__void getOn_im_file_transfering_progress() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_file_transfering_progress_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_unsigned_long_unsigned_long_int__void(cPtr, false);
	  }

	  /**
	   * on_im_file_transfering_done takes three const char pointers and two ints.
	   */
	  public void setOn_im_file_transfering_done(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_im_file_transfering_done_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void getOn_im_file_transfering_done() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_im_file_transfering_done_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_conf_creating takes a single const char pointer, like on_conf_join_failed and the other
	   * one-pointer conf slots that follow.
	   */
	  public void setOn_conf_creating(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_conf_creating_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_conf_creating() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_conf_creating_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_conf_created takes a const char pointer, four ints and another const char pointer.
	   */
	  public void setOn_conf_created(SWIGTYPE_p_f_p_q_const__char_int_int_int_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_conf_created_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_int_int_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_int_int_int_p_q_const__char__void getOn_conf_created() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_conf_created_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_int_int_int_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_conf_join_failed(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_conf_join_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_conf_join_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_conf_join_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_conf_i_was_removed takes a single const char pointer.
	   */
	  public void setOn_conf_i_was_removed(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_conf_i_was_removed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_conf_i_was_removed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_conf_i_was_removed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_conf_get_meet_launchlink_failed(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_conf_get_meet_launchlink_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_conf_get_meet_launchlink_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_conf_get_meet_launchlink_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_conf_start_getting_launchlink and on_conf_get_meet_launchlink_failed above share the
	   * one-pointer type.
	   */
	  public void setOn_conf_start_getting_launchlink(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_conf_start_getting_launchlink_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_conf_start_getting_launchlink() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_conf_start_getting_launchlink_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_share_sending_invite and on_share_incoming_sharing take two const char pointers and an
	   * int, the same type as the conf member slots.
	   */
	  public void setOn_share_sending_invite(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_share_sending_invite_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void getOn_share_sending_invite() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_share_sending_invite_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void(cPtr, false);
	  }

	  public void setOn_share_incoming_sharing(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_share_incoming_sharing_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void getOn_share_incoming_sharing() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_share_incoming_sharing_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_share_connected and on_share_finished take a const char pointer and an int.
	   */
	  public void setOn_share_connected(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_share_connected_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_share_connected() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_share_connected_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  public void setOn_share_finished(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_share_finished_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_share_finished() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_share_finished_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_file_incoming takes two const char pointers, an int, two more const char pointers and a
	   * long.
	   */
	  public void setOn_file_incoming(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_long__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_incoming_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_long__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_long__void getOn_file_incoming() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_incoming_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_long__void(cPtr, false);
	  }

	  /**
	   * on_file_sent_progress and on_file_received_progress both take a const char pointer, an
	   * int, a const char pointer and two longs.
	   */
	  public void setOn_file_sent_progress(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_long_long__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_sent_progress_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_long_long__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_long_long__void getOn_file_sent_progress() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_sent_progress_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_long_long__void(cPtr, false);
	  }

	  public void setOn_file_received_progress(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_long_long__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_received_progress_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_long_long__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_long_long__void getOn_file_received_progress() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_received_progress_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_long_long__void(cPtr, false);
	  }

	  /**
	   * on_file_reading_failed, on_file_writing_failed and on_file_remote_cancelled all use the
	   * pointer-plus-int type.
	   */
	  public void setOn_file_reading_failed(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_reading_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_file_reading_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_reading_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  public void setOn_file_writing_failed(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_writing_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_file_writing_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_writing_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  public void setOn_file_remote_cancelled(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_remote_cancelled_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_file_remote_cancelled() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_remote_cancelled_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_file_remote_declined takes a const char pointer, an int and a const char pointer.
	   */
	  public void setOn_file_remote_declined(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_remote_declined_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void getOn_file_remote_declined() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_remote_declined_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_file_sent and on_file_received take a const char pointer, an int, two const char
	   * pointers and an int, so the two setters accept the same values.
	   */
	  public void setOn_file_sent(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_sent_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int__void getOn_file_sent() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_sent_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int__void(cPtr, false);
	  }

	  public void setOn_file_received(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_received_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int__void getOn_file_received() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_received_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_file_sending_invite takes a const char pointer, an int and two const char pointers.
	   */
	  public void setOn_file_sending_invite(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_sending_invite_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char__void getOn_file_sending_invite() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_sending_invite_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_file_transfering_failed uses the pointer-plus-int type.
	   */
	  public void setOn_file_transfering_failed(SWIGTYPE_p_f_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_transfering_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int__void getOn_file_transfering_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_transfering_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_file_sending_invite_failed_due_to_policy shares its pointer, int, pointer type with
	   * on_call_declined.
	   */
	  public void setOn_file_sending_invite_failed_due_to_policy(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_file_sending_invite_failed_due_to_policy_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void getOn_file_sending_invite_failed_due_to_policy() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_file_sending_invite_failed_due_to_policy_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_pres_search_result takes an int and a const char pointer, the same type as the two pres
	   * delete slots and on_app_up_downloading_update_done.
	   */
	  public void setOn_pres_search_result(SWIGTYPE_p_f_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_search_result_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char__void getOn_pres_search_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_search_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_abs_search_result takes an int and a plain void pointer, not a const one, so its type
	   * differs from on_im_item_added and from the other int-first slots.
	   */
	  public void setOn_abs_search_result(SWIGTYPE_p_f_int_p_void__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_abs_search_result_set(swigCPtr, this, SWIGTYPE_p_f_int_p_void__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_void__void getOn_abs_search_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_abs_search_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_void__void(cPtr, false);
	  }

	  /**
	   * on_pres_add_contact_result takes an int and two const char pointers, the same type as
	   * on_pres_create_new_group_result.
	   */
	  public void setOn_pres_add_contact_result(SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_add_contact_result_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char__void getOn_pres_add_contact_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_add_contact_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_pres_set_phone_number_result takes a single int.
	   */
	  public void setOn_pres_set_phone_number_result(SWIGTYPE_p_f_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_set_phone_number_result_set(swigCPtr, this, SWIGTYPE_p_f_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int__void getOn_pres_set_phone_number_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_set_phone_number_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int__void(cPtr, false);
	  }

	  public void setOn_pres_create_new_group_result(SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_create_new_group_result_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char__void getOn_pres_create_new_group_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_create_new_group_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_pres_delete_contact_result and on_pres_delete_group_result share the int plus const
	   * char pointer type.
	   */
	  public void setOn_pres_delete_contact_result(SWIGTYPE_p_f_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_delete_contact_result_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char__void getOn_pres_delete_contact_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_delete_contact_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_pres_delete_group_result(SWIGTYPE_p_f_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_pres_delete_group_result_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char__void getOn_pres_delete_group_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_pres_delete_group_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_db_contact_loaded has thirteen parameters: three const char pointers, an int, seven
	   * const char pointers, then two ints.
	   */
	  public void setOn_db_contact_loaded(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_contact_loaded_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void getOn_db_contact_loaded() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_contact_loaded_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_db_all_contact_loaded takes no arguments.
	   */
	  public void setOn_db_all_contact_loaded(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_all_contact_loaded_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f___void getOn_db_all_contact_loaded() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_all_contact_loaded_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * on_db_chat_item_added takes eight const char pointers, an unsigned long and three ints,
	   * twelve parameters in all, the same type as on_db_chat_item_loaded and
	   * on_db_recent_item_loaded.
	   */
	  public void setOn_db_chat_item_added(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_chat_item_added_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void getOn_db_chat_item_added() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_chat_item_added_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void(cPtr, false);
	  }

	  /**
	   * on_db_chat_item_state_changed takes two const char pointers and an int.
	   */
	  public void setOn_db_chat_item_state_changed(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_chat_item_state_changed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void getOn_db_chat_item_state_changed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_chat_item_state_changed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_db_avatar_item_added takes a const char pointer, a pointer to const pj_uint8_t and an
	   * int; it is the only slot whose type uses pj_uint8_t.
	   */
	  public void setOn_db_avatar_item_added(SWIGTYPE_p_f_p_q_const__char_p_q_const__pj_uint8_t_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_avatar_item_added_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__pj_uint8_t_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__pj_uint8_t_int__void getOn_db_avatar_item_added() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_avatar_item_added_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__pj_uint8_t_int__void(cPtr, false);
	  }

	  /**
	   * on_db_acc_loaded takes an int, five const char pointers and two ints.
	   */
	  public void setOn_db_acc_loaded(SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_acc_loaded_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void getOn_db_acc_loaded() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_acc_loaded_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_int_int__void(cPtr, false);
	  }

	  /**
	   * on_db_chat_item_loaded and on_db_recent_item_loaded below use the same twelve-parameter
	   * type as on_db_chat_item_added.
	   */
	  public void setOn_db_chat_item_loaded(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_chat_item_loaded_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void getOn_db_chat_item_loaded() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_chat_item_loaded_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void(cPtr, false);
	  }

	  /**
	   * on_db_all_chat_item_loaded takes two const char pointers and an int.
	   */
	  public void setOn_db_all_chat_item_loaded(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_all_chat_item_loaded_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void getOn_db_all_chat_item_loaded() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_all_chat_item_loaded_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_int__void(cPtr, false);
	  }

	  public void setOn_db_recent_item_loaded(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_recent_item_loaded_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void getOn_db_recent_item_loaded() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_recent_item_loaded_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_p_q_const__char_unsigned_long_int_int_int__void(cPtr, false);
	  }

	  /**
	   * on_db_all_recent_item_loaded takes a single const char pointer, whereas
	   * on_db_all_contact_loaded takes none.
	   */
	  public void setOn_db_all_recent_item_loaded(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_all_recent_item_loaded_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_db_all_recent_item_loaded() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_all_recent_item_loaded_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_db_chat_was_read takes an int, a const char pointer and an int.
	   */
	  public void setOn_db_chat_was_read(SWIGTYPE_p_f_int_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_db_chat_was_read_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char_int__void getOn_db_chat_was_read() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_db_chat_was_read_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_app_up_check_for_update_result takes an int, two const char pointers, an unsigned long,
	   * a const char pointer and an int.
	   */
	  public void setOn_app_up_check_for_update_result(SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_unsigned_long_p_q_const__char_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_app_up_check_for_update_result_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_unsigned_long_p_q_const__char_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_unsigned_long_p_q_const__char_int__void getOn_app_up_check_for_update_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_app_up_check_for_update_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_unsigned_long_p_q_const__char_int__void(cPtr, false);
	  }

	  /**
	   * on_app_up_downloading_update_started takes a single long, which is signed, unlike the two
	   * unsigned longs of the progress slot below.
	   */
	  public void setOn_app_up_downloading_update_started(SWIGTYPE_p_f_long__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_app_up_downloading_update_started_set(swigCPtr, this, SWIGTYPE_p_f_long__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_long__void getOn_app_up_downloading_update_started() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_app_up_downloading_update_started_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_long__void(cPtr, false);
	  }

	  public void setOn_app_up_downloading_update_progress(SWIGTYPE_p_f_unsigned_long_unsigned_long__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_app_up_downloading_update_progress_set(swigCPtr, this, SWIGTYPE_p_f_unsigned_long_unsigned_long__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_unsigned_long_unsigned_long__void getOn_app_up_downloading_update_progress() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_app_up_downloading_update_progress_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_unsigned_long_unsigned_long__void(cPtr, false);
	  }

	  /**
	   * on_app_up_downloading_update_done takes an int and a const char pointer.
	   */
	  public void setOn_app_up_downloading_update_done(SWIGTYPE_p_f_int_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_app_up_downloading_update_done_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char__void getOn_app_up_downloading_update_done() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_app_up_downloading_update_done_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_jira_update_attachment takes a single const char pointer.
	   */
	  public void setOn_jira_update_attachment(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_jira_update_attachment_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_jira_update_attachment() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_jira_update_attachment_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_license_trial_expired takes no arguments.
	   */
	  public void setOn_license_trial_expired(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_license_trial_expired_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f___void getOn_license_trial_expired() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_license_trial_expired_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * on_license_activation_result takes an int and three const char pointers.
	   */
	  public void setOn_license_activation_result(SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_license_activation_result_set(swigCPtr, this, SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_license_activation_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_license_activation_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_dev_audio_capture_level_updated takes three ints; no other slot here has that type.
	   */
	  public void setOn_dev_audio_capture_level_updated(SWIGTYPE_p_f_int_int_int__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_dev_audio_capture_level_updated_set(swigCPtr, this, SWIGTYPE_p_f_int_int_int__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_int_int__void getOn_dev_audio_capture_level_updated() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_dev_audio_capture_level_updated_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int_int__void(cPtr, false);
	  }

	  /**
	   * The cb_convert_string slot reaches PjsuaApiJNI through natives named
	   * pjsua_api_cb_cb_convert_string_set and _get, with the prefix repeated, so searches for its
	   * natives need the doubled cb.
	   */
	  public void setCb_convert_string(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_cb_convert_string_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getCb_convert_string() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_cb_convert_string_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_app_initiated takes no arguments.
	   */
	  public void setOn_app_initiated(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_app_initiated_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f___void getOn_app_initiated() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_app_initiated_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * on_reg_check_user_state_result takes two const char pointers;
	   * on_reg_check_user_state_all_done below takes none.
	   */
	  public void setOn_reg_check_user_state_result(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_check_user_state_result_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getOn_reg_check_user_state_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_check_user_state_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_reg_check_user_state_all_done(SWIGTYPE_p_f___void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_reg_check_user_state_all_done_set(swigCPtr, this, SWIGTYPE_p_f___void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f___void getOn_reg_check_user_state_all_done() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_reg_check_user_state_all_done_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f___void(cPtr, false);
	  }

	  /**
	   * on_signup_successed takes three const char pointers, and on_signup_failed below takes one.
	   */
	  public void setOn_signup_successed(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_signup_successed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_signup_successed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_signup_successed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_signup_failed(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_signup_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_signup_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_signup_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_sms_sent and on_sms_sening_failed take a single const char pointer each; the second
	   * slot's accessor names are spelled sening and must be used exactly as written.
	   */
	  public void setOn_sms_sent(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_sms_sent_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_sms_sent() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_sms_sent_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_sms_sening_failed(SWIGTYPE_p_f_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_sms_sening_failed_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char__void getOn_sms_sening_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_sms_sening_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_paypal_topup_successed takes an int, an unsigned long and three const char pointers;
	   * the failed slot below drops the last pointer.
	   */
	  public void setOn_paypal_topup_successed(SWIGTYPE_p_f_int_unsigned_long_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_paypal_topup_successed_set(swigCPtr, this, SWIGTYPE_p_f_int_unsigned_long_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_unsigned_long_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_paypal_topup_successed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_paypal_topup_successed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_unsigned_long_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_paypal_topup_failed(SWIGTYPE_p_f_int_unsigned_long_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_paypal_topup_failed_set(swigCPtr, this, SWIGTYPE_p_f_int_unsigned_long_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_int_unsigned_long_p_q_const__char_p_q_const__char__void getOn_paypal_topup_failed() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_paypal_topup_failed_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_unsigned_long_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_facebook_find_id_result takes two const char pointers, and the resolve slot below takes
	   * three.
	   */
	  public void setOn_facebook_find_id_result(SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_facebook_find_id_result_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void getOn_facebook_find_id_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_facebook_find_id_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  public void setOn_facebook_resolve_ip_result(SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_facebook_resolve_ip_result_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void getOn_facebook_resolve_ip_result() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_facebook_resolve_ip_result_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_q_const__char_p_q_const__char__void(cPtr, false);
	  }

	  /**
	   * on_fwapp_zip_dir takes a const char pointer and a non-const char pointer. It is the only
	   * slot in this class with a writable char pointer parameter.
	   */
	  public void setOn_fwapp_zip_dir(SWIGTYPE_p_f_p_q_const__char_p_char__void value) {
	    PjsuaApiJNI.pjsua_api_cb_on_fwapp_zip_dir_set(swigCPtr, this, SWIGTYPE_p_f_p_q_const__char_p_char__void.getCPtr(value));
	  }

	  public SWIGTYPE_p_f_p_q_const__char_p_char__void getOn_fwapp_zip_dir() {
	    long cPtr = PjsuaApiJNI.pjsua_api_cb_on_fwapp_zip_dir_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_q_const__char_p_char__void(cPtr, false);
	  }

	  /**
	   * Allocates a new native table through new_pjsua_api_cb and takes ownership, so delete() or
	   * finalize will free it. Until a setter runs, reading a slot reports whatever the native
	   * allocation left there. If the allocation returns 0, the handle holds 0 and delete() does
	   * nothing.
	   */
	  public pjsua_api_cb() {
	    this(PjsuaApiJNI.new_pjsua_api_cb(), true);
	  }

	}
