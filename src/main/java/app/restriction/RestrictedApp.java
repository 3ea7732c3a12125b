/*
 * Value object for one app's override restriction level, with equality and hashing over both
 * fields.
 */
package app.restriction;

import kotlin.jvm.internal.Intrinsics;

/** Represents an app with a custom restriction level */
public final class RestrictedApp {
    public final String packageName;
    public final RestrictionLevel overrideRestrictionLevel;

    public RestrictedApp(String packageName, RestrictionLevel overrideRestrictionLevel) {
        // Both checks throw on null, so a constructed RestrictedApp never holds a null field.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(overrideRestrictionLevel, "overrideRestrictionLevel");
        this.packageName = packageName;
        this.overrideRestrictionLevel = overrideRestrictionLevel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RestrictedApp)) {
            return false;
        }
        RestrictedApp other = (RestrictedApp) o;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough here.
        return overrideRestrictionLevel == other.overrideRestrictionLevel;
    }

    @Override
    public final int hashCode() {
        // Combines both fields the way equals compares them. With a name hash h and a level hash
        // k, the result is 31*h + k, so equal apps always hash alike.
        int result = packageName.hashCode() * 31;
        return overrideRestrictionLevel.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RestrictedApp(packageName=" + packageName + ", overrideRestrictionLevel=" + overrideRestrictionLevel + ")";
    }
}
