package app.worker

import androidx.work.CoroutineWorker

/**
 * Runs doWork and completes the worker's internal future with the
 * result (or exception) once done.
 */
internal suspend fun startWork(worker: CoroutineWorker) {
    // Any throwable, cancellation included, completes the future exceptionally, so whoever waits
    // on it is never left pending.
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
    }
}
