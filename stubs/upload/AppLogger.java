/* Stand-in for a Play measurement internal class (its internals are not public API): the uploader's log, by level. */
package upload;

import android.util.Log;

public class AppLogger {
    public final Level errors = new Level(Log.ERROR);
    public final Level infoLog = new Level(Log.INFO);

    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }

        public void log(Object value, Object value2, String message) {
            Log.println(priority, "Measurement", message + ": " + value + ", " + value2);
        }
    }
}
