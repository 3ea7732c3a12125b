/* Stand-in for a part of an unidentified library that util.buffer.ExecutorFactory builds on (no served artifact is known to hold it): keeps the executors the factory made. */
package navigation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ExecutorRegistry {
    public static final List<ExecutorService> executors = new ArrayList<>();

    public static void register(ExecutorService executor) {
        synchronized (executors) {
            executors.add(executor);
        }
    }
}
