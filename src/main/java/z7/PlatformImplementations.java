package z7;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

/**
 * Chooses the RandomSource behind RandomSource.DEFAULT: one java.util.Random per thread.
 */
public final class PlatformImplementations {
    public static final PlatformImplementations INSTANCE = new PlatformImplementations();

    public RandomSource defaultPlatformRandom() {
        return new ThreadLocalRandomSource();
    }
}
