/*
 * Writes each log message as one timestamped line to a text file in the given directory, with a
 * new file for each day. Verbose messages go to their own file, and all other levels share one.
 * Each call opens the file in append mode, writes, flushes and closes it, so no writer is held
 * between calls. Only the level letter, the time and the message are written.
 */
package app.detect;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import logging.AppLog;

public final class FileLogger extends AppLog.Target {
    /**
     * Both formatters use the device's default zone as read when the class loads, so later zone
     * changes don't move the stamps.
     */
    public static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.systemDefault());
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault());
    public final File logDir;

    public FileLogger(File logDir) {
        this.logDir = logDir;
        // The result of mkdirs is ignored; if the directory can't be made, the failure shows up
        // later as an IOException when a file is opened.
        logDir.mkdirs();
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        String level;
        // Log.VERBOSE through Log.ERROR get their letter; any other priority, such as Log.ASSERT,
        // is written as "U".
        switch (priority) {
            case Log.VERBOSE:
                level = "V";
                break;
            case Log.DEBUG:
                level = "D";
                break;
            case Log.INFO:
                level = "I";
                break;
            case Log.WARN:
                level = "W";
                break;
            case Log.ERROR:
                level = "E";
                break;
            default:
                level = "U";
        }

        String timeStamp = TIME_FORMAT.format(Instant.now());
        // Example: an INFO message "started" logged at 14:05:09 becomes "[14:05:09] [I]: started".
        String logLine = "[" + timeStamp + "] [" + level + "]: " + message + "\n";
        Writer writer = null;

        try {
            // The yyyyMMdd stamp in the file name starts a new file each day.
            String dateStamp = DATE_FORMAT.format(Instant.now());
            File logFile;
            if (priority == Log.VERBOSE) {
                logFile = new File(this.logDir, "logs-" + dateStamp + "-verbose.txt");
            } else {
                logFile = new File(this.logDir, "logs-" + dateStamp + ".txt");
            }

            // The true flag opens the file in append mode, so lines written earlier that day are
            // kept.
            FileWriter fileWriter = new FileWriter(logFile, true);
            writer = fileWriter;
            fileWriter.append(logLine);
            fileWriter.flush();
        } catch (IOException e) {
            // An open or write failure is printed and swallowed, so the caller's logging call
            // doesn't throw for it.
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // A failure while closing is rethrown unchecked, without being declared.
                    throw sneakyThrow(e);
                }
            }

        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception reaches the caller
        // unchanged. The return type only lets callers write "throw".
        throw (T) thrown;
    }
}
