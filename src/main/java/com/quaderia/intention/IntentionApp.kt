/*
 * Completes application start-up after BaseIntentionApp.onCreate. It plants a Timber tree that
 * writes to a logs folder under the app's files directory, then registers a low-importance
 * notification channel.
 */
package com.quaderia.intention

import android.app.NotificationChannel
import android.app.NotificationManager
import app.detect.FileLogger
import app.di.BaseIntentionApp
import java.io.File
import timber.log.Timber

class IntentionApp : BaseIntentionApp() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(FileLogger(File(filesDir, "logs")))
        // StickyService posts its foreground notification on this channel.
        val channel = NotificationChannel("Sticky Service", getString(R.string.sticky_service_channel), NotificationManager.IMPORTANCE_LOW)
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
}
