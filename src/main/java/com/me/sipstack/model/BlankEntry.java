/*
 * A BaseEntry whose name, address and type are all set to null.
 */
package com.me.sipstack.model;

public final class BlankEntry extends BaseEntry {

    public BlankEntry() {
        super(null, null, null);
    }
}
