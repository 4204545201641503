package com.me.sipstack.model;

/**
 * Entry whose address is stored without the "sip:" prefix
 */
public final class SipEntry extends BaseEntry {

    public SipEntry(String name, String address, String type) {
        super(name, address, type);
        // Every "sip:" occurrence is stripped, not just a leading one.
        this.address = address.replace("sip:", "");
    }
}
