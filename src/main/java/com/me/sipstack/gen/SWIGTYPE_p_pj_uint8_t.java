/*
 * Boxes a native address in a long, zero by default, which getCPtr returns, or zero for a null
 * wrapper.
 */
package com.me.sipstack.gen;

public class SWIGTYPE_p_pj_uint8_t {
  private long swigCPtr;

  protected SWIGTYPE_p_pj_uint8_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pj_uint8_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_pj_uint8_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
