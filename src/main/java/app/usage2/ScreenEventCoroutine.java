/*
 * Coroutine body that ScreenMonitor.onScreenEvent launches on the main dispatcher to hand one
 * screen event to the monitor's listener. The event and monitor are captured at construction. The
 * listener itself is read only when the body runs, and nothing happens if none is set.
 */
package app.usage2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.usagelib.monitor.ScreenMonitor$onEvent$1", f = "ScreenMonitor.kt", l = {}, m = "invokeSuspend")
public final class ScreenEventCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScreenEvent event;
    public final ScreenMonitor monitor;

    public ScreenEventCoroutine(ScreenMonitor screenMonitor, ScreenEvent screenEvent, Continuation<? super ScreenEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.monitor = screenMonitor;
        this.event = screenEvent;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Makes a fresh copy bound to the given continuation and runs its body at once, with Unit
        // as the resume value.
        return ((ScreenEventCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScreenEventCoroutine(this.monitor, this.event, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure the coroutine was resumed with before touching the listener.
        ResultKt.throwOnFailure(result);
        ScreenListener screenListener = this.monitor.listener;
        if (screenListener != null) {
            screenListener.onScreenEvent(this.event);
        }
        return Unit.INSTANCE;
    }
}
