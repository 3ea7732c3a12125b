/*
 * Checks whether the device declares a given system feature and runs API level R or newer, caching
 * each feature lookup in a static Boolean so later calls reuse the first answer.
 */
package util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceFeatures {
    public static Boolean isWatch;
    public static Boolean hasCnGoogle;
    public static Boolean reservedFlag;
    public static Boolean spareFlag;

    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isCnGoogleDeviceOnR(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Null means not yet looked up; the fields have no locking.
        if (isWatch == null) {
            isWatch = packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        isWatch.booleanValue();
        if (hasCnGoogle == null) {
            hasCnGoogle = context.getPackageManager().hasSystemFeature("cn.google");
        }
        // The API level is read on every call, so a device with the feature on API 29 gets false.
        return hasCnGoogle && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
