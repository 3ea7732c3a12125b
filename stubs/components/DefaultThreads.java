/* Stand-in for a part of an unidentified library that util.buffer.ExecutorFactory builds on (no served artifact is known to hold it): makes the threads of default-priority executors. */
package components;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultThreads {
    private static final AtomicInteger count = new AtomicInteger();

    public static final ThreadFactory FACTORY = runnable -> new Thread(runnable, "default-" + count.incrementAndGet());
}
