/* Stand-in for the cloud-messaging client's set of requests still waiting for an answer (an internal class of the library). */
package pending;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

public class PendingTasks {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> tasks = new HashSet<>();
}
