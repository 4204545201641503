/*
 * Holds a username fixed at construction and a secret that setSecret can replace; the constructor
 * sets a verified flag to false.
 */
package com.me.sipstack.model;

import java.io.Serializable;

/**
 * Object contains user name and password
 */
public final class Credentials implements Serializable {

    private String username;
    private String secret;
    private boolean verified;

    public Credentials(String username, String secret) {
        this.username = username;
        this.secret = secret;
        this.verified = false;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getSecret() {
        return this.secret;
    }

    /**
     * Replaces only the secret; the username has no setter.
     */
    public final void setSecret(String value) {
        this.secret = value;
    }
}
