package platform

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * The runtime permissions the app asks for: posting notifications, which exists from API 33 on.
 * Below 33 there is nothing to ask, so they count as granted.
 */
class PermissionsManager(val context: Context) {

    fun hasPermissions(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || permissions.all {
        context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    }
}
