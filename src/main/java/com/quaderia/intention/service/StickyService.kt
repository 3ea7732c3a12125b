/*
 * Foreground service that connects the usage-interaction handler to its monitors on creation and
 * disconnects them on destruction. The usage monitor's listener acts as the running flag: onCreate
 * does the setup only while it is null, and onDestroy does the teardown only while it is set. Both
 * checks run under a lock on that monitor.
 */
package com.quaderia.intention.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.app.NotificationCompat
import base.BaseForegroundService
import com.quaderia.intention.R
import dagger.hilt.android.AndroidEntryPoint
import app.detect.TimeUtils
import app.interaction.UserInteractionEventHandler
import javax.inject.Inject
import logging.AppLog
import notification.StickyNotificationFactory

@AndroidEntryPoint
class StickyService : BaseForegroundService() {
    @Inject
    lateinit var stickyServiceNotification: StickyNotificationFactory

    @Inject
    lateinit var usageInteractionEventHandler: UserInteractionEventHandler


    /**
     * Binding is not supported, so clients can only start this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        AppLog.logger.info("Sticky service created")
        val handler = usageInteractionEventHandler
        handler.consentMonitor.listener = handler
        val tracker = handler.usageMonitor
        // Holding the lock makes the listener check and the setup one atomic step. A second
        // onCreate then sees a non-null listener and does not start the ticker or register the
        // receiver twice.
        synchronized(tracker) {
            if (tracker.listener != null) {
                AppLog.logger.warn("Already running, won't start again.")
            } else {
                tracker.listener = handler
                tracker.appLoopTicker.start(tracker)
                // Reset both trackers and let them report to the usage tracker
                val appMonitor = tracker.appMonitor
                appMonitor.currentPackage = ""
                // The start time and the minute counts are reset to now and zero before the
                // listeners are attached, so tracking starts from this moment.
                appMonitor.activeSince = TimeUtils.now()
                appMonitor.activeMinutes = 0L
                appMonitor.listener = tracker
                val screenMonitor = tracker.screenMonitor
                screenMonitor.launchTime = TimeUtils.now()
                screenMonitor.lastDurationMinutes = 0L
                screenMonitor.listener = tracker
                val receiver = tracker.screenStateReceiver
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_SCREEN_ON)
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                filter.addAction(Intent.ACTION_USER_PRESENT)
                // This registration is matched by the unregister in onDestroy. Both are gated by
                // the same listener check, which keeps them paired.
                receiver.context.registerReceiver(receiver, filter)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.logger.info("Sticky service destroyed")
        val handler = usageInteractionEventHandler
        val consentMonitor = handler.consentMonitor
        consentMonitor.listener = null
        // Consent monitoring is torn down on every destroy, outside the lock, even when the usage
        // monitor was not running.
        consentMonitor.stopAllMonitoring()
        val tracker = handler.usageMonitor
        synchronized(tracker) {
            if (tracker.listener == null) {
                AppLog.logger.warn("Not running, won't stop.")
            } else {
                val ticker = tracker.appLoopTicker
                AppLog.logger.debug("Stopping looping runnable")
                // Removing the pending tick and clearing the callback stops the loop started in
                // onCreate.
                ticker.handler.removeCallbacks(ticker.tickRunnable)
                ticker.callback = null
                tracker.appMonitor.listener = null
                tracker.screenMonitor.listener = null
                val receiver = tracker.screenStateReceiver
                receiver.context.unregisterReceiver(receiver)
                // Cleared last, so the listener still marks the service as running until every
                // other part is detached.
                tracker.listener = null
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLog.logger.info("Sticky service start command")
        // Only the factory's context is used; the notification itself is built here on the "Sticky
        // Service" channel.
        val context: Context = stickyServiceNotification.context
        val notification: Notification = NotificationCompat.Builder(context, "Sticky Service")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.sticky_service_title))
            .setContentText(context.getString(R.string.sticky_service_text))
            .build()
        // START_STICKY asks the system to recreate the service after it is killed.
        startForeground(1, notification)
        return START_STICKY
    }

}
