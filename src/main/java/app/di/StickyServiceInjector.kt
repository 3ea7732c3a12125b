package app.di

import android.app.NotificationManager
import android.content.Context
import com.quaderia.intention.service.StickyService
import notification.StickyNotificationFactory

/**
 * Supplies a [StickyService] with its notification helper and the usage event handler
 * taken from the application component.
 */
class StickyServiceInjector(val component: AppComponent) : ServiceInjectorBase() {
    override fun injectMembers(service: StickyService) {
        // A new notification factory is built on every injection, while the event handler comes
        // from the component's userInteractionEventHandler provider.
        service.stickyServiceNotification =
            StickyNotificationFactory(component.applicationModule.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager, component.applicationModule.context)
        service.usageInteractionEventHandler = component.userInteractionEventHandler.get()
    }

}
