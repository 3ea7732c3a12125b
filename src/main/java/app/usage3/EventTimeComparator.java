package app.usage3;

import java.util.Comparator;

import common.Comparisons;

/**
 * Compares usage events in ascending order of their timestamp.
 */
public final class EventTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return Comparisons.compareValues(((UsageEvent) first).timestamp, ((UsageEvent) second).timestamp);
    }
}
