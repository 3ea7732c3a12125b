/*
 * Checks under Robolectric that the app's Hilt wiring starts up. The application builds its
 * component and plants its file logger, and MainActivity opens onboarding or Home depending on
 * stored progress and granted permissions. Navigation reaches each fragment from its own fragment
 * component, and StickyService and DialogActivity receive their dependencies. Lines that only read
 * an injected property make the test depend on that read succeeding.
 */
package com.quaderia.intention

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.detect.FileLogger
import app.repo.useraction.UserActionRepo
import app.restriction.RestrictionLevel
import app.di.ActivityCImpl
import app.di.AppComponent
import app.di.FragmentCImpl
import app.usage2.AppStat
import com.quaderia.intention.service.StickyService
import com.quaderia.intention.ui.BaseViewModel
import com.quaderia.intention.ui.dialog.BreatheDialogFragment
import com.quaderia.intention.ui.dialog.CooldownDialogFragment
import com.quaderia.intention.ui.dialog.CustomChooserDialogFragment
import com.quaderia.intention.ui.dialog.DialogActivity
import com.quaderia.intention.ui.dialog.DialogViewModel
import com.quaderia.intention.ui.dialog.OnboardingDialogFragment
import com.quaderia.intention.ui.dialog.TextInputDialogFragment
import com.quaderia.intention.ui.home.HomeFragment
import com.quaderia.intention.ui.home.HomeFragmentDirections
import com.quaderia.intention.ui.home.HomeViewModel
import com.quaderia.intention.ui.home.RestrictedListItem
import com.quaderia.intention.ui.home.RestrictionChooserBottomSheet
import com.quaderia.intention.ui.onboarding.OnboardingFragment
import com.quaderia.intention.ui.onboarding.OnboardingViewModel
import com.quaderia.intention.ui.onboarding.State
import com.quaderia.intention.ui.permissions.PermissionsFragment
import com.quaderia.intention.ui.permissions.PermissionsViewModel
import com.quaderia.intention.ui.prefs.PrefsFragment
import com.quaderia.intention.ui.prefs.PrefsViewModel
import com.quaderia.intention.ui.settings.SettingsFragment
import com.quaderia.intention.ui.settings.SettingsViewModel
import com.quaderia.intention.ui.social.SocialFragment
import com.quaderia.intention.ui.social.SocialViewModel
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import timber.log.Timber

