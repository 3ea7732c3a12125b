/*
 * Creates one channel when constructed, then posts every message under the same NOTIFICATION_ID,
 * so each new text replaces the one shown. Each show method formats a string resource and hands it
 * to the private show, which builds the notification with the app name as its title.
 * dismissNotification cancels that single id.
 */
package com.quaderia.intention.ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import api.AudioManagerApi
import app.cooldown.SettingsRepository
import app.detect.TimeUtils
import app.usage2.AppStat
import com.quaderia.intention.R
import java.time.Duration

/**
 * The one notification that tells of an app's use today and of the time it has left.
 */
class UsageNotification(
    private val notificationManager: NotificationManager,
    private val context: Context,
    private val settingsRepo: SettingsRepository,
    private val audioManagerApi: AudioManagerApi,
) {

    init {
        // Creating a channel whose id already exists doesn't reset the user's settings for it, so
        // constructing this class more than once leaves the channel as it was.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.usage_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    fun dismissNotification() = notificationManager.cancel(NOTIFICATION_ID)

    /**
     * toMinutes truncates, so 119 seconds today shows as 1 minute.
     */
    fun showAppUsage(appStat: AppStat) = show(
        appStat,
        context.getString(
            R.string.notification_app_usage,
            appStat.launchCount,
            appStat.durationToday.toMinutes()
        )
    )

    /**
     * remaining is formatted by TimeUtils.formatDuration, which gives minutes and seconds, so 3700
     * seconds reads as 61:40.
     */
    fun showAppEnabledNotification(appStat: AppStat, remaining: Duration) = show(
        appStat,
        context.getString(R.string.notification_app_enabled, TimeUtils.formatDuration(remaining))
    )

    fun showAlmostRunDryReminder(appStat: AppStat, timeLeft: Duration) = show(
        appStat,
        context.getString(R.string.notification_almost_run_dry, TimeUtils.formatDuration(timeLeft))
    )

    /**
     * notify with an id already on screen updates that notification instead of adding a second
     * one.
     */
    private fun show(appStat: AppStat, text: String) = notificationManager.notify(
        NOTIFICATION_ID,
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(appStat.appName)
            .setContentText(text)
            .build()
    )

    companion object {
        const val CHANNEL_ID = "Usage"
        const val NOTIFICATION_ID = 2
    }
}
