/*
 * Drives MainActivity under Robolectric through onboarding, permissions, the home list, the level
 * chooser, settings, prefs and the social page. Each test checks the views, stored preferences,
 * database rows and started intents that each step leaves behind. A test first sets the shadowed
 * grants with permit and may seed usage events with use. It then calls start, which marks
 * onboarding finished unless told otherwise and builds the activity. Work runs on the paused main
 * looper and on background threads, so every interaction is followed by settle, and checks that
 * wait on database results are wrapped in soon, which retries them.
 */
package com.quaderia.intention.ui

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.detect.TimeUtils
import app.di.AppComponent
import app.restriction.RestrictedApp
import app.restriction.RestrictionLevel
import com.quaderia.intention.IntentionApp
import com.quaderia.intention.MainActivity
import com.quaderia.intention.R
import com.quaderia.intention.service.StickyService
import com.quaderia.intention.ui.home.HomeFragment
import com.quaderia.intention.ui.home.RestrictionChooserBottomSheet
import com.quaderia.intention.ui.onboarding.OnboardingFragment
import com.quaderia.intention.ui.onboarding.State
import com.quaderia.intention.ui.permissions.PermissionsFragment
import com.quaderia.intention.ui.prefs.PrefsFragment
import com.quaderia.intention.ui.settings.SettingsFragment
import com.quaderia.intention.ui.social.SocialFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

