/*
 * Launches DialogActivity under Robolectric with the intent from getStartDialogIntent for each
 * DialogType. Each test checks which nav destination opens, what it shows, and how it reacts to
 * touches, clicks and elapsed looper time, and which user actions land in the settings database.
 * launch always uses one package's AppStat, so actions() can filter stored actions by that
 * package. Dialog timers are driven by idle on the main looper, while settle and waitFor also
 * sleep real time so database work can finish. Preferences and earlier grants are written before
 * launch so the dialog starts in the state each test needs.
 */
package com.quaderia.intention.ui.dialog

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.detect.TimeUtils
import app.di.AppComponent
import app.repo.useraction.UserAction
import app.repo.useraction.UserActionRepo
import app.usage2.AppStat
import com.quaderia.intention.IntentionApp
import com.quaderia.intention.R
import com.quaderia.intention.ui.dialog.DialogActivity.DialogType
import com.quaderia.intention.ui.onboarding.State
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialogs over other apps, each run through DialogActivity as the service starts it. */
@RunWith(RobolectricTestRunner::class)
class DialogActivityTest {
    private val app = ApplicationProvider.getApplicationContext<IntentionApp>()
    private val component = app.generatedComponent() as AppComponent
    private val dao = component.database.get().getSettingsDao()
    /**
     * Every launched dialog and every seeded action uses this package, and actions() filters on
     * it.
     */
    private val pkg = "com.example.app"

    /** Robolectric plays an animation by moving its clock to the end, which would move the timers too. */
    @Before
    fun noAnimations() = ValueAnimator.setDurationScale(0f)

    private fun launch(type: DialogType, breathingSeconds: Long = 5): DialogActivity {
        // The stat reports 3 launches and 12 minutes, which the choices subtitle repeats.
        val stat = AppStat(pkg, "Example", 3, Duration.ofMinutes(12), Instant.now())
        val intent = DialogActivity.getStartDialogIntent(app, type, stat, Duration.ofSeconds(breathingSeconds))
        // setup runs create, start and resume, and settle then lets posted work and database reads
        // finish.
        return Robolectric.buildActivity(DialogActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * Advances only the looper clock and runs due tasks without sleeping, so dialog timers are
     * checked against exact times.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the main looper and the database threads finish what is queued. */
    private fun settle() = repeat(30) { idle(1); Thread.sleep(10) }

    private fun <T> waitFor(what: () -> T?): T {
        // Up to 300 rounds. Each settle sleeps about 300 ms of real time and moves the looper
        // about 30 ms, so a wait can advance dialog timers by up to 9 s. A non-null result returns
        // at once.
        repeat(300) { settle(); what()?.let { return it } }
        throw AssertionError("timed out")
    }

    /**
     * The current nav destination id tells which dialog page is shown.
     */
    private fun DialogActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination!!.id

    private fun DialogActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Presses or releases the breathe dialog where it says "Take a breath". */
    private fun DialogActivity.touch(action: Int) = findViewById<View>(R.id.text_long_press).let {
        // The event goes to the container one pixel inside the prompt's top-left corner, so it is
        // the container's touch handling that is tested.
        findViewById<View>(R.id.container).dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, it.left + 1f, it.top + 1f, 0)
        )
    }

    private fun actions(): List<UserAction> = runBlocking {
        // Reads every stored action over all time and keeps only this package's.
        dao.getUserActionsBetween(0, Long.MAX_VALUE).filter { it.packageName == pkg }
    }

    /**
     * Exiting is expected to start a home-category activity; the check consumes that recorded
     * start.
     */
    private fun startedHome(): Boolean =
        shadowOf(app).nextStartedActivity?.hasCategory(Intent.CATEGORY_HOME) == true

    private fun DialogActivity.toolbarShakesAndExits() {
        // The first toolbar button leaves the dialog open; the third starts home and finishes.
        findViewById<Button>(R.id.toolbar_button_1).performClick()
        assertFalse(isFinishing)
        findViewById<Button>(R.id.toolbar_button_3).performClick()
        assertTrue(startedHome())
        assertTrue(isFinishing)
    }

    /** Granted 60 s that ran out 2 s ago, with a 30 s cooldown: up to 28 s of it are left. */
    private fun grantEndedTwoSecondsAgo() = runBlocking {
        UserActionRepo(dao, component.getRestrictionRepository())
            .setUserAction(pkg, Duration.ofSeconds(60), true, Duration.ZERO, Duration.ofSeconds(30), TimeUtils.now().minusSeconds(62))
    }

    /**
     * commit writes synchronously, so the value is stored before the next launch.
     */
    private fun setProgress(key: Int, value: Int) =
        component.getPreferences().edit().putInt(app.getString(key), value).commit()

