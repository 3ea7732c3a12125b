/*
 * Drives the real StickyService against the app component's shared singletons. Usage events added
 * to the shadow UsageStatsManager are picked up by the tracker's ticker, and the tests watch the
 * dialogs started, the usage notification, the cooldown overlay and the consent timers. Two clocks
 * are in play. The main looper's, advanced by idleFor, drives the ticker and timers, while stored
 * consents are dated by the wall clock, so rewind shifts stored times back to match. until and
 * settle poll with real sleeps so work off the main thread can land between looper runs.
 */
package com.quaderia.intention.service

import android.app.Notification
import android.app.NotificationManager
import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.detect.TimeUtils
import app.di.AppComponent
import app.repo.useraction.UserAction
import app.restriction.RestrictedApp
import app.restriction.RestrictionLevel
import app.usage2.AppStat
import com.quaderia.intention.IntentionApp
import com.quaderia.intention.R
import com.quaderia.intention.ui.dialog.DialogActivity
import com.quaderia.intention.ui.dialog.DialogActivity.DialogType
import com.quaderia.intention.ui.notification.UsageNotification
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

/** Issue 5's jobs, from the real service: usage events in, dialogs, notifications and the overlay out. */
@RunWith(RobolectricTestRunner::class)
class StickyServiceTest {
    private val app = ApplicationProvider.getApplicationContext<IntentionApp>()
    private val component = app.generatedComponent() as AppComponent
    private val db = component.database.get()
    /**
     * The tracker, ticker, timers and overlay are taken from the component, so they are the same
     * instances the started service uses.
     */
    private val tracker = component.userInteractionEventHandler.get().usageMonitor
    private val ticker = tracker.appLoopTicker
    private val timers = component.consentMonitor.get()
    private val overlay = component.cooldownDialog.get().overlay.view
    private val looper = shadowOf(Looper.getMainLooper())
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Stays null until start runs. stop destroys it only when set, and the first test clears it
     * after destroying the service itself.
     */
    private var service: ServiceController<StickyService>? = null
    private var lastEvent = 0L

    @After
    fun stop() {
        service?.destroy()
        settle()
    }

    private fun start(intent: Intent? = null) {
        service = Robolectric.buildService(StickyService::class.java, intent).create().startCommand(0, 1)
    }

    /** Runs the main looper until the pipeline's IO work has made [done] true. */
    private fun until(done: () -> Boolean) {
        // Polls up to 1000 rounds with a 10 ms sleep each, about ten seconds, before failing.
        repeat(1000) { looper.idle(); if (done()) return; Thread.sleep(10) }
        fail("timed out")
    }

    /**
     * Gives about 300 ms of quiet time, used before asserting that nothing happened.
     */
    private fun settle() = repeat(30) { looper.idle(); Thread.sleep(10) }

    private fun event(pkg: String, at: Long) = shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent(
        EventBuilder.buildEvent().setPackage(pkg).setClass("$pkg.Main").setEventType(Event.ACTIVITY_RESUMED).setTimeStamp(at).build())

    /** [pkg] comes to the front and the next tick sees it. */
    private fun front(pkg: String) {
        // Keeps timestamps recent and strictly increasing. For example, with lastEvent 5000 and a
        // clock of 5050, the next stamp is max(5001, 4950) = 5001.
        lastEvent = maxOf(lastEvent + 1, System.currentTimeMillis() - 100)
        event(pkg, lastEvent)
        // One second of looper time lets the ticker's pending tick run and read the new event.
        looper.idleFor(Duration.ofSeconds(1))
        until { tracker.appMonitor.currentPackage == pkg }
    }

    private fun store(pkg: String, level: RestrictionLevel) =
        runBlocking { db.getRestrictedAppDao().insertApps(arrayListOf(RestrictedApp(pkg, level))) }

    /**
     * Inserts a consent lasting seconds, dated agoMillis before now, with a cooldown of cooldown
     * seconds, and returns it.
     */
    private fun grant(pkg: String, seconds: Long, agoMillis: Long, cooldown: Long) = UserAction(0,
        System.currentTimeMillis() - agoMillis, seconds, pkg, true, 0, 5, cooldown
    ).also { runBlocking { db.getSettingsDao().insertUserAction(it) } }

    private fun action(pkg: String) = runBlocking { db.getSettingsDao().getUserAction(pkg) }

    /** Wall-clock time passes for the stored consents as the looper's time does for the timers. */
    private fun rewind(by: Duration) =
        db.openHelper.writableDatabase.execSQL("UPDATE UserAction SET eventMillis = eventMillis - ?", arrayOf(by.toMillis()))

