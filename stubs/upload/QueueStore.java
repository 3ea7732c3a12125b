/* Stand-in for a Play measurement internal class (its internals are not public API): the table "queue" of bundles waiting for upload, with the count of failed uploads of each (retry_count). */
package upload;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.List;

public class QueueStore {
    public final Object runtime;
    public final SQLiteDatabase database;

    public QueueStore(AppRuntime runtime, SQLiteDatabase database) {
        this.runtime = runtime;
        this.database = database;
    }

    public void assertOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void assertReady() {
        assertOnWorkerThread();
    }

    public void checkInitialized() {
        if (!database.isOpen()) {
            throw new IllegalStateException("Queue database is closed");
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /** Keeps the bundles queued for the next upload and counts the failed try. */
    public void incrementRetryCount(List<Long> rowIds) {
        for (Long rowId : rowIds) {
            database.execSQL("UPDATE queue SET retry_count = IFNULL(retry_count, 0) + 1 WHERE rowid = ?", new Object[] {rowId});
        }
    }
}
