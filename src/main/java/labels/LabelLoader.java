package labels;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Loads the label an app shows under its icon. Never null: a package that is not installed gives
 * its own name.
 */
public final class LabelLoader {
    public static String loadLabel(PackageManager pm, String packageName) {
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
