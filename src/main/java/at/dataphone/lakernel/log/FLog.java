package at.dataphone.lakernel.log;

import android.util.Log;

/**
 * Static log facade of the app. A message passes when the log level allows its level; it then
 * goes to the file logger, if one is set, and to the Android log, if that is enabled. Without a
 * file logger and Android logging nothing is written.
 */
public class FLog {

    private static FLogLevel logLevel = FLogLevel.I;
    private static FileLogger fileLogger = null;
    private static boolean androidLogging = false;

    private FLog() {
    }

    public static void setLogLevel(FLogLevel level) {
        logLevel = level;
    }

    /**
     * @param logger the file logger, or null to log to no file.
     */
    public static void setFileLogger(FileLogger logger) {
        fileLogger = logger;
    }

    public static void enableAndroidLogging(boolean enable) {
        androidLogging = enable;
    }

    public static void v(String tag, String msg) {
        log(FLogLevel.V, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        log(FLogLevel.D, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        log(FLogLevel.I, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        log(FLogLevel.W, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        log(FLogLevel.W, tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        log(FLogLevel.E, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(FLogLevel.E, tag, msg, tr);
    }

    private static void log(FLogLevel level, String tag, String msg, Throwable tr) {
        if (!logLevel.allows(level)) {
            return;
        }

        if (androidLogging) {
            Log.println(level.logLevel, tag, msg + (tr != null ? "\n" + Log.getStackTraceString(tr) : ""));
        }

        FileLogger logger = fileLogger;
        if (logger != null) {
            logger.log(level, tag, msg, tr);
        }
    }
}
