/*
 * Stand-in for a Play measurement internal class (its internals are not public API). Measurement is an analytics service: this plain
 * stand-in keeps the batch, timers and back-off that an upload's answer is applied to, and sends
 * nothing itself.
 */
package upload;

import core.RoutedClickListener;

import java.util.ArrayList;
import java.util.List;

public class UploadService {
    public final QueueStore queueStore;
    public final UploadPolicy policy;
    public final Timers timers = new Timers();
    public ArrayList<Long> pendingIds;
    public List failedIds;
    public long nextUploadTime = -1L;
    public long backoffStart;
    public boolean uploading;
    private final RoutedClickListener clock = new RoutedClickListener();

    public UploadService(QueueStore queueStore, UploadPolicy policy) {
        this.queueStore = queueStore;
        this.policy = policy;
    }

    public static void checkInitialized(Object part) {
        AppRuntime.checkInitialized(part);
    }

    public QueueStore getExecutor() {
        return queueStore;
    }

    public void ensureInitialized() {
        checkInitialized(queueStore);
        checkInitialized(policy);
    }

    public AppLogger getLogger() {
        return ((AppRuntime) queueStore.runtime).logger;
    }

    public Object getClock() {
        return clock;
    }

    /** Not while backing off after a database error. */
    public boolean canUploadNow() {
        return backoffStart == 0L;
    }

    /** Marks the next upload as due now. */
    public void upload() {
        nextUploadTime = System.currentTimeMillis();
    }

    /** No scheduler here: a due time stays as set. */
    public void updateSchedule() {
    }

    public void finishUpload() {
        pendingIds = null;
    }

    public static final class Timers {
        public final TimestampRecord successTimer = new TimestampRecord();
        public final TimestampRecord failureTimer = new TimestampRecord();
        public final TimestampRecord retryTimer = new TimestampRecord();
    }
}
