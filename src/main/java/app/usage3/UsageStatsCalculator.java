/*
 * Turns the raw usage events of a time window into per-package foreground time and launch counts.
 * computeUsage sorts the events by time, pairs each activity's resume with its stop under a
 * package/class/instance key, and adds the gap to that package; a resume whose package differs
 * from the last tracked one counts as a launch. The most recent resume still open at the end gets
 * time up to the window end unless that gap is 90 minutes or more. The totals go into an AppUsage,
 * and packages reaching five minutes or five launches are logged.
 */
package app.usage3;

import android.app.usage.UsageEvents;
import android.content.Context;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import logging.AppLog;

public final class UsageStatsCalculator {
    public final Context context;
    public final UsageEventSource eventSource;

    static {
        Duration.ofHours(4L);
    }

    public UsageStatsCalculator(Context context, UsageEventSource eventSource) {
        this.context = context;
        this.eventSource = eventSource;
    }

    public final AppUsage computeUsage(Instant start, Instant end) {
        // Time order is required because pairing assumes each key's resume arrives before its
        // pause and stop.
        List<UsageEvent> events = CollectionsKt.sortedWith(eventSource.queryEvents(start, end),
                new EventTimeComparator<>());
        LinkedHashMap<String, Long> launchCounts = new LinkedHashMap<>();
        LinkedHashMap<String, Duration> usageTimes = new LinkedHashMap<>();
        // Keyed by activity instance: the first unmatched resume instant, and the latest pause
        // instant.
        LinkedHashMap<String, Instant> lastResumes = new LinkedHashMap<>();
        LinkedHashMap<String, Instant> lastPauses = new LinkedHashMap<>();
        String lastPackage = "";
        for (UsageEvent event : events) {
            String packageName = event.packageName;
            String className = event.className;
            // The instance id keeps two live instances of one activity class from overwriting each
            // other's resume.
            String key = packageName + "/" + className + "/" + event.instanceId;
            Instant timestamp = event.timestamp;
            int eventType = event.eventType;
            if (eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                // Activity resumed. A resume after a pause without a stop (a dialog over the
                // activity) keeps the first resume, so the time before the pause still counts.
                lastResumes.putIfAbsent(key, timestamp);
                // Example: resumes of A, A, B, A give A=2, B=1, because only a change from the
                // tracked package counts.
                if (!Objects.equals(lastPackage, packageName)) {
                    launchCounts.put(packageName, launchCounts.getOrDefault(packageName, 0L) + 1L);
                }
                // Launches of this app and its dialog do not count as a switch to another package
                if (!Objects.equals(packageName, context.getPackageName())
                        && !Objects.equals(className, "com.quaderia.intention.ui.dialog.DialogActivity")) {
                    lastPackage = packageName;
                }
            } else if (eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                // Activity paused
                lastPauses.put(key, timestamp);
            } else if (eventType == UsageEvents.Event.ACTIVITY_STOPPED) {
                // Activity stopped
                Instant resumedAt = lastResumes.get(key);
                // Spans run from resume to stop, so time under a dialog counts: resume 10:00,
                // pause 10:05, resume 10:06, stop 10:20 adds 20 minutes, as putIfAbsent kept
                // 10:00.
                if (resumedAt != null) {
                    Duration usageTime = Duration.between(resumedAt, timestamp);
                    Duration total = usageTimes.getOrDefault(packageName, Duration.ZERO).plus(usageTime);
                    usageTimes.put(packageName, total);
                    lastResumes.remove(key);
                    lastPauses.remove(key);
                } else {
                    // Reached when the matching resume lies before the window start or an earlier
                    // stop already consumed it; that time is dropped.
                    AppLog.Logger log = AppLog.logger;
                    log.warn("Last resumed not in time range for " + packageName + ". Key: " + key);
                    log.warn("Last resumed time of stop: " + timestamp);
                }
            }
        }
        for (Map.Entry<String, Instant> entry : lastResumes.entrySet()) {
            AppLog.logger.debug("Remaining resume time: " + entry);
        }
        for (Map.Entry<String, Instant> entry : lastPauses.entrySet()) {
            AppLog.logger.debug("Remaining pause time: " + entry);
        }
        // Up to two open resumes pass without a warning; leftover pauses warn at any count.
        if (lastResumes.size() > 2) {
            AppLog.logger.warn("Size of remaining last resumes is: " + lastResumes.size() + ". Strange.");
            for (Map.Entry<String, Instant> entry : lastResumes.entrySet()) {
                AppLog.logger.warn("Remaining resume: " + entry);
            }
        }
        if (!lastPauses.isEmpty()) {
            AppLog.logger.warn("Size of remaining last pause is: " + lastPauses.size() + ". Strange.");
            for (Map.Entry<String, Instant> entry : lastPauses.entrySet()) {
                AppLog.logger.warn("Remaining pause: " + entry);
            }
        }
        // The activity resumed most recently that has not been stopped yet
        Map.Entry<String, Instant> latestResume = null;
        for (Map.Entry<String, Instant> entry : lastResumes.entrySet()) {
            // Only a strictly later instant replaces the pick, so on ties the entry inserted first
            // wins.
            if (latestResume == null || latestResume.getValue().compareTo(entry.getValue()) < 0) {
                latestResume = entry;
            }
        }
        if (latestResume != null) {
            String key = latestResume.getKey();
            // The key begins with the package name, so the text before the first slash recovers
            // it.
            String packageName = key.substring(0, key.indexOf('/'));
            Duration extraTime = Duration.between(latestResume.getValue(), end);
            // toMinutes truncates and the check is inclusive: a resume open 89 min 59 s adds that
            // time, while exactly 90 min adds nothing. Other open resumes never get extra time.
            if (extraTime.toMinutes() >= 90L) {
                AppLog.logger.warn(
                        "Skipping counting the remaining time because it's more than the threshold. " + latestResume);
            } else {
                AppLog.logger.debug("Extra time added for package last resume " + packageName + ": " + extraTime);
                Duration total = usageTimes.getOrDefault(packageName, Duration.ZERO).plus(extraTime);
                usageTimes.put(packageName, total);
            }
        }
        AppUsage result = new AppUsage(usageTimes, launchCounts);
        long startMillis = start.toEpochMilli();
        // Start and end are shown as hour-minute-second in the device zone, for the log line only.
        String startText = DateTimeFormatter.ofPattern("HHmmss").withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochMilli(startMillis));
        long endMillis = end.toEpochMilli();
        String endText = DateTimeFormatter.ofPattern("HHmmss").withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochMilli(endMillis));
        AppLog.logger.info("Fetching usage stats. Start: " + startText + ", end: " + endText);
        // Log only: sorted longest first, with entries under five whole minutes dropped; the
        // returned result is not filtered.
        List durations = CollectionsKt.sortedWith(MapsKt.toList(result.durations),
                new DurationDescendingComparator<>());
        ArrayList<Pair> longDurations = new ArrayList<>();
        for (Object item : durations) {
            if (((Duration) ((Pair) item).getSecond()).toMinutes() >= 5L) {
                longDurations.add((Pair) item);
            }
        }
        for (Pair pair : longDurations) {
            String packageName = (String) pair.getFirst();
            Duration duration = (Duration) pair.getSecond();
            AppLog.logger.info(new StringBuilder("Duration: ").append(packageName).append(", ")
                    .append(duration.toMinutes()).toString());
        }
        List counts = CollectionsKt.sortedWith(MapsKt.toList(result.launchCounts),
                new CountDescendingComparator<>());
        ArrayList<Pair> frequentCounts = new ArrayList<>();
        for (Object item : counts) {
            // Likewise, packages with fewer than five launches are left out of the count log.
            if (((Number) ((Pair) item).getSecond()).longValue() >= 5L) {
                frequentCounts.add((Pair) item);
            }
        }
        for (Pair pair : frequentCounts) {
            String packageName = (String) pair.getFirst();
            long count = ((Number) pair.getSecond()).longValue();
            AppLog.logger.info("Count: " + packageName + ", " + count);
        }
        return result;
    }
}
