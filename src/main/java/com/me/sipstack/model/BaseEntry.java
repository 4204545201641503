package com.me.sipstack.model;

/**
 * Account entry with a name, an address and a type. The name is the account id.
 */
public abstract class BaseEntry extends Account {

    protected String address;
    protected String type;

    public BaseEntry(String name, String address, String type) {
        // The name doubles as the account id. Address and type stay in this class.
        setId(name);
        this.address = address;
        this.type = type;
    }
}
