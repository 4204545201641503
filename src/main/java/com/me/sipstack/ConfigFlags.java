/*
 * Answers feature questions for the app by reading flags from the static AppConfig store. Two
 * answers also consult CoreApi: the test call additionally needs a configured number, and the
 * connection check looks at the own contact from the contact manager. reconnect passes straight
 * through to core.relogin.
 */
package com.me.sipstack;

public final class ConfigFlags {
    private CoreApi core;
    private AppConfig config;

    public ConfigFlags(CoreApi core) {
        this.core = core;
        this.config = core.getSettings();
    }

    public final boolean isAllContactsEnabled() {
        return AppConfig.getFlag(CoreApi.appFeatureHasAllContacts);
    }

    public final boolean isVideoCallAllowed() {
        return AppConfig.getFlag(CoreApi.appFeatureHasVideo);
    }

    public final boolean isVoiceCallAllowed() {
        return AppConfig.getFlag(CoreApi.appFeatureHasVoice);
    }

    public final boolean isSipSettingsEnabled() {
        return AppConfig.getFlag(CoreApi.appFeatureHasSipSettings);
    }

    public final boolean isDialpadEnabled() {
        return AppConfig.getFlag(CoreApi.appFeatureHasDialpad);
    }

    public final boolean isAddContactEnabled() {
        return AppConfig.getFlag(CoreApi.appFeatureHasAddContact);
    }

    public final boolean isContactGroupEnabled() {
        return AppConfig.getFlag(CoreApi.appFeatureHasContactGroup);
    }

    public final boolean isDeleteAllowed() {
        return AppConfig.getFlag(CoreApi.appFeatureHasDeleteContact);
    }

    public final boolean isAppContactsEnabled() {
        return AppConfig.getFlag(CoreApi.appFeatureHasAppContacts);
    }

    public final boolean isTestCallEnabled() {
        // Both conditions must hold: the feature flag reads "1", and the lookup of the test-call
        // number, given null as its default, returns non-null.
        return (AppConfig.getFlag(CoreApi.appFeatureHasTestCallService) && this.core.getSettings().getValue(CoreApi.testCallNumber, null) != null);
    }

    public final boolean isAvatarEnabled() {
        return AppConfig.getFlag(CoreApi.appFeatureHasAvatar);
    }

    /**
     * Connected while the own contact is online
     */
    public final boolean isConnected() {
        // With no own contact yet the answer is false; otherwise either of the two online checks
        // is enough.
        com.me.sipstack.model.Contact2 me = this.core.getContactManager().getOwnContact();
        return me != null && (me.isOnline() || me.isSipOnline());
    }

    public final int reconnect() {
        // Returns whatever core.relogin returns, without change.
        return this.core.relogin();
    }
}
