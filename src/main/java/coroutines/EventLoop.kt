package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Extended by dispatchers that have an event loop inside and can
 * be asked to process the next task from their task queue.
 */
abstract class EventLoop : CoroutineDispatcher() {
    var refCount = 0L
    var shutdownRequested = false
    var taskQueue: ArrayDeque<DispatchedTask<*>>? = null

    open fun shutdown() {}

    /**
     * Increments the use count of this event loop.
     * A use that is not [unconfined] sets [shutdownRequested].
     */
    fun incrementUseCount(unconfined: Boolean = false) {
        // Unconfined uses count from bit 32 up, others below it; one of each gives 2^32 + 1.
        refCount += if (unconfined) 1L.shl(32) else 1L
        if (!unconfined) shutdownRequested = true
    }

    /**
     * Decrements the use count of this event loop.
     * If the use count was reached zero and [shutdownRequested] is `true`, it shuts down this event loop.
     */
    fun decrementUseCount(unconfined: Boolean) {
        refCount -= if (unconfined) 1L.shl(32) else 1L
        // Any remaining use of either kind keeps the loop alive.
        if (refCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * Reading this runs one queued task: 0 means one ran, Long.MAX_VALUE means the queue was
     * empty.
     */
    open val nextTime: Long
        get() = if (!processNextTask()) Long.MAX_VALUE else 0

    fun processNextTask(): Boolean {
        val task = taskQueue?.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    fun enqueue(task: DispatchedTask<*>) {
        val queue = taskQueue.let {
            if (it != null) it else {
                ArrayDeque<DispatchedTask<*>>().also { taskQueue = it }
            }
        }
        queue.addLast(task)
    }

    companion object {
        const val baseFlags = 0
    }
}
