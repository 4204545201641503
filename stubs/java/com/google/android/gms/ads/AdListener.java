package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener; the same as a_2.
 */
public abstract class AdListener extends a_2 {
}
