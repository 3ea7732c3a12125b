package app.worker;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import b6.a_2;

import c2.c;

import coroutines.c1_2;
import coroutines.f1;

/**
 * A listenable future which listens to and completes when a job completes.
 */
public final class JobListenableFuture<R> implements a_2<R> {

    public final c<R> completer;

    public final c1_2 job;

    public JobListenableFuture(f1 job) {
        c completer = new c();
        this.job = job;
        this.completer = (c<R>) completer;


        // Registered in the constructor so the completer settles on success, cancellation or
        // failure of the job.
        job.G(new FutureCompletionHandler((JobListenableFuture) this));

    }

    @Override
    public void b(Runnable listener, Executor executor) {
        this.completer.b(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancels only the completer; the job itself is not cancelled here.
        return this.completer.cancel(mayInterruptIfRunning);
    }

    @Override
    public R get() throws InterruptedException {
        return this.completer.get();
    }
    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException,TimeoutException {
        return this.completer.get(timeout, unit);
    }
    /**
     * Reports cancellation only when the completer's state holds a b_2 instance.
     */
    public boolean isCancelled()  {
        if (this.completer.a instanceof c2.a_2.b_2) {
            return true;
        }else {
            return false;
        }

}

    public boolean isDone() {
        return this.completer.isDone();
    }

}
