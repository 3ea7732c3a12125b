/*
 * Sorts kotlin Pair elements by their Long second value, highest first, by passing the two
 * arguments to compareValues in swapped order.
 */
package app.usage3;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders pairs by their count, highest first.
 */
public final class CountDescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues((Long) ((Pair) second).getSecond(), (Long) ((Pair) first).getSecond());
    }
}
