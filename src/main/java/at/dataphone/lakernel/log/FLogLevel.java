package at.dataphone.lakernel.log;

import android.util.Log;

/**
 * log level for FLog class.
 * log level are of ascending order, from top to bottom, where every log levels allows all following ones.
 * I.e. log level D  allows D, I, W, E, and WTF logs.
 */
public enum FLogLevel {
    /**
     * Constants are in ascending Android priority order, VERBOSE 2 up to ASSERT 7.
     */
    V(Log.VERBOSE),
    D(Log.DEBUG),
    I(Log.INFO),
    W(Log.WARN),
    E(Log.ERROR),
    WTF(Log.ASSERT);

    final int logLevel;

    FLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * @param level checked log level.
     * @return true if current object allows {@code level} logs.
     */
    boolean allows(FLogLevel level) {
        // Passes equal or higher priority. For example, D (3) allows W (5) but rejects V (2).
        return level.logLevel >= logLevel;
    }
}
