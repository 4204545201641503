package com.me.xapp.model;

/**
 * A country with its ISO code, name and phone code without "+"
 */
public final class Country {

    private String code;
    private String name;
    private String phoneCode;

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoneCode() {
        return phoneCode;
    }
}
