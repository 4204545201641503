package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's AdView: no ad service is reachable, so it loads nothing,
 * stays empty and tells its listener that no ad was found. a(a_2) is setAdListener, a(b_2) is
 * loadAd; c() = resume, b() = pause, a() = destroy.
 */
public class AdView extends FrameLayout {
    /** The SDK's "no fill" error code. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public void a(b_2 request) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public void c() {
    }

    public void b() {
    }

    public void a() {
    }
}
