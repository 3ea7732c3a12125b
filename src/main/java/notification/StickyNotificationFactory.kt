package notification

import android.app.NotificationManager
import android.content.Context

/**
 * Holds the context the foreground service's notification is built with. Its channel, "Sticky
 * Service", is made when the app starts.
 */
class StickyNotificationFactory(val notificationManager: NotificationManager, val context: Context)
