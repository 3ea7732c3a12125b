package z7;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

/**
 * Chooses the RandomSource behind RandomSource.DEFAULT: one java.util.Random per thread.
 */
public final class b_2 {
    public static final b_2 a = new b_2();

    public RandomSource b() {
        return new ThreadLocalRandomSource();
    }
}
