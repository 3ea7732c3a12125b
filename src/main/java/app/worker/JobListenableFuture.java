/*
 * Presents a kotlinx Job as a Guava ListenableFuture. Every future method forwards to a
 * SettableFuture completer. The FutureCompletionHandler registered at construction settles that
 * completer when the job completes.
 */
package app.worker;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.Job;

/**
 * A listenable future which listens to and completes when a job completes.
 */
public final class JobListenableFuture<R> implements ListenableFuture<R> {

    public final SettableFuture<R> completer;

    public final Job job;

    public JobListenableFuture(Job job) {
        SettableFuture<R> completer = SettableFuture.create();
        this.job = job;
        this.completer = completer;


        // The completer must be assigned before this line because the handler reads
        // future.completer. For a job that has already completed, invokeOnCompletion runs the
        // handler at once.
        job.invokeOnCompletion(new FutureCompletionHandler((JobListenableFuture) this));

    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.completer.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // This cancels only the completer; the job itself is not cancelled here.
        return this.completer.cancel(mayInterruptIfRunning);
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        // Blocks until the completion handler sets a value or failure, or cancels the completer.
        return this.completer.get();
    }
    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.completer.get(timeout, unit);
    }
    /**
     * Reports cancellation only when the completer is cancelled.
     */
    public boolean isCancelled()  {
        if (this.completer.isCancelled()) {
            return true;
        }else {
            return false;
        }

}

    public boolean isDone() {
        return this.completer.isDone();
    }

}
