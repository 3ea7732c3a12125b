/*
 * Turns screen events, periodic ticks and usage-stats events into callbacks on a single optional
 * listener. A SCREEN_ON or UNLOCK event starts the loop ticker with this object as its callback,
 * and SCREEN_OFF removes the pending tick runnable. On each tick it checks whether the screen-on
 * time has reached a new whole minute, then reads the last two seconds of usage events to find the
 * app now in the foreground. A change of app is handed to an app-monitor coroutine. Staying in the
 * same app is reported once for each new whole minute, with currentState building the figures from
 * today's usage.
 */
package app.usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import logging.AppLog
import app.usage.packages.Dispatcher
import app.detect.TimeUtils.now
import app.detect.TimeUtils.startOfToday
import app.usage2.AppLoopTicker
import app.usage2.AppMonitor
import app.usage2.AppMonitorUpdateCoroutine
import app.usage2.AppStat
import app.usage2.ScreenEvent
import app.usage2.ScreenListener
import app.usage2.ScreenLoopCoroutine
import app.usage2.ScreenMonitor
import app.usage2.ScreenStateReceiver
import app.usage2.UsageListener
import app.usage2.UsageTickCallback
import app.usage3.UsageEvent
import app.usage3.UsageEventSource
import app.usage3.UsageStatsCalculator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.Instant

