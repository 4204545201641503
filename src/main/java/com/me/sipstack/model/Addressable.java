package com.me.sipstack.model;

public abstract class Addressable {
    /**
     * @return the address of the target
     */
    public abstract String getAddress();
}