    @Test
    fun breatheHoldingThroughTheCountdownGrantsTheExtendTime() {
        val activity = launch(DialogType.BREATHE, breathingSeconds = 5)
        assertEquals(R.id.dialog_breathe, activity.destination())
        // The prompt shows breathingSeconds, here 5.
        assertEquals("Long press here 5 seconds", activity.text(R.id.text_long_press_seconds))

        // Back and outside taps only shake the dialog: it stays open where it was.
        activity.onBackPressedDispatcher.onBackPressed()
        // ACTION_OUTSIDE at a point off the window must be consumed, so dispatchTouchEvent returns
        // true.
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -5f, -5f, 0)))
        settle()
        assertFalse(activity.isFinishing)
        assertEquals(R.id.dialog_breathe, activity.destination())

        activity.touch(MotionEvent.ACTION_DOWN)
        // 100 ms into the hold the text prompts inhaling; by 2.6 s it prompts exhaling.
        idle(100)
        assertEquals("Breathe in", activity.text(R.id.text_breathe))
        idle(2500)
        assertEquals("Breathe out", activity.text(R.id.text_breathe))
        // Releasing early resets to the prompt and grants nothing.
        activity.touch(MotionEvent.ACTION_UP)
        // Three more seconds after an early release must still leave the dialog open.
        idle(3000)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.text_long_press).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_breathe).visibility)
        assertFalse(activity.isFinishing)

        activity.touch(MotionEvent.ACTION_DOWN)
        // Holding 5.1 s, just past the 5 s countdown, finishes the activity.
        idle(5100)
        assertTrue(activity.isFinishing)
        val action = waitFor { actions().firstOrNull() }
        // The grant equals the stored extend duration and is not marked as used.
        assertEquals(component.getPreferenceStore().getExtendDuration().seconds, action.durationSeconds)
        assertFalse(action.appUsed)
        // Waits until the consent monitor's runDryTasks has an entry for the package.
        waitFor { component.consentMonitor.get().runDryTasks[pkg] }
    }

    @Test
    fun breatheAndCooldownToolbarsShakeAndExit() {
        // Seeds the expired grant so the cooldown dialog has time left to count.
        grantEndedTwoSecondsAgo()
        launch(DialogType.COOLDOWN).toolbarShakesAndExits()
        launch(DialogType.BREATHE).toolbarShakesAndExits()
    }

    @Test
    fun choicesShowUsesLeftAndGrantThePickedTime() {
        // Dialog onboarding is marked done, so choices open on the chooser, unlike the last test,
        // which stores MAX - 1.
        setProgress(R.string.key_onboarding_dialog_progress, State.MAX)
        val repo = UserActionRepo(dao, component.getRestrictionRepository())
        // A 5-minute grant is recorded now; the expected list then shows +5 with 2 uses left while
        // +1, +15 and +30 show 3.
        runBlocking { repo.setUserAction(pkg, Duration.ofMinutes(5), true, Duration.ZERO, Duration.ZERO, TimeUtils.now()) }
        val activity = launch(DialogType.CHOICES_SKIP_BREATHING)
        assertEquals(R.id.dialog_custom_time, activity.destination())
        assertEquals("Example again?", activity.text(R.id.dialog_title))
        assertTrue(activity.text(R.id.tv_subtitle).startsWith("Launched 3 times, used for 12 minutes."))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter fills asynchronously, so the wait lasts until its data is non-empty.
        val items = waitFor { (list.adapter as CustomTimeAdapter).data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("+1" to 3, "+5" to 2, "+15" to 3, "+30" to 3, "+45" to 1), items.map { it.title to it.usageLeft })
        assertEquals("+5", (list.getChildAt(1).findViewById<Button>(R.id.button)).text.toString())

        // Confirming with nothing picked only shakes.
        activity.findViewById<Button>(R.id.btn_right).performClick()
        assertFalse(activity.isFinishing)

        // The label's time is built from both a time before and a time after the click, so a
        // minute boundary crossed in between still matches.
        val before = TimeUtils.now()
        list.getChildAt(2).findViewById<Button>(R.id.button).performClick()
        settle()
        val till = listOf(before, TimeUtils.now()).map {
            "Extend use till " + it.plus(Duration.ofMinutes(15)).atZone(TimeUtils.ZONE).format(TimeUtils.SHORT_TIME_FORMAT)
        }
        assertTrue(activity.text(R.id.btn_right) in till)
        activity.findViewById<Button>(R.id.btn_right).performClick()
        assertTrue(activity.isFinishing)
        // The +15 choice is stored as 900 s, marked as used.
        val granted = waitFor { actions().firstOrNull { it.durationSeconds == 900L } }
        assertTrue(granted.appUsed)
    }

    @Test
    fun choicesExitOpenTheTextDialogAndCloseWhenIdle() {
        setProgress(R.string.key_onboarding_dialog_progress, State.MAX)
        val exit = launch(DialogType.CHOICES_SKIP_BREATHING)
        // The left button exits to home and finishes.
        exit.findViewById<Button>(R.id.btn_left).performClick()
        assertTrue(startedHome())
        assertTrue(exit.isFinishing)

        val conscious = launch(DialogType.CHOICES_SKIP_BREATHING)
        val list = conscious.findViewById<RecyclerView>(R.id.recycler_view)
        // The fifth choice, index 4, opens the text dialog instead of granting time.
        waitFor { list.getChildAt(4) }.findViewById<Button>(R.id.button).performClick()
        settle()
        assertEquals(R.id.textInputDialogFragment, conscious.destination())

        component.getPreferenceStore().putBoolean(R.string.key_setting_auto_dismiss_dialog_enabled, true)
        val idleDialog = launch(DialogType.CHOICES_SKIP_BREATHING)
        // With auto-dismiss on, the dialog is still open at 14 s and has closed by 15.5 s, sending
        // the user home.
        idle(14_000)
        assertFalse(idleDialog.isFinishing)
        idle(1_500)
        assertTrue(idleDialog.isFinishing)
        assertTrue(startedHome())
    }

    @Test
    fun choicesBreatheFirstUnlessBreathingIsOff() {
        setProgress(R.string.key_onboarding_dialog_progress, State.MAX)
        val activity = launch(DialogType.CHOICES, breathingSeconds = 5)
        assertEquals(R.id.dialog_breathe, activity.destination())
        // After the 5 s breathing step, the chooser follows without a touch.
        idle(5100)
        settle()
        assertEquals(R.id.dialog_custom_time, activity.destination())

        // With the loading setting off, CHOICES skips breathing and opens the chooser at once.
        component.getPreferenceStore().putBoolean(R.string.key_setting_loading_enabled, false)
        assertEquals(R.id.dialog_custom_time, launch(DialogType.CHOICES).destination())
    }

    @Test
    fun typingTheSentenceInAnyCaseGrantsThirtyMinutes() {
        val activity = launch(DialogType.TEXT)
        assertEquals("I choose to use Example for 30 minutes", activity.text(R.id.tv_allow))
        val field = activity.findViewById<EditText>(R.id.textinput)
        // A prefix of the sentence leaves the dialog open; the full sentence, in other case and
        // with surrounding spaces, finishes it.
        field.setText("I choose to use Example")
        assertFalse(activity.isFinishing)
        field.setText(" i CHOOSE to use example for 30 minutes ")
        assertTrue(activity.isFinishing)
        val action = waitFor { actions().firstOrNull() }
        // The grant is 30 minutes, 1800 s, marked as used.
        assertEquals(1800L, action.durationSeconds)
        assertTrue(action.appUsed)

        launch(DialogType.TEXT).findViewById<Button>(R.id.exit).performClick()
        assertTrue(startedHome())
    }

    @Test
    fun cooldownCountsDownEachSecondAndClosesAtZero() {
        grantEndedTwoSecondsAgo()
        val activity = launch(DialogType.COOLDOWN)
        assertEquals(R.id.dialog_cooldown, activity.destination())
        // The title reads 00:ss, so dropping the prefix leaves the seconds. The seeded grant caps
        // them at 28, and the lower bound of 10 allows for time spent before launch.
        val seconds = activity.text(R.id.dialog_title).removePrefix("00:").toLong()
        assertTrue(seconds in 10..28)
        assertEquals("Cooldown Active", activity.text(R.id.dialog_time_text))
        idle(1000)
        // One second later it has ticked down once.
        assertEquals(TimeUtils.formatDuration(Duration.ofSeconds(seconds - 1)), activity.text(R.id.dialog_title))
        // Example with 28: after 1 s and then 27.5 s more, 28.5 s in, the title reads 00:00 and
        // the dialog is still open; one more second closes it.
        idle(seconds * 1000 - 500)
        assertEquals("00:00", activity.text(R.id.dialog_title))
        assertFalse(activity.isFinishing)
        idle(1000)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onboardingButtonWaitsThenCountsTheStepAndGoesOnToTheChooser() {
        // One step short of MAX makes the onboarding dialog show before the chooser.
        setProgress(R.string.key_onboarding_dialog_progress, State.MAX - 1)
        val activity = launch(DialogType.CHOICES_SKIP_BREATHING)
        assertEquals(R.id.dialog_onboarding, activity.destination())
        val button = activity.findViewById<Button>(R.id.button)
        assertFalse(button.isEnabled)
        assertEquals("Continue in 5", button.text.toString())
        // The button is disabled until 5 s of looper time have passed.
        idle(5000)
        assertTrue(button.isEnabled)
        button.performClick()
        settle()
        // Clicking stores progress as MAX and goes on to the chooser.
        assertEquals(State.MAX, component.getPreferences().getInt(app.getString(R.string.key_onboarding_dialog_progress), 0))
        assertEquals(R.id.dialog_custom_time, activity.destination())
    }
}
