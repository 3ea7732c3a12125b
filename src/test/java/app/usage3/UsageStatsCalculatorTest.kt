/*
 * Scripts activity events into Robolectric's shadow UsageStatsManager and checks the per-package
 * foreground time and launch counts that UsageStatsCalculator computes through UsageEventSource
 * for a given window. Events are added in stages and computeUsage is called again on the same
 * calculator with later windows. Each call therefore sees every event added so far and keeps only
 * what its window covers.
 */
package app.usage3

import android.app.Application
import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsageStatsCalculatorTest {

    @Test
    fun timeInFrontAndLaunchesPerPackage() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val start = Instant.parse("2024-05-01T10:00:00Z")
        // Timestamps are given as seconds after start and stored as epoch milliseconds.
        fun add(seconds: Long, pkg: String, cls: String, type: Int) = shadowOf(manager).addEvent(
            EventBuilder.buildEvent().setPackage(pkg).setClass(cls).setEventType(type)
                .setTimeStamp(start.plusSeconds(seconds).toEpochMilli()).build()
        )
        add(0, "com.example.a", "A", Event.ACTIVITY_RESUMED)
        add(60, "com.example.a", "A", Event.ACTIVITY_PAUSED)
        add(60, "com.example.a", "A", Event.ACTIVITY_STOPPED)
        add(61, "com.example.b", "B", Event.ACTIVITY_RESUMED)
        add(120, "com.example.b", "B", Event.ACTIVITY_STOPPED)
        // The app's own dialog over B does not make B's return a new launch.
        add(121, context.packageName, "com.quaderia.intention.ui.dialog.DialogActivity", Event.ACTIVITY_RESUMED)
        add(130, context.packageName, "com.quaderia.intention.ui.dialog.DialogActivity", Event.ACTIVITY_STOPPED)
        add(131, "com.example.b", "B", Event.ACTIVITY_RESUMED)

        val calculator = UsageStatsCalculator(context, UsageEventSource(manager))
        // The window ends at 191 s while B, resumed at 131 s, is still in front.
        val usage = calculator.computeUsage(start, start.plusSeconds(191))

        // A counts 0 → 60 = 60 s. B counts 61 → 120 = 59 s plus 131 → 191 = 60 s, together 119 s.
        // The dialog counts 121 → 130 = 9 s.
        assertEquals(
            mapOf("com.example.a" to Duration.ofSeconds(60), "com.example.b" to Duration.ofSeconds(119),
                context.packageName to Duration.ofSeconds(9)),
            usage.durations
        )
        // B resumed twice but counts one launch.
        assertEquals(mapOf("com.example.a" to 1L, "com.example.b" to 1L, context.packageName to 1L), usage.launchCounts)

        // An app left open for 90 minutes or more gets no time for that open stretch.
        val late = calculator.computeUsage(start, start.plusSeconds(131 + 90 * 60))
        // With the window ending 90 minutes after B's last resume, only B's first stretch of 59 s
        // remains.
        assertEquals(Duration.ofSeconds(59), late.durations["com.example.b"])

        // A dialog over C pauses it without a stop: the time before the pause still counts.
        add(10_000, "com.example.c", "C", Event.ACTIVITY_RESUMED)
        add(10_030, "com.example.c", "C", Event.ACTIVITY_PAUSED)
        add(10_040, "com.example.c", "C", Event.ACTIVITY_RESUMED)
        add(10_100, "com.example.c", "C", Event.ACTIVITY_STOPPED)
        // Only C appears in this window.
        val paused = calculator.computeUsage(start.plusSeconds(9_999), start.plusSeconds(10_101))
        // The expected 100 s is the whole span from the first resume at 10,000 to the stop at
        // 10,100, including the ten seconds between the pause and the next resume.
        assertEquals(mapOf("com.example.c" to Duration.ofSeconds(100)), paused.durations)
    }
}
