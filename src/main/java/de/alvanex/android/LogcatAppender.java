/*
 * Forwards each log4j event to android.util.Log at the matching priority, formatting the tag with
 * one layout and the message with another. The tag layout defaults to the logger's category name
 * and the message layout to the message plus a line separator; a throwable attached to the event
 * is passed along so Log prints its stack trace.
 */
package de.alvanex.android;

import android.util.Log;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;

/**
 * A LogcatAppender uses android.util.Log to log the messages.
 */
public final class LogcatAppender extends AppenderSkeleton {
    /**
     * Formats the Log tag for each event; assigned only through the private constructor, which
     * both public constructors chain to.
     */
    protected Layout tagLayout;

    private LogcatAppender(Layout layout, Layout tagLayout) {
        this.tagLayout = tagLayout;
        setLayout(layout);
    }
    
    public LogcatAppender(Layout layout) {
        this(layout, new PatternLayout("%c"));
    }
    
    public LogcatAppender() {
        this(new PatternLayout("%m%n"));
    }
    
    @Override
	protected final void append(LoggingEvent event) {
        // The cases match log4j's TRACE, DEBUG, INFO, WARN, ERROR and FATAL level integers, with
        // FATAL going to Log.wtf; any other level, such as a custom one, matches no case and
        // nothing is logged.
        switch (event.getLevel().toInt()) {
        case 5000:
            if (event.getThrowableInformation() != null)
                Log.v(tagLayout.format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
            else
                Log.v(tagLayout.format(event), getLayout().format(event));
            break;
        case 10000:
            if (event.getThrowableInformation() != null)
                Log.d(tagLayout.format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
            else
                Log.d(tagLayout.format(event), getLayout().format(event));
            break;
        case 20000:
            if (event.getThrowableInformation() != null)
                Log.i(tagLayout.format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
            else
            	Log.i(tagLayout.format(event), getLayout().format(event));
            break;
        case 30000:
            if (event.getThrowableInformation() != null)
                Log.w(tagLayout.format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
            else
            	Log.w(tagLayout.format(event), getLayout().format(event));
            break;
        case 40000:
            if (event.getThrowableInformation() != null)
                Log.e(tagLayout.format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
            else
            	Log.e(tagLayout.format(event), getLayout().format(event));
            break;
        case 50000:
            if (event.getThrowableInformation() != null)
                Log.wtf(tagLayout.format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
            else
            	Log.wtf(tagLayout.format(event), getLayout().format(event));
            break;
        }
    }

    /**
     * The appender holds no resource of its own, so there is nothing to release.
     */
    @Override
	public final void close() {
    }

    /**
     * Returning true tells log4j configuration that this appender formats its messages through a
     * layout.
     */
    @Override
	public final boolean requiresLayout() {
        return true;
    }
}
