/*
 * Immutable snapshot of one app's usage as passed to UsageListener: package, display name, today's
 * launch count and duration, and when its current run began. Construction rejects null for every
 * reference field. Equality, hashing and toString cover all five fields, so two snapshots match
 * only when every value matches.
 */
package app.usage2;

import java.io.Serializable;
import java.time.Duration;
import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class AppStat implements Serializable {
    public final String packageName;
    public final String appName;
    public final long launchCount;
    public final Duration durationToday;
    public final Instant currentlyActiveSince;

    public AppStat(String packageName, String appName, long launchCount, Duration durationToday, Instant currentlyActiveSince) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(durationToday, "durationToday");
        Intrinsics.checkNotNullParameter(currentlyActiveSince, "currentlyActiveSince");
        this.packageName = packageName;
        this.appName = appName;
        this.launchCount = launchCount;
        this.durationToday = durationToday;
        this.currentlyActiveSince = currentlyActiveSince;
    }

    /**
     * Fields are checked in declaration order, and the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppStat)) {
            return false;
        }
        AppStat appStat = (AppStat) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so Instant
        // and Duration compare by value.
        if (!Intrinsics.areEqual(this.packageName, appStat.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, appStat.appName)) {
            return false;
        }
        if (this.launchCount != appStat.launchCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationToday, appStat.durationToday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentlyActiveSince, appStat.currentlyActiveSince)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, as ((((packageName*31 +
        // appName)*31 + launchCount)*31 + durationToday)*31 + currentlyActiveSince). Each term
        // uses that field's own hashCode, and int overflow wraps.
        return this.currentlyActiveSince.hashCode() + ((this.durationToday.hashCode() + ((Long.hashCode(this.launchCount) + ((this.appName.hashCode() + (this.packageName.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        return "AppStat(packageName=" + this.packageName + ", appName=" + this.appName + ", launchCountToday=" + this.launchCount + ", durationToday=" + this.durationToday + ", currentlyActiveSince=" + this.currentlyActiveSince + ")";
    }
}
