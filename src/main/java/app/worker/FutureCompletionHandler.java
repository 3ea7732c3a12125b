/*
 * Maps a finished job's outcome onto the future's completer. A null argument means normal
 * completion, which requires the completer to be done already. A CancellationException cancels it,
 * and any other throwable becomes its failure, unwrapped one level. JobListenableFuture's
 * constructor registers this handler.
 */
package app.worker;

import java.util.concurrent.CancellationException;

import androidx.work.impl.utils.futures.SettableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Completes the wrapped future when the job completes.
 */
public final class FutureCompletionHandler extends Lambda implements Function1 {

    public final JobListenableFuture<Object> future;

    public FutureCompletionHandler(JobListenableFuture<Object> future) {
        super(1);
        this.future = future;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable exception = (Throwable) o;
        JobListenableFuture<Object> future = this.future;
        if (exception == null) {
            // Completion without failure: the future must already be done.
                if (!future.completer.isDone()) {
                    // This throws if the job ended normally while nothing had set a value on the
                    // completer.
                    throw new IllegalArgumentException("Failed requirement.");
                }
        } else if (exception instanceof CancellationException) {
            // Completion due to cancellation.
            future.completer.cancel(true);
        } else {
            // Completion due to exception.
            SettableFuture<Object> completer = future.completer;
            // A wrapper whose cause is an IOException stores the IOException, so callers of get
            // see the underlying error inside their ExecutionException.
            Throwable cause = exception.getCause();
            if (cause != null) {
                exception = cause;
            }
            completer.setException(exception);
        }
        return Unit.INSTANCE;
    }
}
