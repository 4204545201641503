/*
 * Wraps a native pjsua_api_cfg struct held by pointer, exposing its cfg_table and
 * is_enable_built_in_db members through PjsuaApiJNI accessors. An object made by the public
 * constructor owns its struct and passes it to delete_pjsua_api_cfg once. Wrappers built by other
 * getters, such as pjsua_api.getCfg, get ownership false and only drop their pointer.
 */
package com.me.sipstack.gen;

public class pjsua_api_cfg {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected pjsua_api_cfg(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so setters such as pjsua_api.setCfg pass a zero pointer to the
   * native side when given null.
   */
  protected static long getCPtr(pjsua_api_cfg obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PjsuaApiJNI.delete_pjsua_api_cfg(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCfg_table(SWIGTYPE_p_pj_hash_table_t value) {
    PjsuaApiJNI.pjsua_api_cfg_cfg_table_set(swigCPtr, this, SWIGTYPE_p_pj_hash_table_t.getCPtr(value));
  }

  public SWIGTYPE_p_pj_hash_table_t getCfg_table() {
    long cPtr = PjsuaApiJNI.pjsua_api_cfg_cfg_table_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_pj_hash_table_t(cPtr, false);
  }

  public void setIs_enable_built_in_db(SWIGTYPE_p_pj_bool_t value) {
    PjsuaApiJNI.pjsua_api_cfg_is_enable_built_in_db_set(swigCPtr, this, SWIGTYPE_p_pj_bool_t.getCPtr(value));
  }

  public SWIGTYPE_p_pj_bool_t getIs_enable_built_in_db() {
    // The true is the wrapper's unused futureUse flag: SWIGTYPE_p_pj_bool_t has no delete() and
    // frees nothing.
    return new SWIGTYPE_p_pj_bool_t(PjsuaApiJNI.pjsua_api_cfg_is_enable_built_in_db_get(swigCPtr, this), true);
  }

  public pjsua_api_cfg() {
    this(PjsuaApiJNI.new_pjsua_api_cfg(), true);
  }

}
