/*
 * Exercises three separate roles of Dispatcher, each through its own constructor or factory. The
 * first is a package-label cache over the PackageManager. The second is a file lock taken through
 * a static factory. The third is the upload-response callback, which hands a failed upload back to
 * UploadService and its QueueStore. Robolectric supplies the context and package manager, and the
 * upload test builds a minimal queue table in an in-memory SQLite database.
 */
package app.usage.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upload.AppRuntime;
import upload.QueueStore;
import upload.UploadPolicy;
import upload.UploadService;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatcherTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void labelCacheLoadsEachPackageOnceAndFallsBackToThePackageName() {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "com.example.maps";
        app.nonLocalizedLabel = "Maps";
        PackageInfo info = new PackageInfo();
        info.packageName = app.packageName;
        info.applicationInfo = app;
        shadowOf(pm).installPackage(info);
        // The Dispatcher built from the PackageManager serves labels. Its first lookup is the one
        // compared after the package is removed.
        Dispatcher labels = new Dispatcher(pm);

        assertEquals("Maps", labels.getPackageLabel("com.example.maps"));
        shadowOf(pm).deletePackage("com.example.maps");
        // The label still comes back as Maps after the package is deleted, so the first lookup was
        // kept. An unknown package instead gets its own name.
        assertEquals("Maps", labels.getPackageLabel("com.example.maps"));
        assertEquals("com.example.gone", labels.getPackageLabel("com.example.gone"));
        // The monitor starts with no app in front and asks for the label of "".
        assertEquals("", labels.getPackageLabel(""));
    }

    @Test
    public void fileLockIsExclusiveUntilReleased() {
        Dispatcher lock = Dispatcher.acquireFileLock(context);
        assertNotNull(lock);
        // While the first lock is held, a second acquire returns null instead of waiting. After
        // releaseLock it can be taken again, and the new lock is released so later tests start
        // free.
        assertNull(Dispatcher.acquireFileLock(context));
        lock.releaseLock();
        Dispatcher again = Dispatcher.acquireFileLock(context);
        assertNotNull(again);
        again.releaseLock();
    }

    @Test
    public void aFailedUploadKeepsItsBundlesQueuedForTheNextTry() throws InterruptedException {
        // SQLiteDatabase.create(null) gives an in-memory database. Both inserted rows start with
        // retry_count NULL.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE queue (data BLOB, retry_count INTEGER)");
        database.execSQL("INSERT INTO queue (data) VALUES (x'01'), (x'02')");
        UploadService service = new UploadService(new QueueStore(new AppRuntime(), database), new UploadPolicy(false));
        // Ids 1 and 2 are the rowids of the two inserted rows, marking them as the bundles of the
        // upload in progress.
        service.pendingIds = new ArrayList<>(List.of(1L, 2L));
        // The callback runs on a separate thread with status 503 and null payloads, and join waits
        // for it before the table is read.
        Thread worker = new Thread(() -> new Dispatcher(1, null, service).onUploadResponse("", 503, null, null, null));
        worker.start();
        worker.join();

        try (Cursor rows = database.rawQuery("SELECT retry_count FROM queue", null)) {
            // Both rows are still queued and each now has retry_count 1.
            assertEquals(2, rows.getCount());
            while (rows.moveToNext()) {
                assertEquals(1, rows.getInt(0));
            }
        }
    }
}
