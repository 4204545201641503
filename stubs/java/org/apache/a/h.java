package org.apache.a;

import org.apache.a.d.j;
import org.apache.log4j.Layout;

/**
 * Adapter: log4j's Layout under the obfuscated name the code calls, handing on to a log4j Layout.
 */
public class h {
    final Layout layout;

    h(Layout layout) {
        this.layout = layout;
    }

    /** Formats the event (log4j's format). */
    public String a(j event) {
        return layout.format(event.event);
    }
}