/** Issue 6's jobs, each run through MainActivity as the user runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MainScreensTest {
    private val app = ApplicationProvider.getApplicationContext<IntentionApp>()
    private val component = app.generatedComponent() as AppComponent
    private val prefs = component.getPreferences()
    /**
     * Assigned only by start, so reading activity before start throws for an unset lateinit.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so after start runs a second time it returns the newly
     * built activity instead of the destroyed one.
     */
    private val activity get() = controller.get()

    /**
     * Preference keys are string resources, so every prefs read and write in these tests goes
     * through this lookup.
     */
    private fun key(id: Int) = app.getString(id)

    /** Lets the main looper and the IO threads finish what is queued. */
    private fun settle(millis: Long = 1) = repeat(30) {
        // Each of the 30 rounds advances the main looper clock by millis and then sleeps 10 ms of
        // real time so background threads can post their results. With the default of 1 ms the
        // looper moves about 30 ms in total; settle(250) moves it about 7.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)); Thread.sleep(10)
    }

    /** Retries [check] while the database threads finish. */
    private fun <T> soon(check: () -> T): T {
        // Up to 20 attempts with a settle between them: the first success returns its value, and
        // any failure, assertion errors included, is swallowed by runCatching. The final call sits
        // outside runCatching, so the last failure surfaces with its real message.
        repeat(20) { runCatching(check).onSuccess { return it }; settle() }
        return check()
    }

    /** An endless view animation (a header's pulse) would otherwise play all its frames at once. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /**
     * usage sets only the usage-stats app op; others covers the notification permission, overlay
     * drawing and the battery-optimization exemption together. With others false the notification
     * grant is skipped, not revoked, so a later permit() still grants it.
     */
    private fun permit(usage: Boolean = true, others: Boolean = true) {
        if (others) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(others)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, others)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), app.packageName, if (usage) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    /**
     * commit is synchronous, so State.MAX is stored before setup runs create, start and resume,
     * and the activity starts past onboarding.
     */
    private fun start(onboarded: Boolean = true) {
        if (onboarded) prefs.edit().putInt(key(R.string.key_onboarding_progress), State.MAX).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    /** Each package opened [times] times today for [minutes] each, taking turns. */
    private fun use(vararg packages: String, times: Int = 10, minutes: Long = 0) {
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Events start one minute plus the total session length before now, but never before the
        // start of today, so the sessions fall within today. For example, minutes = 20 starts the
        // first resume 21 minutes ago.
        var at = maxOf(TimeUtils.startOfToday(), TimeUtils.now().minusSeconds(60 * minutes + 60)).toEpochMilli()
        repeat(times) {
            // Each turn writes a resume and then a stop for every package in order, so times = 10
            // with two packages gives 40 events and 10 launches of each.
            for (pkg in packages) for (type in listOf(Event.ACTIVITY_RESUMED, Event.ACTIVITY_STOPPED)) {
                usage.addEvent(EventBuilder.buildEvent().setPackage(pkg).setClass("Main").setEventType(type).setTimeStamp(at).build())
                // After a resume the clock moves by the session length plus 1 ms, and after a stop
                // by 1 ms, so no two events share a timestamp. With minutes = 0 each session lasts
                // 1 ms.
                at += if (type == Event.ACTIVITY_RESUMED) minutes * 60_000 + 1 else 1
            }
        }
    }

    /**
     * The tests rely on a pause and resume to make the shown screen re-check permissions and
     * reload usage without building a new activity.
     */
    private fun reopen() { controller.pause().resume(); settle() }

    /**
     * The last fragment in the nav host's child manager is the top one, so a bottom sheet opened
     * over home counts as the shown screen.
     */
    private fun shown(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.last()

    /**
     * Walks the tree depth-first in child order, keeping non-empty texts. isShown is checked
     * first, so a hidden group drops its whole subtree. Buttons are TextViews, so their labels are
     * included.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Looked up in the shown fragment's own view, so a RecyclerView belonging to another fragment
     * is not matched.
     */
    private fun list(): RecyclerView = shown().requireView().findViewById(R.id.recycler_view)

    private fun clickRow(text: String, list: RecyclerView = list()) {
        // The row is the direct child of the list whose visible texts include text; first throws
        // until the list has filled, so soon retries it.
        soon { list.children.first { text in texts(it) } }.performClick()
        settle()
    }

    /**
     * Robolectric hands out each recorded start only once, so every call consumes one intent and
     * later calls see the next one.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun onboardingPagesForwardAndBackWithTheBarAndStoredStepThenOpensPermissions() {
        start(onboarded = false)
        val bar = activity.findViewById<ProgressBar>(R.id.progress_bar)
        // Dispatches only an ACTION_DOWN at a quarter or three quarters of the page width, 50 px
        // from the top. The page is expected to turn on the down event alone.
        fun tap(right: Boolean) = shown().requireView().let {
            it.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, it.width * if (right) 0.75f else 0.25f, 50f, 0))
            settle()
        }
        val titles = listOf(R.string.onboarding_intro, R.string.onboarding_pooping_title,
            R.string.onboarding_intention_is_for_you, R.string.onboarding_intention_set, R.string.onboarding_sleeping_title)
        fun page(step: Int) {
            assertEquals(app.getString(titles[step]), text(R.id.title))
            // The bar moves 25 per step, so step 4 shows 100, and the stored progress equals the
            // step index.
            assertEquals(step * 25, bar.progress)
            assertEquals(step, prefs.getInt(key(R.string.key_onboarding_progress), -1))
        }
        // A left tap on the first page keeps it on page 0.
        tap(false)
        page(0)
        for (step in 1..4) { tap(true); page(step) }
        // Back to page 3. The next right tap returns to page 4, and the one after goes past the
        // last page: State.MAX is stored and permissions open.
        tap(false)
        page(3)
        tap(true)
        tap(true)
        assertEquals(State.MAX, prefs.getInt(key(R.string.key_onboarding_progress), -1))
        assertTrue(shown() is PermissionsFragment)
    }

    @Test
    fun permissionsShowTheRealStateOpenEachSystemScreenAndOpenHomeWhenAllAreGranted() {
        // Everything is withheld, so even with onboarding finished the activity lands on the
        // permissions screen.
        permit(usage = false, others = false)
        start()
        assertTrue(shown() is PermissionsFragment)
        val buttons = listOf(R.id.button_enable_notifications, R.id.button_usage_access, R.id.button_overlay,
            R.id.button_battery_optimization).map { activity.findViewById<Button>(it) }
        assertEquals(listOf("Enable Notifications", "Enable Usage Access", "Enable Display Over Other Apps",
            "Enable Background Usage"), buttons.map { it.text.toString() })
        // Notifications go through a runtime permission request, while the other three buttons
        // each open a system settings screen, in the order listed in screens.
        buttons[0].performClick()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        val screens = listOf(Settings.ACTION_USAGE_ACCESS_SETTINGS, Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        for ((button, action) in buttons.drop(1).zip(screens)) {
            button.performClick()
            assertEquals(action, started().action)
        }

        // Grants all but usage access. After reopening, only the usage button keeps its enable
        // label, and the screen stays because one grant is still missing.
        permit(usage = false)
        reopen()
        assertEquals(listOf(true, false, true, true), buttons.map { it.text == "Granted \u2714" })
        assertTrue(shown() is PermissionsFragment)
        permit()
        reopen()
        assertTrue(shown() is HomeFragment)
    }

    @Test
    fun homeListsTheStoredAppsUnderTheirHeadersLoadingWhileEmptyAndAHeaderTapExplainsAndDims() {
        // Clears the flag so the first start shows the optimizing-apps message before anything
        // else.
        prefs.edit().putBoolean(key(R.string.key_optimizing_apps_shown), false).commit()
        permit()
        start()
        // With all grants in place, starting home also starts StickyService; reading
        // nextStartedService consumes that record.
        assertEquals(StickyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(app.getString(R.string.optimizing_apps), text(R.id.text_breathe))
        // Closed and opened again before the optimizing screen ends: the closed one's end must not run.
        controller.pause().stop().destroy()
        // The second activity runs its own optimizing screen. About 7.5 s of looper time later the
        // flag is stored as shown.
        start()
        settle(250)
        assertTrue(prefs.getBoolean(key(R.string.key_optimizing_apps_shown), false))
        reopen()
        // No usage has been seeded yet, so the list is empty and both the loading text and the
        // loading view show.
        soon { assertEquals(app.getString(R.string.loading), text(R.id.text_breathe)) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading).visibility)

        // Ten zero-length launches of each package. The expected order puts the first package
        // under the first header, the chat package under the second and the third package under
        // the last.
        use("com.instagram.android", "com.example.chat", "com.google.android.apps.maps")
        reopen()
        soon { assertEquals(listOf("Distracting Apps", "com.instagram.android", "Restricted", "Potentially Distracting",
            "com.example.chat", "Limited", "Useful Apps", "com.google.android.apps.maps", "Unrestricted"), texts(list())) }
        // Child 1 is the first app row under the top header, and its icon must already be set.
        assertNotNull(list().getChildAt(1).findViewById<ImageView>(R.id.app_icon).drawable)

        // The top header's explanation shows in full above it.
        clickRow("Distracting Apps")
        // Twenty rounds of 20 ms of looper time let the snackbar appear and lay out.
        settle(20)
        val hint = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(app.getString(R.string.info_restricted), hint.text.toString())
        // The snackbar text view must be at least as tall as its laid-out text, so no line of the
        // hint is cut off.
        assertTrue(hint.height >= hint.layout.height)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dim_view).visibility)
        // Tapping the header records its hint as seen under key_restricted.
        assertTrue(prefs.getBoolean(key(R.string.key_restricted), false))
        // After about 6 s more of looper time the dim overlay has gone.
        settle(200)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.dim_view).visibility)

        // A header row seen and hidden, then reused for a header whose hint was not seen, shows its icon again.
        clickRow("Potentially Distracting")
        // This header's hint is now seen and dismissed, so its row hides its info views.
        settle(200)
        // Overriding the chat package to UNRESTRICTED leaves no app in the middle group, so the
        // recycled middle header row now shows the last header.
        runBlocking { component.getRestrictedAppDao().insertApps(arrayListOf(RestrictedApp("com.example.chat", RestrictionLevel.UNRESTRICTED))) }
        reopen()
        soon { assertEquals(listOf("Distracting Apps", "com.instagram.android", "Restricted", "Useful Apps", "com.example.chat",
            "Unrestricted", "com.google.android.apps.maps", "Unrestricted"), texts(list())) }
        // Child 2 is now the Useful Apps header. Its hint was never tapped, so both info views
        // must be visible again on the reused row.
        val useful = list().getChildAt(2)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.info, R.id.info_circle).map { useful.findViewById<View>(it).visibility })
    }

    @Test
    fun tappingAnAppOpensItsLevelChooserAndTheChosenLevelIsStoredAndShownButSocialMediaCannotChange() {
        permit()
        // Usage is seeded before start, so the first list load already holds both apps.
        use("com.instagram.android", "com.example.chat")
        start()
        clickRow("com.example.chat")
        val sheet = shown() as RestrictionChooserBottomSheet
        val view = sheet.requireView()
        // The chat package's current level is Limited, so that radio starts checked and the
        // unmodifiable notice stays hidden.
        assertTrue(view.findViewById<RadioButton>(R.id.radio_button_limited).isChecked)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_unmodifiable).visibility)
        // Choosing a level closes the sheet and returns home, and the pick is stored as the app's
        // override in the database.
        view.findViewById<RadioButton>(R.id.radio_button_unrestricted).performClick()
        settle()
        assertTrue(shown() is HomeFragment)
        soon { assertEquals(listOf("Distracting Apps", "com.instagram.android", "Restricted",
            "Useful Apps", "com.example.chat", "Unrestricted"), texts(list())) }
        assertEquals(RestrictionLevel.UNRESTRICTED, runBlocking { component.getRestrictedAppDao().getApp("com.example.chat") }!!.overrideRestrictionLevel)

        clickRow("com.instagram.android")
        val social = (shown() as RestrictionChooserBottomSheet).requireView()
        // For the first package only the unmodifiable notice shows, naming the package.
        assertEquals(View.GONE, social.findViewById<View>(R.id.layout_modifiable).visibility)
        assertEquals(app.getString(R.string.deny_unmodifiable_title, "com.instagram.android"),
            social.findViewById<TextView>(R.id.unmodifiable_text).text.toString())
    }

    @Test
    fun settingsOpenPrefsPagesAndMailsAndToggleFunMode() {
        permit()
        start()
        // The floating action button opens settings.
        activity.binding.fab.performClick()
        settle()
        assertTrue(shown() is SettingsFragment)
        val funMode = activity.findViewById<Button>(R.id.button_fun_mode)
        // Fun mode starts enabled, and each click flips both the label and the stored preference.
        assertEquals("Fun Mode Enabled \uD83C\uDF89", funMode.text.toString())
        funMode.performClick()
        assertEquals("Fun Mode Disabled \uD83D\uDE15", funMode.text.toString())
        assertFalse(prefs.getBoolean(key(R.string.key_setting_fun_mode), true))
        funMode.performClick()
        assertTrue(prefs.getBoolean(key(R.string.key_setting_fun_mode), false))

        // Each link button starts one VIEW intent whose data ends with the page name.
        for ((id, page) in listOf(R.id.button_privacy_policy to "privacy-policy", R.id.button_credits to "credits")) {
            activity.findViewById<Button>(id).performClick()
            started().let { assertTrue(it.action == Intent.ACTION_VIEW && it.dataString!!.endsWith(page)) }
        }
        // The started intent carries the mail intent in EXTRA_INTENT. Only the address up to the @
        // is checked, so the domain is not asserted.
        for ((id, inbox) in listOf(R.id.button_feedback to "support+intention@", R.id.button_report_bug to "support+intention+bug@")) {
            activity.findViewById<Button>(id).performClick()
            val mail = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("mailto:", mail.dataString)
            assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single().startsWith(inbox))
        }
        activity.findViewById<Button>(R.id.button_intention_settings).performClick()
        settle()
        assertTrue(shown() is PrefsFragment)
    }

    @Test
    fun prefsRefreshTheWeeksRestrictionsHideTheNotificationAndRestartOnboarding() {
        permit()
        // Two apps get 5 zero-length launches each; a third gets a single 20-minute session.
        use("com.example.chat", "com.example.mail", times = 5)
        use("com.example.video", times = 1, minutes = 20)
        start()
        activity.binding.fab.performClick()
        settle()
        activity.findViewById<Button>(R.id.button_intention_settings).performClick()
        settle()
        val screen = shown() as PrefsFragment
        fun stored() = runBlocking { component.getRestrictedAppDao().getAllApps() }.map { it.packageName }.toSet()
        // Nothing is restricted until a pref changes, so the table starts empty.
        assertEquals(emptySet<String>(), stored())
        // A launch threshold of five restricts the two apps launched five times; the app launched
        // once is not added.
        screen.findPreference<ListPreference>(key(R.string.key_settings_restriction_launches))!!.value = "five"
        soon { assertEquals(setOf("com.example.chat", "com.example.mail"), stored()) }
        // A 15-minute duration threshold also restricts the app used for 20 minutes.
        screen.findPreference<ListPreference>(key(R.string.key_settings_restriction_duration))!!.value = "15"
        soon { assertEquals(setOf("com.example.chat", "com.example.mail", "com.example.video"), stored()) }

        // Preference rows live in the prefs screen's own list, so that list is passed instead of
        // the default.
        clickRow(app.getString(R.string.pref_hide_notification), screen.listView)
        started().let {
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, it.action)
            assertEquals(app.packageName, it.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }

        // Seeds values that restarting onboarding must reset.
        prefs.edit().putInt(key(R.string.key_onboarding_dialog_progress), 3).putBoolean(key(R.string.key_limited), true).commit()
        clickRow(app.getString(R.string.pref_restart_onboarding), screen.listView)
        // The -1 default makes a missing key fail, so progress must be stored as 0.
        assertEquals(0, prefs.getInt(key(R.string.key_onboarding_progress), -1))
        assertEquals(0, prefs.getInt(key(R.string.key_onboarding_dialog_progress), -1))
        // Both flags are read with true as the default, so each must be stored as false, not
        // merely removed.
        assertFalse(prefs.getBoolean(key(R.string.key_limited), true) || prefs.getBoolean(key(R.string.key_optimizing_apps_shown), true))
        assertTrue(shown() is OnboardingFragment)
        assertEquals(app.getString(R.string.onboarding_intro), text(R.id.title))
    }

    @Test
    fun socialOpensFromTheMenuAndBackReturnsHome() {
        permit()
        start()
        // Clicks the menu item through the shadow, as a toolbar tap would.
        shadowOf(activity).clickMenuItem(R.id.action_social)
        settle()
        assertTrue(shown() is SocialFragment)
        // The page must show exactly its title and text, with no other visible text.
        assertEquals(listOf(app.getString(R.string.social_title), app.getString(R.string.social_text)), texts(shown().requireView()))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(shown() is HomeFragment)
    }
}
