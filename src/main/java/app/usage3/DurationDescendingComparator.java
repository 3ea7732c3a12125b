/*
 * Sorts kotlin Pair elements by their Duration second value, longest first; swapping the arguments
 * to compareValues reverses ascending order, so 10 minutes precedes 3.
 */
package app.usage3;

import java.time.Duration;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders pairs by their duration, longest first.
 */
public final class DurationDescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues((Duration) ((Pair) second).getSecond(), (Duration) ((Pair) first).getSecond());
    }
}
