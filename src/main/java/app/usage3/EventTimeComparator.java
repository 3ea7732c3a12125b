package app.usage3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares usage events in ascending order of their timestamp.
 */
public final class EventTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((UsageEvent) first).timestamp, ((UsageEvent) second).timestamp);
    }
}
