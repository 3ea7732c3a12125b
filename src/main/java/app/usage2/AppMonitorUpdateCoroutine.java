/*
 * Switches the monitor to the package in a new usage event and reports the switch. It computes
 * today's usage up to the event time, reports the old package as stopped, and stores the new
 * package with the event time as its start. It then reports the new package as started. Both
 * reports come from the same computeUsage result, so their counts and durations agree. The body
 * has no suspension point, so it runs in one step.
 */
package app.usage2;

import app.detect.TimeUtils;

import app.usage3.AppUsage;
import app.usage3.UsageEvent;

import java.time.Duration;
import java.time.Instant;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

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
        // Builds a fresh copy bound to the given continuation and runs its body immediately, with
        // Unit as the resume value.
        return ((AppMonitorUpdateCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppMonitorUpdateCoroutine(this.monitor, this.timestamp, this.snapshot, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UsageListener usageListener;
        // Rethrows if the coroutine was resumed with a failure result, before any monitor state
        // changes.
        ResultKt.throwOnFailure(result);
        // Usage covers the window from the start of today to the event timestamp, so durations
        // exclude anything after the event.
        AppUsage usage = this.monitor.usageCounter.computeUsage(TimeUtils.startOfToday(), this.timestamp);
        // A package absent from today's launch counts is reported with 1 launch, not 0. For
        // example, a package with no recorded usage gives launchCount 1 and duration
        // Duration.ZERO.
        long oldLaunchCount = usage.launchCounts.getOrDefault(this.monitor.currentPackage, 1L);
        String oldPackage = this.monitor.currentPackage;
        Duration oldDuration = usage.durations.getOrDefault(oldPackage, Duration.ZERO);
        usageListener = this.monitor.listener;
        if (usageListener != null) {
            // The stopped report carries the old package's activeSince, so the listener sees when
            // that app's run began.
            usageListener.onAppStopped(new AppStat(this.monitor.currentPackage, this.monitor.labelCache.getPackageLabel(this.monitor.currentPackage), oldLaunchCount, oldDuration, this.monitor.activeSince));
        }
        String newPackage = this.snapshot.packageName;
        Timber.Forest logger = Timber.Forest;
        logger.i("Currently active app updated: " + newPackage);
        // These three fields must change before the started report below, which reads
        // currentPackage and activeSince from the monitor. activeMinutes restarts at zero for the
        // new run.
        this.monitor.currentPackage = newPackage;
        this.monitor.activeSince = this.timestamp;
        this.monitor.activeMinutes = 0L;
        long newLaunchCount = usage.launchCounts.getOrDefault(newPackage, 1L);
        Duration newDuration = usage.durations.getOrDefault(newPackage, Duration.ZERO);
        // The listener is reread from the monitor rather than reusing usageListener. A listener
        // swapped in during the stopped callback therefore receives the started event.
        UsageListener startedListener = this.monitor.listener;
        if (startedListener != null) {
            startedListener.onAppStarted(new AppStat(this.monitor.currentPackage, this.monitor.labelCache.getPackageLabel(this.monitor.currentPackage), newLaunchCount, newDuration, this.monitor.activeSince));
        }
        if (Duration.between(this.monitor.activeSince, this.timestamp).toMinutes() != this.monitor.activeMinutes) {
            logger.v("Updating app continuously active time");
            this.monitor.activeMinutes = Duration.between(this.monitor.activeSince, this.timestamp).toMinutes();
            AppUsage updatedUsage = this.monitor.usageCounter.computeUsage(TimeUtils.startOfToday(), this.timestamp);
            long launchCount = updatedUsage.launchCounts.getOrDefault(this.monitor.currentPackage, 1L);
            String currentPackage = this.monitor.currentPackage;
            Duration durationToday = updatedUsage.durations.getOrDefault(currentPackage, Duration.ZERO);
            logger.v("Count for " + this.monitor.currentPackage + " is " + launchCount + ", duration is " + durationToday + ". Currently active duration: " + this.monitor.activeMinutes);
            UsageListener updatedListener = this.monitor.listener;
            if (updatedListener != null) {
                String packageName = this.monitor.currentPackage;
                updatedListener.onAppUpdated(new AppStat(packageName, this.monitor.labelCache.getPackageLabel(packageName), launchCount, durationToday, this.monitor.activeSince));
            }
        }
        return Unit.INSTANCE;
    }
}
