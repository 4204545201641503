package org.brickred.socialauth.android;

/**
 * Stand-in for socialauth-android's SocialAuthListener: the result of an asynchronous provider call
 * (a Profile, a List of Contact), or its error.
 */
public interface SocialAuthListener<T> {
    void onExecute(String provider, T result);

    void onError(SocialAuthError error);
}
