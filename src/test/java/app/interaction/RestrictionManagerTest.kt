/*
 * Feeds usage events into Robolectric's UsageStatsManager shadow, registers a home activity, and
 * seeds an in-memory Room database with one stored app. It then checks the stored set after each
 * of RestrictionManager's two refreshes. The today refresh adds to what is stored, and the week
 * refresh replaces it. Both calls run inside runBlocking, so the suspending repository and manager
 * calls finish before each assertion.
 */
package app.interaction

import android.app.Application
import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cooldown.SettingsRepository
import app.detect.TimeUtils
import app.restriction.AppRestrictionRepository
import app.restriction.RestrictedApp
import app.restriction.RestrictionLevel
import app.usage.UsageTracker
import com.quaderia.intention.R
import com.quaderia.intention.repo.AppDatabase
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestrictionManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The shadow lets the test add events that UsageTracker later reads through the same system
     * service.
     */
    private val usageStats = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)

    /**
     * Adds an ACTIVITY_RESUMED event and an ACTIVITY_STOPPED event seconds later. With seconds 0
     * the pair counts as a launch with no time spent.
     */
    private fun launch(pkg: String, at: Instant, seconds: Long) {
        usageStats.addEvent(EventBuilder.buildEvent().setPackage(pkg).setClass("Main")
            .setEventType(Event.ACTIVITY_RESUMED).setTimeStamp(at.toEpochMilli()).build())
        usageStats.addEvent(EventBuilder.buildEvent().setPackage(pkg).setClass("Main")
            .setEventType(Event.ACTIVITY_STOPPED).setTimeStamp(at.plusSeconds(seconds).toEpochMilli()).build())
    }

    @Test
    fun appsOverALimitAreListedTodayAndTheWeekRefreshDropsTheOthers() = runBlocking {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putString(context.getString(R.string.key_settings_restriction_launches), "five").apply()
        val home = ResolveInfo()
        home.activityInfo = ActivityInfo()
        home.activityInfo.packageName = "com.example.home"
        home.activityInfo.name = "Home"
        // Makes com.example.home resolve as the launcher. Although it gets five launches, the
        // first assertion expects it not to be stored.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home
        )
        // Today: five launches each of a chat app, the launcher and this app, four of another app.
        val today = maxOf(TimeUtils.startOfToday(), TimeUtils.now().minusSeconds(60))
        // Offsets of i times 100 ms plus index times 10 ms give each event its own time. For
        // example, i 2 and index 1 gives 210 ms, and the last is 430 ms. The rare app is skipped
        // when i is 4, so it gets four launches against five for the others.
        for (i in 0L until 5L) {
            for ((index, pkg) in listOf("com.example.chat", "com.example.home", context.packageName, "com.example.rare").withIndex()) {
                if (pkg != "com.example.rare" || i < 4) launch(pkg, today.plusMillis(i * 100 + index * 10), 0)
            }
        }
        // Yesterday: 31 minutes in a video app, over the 30 minute default.
        val yesterday = LocalDate.now().minusDays(1).atTime(LocalTime.NOON).atZone(TimeUtils.ZONE).toInstant()
        // 31 times 60 is 1860 seconds between resume and stop.
        launch("com.example.video", yesterday, 31 * 60)

        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val repository = AppRestrictionRepository(database.getRestrictedAppDao(), context.packageManager)
        // Stored before the manager runs, so the today refresh must keep it.
        database.getRestrictedAppDao().insertApps(arrayListOf(RestrictedApp("com.example.old", RestrictionLevel.HIGH)))
        val manager = RestrictionManager(UsageTracker(context), repository, SettingsRepository(prefs, context), context)

        // Only the chat app is added, as UNSET. This package, the launcher and the rare app with
        // four launches are left out. The video app is also left out because its use was
        // yesterday.
        manager.refreshTodayRestrictions()
        assertEquals(
            setOf(RestrictedApp("com.example.old", RestrictionLevel.HIGH), RestrictedApp("com.example.chat", RestrictionLevel.UNSET)),
            repository.getStoredApps().toSet()
        )

        // The week refresh drops com.example.old. It keeps the chat app and adds the video app for
        // its 31 minutes yesterday.
        manager.refreshWeekRestrictions()
        assertEquals(
            setOf(RestrictedApp("com.example.chat", RestrictionLevel.UNSET), RestrictedApp("com.example.video", RestrictionLevel.UNSET)),
            repository.getStoredApps().toSet()
        )
        // Closes the in-memory database so its data is discarded.
        database.close()
    }
}
