/*
 * Gives AbstractRandom the Random held in implStorage; a null from the storage throws
 * NullPointerException instead of being returned.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends AbstractRandom {
    public final RandomStorage implStorage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Random random = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
