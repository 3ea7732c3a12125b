package platform

import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Play's in-app update service, which BreatheDialogFragment asks whether an update is available.
 */
class AppUpdateManagerApi(val appUpdateManager: AppUpdateManager)
