package util

import android.content.Context
import android.content.Intent

object LauncherNavigator {
    /**
     * Brings the home screen to the front, leaving the app that was open behind it.
     */
    fun exitToLauncher(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