class UsageTracker(context: Context) : ScreenListener, UsageTickCallback,
    UsageListener {

    val screenMonitor = ScreenMonitor()
    val appLoopTicker = AppLoopTicker()
    val screenStateReceiver = ScreenStateReceiver(screenMonitor, context)
    private val usageEventSource = UsageEventSource(
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    )
    val usageTimeTracker = UsageStatsCalculator(context, usageEventSource)
    val appMonitor = AppMonitor(usageEventSource, usageTimeTracker, Dispatcher(context.packageManager))

    var listener: ScreenEventListener? = null

    /**
     * When listener is null, the elvis yields Unit, so each forwarded event is dropped until a
     * listener is assigned.
     */
    override fun onAppStarted(appStat: AppStat) = listener?.onAppLaunched(appStat) ?: Unit

    override fun onAppStopped(appStat: AppStat) = listener?.onAppPaused(appStat) ?: Unit

    override fun onScreenDurationUpdated(screenStart: Instant, currentDuration: Duration) =
        listener?.onScreenDurationUpdated(screenStart, currentDuration) ?: Unit

    override fun onAppUpdated(appStat: AppStat) = listener?.onAppContinuouslyActive(appStat) ?: Unit

    override fun onScreenEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            // start is given this object, so onTick is driven only after the screen turns on or
            // unlocks.
            ScreenEvent.SCREEN_ON, ScreenEvent.UNLOCK -> appLoopTicker.start(this)
            ScreenEvent.SCREEN_OFF -> {
                AppLog.logger.info("Stopping looping runnable")
                // Removes the pending tick runnable and clears the callback that start set.
                appLoopTicker.handler.removeCallbacks(appLoopTicker.tickRunnable)
                appLoopTicker.callback = null
            }
        }

        // The listener hears every screen event, after the ticker has been started or stopped.
        listener?.onScreenAction(screenEvent)
    }

    override fun onTick() {
        val screenDuration = Duration.between(screenMonitor.launchTime, now())
        // The coroutine runs only when the whole-minute count differs from
        // screenMonitor.lastDurationMinutes. For example, 3m59s gives 3 and 4m00s gives 4, so the
        // second tick launches it if 3 was stored.
        if (screenDuration.toMinutes() != screenMonitor.lastDurationMinutes) {
            CoroutineScope(Dispatchers.IO).launch {
                ScreenLoopCoroutine(screenMonitor, screenDuration, null).invokeSuspend(Unit)
            }
        }

        val end = now()
        // Look back over the last two loop intervals
        val start = end.minusMillis(2000)
        val usageEvents = appMonitor.usageSource.queryEvents(start, end)

        if (!usageEvents.isEmpty()) {
            AppLog.logger.info(
                "AllEvents: ${usageEvents.map { "${it.packageName} ${when (it.eventType) {
                UsageEvents.Event.ACTIVITY_PAUSED -> "Paused"
                UsageEvents.Event.ACTIVITY_RESUMED -> "Resumed"
                UsageEvents.Event.ACTIVITY_STOPPED -> "Stopped"
                UsageEvents.Event.KEYGUARD_HIDDEN -> "Keyguard hidden"
                UsageEvents.Event.KEYGUARD_SHOWN -> "Keyguard shown"
                UsageEvents.Event.SCREEN_INTERACTIVE -> "Screen interactive"
                UsageEvents.Event.SCREEN_NON_INTERACTIVE -> "Screen non-interactive"
                UsageEvents.Event.USER_INTERACTION -> "User interaction"
                UsageEvents.Event.FOREGROUND_SERVICE_START -> "Foreground service start"
                UsageEvents.Event.FOREGROUND_SERVICE_STOP -> "Foreground service stop"
                UsageEvents.Event.STANDBY_BUCKET_CHANGED -> "Standby changed"
                else -> "Untracked ${it.eventType}"
            }} ${it.timestamp.epochSecond % 1000}" }}"
            )
        }

        var finalEvent: UsageEvent? = null
        // Walking back from the newest event, a resume of a package that was
        // paused or stopped later is not counted
        val stopped = mutableListOf<String>()
        // Example, oldest to newest: A resumed, B resumed, B paused. Walking backwards, B paused
        // adds B to stopped, so B resumed is skipped and A becomes finalEvent. If no resume
        // survives, finalEvent stays null.
        for (event in usageEvents.reversed()) {
            if (stopped.contains(event.packageName)) {
                AppLog.logger.info("Skip counting ${event.packageName} because it was stopped or paused.")
                continue
            }

            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                finalEvent = event
                AppLog.logger.info("Found resumed event ${event.packageName}.")
                break
            }

            if (event.eventType == UsageEvents.Event.ACTIVITY_PAUSED ||
                event.eventType == UsageEvents.Event.ACTIVITY_STOPPED) {
                stopped.add(event.packageName)
            }
        }

        // The update runs only when the resumed package differs from currentPackage. The !! is
        // needed because finalEvent is a var captured by the lambda, so it is not smart-cast
        // there.
        if (finalEvent != null && finalEvent.packageName != appMonitor.currentPackage) {
            CoroutineScope(Dispatchers.IO).launch {
                AppMonitorUpdateCoroutine(appMonitor, end, finalEvent!!, null).invokeSuspend(Unit)
            }
        } else {
            // Each new whole minute in the same app is reported as continuous use.
            val activeMinutes = Duration.between(appMonitor.activeSince, end).toMinutes()
            if (activeMinutes != appMonitor.activeMinutes) {
                appMonitor.activeMinutes = activeMinutes
                // currentState is computed inside the IO coroutine, not on the tick's thread.
                CoroutineScope(Dispatchers.IO).launch { onAppUpdated(currentState()) }
            }
        }
    }

    fun currentState(): AppStat {
        val startOfDay = startOfToday()
        val now = now()
        val usage = appMonitor.usageCounter.computeUsage(startOfDay, now)

        val currentPackage = appMonitor.currentPackage
        // A package missing from today's counts is reported with 1 launch and zero duration.
        val launchCount = usage.launchCounts.getOrDefault(currentPackage, 1L)
        val usageDuration = usage.durations.getOrDefault(currentPackage, Duration.ZERO)

        return AppStat(
            currentPackage,
            appMonitor.labelCache.getPackageLabel(currentPackage),
            launchCount,
            usageDuration,
            appMonitor.activeSince
        )
    }
}
