package platform

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

/**
 * Usage access, granted by the user on the system's usage access screen.
 */
class UsageApi(val context: Context) {

    fun hasUsageAccess(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }
}
