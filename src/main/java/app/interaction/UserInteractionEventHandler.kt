/*
 * Reacts to app, screen and consent events for apps that have a stored restriction policy,
 * deciding whether to show a cooldown screen, silently grant time, or prompt with a breathing
 * dialog. Most callbacks start a fresh IO coroutine and funnel into runLaunchFlow, which checks
 * policy membership, then any running cooldown, then remaining consent, then the restriction
 * level, in that order. Overlay calls go to Main coroutines, while consent timing is started
 * through consentMonitor and stopped when the app pauses. After a breathing prompt, a short
 * delayed loop re-checks whether the app reopened without the user granting time.
 */
package app.interaction

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.quaderia.intention.ui.dialog.DialogActivity
import com.quaderia.intention.ui.notification.UsageNotification
import app.consent.ConsentMonitor
import app.consent.ConsentMonitorListener
import app.cooldown.CooldownTimeProvider
import app.cooldown.SettingsRepository
import app.detect.TimeUtils.now
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overlay.CooldownDialog
import app.restriction.AppRestrictionRepository
import app.restriction.RestrictionLevel
import screentime.ScreenTimeEvent
import screentime.ScreenTimeRecorder
import app.usage2.AppStat
import app.usage2.ScreenEvent
import app.usage.ScreenEventListener
import app.usage.UsageTracker
import app.repo.useraction.UserAction
import app.repo.useraction.UserActionRepo
import timber.log.Timber

/**
 * Receives foreground and screen callbacks as a ScreenEventListener and consent timer callbacks as
 * a ConsentMonitorListener, so both sources drive the same launch flow.
 */
