/*
 * Gives duration rounding and "minutes:seconds" formatting, the current instant, and the instant
 * today began in the device's default zone.
 */
package app.detect;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class TimeUtils {
    /**
     * Read once when the class loads; startOfToday uses this value even if the device zone changes
     * later.
     */
    public static final ZoneId ZONE = ZoneId.systemDefault();

    /**
     * This formatter has no zone attached, so it needs a value with local time fields, such as
     * LocalTime or ZonedDateTime; a bare Instant lacks them.
     */
    public static final DateTimeFormatter SHORT_TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm");

    public static final long roundedMinutes(Duration duration) {
        Intrinsics.checkNotNullParameter(duration, "<this>");
        long minutes = duration.toMinutes();
        // Rounds half up on the leftover seconds, ignoring nanoseconds. Example: 2m30s gives 2
        // minutes plus 1, so 3; 2m29s gives 2.
        return duration.getSeconds() % 60L >= 30L ? minutes + 1L : minutes;
    }

    public static final String formatDuration(Duration duration) {
        Intrinsics.checkNotNullParameter(duration, "<this>");
        long minutes = duration.toMinutes();
        // Seconds within the current minute
        long seconds = duration.getSeconds() % 60;
        // Minutes are not wrapped into hours. Example: 75 minutes 5 seconds formats as "75:05",
        // and 3 minutes 7 seconds as "03:07".
        String format = "%02d:%02d";
        Object[] args = new Object[]{minutes, seconds};
        return String.format(format, Arrays.copyOf(args, args.length));
    }

    public static final Instant now() {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
        // The zone doesn't change the instant, so this equals the current Instant.
        return now.toInstant();
    }

    public static final Instant startOfToday() {
        // Midnight in ZONE, or the first valid time that day where a zone change skips midnight,
        // converted to an Instant.
        return LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant();
    }
}
