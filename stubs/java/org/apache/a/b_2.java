package org.apache.a;

import org.apache.a.d.j;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Adapter: log4j's AppenderSkeleton under the obfuscated name the code calls. Subclasses implement
 * a(j) = append, a() = close and b() = requiresLayout; a(h) = setLayout and e() = getLayout.
 */
public abstract class b_2 extends AppenderSkeleton {
    private h layout;

    protected abstract void a(j event);

    public abstract void a();

    public abstract boolean b();

    public void a(h layout) {
        this.layout = layout;
        setLayout(layout.layout);
    }

    public h e() {
        return layout;
    }

    @Override
    protected void append(LoggingEvent event) {
        a(new j(event));
    }

    @Override
    public void close() {
        a();
    }

    @Override
    public boolean requiresLayout() {
        return b();
    }
}
