/* Stand-in for a part of an unidentified library that util.buffer.ExecutorFactory builds on (no served artifact is known to hold it): makes the threads of background executors, at background priority. */
package components;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundThreads {
    private static final AtomicInteger count = new AtomicInteger();

    public static final ThreadFactory FACTORY = runnable -> new Thread(() -> {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }, "background-" + count.incrementAndGet());
}
