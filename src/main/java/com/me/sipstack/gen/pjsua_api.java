/*
 * Wraps one native pjsua_api struct held as a long pointer, and reads and writes its cfg and cb
 * members through PjsuaApiJNI calls. The public constructor creates a struct that this object
 * owns. delete() hands an owned struct to delete_pjsua_api and zeroes the pointer, and finalize()
 * also calls delete().
 */
package com.me.sipstack.gen;

public class pjsua_api {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected pjsua_api(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(pjsua_api obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The method is synchronized and the flags are cleared before the native call, so a second call,
   * whether from finalize() or another thread, finds a zero pointer and releases nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PjsuaApiJNI.delete_pjsua_api(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCfg(pjsua_api_cfg value) {
    PjsuaApiJNI.pjsua_api_cfg_set(swigCPtr, this, pjsua_api_cfg.getCPtr(value), value);
  }

  public pjsua_api_cfg getCfg() {
    long cPtr = PjsuaApiJNI.pjsua_api_cfg_get(swigCPtr, this);
    return (cPtr == 0) ? null : new pjsua_api_cfg(cPtr, false);
  }

  public void setCb(pjsua_api_cb value) {
    PjsuaApiJNI.pjsua_api_cb_set(swigCPtr, this, pjsua_api_cb.getCPtr(value), value);
  }

  public pjsua_api_cb getCb() {
    long cPtr = PjsuaApiJNI.pjsua_api_cb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new pjsua_api_cb(cPtr, false);
  }

  public pjsua_api() {
    this(PjsuaApiJNI.new_pjsua_api(), true);
  }

}
