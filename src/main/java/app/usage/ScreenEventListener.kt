package app.usage

import app.usage2.AppStat
import app.usage2.ScreenEvent
import java.time.Duration
import java.time.Instant

/**
 * What UsageTracker reports: app switches, continuous use and screen events.
 */
interface ScreenEventListener {
    fun onAppLaunched(appStat: AppStat)

    fun onAppPaused(appStat: AppStat)

    fun onScreenDurationUpdated(instant: Instant, duration: Duration)

    fun onAppContinuouslyActive(appStat: AppStat)

    fun onScreenAction(screenEvent: ScreenEvent)
}
