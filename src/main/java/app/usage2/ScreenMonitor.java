/*
 * Holds the listener and duration state that the screen coroutines use, and dispatches screen
 * events on the main dispatcher.
 */
package app.usage2;

import java.time.Instant;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ScreenMonitor {
    public ScreenListener listener;
    public long lastDurationMinutes;
    public Instant launchTime;

    /**
     * Hands the event to the listener on the main thread.
     */
    public final void onScreenEvent(ScreenEvent event) {
        // Each call creates a new scope and drops the returned job, so queued events cannot be
        // cancelled from here.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ScreenEventCoroutine(this, event, null));
    }
}
