package app.usage2

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog

/**
 * This broadcast receiver will relay all screen on, off and unlock events to the monitor.
 */
class ScreenStateReceiver(
    private val screenMonitor: ScreenMonitor,
    val context: Context,
) : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        AppLog.logger.info("Broadcast: $action")
        when (action) {
            Intent.ACTION_SCREEN_ON -> {
                // The monitor is called in a new coroutine on the IO dispatcher, so onReceive returns
                // without waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    screenMonitor.onScreenEvent(ScreenEvent.SCREEN_ON)
                }
                // Uses the context given at construction, not the one passed to onReceive.
                val keyguardManager = this.context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                val locked = keyguardManager.isKeyguardLocked
                // An unlocked screen is only logged here; no UNLOCK event is sent to the monitor.
                if (!locked) {
                    AppLog.logger.info("Screen on and unlocked, starting up without ACTION_USER_PRESENT")
                }
            }
            Intent.ACTION_USER_PRESENT -> CoroutineScope(Dispatchers.IO).launch {
                screenMonitor.onScreenEvent(ScreenEvent.UNLOCK)
            }
            Intent.ACTION_SCREEN_OFF -> CoroutineScope(Dispatchers.IO).launch {
                screenMonitor.onScreenEvent(ScreenEvent.SCREEN_OFF)
            }
            else -> {
                AppLog.logger.warn("Unknown broadcast received $action")
            }
        }
    }
}
