/*
 * Coroutine body that records a new duration on a ScreenMonitor and forwards it to the listener.
 * It stores the duration's whole minutes in lastDurationMinutes first, so the monitor is updated
 * even with no listener set. It then passes the monitor's launchTime and the duration to
 * onScreenDurationUpdated.
 */
package app.usage2;

import java.time.Duration;
import java.time.Instant;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.usagelib.monitor.ScreenMonitor$onLoopEvent$1", f = "ScreenMonitor.kt", l = {}, m = "invokeSuspend")
public final class ScreenLoopCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Duration duration;
    public final ScreenMonitor monitor;

    public ScreenLoopCoroutine(ScreenMonitor screenMonitor, Duration duration, Continuation<? super ScreenLoopCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.monitor = screenMonitor;
        this.duration = duration;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs a fresh copy bound to the given continuation, resuming it with Unit.
        return ((ScreenLoopCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScreenLoopCoroutine(this.monitor, this.duration, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // toMinutes truncates, so a duration of 90 seconds stores 1.
        this.monitor.lastDurationMinutes = this.duration.toMinutes();
        ScreenListener screenListener = this.monitor.listener;
        if (screenListener != null) {
            Instant launchTime = this.monitor.launchTime;
            // With a listener set, launchTime must already be assigned. If it is still null, this
            // throws an uninitialized-property exception instead of calling the listener.
            if (launchTime != null) {
                Intrinsics.checkNotNullExpressionValue(this.duration, "duration");
                screenListener.onScreenDurationUpdated(launchTime, this.duration);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("launchTime");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
