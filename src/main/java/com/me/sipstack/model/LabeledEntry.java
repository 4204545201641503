/*
 * A BaseEntry with null name, address and type that carries only a label, which stays null until
 * setLabel is called.
 */
package com.me.sipstack.model;

public final class LabeledEntry extends BaseEntry {

    String label = null;

    public LabeledEntry() {
        super(null, null, null);
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

}
