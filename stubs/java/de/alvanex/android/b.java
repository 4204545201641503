package de.alvanex.android;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.util.HashMap;
import java.util.Map;

import org.apache.a.i;
import org.apache.a.n;
import org.apache.log4j.Logger;

/**
 * Adapter: android-logging-log4j's LogConfigurator under the obfuscated name the code calls,
 * handing on to de.mindpipe.android.logging.log4j.LogConfigurator 1.0.3. Console output goes
 * through this package's LogcatAppender, which the served configurator does not know, so it is
 * added to the root logger after the served configure().
 * The no-argument setters had their constant argument removed; they set the served defaults.
 * The served configure() resets every logger's level, so levels set through a(String, i) are
 * applied again after it.
 */
public final class b {
    private final LogConfigurator configurator = new LogConfigurator();
    private static final Map<String, i> levels = new HashMap<String, i>();
    private boolean useLogcat = true;

    /** setUseLogCatAppender */
    public void b(boolean useLogcat) {
        this.useLogcat = useLogcat;
    }

    /** setFileName */
    public void b(String fileName) {
        configurator.setFileName(fileName);
    }

    /** setFilePattern */
    public void a(String filePattern) {
        configurator.setFilePattern(filePattern);
    }

    /** setMaxFileSize */
    public void c() {
        configurator.setMaxFileSize(512 * 1024);
    }

    /** setMaxBackupSize */
    public void d() {
        configurator.setMaxBackupSize(5);
    }

    /** setImmediateFlush */
    public void b() {
        configurator.setImmediateFlush(true);
    }

    /** setUseFileAppender */
    public void a(boolean useFile) {
        configurator.setUseFileAppender(useFile);
    }

    /** setRootLevel */
    public void a(i level) {
        configurator.setRootLevel(level.level);
    }

    /** setLevel of one logger */
    public static void a(String loggerName, i level) {
        levels.put(loggerName, level);
        new LogConfigurator().setLevel(loggerName, level.level);
    }

    /** configure */
    public void a() {
        configurator.setUseLogCatAppender(false);
        configurator.configure();
        for (Map.Entry<String, i> level : levels.entrySet()) {
            configurator.setLevel(level.getKey(), level.getValue().level);
        }
        if (useLogcat) {
            Logger.getRootLogger().addAppender(new LogcatAppender(new n(configurator.getLogCatPattern())));
        }
    }
}
