package at.dataphone.lakernel.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes log lines to one file a day, log_yyyyMMdd.txt, in the given folder. Its own level,
 * shared by all instances, filters what FLog hands on.
 */
public class FileLogger {

    private static FLogLevel logLevel = FLogLevel.I;

    private final File logDir;

    /**
     * Creates the folder and today's log file.
     *
     * @throws IOException when the folder or the file cannot be created.
     */
    public FileLogger(File logDir) throws IOException {
        this.logDir = logDir;
        if (!logDir.isDirectory() && !logDir.mkdirs()) {
            throw new IOException(String.format("unable to create log directory [%s].", logDir));
        }
        File file = currentFile();
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException(String.format("unable to create log file [%s].", file));
        }
    }

    public static void setLogLevel(FLogLevel level) {
        logLevel = level;
    }

    private File currentFile() {
        return new File(logDir, String.format("log_%s.txt", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())));
    }

    synchronized void log(FLogLevel level, String tag, String msg, Throwable tr) {
        if (!logLevel.allows(level)) {
            return;
        }
        try (PrintWriter writer = new PrintWriter(new FileWriter(currentFile(), true))) {
            writer.println(String.format("%s %s/%s: %s",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()), level.name(), tag, msg));
            if (tr != null) {
                tr.printStackTrace(writer);
            }
        } catch (IOException e) {
            // a log line that can't be written is dropped
        }
    }
}
