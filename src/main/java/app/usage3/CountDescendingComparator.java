package app.usage3;

import java.util.Comparator;

import common.Comparisons;

import tuples.Pair;

/**
 * Orders pairs by their count, highest first.
 */
public final class CountDescendingComparator<T> implements Comparator<T> {
    /**
     * The arguments are swapped to give descending order. The second of each pair must be a Long.
     */
    @Override
    public final int compare(T first, T second) {
        return Comparisons.compareValues((Long) ((Pair) second).second, (Long) ((Pair) first).second);
    }
}
