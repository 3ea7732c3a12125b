/*
 * Holds the active-app state that AppMonitorUpdateCoroutine reads and rewrites: the current
 * package, when it became active and its whole active minutes. It also holds the usage calculator,
 * label lookup and listener used to report changes.
 */
package app.usage2;

import app.detect.TimeUtils;

import app.usage.packages.Dispatcher;

import app.usage3.UsageEventSource;
import app.usage3.UsageStatsCalculator;

import java.time.Instant;

public final class AppMonitor {

    public final UsageEventSource usageSource;
    public String currentPackage;
    public Instant activeSince;
    public long activeMinutes;
    public final UsageStatsCalculator usageCounter;
    public final Dispatcher labelCache;
    public UsageListener listener;

    public AppMonitor(
            UsageEventSource usageSource,
            UsageStatsCalculator usageCounter,
            Dispatcher labelCache
    ) {
        this.usageSource = usageSource;
        this.usageCounter = usageCounter;
        this.labelCache = labelCache;
        currentPackage = "";
        activeSince = TimeUtils.now();
    }
}