    private fun dialog(): Intent {
        var intent: Intent? = null
        // nextStartedActivity hands out each started intent once, so later calls see only newer
        // starts.
        until { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(DialogActivity::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    private fun notificationText() =
        notifications.getNotification(UsageNotification.NOTIFICATION_ID)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    private fun overlayText() = overlay.findViewById<TextView>(R.id.cooldown_text).text.toString()

    /**
     * A task counts as running only while it is still posted on the timers' handler.
     */
    private fun running(task: Runnable?) = task != null && timers.handler.hasCallbacks(task)

    @Test
    fun bootStartsTheServiceInTheForegroundWatchingTheScreenAndDestroyingItStopsEverything() {
        // The boot broadcast makes the app start the service. The test then runs the service
        // itself from the intent it captured.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        looper.idle()
        val intent = shadowOf(app).nextStartedService
        assertEquals(StickyService::class.java.name, intent.component!!.className)
        start(intent)
        assertEquals("Sticky Service", shadowOf(service!!.get()).lastForegroundNotification.channelId)
        assertTrue(ticker.handler.hasCallbacks(ticker.tickRunnable))
        // single requires exactly one registration of the tracker's screen receiver.
        val receiver = shadowOf(app).registeredReceivers.single { it.broadcastReceiver === tracker.screenStateReceiver }
        assertEquals(setOf(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT),
            receiver.intentFilter.actionsIterator().asSequence().toSet())
        // A 300 s consent dated now posts a run-dry task for the package.
        timers.startMonitoring(grant(HIGH, 300, 0, 30))
        assertTrue(running(timers.runDryTasks[HIGH]))

        service!!.destroy()
        service = null
        // Destroying the service removes the ticker's tick, both timer tasks and the screen
        // receiver.
        assertFalse(ticker.handler.hasCallbacks(ticker.tickRunnable))
        assertFalse(running(timers.runDryTasks[HIGH]) || running(timers.cooldownTasks[HIGH]))
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver === tracker.screenStateReceiver })
    }

    @Test
    fun aHighAppIsAskedToBreatheAndAskedAgainTwiceASecondApartWhileItStaysWithoutConsent() {
        store(HIGH, RestrictionLevel.HIGH)
        start()
        front(HIGH)
        // The first round takes the dialog from front(). Each later round first checks that no
        // dialog came within the settle time, then advances one second of looper time.
        repeat(3) {
            if (it > 0) {
                settle()
                assertNull(shadowOf(app).nextStartedActivity)
                looper.idleFor(Duration.ofSeconds(1))
            }
            val intent = dialog()
            assertEquals(DialogType.BREATHE, intent.getSerializableExtra(DialogActivity.EXTRA_DIALOG_TYPE))
            val stat = intent.getSerializableExtra(DialogActivity.EXTRA_APP_STAT) as AppStat
            // The app name equals the package name because no label is installed for it.
            assertEquals(listOf(HIGH, HIGH, 1L), listOf(stat.packageName, stat.appName, stat.launchCount))
            assertEquals(Duration.ofSeconds(5), intent.getSerializableExtra(DialogActivity.EXTRA_BREATHING_DURATION))
        }
        // Three more seconds bring no fourth dialog.
        looper.idleFor(Duration.ofSeconds(3))
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aMidAppIsGrantedItsTimeThenCoolsDownUnderTheOverlayAndIsGrantedAgainWhileAHighAppGetsTheCooldownDialog() {
        store(MID, RestrictionLevel.MID)
        store(HIGH, RestrictionLevel.HIGH)
        start()
        front(MID)
        // A MID app in front with no stored consent gets one automatically, and its run-dry timer
        // starts.
        until { running(timers.runDryTasks[MID]) }
        val granted = action(MID)!!
        // The automatic grant is 300 s with a 10 s cooldown, the same MID cooldown the restriction
        // test expects.
        assertEquals(listOf(300L, 10L), listOf(granted.durationSeconds, granted.cooldownDurationSeconds))

        looper.idleFor(Duration.ofSeconds(299))
        // Dated from now, so that only the next tick's real time counts, not the 299 ticks' before it.
        db.openHelper.writableDatabase.execSQL("UPDATE UserAction SET eventMillis = ? WHERE packageName = ?",
            arrayOf(System.currentTimeMillis() - 301_100, MID))
        // With the consent now dated 301.1 s ago, the next tick finds its 300 s used up.
        looper.idleFor(Duration.ofSeconds(1))
        until { overlay.parent != null }
        // With the grant ended about 1.1 s ago and a 10 s cooldown, under nine seconds remain,
        // shown as 00:08.
        assertEquals(app.getString(R.string.overlay_cooldown_text, MID, "00:08"), overlayText())

        // Ten seconds pass on both clocks, so the cooldown ends. A new consent with a new id
        // replaces the old one, its run-dry timer starts and the overlay comes down.
        rewind(Duration.ofSeconds(10))
        looper.idleFor(Duration.ofSeconds(10))
        until { action(MID)!!.id != granted.id && running(timers.runDryTasks[MID]) }
        looper.idle()
        assertNull(overlay.parent)

        // A 300 s HIGH consent dated 305 s ago ended 5 s ago and is still inside its 30 s
        // cooldown, so the cooldown dialog opens instead of breathing.
        grant(HIGH, 300, 305_000, 30)
        front(HIGH)
        assertEquals(DialogType.COOLDOWN, dialog().getSerializableExtra(DialogActivity.EXTRA_DIALOG_TYPE))
    }

    @Test
    fun anAppWithTimeLeftOpensFreelyWithItsUsageShownAndAHighAppIsRemindedAMinuteBeforeTheEnd() {
        store(HIGH, RestrictionLevel.HIGH)
        // A 120 s consent dated now lets the HIGH app open without a dialog.
        grant(HIGH, 120, 0, 30)
        start()
        front(HIGH)
        until { notificationText() != null }
        assertEquals(app.getString(R.string.notification_app_usage, 1, 0), notificationText())
        // After one minute, 60 of the 120 s remain and the notification switches to the reminder
        // showing 01:00.
        looper.idleFor(Duration.ofMinutes(1))
        until { notificationText() == app.getString(R.string.notification_almost_run_dry, "01:00") }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun leavingAStoredAppTakesDownItsOverlayRecordsThePauseAndStopsTheTimers() {
        store(MID, RestrictionLevel.MID)
        start()
        // A 30 s consent dated 9.1 s ago has about 20.9 s left, shown as 00:20, with a 10 s
        // cooldown.
        grant(MID, 30, 9_100, 10)
        front(MID)
        until { notificationText() == app.getString(R.string.notification_app_enabled, "00:20") }
        looper.idleFor(Duration.ofSeconds(19))
        // After 19 s of looper time and a 21 s rewind, the consent is dated about 30.1 s ago, so
        // the following ticks find it run out and raise the overlay.
        rewind(Duration.ofSeconds(21))
        looper.idleFor(Duration.ofSeconds(2))
        until { overlay.parent != null }
        assertTrue(running(timers.cooldownTasks[MID]))

        // Switching to a package with no stored row is enough to count as leaving MID.
        front(FREE)
        // The wait ends once the overlay is gone and a nonzero pause time has been stored.
        until { overlay.parent == null && action(MID)!!.timeAppPaused != 0L }
        assertFalse(running(timers.cooldownTasks[MID]))
    }

    @Test
    fun screenOffStopsTheTickerAndTheNotificationScreenOnStartsItAndRefreshesTodaysRestrictions() {
        start()
        // A usage notification is posted by hand so the screen-off broadcast can be seen removing
        // it.
        app.getSystemService(NotificationManager::class.java).notify(UsageNotification.NOTIFICATION_ID,
            Notification.Builder(app, UsageNotification.CHANNEL_ID).setContentText("used").build())
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        until { !ticker.handler.hasCallbacks(ticker.tickRunnable) && notificationText() == null }

        // Ten launches of a video app today restrict it.
        val base = maxOf(TimeUtils.startOfToday().toEpochMilli(), System.currentTimeMillis() - 60_000)
        // Even indices give VIDEO ten resumes and odd ones give FREE nine, each alternating with
        // the other, so only VIDEO reaches ten launches.
        for (i in 0 until 19) event(if (i % 2 == 0) VIDEO else FREE, base + i)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        until { ticker.handler.hasCallbacks(ticker.tickRunnable) }
        // After screen-on, the stored list must be exactly the video package at UNSET.
        until { runBlocking { db.getRestrictedAppDao().getAllApps() } == listOf(RestrictedApp(VIDEO, RestrictionLevel.UNSET)) }

        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // The wait ends when the ScreenAction rows, in id order, hold exactly the codes 3, 1 and 2
        // after the three broadcasts.
        until {
            db.query("SELECT screenActionEvent FROM ScreenAction ORDER BY id", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
            } == listOf(3, 1, 2)
        }
    }

    @Test
    fun anUnrestrictedOrUnlistedAppOpensWithNothingShown() {
        // FREE is stored as UNRESTRICTED and VIDEO is not stored at all, so the test covers both
        // an unrestricted and an unlisted app.
        store(FREE, RestrictionLevel.UNRESTRICTED)
        start()
        front(FREE)
        front(VIDEO)
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(notificationText())
        assertNull(overlay.parent)
        // No run-dry timer was created and no consent was stored for the unrestricted app.
        assertTrue(timers.runDryTasks.isEmpty())
        assertNull(action(FREE))
    }

    /**
     * None of these packages is installed, so each one's app name falls back to its package name.
     */
    private companion object {
        const val HIGH = "com.example.chat"
        const val MID = "com.example.news"
        const val FREE = "com.example.maps"
        const val VIDEO = "com.example.video"
    }
}
