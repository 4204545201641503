package org.brickred.socialauth.android;

import android.content.Context;

/**
 * Stand-in for socialauth-android's SocialAuthAdapter. No social provider can be reached from
 * here, so a sign-in and every provider call report an error to their listener, and signing out
 * reports failure.
 */
public class SocialAuthAdapter {
    public enum Provider {
        FACEBOOK, TWITTER, LINKEDIN, INSTAGRAM, GOOGLE, FOURSQUARE, SALESFORCE, YAMMER, FLICKR
    }

    private final DialogListener dialogListener;

    public SocialAuthAdapter(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /** Sets the page a provider returns to after sign-in; nothing is signed in here to use it. */
    public void addCallBack(Provider provider, String callbackUrl) {
    }

    public void authorize(Context context, Provider provider) {
        // Calls onError before returning; the library reports once its sign-in dialog ends.
        dialogListener.onError(new SocialAuthError(provider + " can not be reached", null));
    }

    public boolean signOut(Context context, String providerName) {
        return false;
    }

    public void getUserProfileAsync(SocialAuthListener listener) {
        listener.onError(new SocialAuthError("no provider is signed in", null));
    }

    public void getContactListAsync(SocialAuthListener listener) {
        listener.onError(new SocialAuthError("no provider is signed in", null));
    }
}
