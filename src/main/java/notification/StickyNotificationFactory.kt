package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.quaderia.intention.R

/**
 * Holds the context the foreground service's notification is built with, and makes sure its
 * channel, "Sticky Service", exists.
 */
class StickyNotificationFactory(notificationManager: NotificationManager, val context: Context) {

    init {
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "Sticky Service",
                context.getString(R.string.sticky_service_channel),
                NotificationManager.IMPORTANCE_LOW
            )
        )
    }
}
