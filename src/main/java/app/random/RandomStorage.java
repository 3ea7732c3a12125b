package app.random;

import java.util.Random;

/**
 * Holds one java.util.Random for each thread, made on the thread's first draw.
 */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
