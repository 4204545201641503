/*
 * Holds a native address as a long with no validation or release at construction; getCPtr returns
 * it unchanged, and a null wrapper produces 0.
 */
package com.me.sipstack.gen;

public class SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char__void(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_q_const__char_int_p_q_const__char_p_q_const__char__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
