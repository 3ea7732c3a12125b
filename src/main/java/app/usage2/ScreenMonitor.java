package app.usage2;

import java.time.Instant;

public final class ScreenMonitor {
    public ScreenListener listener;
    public long lastDurationMinutes;
    /**
     * Must be assigned before any duration update reaches a listener, or ScreenLoopCoroutine
     * throws.
     */
    public Instant launchTime;

}
