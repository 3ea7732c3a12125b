package app.usage3

import java.time.Duration

/**
 * Time in front and launch count per package, as UsageStatsCalculator computes them.
 */
data class AppUsage(
    @JvmField val durations: Map<String, Duration>,
    @JvmField val launchCounts: Map<String, Long>,
)
