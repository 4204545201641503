package org.brickred.socialauth.android;

/**
 * Stand-in for socialauth-android's SocialAuthError: the error a sign-in or a provider call reports
 * to its listener.
 */
public class SocialAuthError extends Exception {
    public SocialAuthError(String message, Exception cause) {
        super(message, cause);
    }
}
