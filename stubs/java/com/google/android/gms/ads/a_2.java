package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad listener under the obfuscated name some callers use
 * (AdListener is the same under its own name). a() is called when an ad has loaded and
 * onAdFailedToLoad(int) when none could be loaded.
 */
public abstract class a_2 {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
