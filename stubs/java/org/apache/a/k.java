package org.apache.a;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Adapter: log4j's Logger under the obfuscated name the code calls, handing on to log4j 1.2.17.
 * a = debug, b = error, c = info, d = warn.
 */
public final class k {
    private static final String FQCN = k.class.getName();

    private final Logger logger;

    private k(Logger logger) {
        this.logger = logger;
    }

    public static k a(Class<?> clazz) {
        return new k(Logger.getLogger(clazz));
    }

    public void a(Object message) {
        logger.log(FQCN, Level.DEBUG, message, null);
    }

    public void a(Object message, Throwable t) {
        logger.log(FQCN, Level.DEBUG, message, t);
    }

    public void b(Object message) {
        logger.log(FQCN, Level.ERROR, message, null);
    }

    public void b(Object message, Throwable t) {
        logger.log(FQCN, Level.ERROR, message, t);
    }

    public void c(Object message) {
        logger.log(FQCN, Level.INFO, message, null);
    }

    public void c(Object message, Throwable t) {
        logger.log(FQCN, Level.INFO, message, t);
    }

    public void d(Object message) {
        logger.log(FQCN, Level.WARN, message, null);
    }
}
