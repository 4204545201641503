package org.apache.a;

import org.apache.log4j.Level;

/**
 * Adapter: log4j's Level under the obfuscated name the code calls. c = ERROR, e = INFO, f = DEBUG.
 */
public final class i {
    public static final i c = new i(Level.ERROR);
    public static final i e = new i(Level.INFO);
    public static final i f = new i(Level.DEBUG);

    public final Level level;

    public i(Level level) {
        this.level = level;
    }

    /** The level's int value (log4j's toInt). */
    public int a() {
        return level.toInt();
    }
}
