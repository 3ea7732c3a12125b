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

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        Dispatcher labels = new Dispatcher(pm);

        assertEquals("Maps", labels.getPackageLabel("com.example.maps"));
        shadowOf(pm).deletePackage("com.example.maps");
        assertEquals("Maps", labels.getPackageLabel("com.example.maps"));
        assertEquals("com.example.gone", labels.getPackageLabel("com.example.gone"));
        // The monitor starts with no app in front and asks for the label of "".
        assertEquals("", labels.getPackageLabel(""));
    }

    @Test
    public void fileLockIsExclusiveUntilReleased() {
        Dispatcher lock = Dispatcher.acquireFileLock(context);
        assertNotNull(lock);
        assertNull(Dispatcher.acquireFileLock(context));
        lock.releaseLock();
        Dispatcher again = Dispatcher.acquireFileLock(context);
        assertNotNull(again);
        again.releaseLock();
    }
}
