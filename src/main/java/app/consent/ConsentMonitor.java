/*
 * Schedules per-package consent timers on the main thread's Handler. For each user action,
 * startMonitoring first cancels that package's pending tasks, then works out the consent time left
 * and posts up to three tasks: run dry, cooldown complete and, when more than a minute remains, a
 * one-minute reminder. The tasks hold the listener weakly and report back through it. The three
 * maps, keyed by package name, remember the posted tasks so that a later startMonitoring or
 * stopAllMonitoring can remove them.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;

import app.detect.TimeUtils;
import app.repo.useraction.UserAction;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.time.Instant;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public final class ConsentMonitor {
    /**
     * Bound to the main looper, so every task runs on the main thread.
     */
    public final Handler handler =
            new Handler(Looper.getMainLooper());

    /**
     * Package name to the task last posted for it; put replaces any earlier entry.
     */
    public final LinkedHashMap<String, Runnable> runDryTasks = new LinkedHashMap<>();
    public final LinkedHashMap<String, Runnable> almostRunDryTasks =
            new LinkedHashMap<>();
    public final LinkedHashMap<String, Runnable> cooldownTasks =
            new LinkedHashMap<>();
    /**
     * Read only when startMonitoring runs; changing it later does not reach tasks already posted.
     */
    public ConsentMonitorListener listener;

    public final void startMonitoring(UserAction userAction) {
        Intrinsics.checkNotNullParameter(userAction, "userAction");
        String packageName = userAction.packageName;
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Timber.i("Stop monitoring consent monitor for " + packageName);

        // Cancel the existing consent run dry task.
        Runnable runDryTask = runDryTasks.get(packageName);
        // Removing the old callbacks before posting new ones keeps a restarted package from
        // getting two sets of callbacks.
        if (runDryTask != null) {
            handler.removeCallbacks(runDryTask);
        }

        // Cancel the existing consent almost run dry task.
        Runnable almostRunDryTask = almostRunDryTasks.get(packageName);
        if (almostRunDryTask != null) {
            handler.removeCallbacks(almostRunDryTask);
        }

        // Cancel the existing cooldown task.
        Runnable cooldownTask = cooldownTasks.get(packageName);
        if (cooldownTask != null) {
            handler.removeCallbacks(cooldownTask);
        }

        Timber.i("Start monitoring consent for " + packageName);
        // Held weakly so that pending tasks do not keep the listener alive; a null listener makes
        // every task only log.
        WeakReference<ConsentMonitorListener> listenerWeak = new WeakReference<>(listener);

        Duration consentDuration = Duration.ofSeconds(userAction.durationSeconds);
        Instant createdTime = Instant.ofEpochMilli(userAction.timeAppStarted);
        Duration elapsed = Duration.between(createdTime, TimeUtils.now());
        // Consent left is the full duration minus the time since the app started; for example 600
        // s with 240 s elapsed gives 360 s, and it goes negative once the elapsed time exceeds the
        // duration.
        Duration consentDurationLeft = consentDuration.minus(elapsed);
        Timber.Forest logger = Timber.Forest;
        logger.i("Total consent duration: " + consentDuration + ", remaining: " + consentDurationLeft);

        // Schedule the consent run dry task.
        Runnable consentRunDryTask = new ConsentRunDryTask(userAction, listenerWeak);

        // The Handler treats a negative delay as zero, so an already expired consent fires as soon
        // as possible.
        handler.postDelayed(consentRunDryTask, consentDurationLeft.toMillis());
        runDryTasks.put(packageName, consentRunDryTask);

        // Schedule the cooldown task.
        Duration cooldownDuration = Duration.ofSeconds(userAction.cooldownDurationSeconds);
        Runnable consentCooldownTask = new ConsentCooldownTask(userAction, listenerWeak);
        // Cooldown ends after consent ends; with 360 s left and a 300 s cooldown it fires at
        // 660000 ms.
        handler.postDelayed(consentCooldownTask, consentDurationLeft.plus(cooldownDuration).toMillis());
        cooldownTasks.put(packageName, consentCooldownTask);

        Duration duration1Min = Duration.ofMinutes(1);
        // Exactly 60 s left counts as too short, so the reminder is skipped.
        if (consentDurationLeft.compareTo(duration1Min) <= 0) {
            logger.i("Consent duration less than a minute, consentAlmostRunDry won't notify");
            return;
        }
        // Schedule the consent almost run dry task.
        Duration consentDurationLeftReminder = Duration.ofMinutes(1);
        Intrinsics.checkNotNullExpressionValue(consentDurationLeftReminder, "consentDurationLeftReminder");
        ConsentAlmostRunDryTask consentAlmostRunDryTask = new ConsentAlmostRunDryTask(userAction, listenerWeak, consentDurationLeftReminder);
        // The reminder fires one minute before the end; with 360 s left it runs at 300000 ms.
        handler.postDelayed(consentAlmostRunDryTask, consentDurationLeft.minus(consentDurationLeftReminder).toMillis());
        almostRunDryTasks.put(packageName, consentAlmostRunDryTask);
    }

    /**
     * Only removes pending callbacks; the maps keep their entries.
     */
    public final void stopAllMonitoring() {
        Iterator<Map.Entry<String, Runnable>> iterator =
                this.runDryTasks.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Runnable> entry = iterator.next();
            String packageName = entry.getKey();
            Runnable task = entry.getValue();
            Timber.i("Stop consent monitor for " + packageName);
            this.handler.removeCallbacks(task);
        }

        for (Runnable task : this.almostRunDryTasks.values()) {
            this.handler.removeCallbacks(task);
        }

        for (Runnable task : this.cooldownTasks.values()) {
            this.handler.removeCallbacks(task);
        }
    }
}
