/*
 * Navigates from the permissions screen to home only when four grants are all present: runtime
 * permissions from PermissionsManager, usage access, drawing over other apps, and exemption from
 * battery optimization. Each open method checks its own grant first and, if it is missing,
 * launches the matching system settings screen. None of the open methods navigates, so navigation
 * happens only when navigateIfComplete runs, either directly or through onPermissionsGranted. The
 * result is published as a NavEvent on _navigation, which comes from BaseViewModel.
 */
package com.quaderia.intention.ui.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.quaderia.intention.ui.BaseViewModel
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest
import logging.AppLog
import platform.BatteryOptimizationApi
import platform.OverlayApi
import platform.PermissionsManager
import platform.UsageApi

class PermissionsViewModel(
	private val usageApi: UsageApi,
	private val overlayApi: OverlayApi,
	private val batteryOptimizationApi: BatteryOptimizationApi,
	private val permissionsManager: PermissionsManager
) : BaseViewModel() {

	fun navigateIfComplete() {
		// The checks short-circuit from left to right; if any grant is missing, no event is
		// emitted and the screen stays where it is.
		if (permissionsManager.hasPermissions() && usageApi.hasUsageAccess() && Settings.canDrawOverlays(overlayApi.context) && batteryOptimizationApi.isIgnoringBatteryOptimizations()) {
			_navigation.value =
				NavEvent(NavRequest.withDirections(PermissionsFragmentDirections.actionPermissionsFragmentToHomeFragment()))
		}

	}

	fun onPermissionsGranted() {
		navigateIfComplete()
	}

	fun openDisableBatteryOptimizationSettings() {
		if (batteryOptimizationApi.isIgnoringBatteryOptimizations()) {
			return
		}
		val intent = android.content.Intent()
		val packageName = batteryOptimizationApi.context.packageName
		val powerManager = batteryOptimizationApi.context.getSystemService(Context.POWER_SERVICE) as PowerManager
		if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
			return
		}

		intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
		intent.data = Uri.parse("package:$packageName")
		// The API's context may not be an Activity, and starting an activity from such a context
		// requires FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		batteryOptimizationApi.context.startActivity(intent)
	}

	fun openOverlaySettings() {
		if (!Settings.canDrawOverlays(overlayApi.context)) {
			val context = overlayApi.context
			val intent = android.content.Intent(
				Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
				Uri.parse("package:" + context.packageName)
			)
			intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		}
	}

	fun openUsageStatsPermission() {
		if (!usageApi.hasUsageAccess()) {
			AppLog.log("Opening usage stats permission")
			val intent = android.content.Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
			intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
			usageApi.context.startActivity(intent)
		}
	}
}
