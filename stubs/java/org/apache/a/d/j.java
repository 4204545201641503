package org.apache.a.d;

import org.apache.a.i;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

/**
 * Adapter: log4j's LoggingEvent under the obfuscated name the code calls. b() = getLevel,
 * h() = getThrowableInformation.
 */
public final class j {
    public final LoggingEvent event;

    public j(LoggingEvent event) {
        this.event = event;
    }

    public i b() {
        return new i(event.getLevel());
    }

    /** Null when the event carries no throwable. */
    public Thrown h() {
        ThrowableInformation info = event.getThrowableInformation();
        return info == null ? null : new Thrown(info);
    }

    /** log4j's ThrowableInformation: a() = getThrowable. */
    public static final class Thrown {
        private final ThrowableInformation info;

        Thrown(ThrowableInformation info) {
            this.info = info;
        }

        public Throwable a() {
            return info.getThrowable();
        }
    }
}
