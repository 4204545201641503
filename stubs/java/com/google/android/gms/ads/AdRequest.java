package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest; the same as b_2.
 */
public class AdRequest extends b_2 {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
