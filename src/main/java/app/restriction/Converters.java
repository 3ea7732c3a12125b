package app.restriction;

/**
 * Converts the stored level value back to its RestrictionLevel.
 */
public final class Converters {
    public static final RestrictionLevel toRestrictionLevel(long value) {
        for (RestrictionLevel level : RestrictionLevel.values()) {
            if (level.value == value) {
                return level;
            }
        }
        throw new IllegalArgumentException("Unknown restriction level " + value);
    }
}
