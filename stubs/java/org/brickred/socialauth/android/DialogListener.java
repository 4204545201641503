package org.brickred.socialauth.android;

import android.os.Bundle;

/**
 * Stand-in for socialauth-android's DialogListener: how a provider's sign-in dialog ends.
 */
public interface DialogListener {
    void onComplete(Bundle values);

    void onError(SocialAuthError error);

    void onCancel();

    void onBack();
}