/**
 * Issue 3's jobs through the classes the program joins: the app and its component, MainActivity,
 * the Hilt fragments and view models of both graphs, StickyService and DialogActivity.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<IntentionApp>()

    private fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The fragment on screen, after checking that it was injected from its own fragment component. */
    private fun shown(activity: FragmentActivity): Fragment {
        // Idling the main looper first lets queued navigation and fragment transactions finish, so
        // last() is the fragment just navigated to.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = navHost(activity).childFragmentManager.fragments.last()
        // The cast requires every fragment checked here to be a Hilt-generated component holder.
        assertTrue((fragment as GeneratedComponentManager<*>).generatedComponent() is FragmentCImpl)
        return fragment
    }

    @Test
    fun theAppBuildsItsComponentPlantsTheLoggerAndOpensOnOnboardingInjected() {
        assertTrue(app.generatedComponent() is AppComponent)
        assertTrue(app.injected)
        // Both the FileLogger in Timber's forest and the logs directory must exist once the
        // application has started.
        assertTrue(Timber.forest().any { it is FileLogger } && File(app.filesDir, "logs").isDirectory)
        // The Sticky Service channel exists before any service has started.
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("Sticky Service"))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.generatedComponent() is ActivityCImpl)
        // The activity's permissions manager holds the application context, not the activity.
        assertSame(app, activity.permissionsManager.context)
        // With no onboarding progress stored, the nav graph opens on the onboarding screen.
        assertTrue(shown(activity) is OnboardingFragment)

        navHost(activity).navController.navigate(R.id.permissionsFragment)
        val permissions = shown(activity) as PermissionsFragment
        permissions.permissionsManager
        permissions.usageApi
        permissions.overlayApi
        permissions.batteryOptimizationApi
    }

    @Test
    fun onceOnboardedAndPermittedItOpensOnHomeAndEveryScreenAndViewModelIsInjected() {
        // Full onboarding progress plus four grants make MainActivity open on Home: notifications,
        // the usage-stats app op, overlay drawing and the battery-optimisation exemption.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt(app.getString(R.string.key_onboarding_progress), State.MAX).commit()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = shown(activity) as HomeFragment
        home.settingsRepo
        // The bottom sheet needs an app item argument, here a HIGH item for an example package.
        navHost(activity).navController.navigate(HomeFragmentDirections.actionHomeFragmentToRestrictionChooserBottomSheet(
            RestrictedListItem.AppItem(1, "Example", "com.example.app", RestrictionLevel.HIGH)))
        assertTrue(shown(activity) is RestrictionChooserBottomSheet)
        // Popping the sheet returns to Home, where the floating action button leads to settings.
        navHost(activity).navController.popBackStack()
        activity.binding.fab.performClick()
        (shown(activity) as SettingsFragment).settingsRepo
        navHost(activity).navController.navigate(R.id.action_settingsFragment_to_prefsFragment)
        val prefs = shown(activity) as PrefsFragment
        prefs.settingsRepo
        prefs.restrictedAppUpdater
        // With inclusive false, Home stays on the back stack, so the social menu item is clicked
        // from Home.
        navHost(activity).navController.popBackStack(R.id.homeFragment, false)
        shadowOf(activity).clickMenuItem(R.id.action_social)
        assertTrue(shown(activity) is SocialFragment)

        // Each listed view model class must be obtainable from a provider scoped to the activity.
        val viewModels = ViewModelProvider(activity)
        listOf(BaseViewModel::class.java, DialogViewModel::class.java, HomeViewModel::class.java,
            OnboardingViewModel::class.java, PermissionsViewModel::class.java, PrefsViewModel::class.java,
            SettingsViewModel::class.java, SocialViewModel::class.java).forEach { assertNotNull(viewModels[it]) }
    }

    @Test
    fun stickyServiceIsInjectedBeforeItsOnCreateAndPostsOnTheStickyChannel() {
        // Only create() runs at first, so the injected fields are checked before any start
        // command.
        val controller = Robolectric.buildService(StickyService::class.java).create()
        val service = controller.get()
        // assertSame shows the app component hands out one shared handler, the same instance the
        // service holds.
        assertSame((app.generatedComponent() as AppComponent).userInteractionEventHandler.get(), service.usageInteractionEventHandler)
        assertSame(app, service.stickyServiceNotification.context)
        // The start command is what makes the service post its foreground notification on the
        // Sticky Service channel.
        controller.startCommand(0, 1)
        assertEquals("Sticky Service", shadowOf(service).lastForegroundNotification.channelId)
        controller.destroy()
    }

    @Test
    fun dialogActivityStartsInjectedWithTheHandlersExtrasAndEachDialogIsInjected() {
        // The dialog onboarding progress is stored at its maximum before any DialogActivity
        // starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt(app.getString(R.string.key_onboarding_dialog_progress), State.MAX).commit()
        val stat = AppStat("com.example.app", "Example", 3, Duration.ofMinutes(7), Instant.now())
        // the handler starts COOLDOWN only for an app with a stored action
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            // The repository is built on the component's own database and restriction repository,
            // so the stored action is the one the app reads.
            UserActionRepo(component.database.get().getSettingsDao(), component.getRestrictionRepository())
                .setUserAction(stat.packageName, Duration.ofMinutes(1), true, Duration.ZERO, Duration.ofSeconds(3), Instant.now())
        }
        val dialogs = mapOf(
            DialogActivity.DialogType.BREATHE to BreatheDialogFragment::class.java,
            DialogActivity.DialogType.CHOICES_SKIP_BREATHING to CustomChooserDialogFragment::class.java,
            DialogActivity.DialogType.COOLDOWN to CooldownDialogFragment::class.java,
            DialogActivity.DialogType.TEXT to TextInputDialogFragment::class.java,
            DialogActivity.DialogType.ONBOARDING to OnboardingDialogFragment::class.java,
        )
        for ((type, fragmentClass) in dialogs) {
            // Every intent carries the same stat and a five-second breathing duration, and only
            // the dialog type varies.
            val intent = DialogActivity.getStartDialogIntent(app, type, stat, Duration.ofSeconds(5))
            val activity = Robolectric.buildActivity(DialogActivity::class.java, intent).setup().get()
            assertTrue(activity.generatedComponent() is ActivityCImpl)
            val fragment = shown(activity)
            // The exact class is compared, so a subclass would fail.
            assertEquals(fragmentClass, fragment.javaClass)
            // Only these two dialogs have an injected property to read here.
            when (fragment) {
                is BreatheDialogFragment -> fragment.appUpdateManagerApi
                is CustomChooserDialogFragment -> fragment.settingsRepo
            }
        }
    }
}
