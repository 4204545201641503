package de.alvanex.android;

import android.util.Log;

import org.apache.a.b_2;
import org.apache.a.d.j;
import org.apache.a.h;
import org.apache.a.n;

/**
 * A LogcatAppender uses android.util.Log to log the messages.
 */
public final class LogcatAppender extends b_2 {
    protected h layout;

    /**
     * The second layout sets the tag and the first is passed to the base class for the message.
     */
    private LogcatAppender(h layout, h defaultLayout) {
        this.layout = defaultLayout;
        a(layout);
    }
    
    public LogcatAppender(h layout) {
        // Tag is the logger category by default.
        this(layout, new n("%c"));
    }
    
    public LogcatAppender() {
        // Message is the text followed by a line separator by default.
        this(new n("%m%n"));
    }
    
    @Override
	protected final void a(j event) {
        // Maps the level's int value to a Log method; other values log nothing.
        switch (event.b().a()) {
        case 5000:
            // Passes the throwable to Log when there is one, so the stack trace is logged too.
            if (event.h() != null)
                Log.v(layout.a(event), e().a(event), event.h().a());
            else
                Log.v(layout.a(event), e().a(event));
            break;
        case 10000:
            if (event.h() != null)
                Log.d(layout.a(event), e().a(event), event.h().a());
            else
                Log.d(layout.a(event), e().a(event));
            break;
        case 20000:
            if (event.h() != null)
                Log.i(layout.a(event), e().a(event), event.h().a());
            else
            	Log.i(layout.a(event), e().a(event));
            break;
        case 30000:
            if (event.h() != null)
                Log.w(layout.a(event), e().a(event), event.h().a());
            else
            	Log.w(layout.a(event), e().a(event));
            break;
        case 40000:
            if (event.h() != null)
                Log.e(layout.a(event), e().a(event), event.h().a());
            else
            	Log.e(layout.a(event), e().a(event));
            break;
        case 50000:
            if (event.h() != null)
                Log.wtf(layout.a(event), e().a(event), event.h().a());
            else
            	Log.wtf(layout.a(event), e().a(event));
            break;
        }
    }

    @Override
	public final void a() {
    }

    /**
     * Returns true, so the base class requires a layout; it is used for the message text.
     */
    @Override
	public final boolean b() {
        return true;
    }
}
