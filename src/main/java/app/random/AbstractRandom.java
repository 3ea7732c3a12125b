/*
 * Builds RandomSource's draws on a java.util.Random that each subclass supplies through getRandom.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {
    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits of one int. The mask -bitCount >> 31 is all ones for 1 to 32
        // and 0 for 0. So nextBits(0) yields 0 rather than the full int that a 32-bit shift would
        // leave.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBounded(int until) {
        return getRandom().nextInt(until);
    }

    public abstract Random getRandom();
}
