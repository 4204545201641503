package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request under the obfuscated name some callers use
 * (AdRequest is the same under its own name). Built by a, whose a() is build().
 */
public class b_2 {
    public static final class a {
        public b_2 a() {
            return new b_2();
        }
    }
}
