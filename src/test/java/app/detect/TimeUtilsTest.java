/*
 * Checks TimeUtils rounding and formatting. 89 seconds rounds to 1 minute and 90 to 2, and 3700
 * seconds prints as 61:40, with minutes not rolled into hours.
 */
package app.detect;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;

public class TimeUtilsTest {
    @Test
    public void roundsToTheNearestMinuteAndFormatsMinutesPastAnHour() {
        assertEquals(1, TimeUtils.roundedMinutes(Duration.ofSeconds(89)));
        assertEquals(2, TimeUtils.roundedMinutes(Duration.ofSeconds(90)));
        assertEquals("61:40", TimeUtils.formatDuration(Duration.ofSeconds(3700)));
    }
}