class UserInteractionEventHandler(
    private val policyRepository: AppRestrictionRepository,
    private val userActionRepo: UserActionRepo,
    private val restrictionManager: RestrictionManager,
    val consentMonitor: ConsentMonitor,
    val usageMonitor: UsageTracker,
    private val notifications: UsageNotification,
    private val settings: SettingsRepository,
    private val screenTimeRecorder: ScreenTimeRecorder,
    private val context: Context,
    private val cooldownDialog: CooldownDialog,
    private val cooldownTimeProvider: CooldownTimeProvider,
) : ConsentMonitorListener, ScreenEventListener {

    /**
     * Read once when the handler is built, so the periodic reprompt and the MID auto-grant use
     * this value even if the setting changes later.
     */
    private val consentDuration = settings.consentDuration()

    override fun onAppLaunched(appStat: AppStat) {
        Timber.i("App launched: ${appStat.appName}")
        CoroutineScope(Dispatchers.IO).launch {
            // The previous usage notification is cleared before the flow decides what, if
            // anything, to show for the new app.
            notifications.dismissNotification()
            runLaunchFlow(appStat)
        }
    }

    override fun onAppPaused(appStat: AppStat) {
        Timber.i("App paused: ${appStat.appName}")
        CoroutineScope(Dispatchers.IO).launch {
            // Apps without a stored policy are ignored, so their pauses neither close the overlay
            // nor stop monitoring.
            if (appStat.packageName !in policyRepository.getStoredApps()
                    .map { it.packageName }
            ) return@launch
            // The overlay is UI, so it is dismissed from a Main coroutine rather than this IO one.
            CoroutineScope(Dispatchers.Main).launch {
                cooldownDialog.dismiss()
            }
            // Records the pause time, then stops every consent timer so no run-dry callback fires
            // while the app is away.
            userActionRepo.updateAppPaused(appStat.packageName, now())
            consentMonitor.stopAllMonitoring()
        }
    }

    override fun onScreenDurationUpdated(instant: Instant, duration: Duration) {
        Timber.v("Screen continuously active for $duration.")
    }

    override fun onAppContinuouslyActive(appStat: AppStat) {
        CoroutineScope(Dispatchers.IO).launch {
            val pkg = appStat.packageName
            if (pkg in policyRepository.getStoredApps().map { it.packageName }) {
                // it's an app we care about
                Timber.i("App in continuous use: $pkg, used ${appStat.launchCount} times today")
                val currentInstant = now()
                val minutesElapsed = Duration.between(appStat.currentlyActiveSince, currentInstant)
                    .toMinutes()

                // Re-prompts on multiples of the consent duration: with 15 minutes, the flow
                // reruns at 15, 30 and 45 minutes of continuous use, but not at 20; the zero check
                // skips the first minute.
                if (minutesElapsed > 0 && minutesElapsed % consentDuration.toMinutes() == 0L) {
                    // elapsed minutes are a multiple of the consent duration, so reprompt
                    runLaunchFlow(appStat)
                }
            } else {
                // For apps without a policy, a long continuous session only triggers a refresh of
                // today's restrictions once it reaches the configured threshold.
                val elapsedTime = Duration.between(appStat.currentlyActiveSince, now())
                if (elapsedTime >= settings.continuousUseThreshold()) {
                    Timber.i("${appStat.appName} running for $elapsedTime")
                    restrictionManager.refreshTodayRestrictions()
                }
            }
        }


    }

    override fun onScreenAction(screenEvent: ScreenEvent) {
        CoroutineScope(Dispatchers.IO).launch {
            // event type codes stored by the screen time recorder
            val action = when (screenEvent) {
                ScreenEvent.SCREEN_ON -> 1
                ScreenEvent.SCREEN_OFF -> 3
                ScreenEvent.UNLOCK -> 2
            }
            val instant = now()
            screenTimeRecorder.dao.insert(ScreenTimeEvent(instant.toEpochMilli(), action))
        }
        // Runs on the calling thread without waiting for the insert above, so the two may happen
        // in either order.
        when (screenEvent) {
            ScreenEvent.SCREEN_ON -> {
                CoroutineScope(Dispatchers.IO).launch { restrictionManager.refreshTodayRestrictions() }
            }

            ScreenEvent.SCREEN_OFF -> {
                notifications.dismissNotification()
            }

            else -> {}
        }
    }

    override fun onConsentAlmostRunDry(
        userAction: UserAction,
        consentDurationLeft: Duration,
    ) {
        // Called by the consent monitor before time runs out; nothing is shown if the user has
        // already switched to another app.
        Timber.i("Consent almost run dry,  currently active app: ${usageMonitor.appMonitor.currentPackage}")
        // check that the app is still the currently active one,
        // the user may have left the app in the meantime
        if (usageMonitor.appMonitor.currentPackage == userAction.packageName) {
            // app is still active
            CoroutineScope(Dispatchers.IO).launch {
                val restrictionLevel = policyRepository.getRestrictionLevel(userAction.packageName)
                // Only HIGH apps get an advance reminder, while MID apps just run out.
                if (restrictionLevel == RestrictionLevel.HIGH) {
                    // we only do any of this if it's a high severity app
                    val currentAppInfo = usageMonitor.currentState()
                    notifications.showAlmostRunDryReminder(
                        currentAppInfo,
                        consentDurationLeft,
                    )
                }

            }
        }
    }

    override fun onCooldownComplete(userAction: UserAction) {
        Timber.i("Cooldown complete for ${userAction.packageName}")
        // The overlay closes whatever the level is.
        CoroutineScope(Dispatchers.Main).launch {
            // The overlay is closed for every level, while the flow is rerun below only for MID.
            cooldownDialog.dismiss()
        }
        CoroutineScope(Dispatchers.IO).launch {
            val restrictionLevel =
                policyRepository.getRestrictionLevel(userAction.packageName)
            if (restrictionLevel == RestrictionLevel.MID) {
                // The flow runs on whatever app is in the foreground now, not necessarily the
                // package from userAction.
                val currentAppInfo = usageMonitor.currentState()
                runLaunchFlow(currentAppInfo)
            }
        }
    }

    override fun onConsentRunDry(userAction: UserAction) {
        // user has spent all of their granted time
        Timber.i("Consent run dry, currently active app: ${usageMonitor.appMonitor.currentPackage}")
        // The foreground check happens synchronously, before any coroutine starts, so a run-dry
        // for an app the user has left is simply dropped.
        if (usageMonitor.appMonitor.currentPackage != userAction.packageName) {
            Timber.w("Consent run dry, but the app is not currently active. Ignoring.")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // With consent spent, rerunning the flow leads to a cooldown screen, an auto-grant for
            // MID, or a breathing prompt.
            val currentAppInfo = usageMonitor.currentState()
            runLaunchFlow(currentAppInfo)
        }
    }


    /**
     * Decides what to show when a policy app comes to the foreground, checking cooldown first,
     * then remaining consent, then restriction level, and returns after the first step that
     * applies.
     */
    suspend fun runLaunchFlow(appStat: AppStat) {
        // if it's an app we don't care about, we don't need to pay attention
        val pkg = appStat.packageName
        // The level is fetched before the membership check, so apps without a policy pay for one
        // extra lookup.
        val restrictionLevel = policyRepository.getRestrictionLevel(pkg)
        if (pkg !in policyRepository.getStoredApps().map { it.packageName }) {
            return
        }
        val timeLeftOnCooldown = userActionRepo.isCoolDownOngoing(pkg, now())
        // A nonzero duration means a cooldown is running. HIGH gets the full-screen cooldown
        // dialog, MID gets the overlay with the time left, and any other level shows nothing but
        // still returns.
        if (timeLeftOnCooldown != Duration.ZERO) {
            Timber.i("Cooldown ongoing, launching dialog for ${appStat.appName}")
            if (restrictionLevel == RestrictionLevel.HIGH) {
                DialogActivity.startDialog(
                    context,
                    DialogActivity.DialogType.COOLDOWN,
                    appStat,
                    Duration.ZERO
                )
            } else if (restrictionLevel == RestrictionLevel.MID) {
                CoroutineScope(Dispatchers.Main).launch {
                    cooldownDialog.show(timeLeftOnCooldown, appStat)
                }

            }
            return
        }
        // check how much consent time for the app the user has left

        val remainingConsent = userActionRepo.getRemainingConsentTime(pkg, now())
        // At least 10 seconds of consent left means the user already chose to open the app; with 9
        // seconds left, the flow falls through and prompts again.
        if (remainingConsent >= Duration.ofSeconds(10)) {
            // only ask the user again if there's less than 10 seconds left
            Timber.i("User chose to open ${appStat.appName}, time left $remainingConsent")
            // Assumes a stored action exists whenever consent remains, otherwise the non-null
            // assertion throws NullPointerException.
            val userAction = userActionRepo.userActionDao.getUserAction(pkg)!!
            consentMonitor.startMonitoring(userAction)
            // Clears the pause mark because the app is active again under the existing grant.
            userActionRepo.resetAppPaused(appStat.packageName)
            val restrictionLevel =
                policyRepository.getRestrictionLevel(pkg)
            when (restrictionLevel) {
                RestrictionLevel.HIGH -> {
                    notifications.showAppUsage(appStat)
                }

                RestrictionLevel.MID -> {
                    notifications.showAppEnabledNotification(appStat, remainingConsent)
                }

                else -> {}
            }

            return
        }
        // UNRESTRICTED apps reach this point only without a running cooldown or remaining consent,
        // and they are let through without any prompt.
        if (restrictionLevel == RestrictionLevel.UNRESTRICTED) {
            Timber.i("Unrestricted use for $pkg, not launching any dialog.")
            return
        } else if (restrictionLevel == RestrictionLevel.MID) {
            Timber.i(
                "Granting ${consentDuration.toMinutes()} minutes by default for " +
                        "${appStat.appName}, severity mid and was just launched"
            )
            Timber.i("Appstat: Launched ${appStat.launchCount} times for ${appStat.durationToday.toMinutes()} mins")
            Timber.i("Allow ${appStat.appName} for $consentDuration")
            // MID apps are granted the configured consent duration automatically, and the cooldown
            // length comes from the provider for this package.
            val userAction = userActionRepo.setUserAction(
                pkg,
                consentDuration,
                false,
                Duration.ZERO,
                cooldownTimeProvider.getCooldownDuration(pkg),
                now()
            )
            consentMonitor.startMonitoring(userAction)

            // The usage notification appears only once the app has been used for at least 5
            // minutes today.
            if (appStat.durationToday >= Duration.ofMinutes(5)) {
                notifications.showAppUsage(appStat)
            }
            return
        }
        // Every level not handled above, including HIGH, gets the breathing prompt.
        Timber.i("Launching dialog for app: ${pkg}")
        Timber.i("Appstat: Launched ${appStat.launchCount} times for ${appStat.durationToday.toMinutes()} mins")
        val breathingDuration = userActionRepo.getNextBreathingDuration()
        DialogActivity.startDialog(
            context,
            DialogActivity.DialogType.BREATHE,
            appStat,
            breathingDuration
        )
        if (appStat.durationToday >= Duration.ofMinutes(5)) {
            notifications.showAppUsage(appStat)
        }
        // Starts the recheck loop at iteration 0, so this launch gets at most two delayed
        // rechecks.
        repromptIfLaunchedAppRestartedBeneathUs(appStat, restrictionLevel, 0)

    }

    fun repromptIfLaunchedAppRestartedBeneathUs(
        appStat: AppStat,
        restrictionLevel: RestrictionLevel,
        iter: Int,
    ) {
        // Iterations 0 and 1 schedule a recheck, and iteration 2 stops the loop.
        if (iter == 2) {
            Timber.i("Tried to reprompt thrice, now we're done trying. Something's wrong.")
            return
        }
        // Waits one second on the main looper, then does the repository work in an IO coroutine.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                CoroutineScope(Dispatchers.IO).launch {
                    repromptJob(appStat, restrictionLevel, iter)
                }
            }, 1000
        )

    }

    suspend fun repromptJob(
        appStat: AppStat,
        restrictionLevel: RestrictionLevel,
        iter: Int,
    ) {
        val remaining =
            userActionRepo.getRemainingConsentTime(appStat.packageName, now())
        // Re-prompts only if the app is still in front and the whole-second remaining consent is
        // under 10; for example, 9.9 seconds truncates to 9 and counts as not granted.
        if (usageMonitor.appMonitor.currentPackage == appStat.packageName && remaining.seconds < 10) {
            Timber.w("The offending app is open, but the user hasn't chosen to open it. Relaunching prompt.")
            val breathingDuration = userActionRepo.getNextBreathingDuration()
            DialogActivity.startDialog(
                context,
                DialogActivity.DialogType.BREATHE,
                appStat,
                breathingDuration
            )
            // Each prompt schedules the next check with the counter incremented, bounding the
            // loop.
            repromptIfLaunchedAppRestartedBeneathUs(appStat, restrictionLevel, iter + 1)
        }
    }
}
