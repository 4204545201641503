package org.apache.a;

import org.apache.log4j.PatternLayout;

/**
 * Adapter: log4j's PatternLayout under the obfuscated name the code calls.
 */
public class n extends h {
    public n(String pattern) {
        super(new PatternLayout(pattern));
    }
}
