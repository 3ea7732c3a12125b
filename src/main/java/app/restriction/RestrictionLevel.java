package app.restriction;

import kotlin.NoWhenBranchMatchedException;

/**
 * Defines the different levels of restriction for an app.
 */
public enum RestrictionLevel {
    /**
     * These numbers are what the database stores, so changing one makes existing rows read back as
     * a different level.
     */
    UNSET(-1L),
    UNRESTRICTED(0L),
    MID(1L),
    HIGH(2L);

    // Unique numerical value for each severity level.
    public final long value;

    RestrictionLevel(long value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // Returns display labels rather than constant names, so these strings cannot be used with
        // valueOf.
        switch (this) {
            case HIGH:
                return "Restricted";
            case MID:
                return "Limited";
            case UNRESTRICTED:
                return "Unrestricted";
            case UNSET:
                return "Not Set";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
