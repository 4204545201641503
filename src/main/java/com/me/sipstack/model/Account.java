/*
 * Holds the login fields shared by every account as plain mutable properties with final accessors,
 * so subclasses cannot override how they are read or stored. The class is Serializable, so every
 * field written with Java serialization must be serializable too; here they are strings, an int
 * and a boolean.
 */
package com.me.sipstack.model;

import java.io.Serializable;

/**
 * A login account: SIP (BlankEntry), XMPP (LabeledEntry) or a row loaded from the database
 * (SipEntry)
 */
public abstract class Account implements Serializable {

    private String id;
    private String password;
    private String uri;
    private String domain;
    private String username;
    private String serviceClass;
    /**
     * Stays 0 until setAppType is called; active likewise starts false.
     */
    private int appType;
    private boolean active;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getUri() {
        return uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final String getDomain() {
        return domain;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setServiceClass(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    public final void setAppType(int appType) {
        this.appType = appType;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
