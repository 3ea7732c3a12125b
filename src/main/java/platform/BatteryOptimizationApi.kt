package platform

import android.content.Context
import android.os.PowerManager

/**
 * Whether the system leaves the app out of battery optimization, so the service keeps running.
 */
class BatteryOptimizationApi(val context: Context) {

    fun isIgnoringBatteryOptimizations(): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .isIgnoringBatteryOptimizations(context.packageName)
}
