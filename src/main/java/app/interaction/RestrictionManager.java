/*
 * Works out which apps to restrict from usage totals and hands the result to the restriction
 * store. findRestrictedApps marks a package when its usage time reaches the configured threshold
 * or its launch count reaches the configured limit, then drops the home launcher and this app.
 * refreshTodayRestrictions applies it to usage since local midnight and syncs the store.
 * refreshWeekRestrictions joins the results of eight separate days and passes them to
 * updateRestrictions. Both return the coroutine suspension marker when the store suspends,
 * otherwise Unit.
 */
package app.interaction;

import android.content.Context;
import android.content.pm.PackageManager;

import com.quaderia.intention.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import app.detect.KnownApps;
import app.detect.TimeUtils;
import app.cooldown.SettingsRepository;
import app.restriction.AppRestrictionRepository;
import app.usage.UsageTracker;
import app.usage3.AppUsage;

import timber.log.Timber;

public final class RestrictionManager {

    public final UsageTracker usageMonitor;
    public final AppRestrictionRepository restrictionStore;
    public final SettingsRepository settings;
    public final Context context;

    /**
     * Only usageMonitor is null-checked; the other dependencies are stored as given.
     */
    public RestrictionManager(UsageTracker usageMonitor, AppRestrictionRepository restrictionRepository, SettingsRepository settings, Context context) {
        Intrinsics.checkNotNullParameter(usageMonitor, "usageMonitor");
        this.usageMonitor = usageMonitor;
        this.restrictionStore = restrictionRepository;
        this.settings = settings;
        this.context = context;
    }

    public final LinkedHashSet<String> findRestrictedApps(AppUsage appUsage) {
        Duration usageThreshold = settings.getUsageThreshold();
        // Maps the launch-limit setting to a count: "five" gives 5, "twenty" 20, "thirty" 30, and
        // any other value 10.
        int restrictionLaunches = switch (settings.getStringSetting(R.string.key_settings_restriction_launches)) {
            case "five"  -> 5;
            case "twenty"  -> 20;
            case "thirty"  -> 30;
            default -> 10;
        };

        LinkedHashSet<String> restrictedApps = new LinkedHashSet<>();
        LinkedHashMap<String, Duration> longUsed = new LinkedHashMap<>();
        for (Map.Entry<String, Duration> entry : appUsage.durations.entrySet()) {
            // The test is inclusive: with a 30-minute threshold, an app used exactly 30 minutes is
            // restricted.
            if (entry.getValue().compareTo(usageThreshold) >= 0) {
                longUsed.put(entry.getKey(), entry.getValue());
            }
        }

        for (Map.Entry<String, Duration> entry : longUsed.entrySet()) {
            String packageName = entry.getKey();
            Duration duration = entry.getValue();
            Timber.v("Restricted " + packageName + " because it was used for " + duration);
        }

        // Insertion order puts the apps caught by duration first; a package caught by both rules
        // appears once, at its first position.
        restrictedApps.addAll(longUsed.keySet());

        Map<String, Long> launchCounts = appUsage.launchCounts;
        LinkedHashMap<String, Long> oftenLaunched = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : launchCounts.entrySet()) {
            // Also inclusive: with the default limit of 10, an app launched 10 times is restricted
            // and one launched 9 times is not.
            if (entry.getValue() >= restrictionLaunches) {
                oftenLaunched.put(entry.getKey(), entry.getValue());
            }
        }

        for (Map.Entry<String, Long> entry : oftenLaunched.entrySet()) {
            String packageName = entry.getKey();
            long launches = entry.getValue();
            Timber.v("Restricted " + packageName + " because it was launched " + launches + " times");
        }

        restrictedApps.addAll(oftenLaunched.keySet());

        Timber.Forest log = Timber.Forest;
        log.v("Restricted apps before category filter: " + restrictedApps);

        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        String launcherPackage = KnownApps.findLauncherPackage(packageManager);

        // Never restrict the launcher or this app itself
        TypeIntrinsics.asMutableCollection(restrictedApps);
        // LinkedHashSet.remove does nothing for a package that is not in the set.
        restrictedApps.remove(launcherPackage);
        restrictedApps.remove(context.getPackageName());

        log.v("Restricted apps after filter: " + restrictedApps);
        return restrictedApps;
    }

    public final Object refreshTodayRestrictions(Continuation<? super Unit> continuation) {
        // Midnight at the start of today, placed in TimeUtils.ZONE.
        Instant startOfDay = LocalDateTime.of(LocalDate.now(), LocalTime.MIN).atZone(TimeUtils.ZONE).toInstant();
        Intrinsics.checkNotNullExpressionValue(startOfDay, "of(LocalDate.now(), Loca\u2026tZone(zoneId).toInstant()");
        Instant now = TimeUtils.now();
        // Usage is measured from that midnight up to now, so the result covers today only.
        LinkedHashSet<String> restrictedApps = findRestrictedApps(usageMonitor.getUsageTimeTracker().computeUsage(startOfDay, now));
        Object result = restrictionStore.syncRestrictions(restrictedApps, continuation);
        // Passes the store's suspension marker up so the caller suspends; otherwise the store has
        // finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object refreshWeekRestrictions(Continuation<? super Unit> continuation) {
        LinkedHashSet<String> restrictedApps = new LinkedHashSet<>();
        // Today plus the seven previous days
        for (long i = 0L; i < 8; i++) {
            // Each day spans LocalTime.MIN to LocalTime.MAX, that is 00:00 to 23:59:59.999999999.
            // i = 0 is today and i = 7 is the same weekday a week ago.
            Instant dayStart = LocalDateTime.of(LocalDate.now().minusDays(i), LocalTime.MIN).atZone(TimeUtils.ZONE).toInstant();
            Intrinsics.checkNotNullExpressionValue(dayStart, "of(day, LocalTime.MIN).atZone(zoneId).toInstant()");
            Instant dayEnd = LocalDateTime.of(LocalDate.now().minusDays(i), LocalTime.MAX).atZone(TimeUtils.ZONE).toInstant();
            Intrinsics.checkNotNullExpressionValue(dayEnd, "of(day, LocalTime.MAX).atZone(zoneId).toInstant()");
            // Each day is judged on its own totals, so usage spread over several days does not add
            // up. An app over a limit on any one day stays in the set.
            restrictedApps.addAll(findRestrictedApps(usageMonitor.getUsageTimeTracker().computeUsage(dayStart, dayEnd)));
        }
        // The union for the week goes to updateRestrictions, not to the syncRestrictions call used
        // for today.
        Object result = restrictionStore.updateRestrictions(restrictedApps, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
