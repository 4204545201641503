/*
 * Tells whether a callee matches the configured test call number by comparing the callee's user
 * part, from SipUriUtils.getUser, with that setting.
 */
package com.me.sipstack;

import com.me.sipstack.media.SipUriUtils;

public final class TestNumberChecker {

    private CoreApi coreApi;

    public TestNumberChecker(CoreApi coreApi) {
        this.coreApi = coreApi;
    }

    /**
     * False for a null callee or when no test number is set; otherwise the user part must equal
     * the setting exactly.
     */
    public final boolean isTestNumber(String callee) {
        if (callee != null) {
            String tentativeIdentity = SipUriUtils.getUser(callee);
            String testIdentity = coreApi.getSettings().getValue(CoreApi.testCallNumber, null);
            if (testIdentity != null && testIdentity.equals(tentativeIdentity)) {
                return true;
            }
        }

        return false;
    }
}
