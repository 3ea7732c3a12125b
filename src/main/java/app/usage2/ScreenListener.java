/*
 * Callbacks for screen events and for duration updates paired with a start instant.
 */
package app.usage2;

import java.time.Duration;
import java.time.Instant;

public interface ScreenListener {
    void onScreenDurationUpdated(Instant startTime, Duration duration);

    void onScreenEvent(ScreenEvent screenEvent);
}
