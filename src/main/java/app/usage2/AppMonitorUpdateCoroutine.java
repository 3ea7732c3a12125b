package app.usage2;

import app.detect.TimeUtils;

import app.usage3.AppUsage;
import app.usage3.UsageEvent;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

/**
 * Handles one foreground app switch: reports the old app stopped, makes the snapshot's package
 * current, reports it started, then may report an update.
 */
@DebugMetadata(c = "com.example.usagelib.monitor.AppMonitor$onLoopEvent$3$1", f = "AppMonitor.kt", l = {}, m = "invokeSuspend")
public final class AppMonitorUpdateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppMonitor monitor;
    public final UsageEvent snapshot;
    public final Instant timestamp;

    public AppMonitorUpdateCoroutine(AppMonitor monitor, Instant instant, UsageEvent usageEventInfo, Continuation<? super AppMonitorUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.monitor = monitor;
        this.timestamp = instant;
        this.snapshot = usageEventInfo;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh copy bound to the given continuation and runs its body at once.
        return ((AppMonitorUpdateCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same monitor, timestamp and snapshot, so every run reports the same
        // switch.
        return (Continuation<Unit>) (Continuation) new AppMonitorUpdateCoroutine(this.monitor, this.timestamp, this.snapshot, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UsageListener usageListener;
        ResultKt.throwOnFailure(obj);
        // Usage is computed once here and reused for both the stopped and started reports, so both
        // are built from the same totals.
        AppUsage computeUsage = this.monitor.usageCounter.computeUsage(TimeUtils.startOfToday(), this.timestamp);
        // A package missing from the counts map is reported with a count of 1, not 0.
        long longValue = ((Number) ((Map) computeUsage.launchCounts).getOrDefault(this.monitor.currentPackage, new Long(1L))).longValue();
        Map<String, Duration> durations = (Map<String, Duration>) computeUsage.durations;
        String str = this.monitor.currentPackage;
        Duration duration = Duration.ZERO;
        Intrinsics.checkNotNullExpressionValue(duration, "ZERO");
        // A package with no recorded duration is reported as zero.
        Duration orDefault = durations.getOrDefault(str, duration);
        usageListener = this.monitor.listener;
        if (usageListener != null) {
            // This reads the old currentPackage and activeSince, so it must run before those
            // fields are replaced below.
            usageListener.onAppStopped(new AppStat(this.monitor.currentPackage, this.monitor.dataStore.getPackageLabel(this.monitor.currentPackage), longValue, orDefault, this.monitor.activeSince));
        }
        String str2 = this.snapshot.packageName;
        Timber.Forest logger = Timber.Forest;
        logger.i("Currently active app updated: " + str2);
        // The new app's active period starts at the event timestamp with zero whole minutes
        // counted.
        this.monitor.currentPackage = str2;
        this.monitor.activeSince = this.timestamp;
        this.monitor.activeMinutes = 0L;
        long longValue2 = ((Number) ((Map) computeUsage.launchCounts).getOrDefault(str2, new Long(1L))).longValue();
        Map<String, Duration> durations2 = (Map<String, Duration>) computeUsage.durations;
        Duration duration2 = Duration.ZERO;
        Intrinsics.checkNotNullExpressionValue(duration2, "ZERO");
        Duration orDefault2 = durations2.getOrDefault(str2, duration2);
        UsageListener usageListener2 = this.monitor.listener;
        if (usageListener2 != null) {
            usageListener2.onAppStarted(new AppStat(this.monitor.currentPackage, this.monitor.dataStore.getPackageLabel(this.monitor.currentPackage), longValue2, orDefault2, this.monitor.activeSince));
        }
        if (Duration.between(this.monitor.activeSince, this.timestamp).toMinutes() != this.monitor.activeMinutes) {
            logger.v("Updating app continuously active time");
            this.monitor.activeMinutes = Duration.between(this.monitor.activeSince, this.timestamp).toMinutes();
            AppUsage computeUsage2 = this.monitor.usageCounter.computeUsage(TimeUtils.startOfToday(), this.timestamp);
            long longValue3 = ((Number) ((Map) computeUsage2.launchCounts).getOrDefault(this.monitor.currentPackage, new Long(1L))).longValue();
            Map<String, Duration> durations3 = (Map<String, Duration>) computeUsage2.durations;
            String str3 = this.monitor.currentPackage;
            Duration duration3 = Duration.ZERO;
            Intrinsics.checkNotNullExpressionValue(duration3, "ZERO");
            Duration orDefault3 = durations3.getOrDefault(str3, duration3);
            logger.v("Count for " + this.monitor.currentPackage + " is " + longValue3 + ", duration is " + orDefault3 + ". Currently active duration: " + this.monitor.activeMinutes);
            UsageListener usageListener3 = this.monitor.listener;
            if (usageListener3 != null) {
                String str4 = this.monitor.currentPackage;
                usageListener3.onAppUpdated(new AppStat(str4, this.monitor.dataStore.getPackageLabel(str4), longValue3, orDefault3, this.monitor.activeSince));
            }
        }
        return Unit.INSTANCE;
    }
}
