/*
 * Base for random number sources. Subclasses give raw bits, full ints and bounded ints, and
 * nextIntInRange builds uniform draws over [from, until) from those. DEFAULT forwards every call
 * to IMPLEMENTATION, which is looked up once when the class loads.
 */
package app.random;

import java.io.Serializable;

public abstract class RandomSource {
    public static final DefaultRandom DEFAULT = new DefaultRandom();
    public static final RandomSource IMPLEMENTATION = z7.PlatformImplementations.INSTANCE.defaultPlatformRandom();

    public abstract int nextBits(int bitCount);
    public abstract int nextInt();
    public abstract int nextIntBounded(int until);

    public int nextIntInRange(int from, int until) {
        int offset;
        int random;
        // An empty or reversed range throws, e.g. from 5 and until 5 gives "Random range is empty:
        // [5, 5).".
        if (!(until > from)) {
            throw new IllegalArgumentException(new StringBuilder().append("Random range is empty: [").append(from).append(", ").append(until).append(").").toString());
        }
        int width = until - from;
        if (width > 0 || width == Integer.MIN_VALUE) {
            // A power-of-two width has uniform low bits, e.g. width 8 uses nextBits(3), an offset
            // from 0 to 7. Width Integer.MIN_VALUE, a range of exactly 2^31, also lands here and
            // takes 31 bits.
            if (((-width) & width) == width) {
                offset = nextBits(31 - Integer.numberOfLeadingZeros(width));
            } else {
                // Rejection sampling to avoid modulo bias
                do {
                    // The draw is non-negative. A draw in the incomplete top block makes the sum
                    // in the loop test overflow to a negative value, so it is rejected.
                    random = nextInt() >>> 1;
                    offset = random % width;
                } while ((width - 1) + (random - offset) < 0);
            }
            return from + offset;
        } else {
            // The range width overflowed, so draw until a value falls inside it
            do {
                random = nextInt();
            } while (!(from <= random && random < until));
            return random;
        }
    }

    public static final class DefaultRandom extends RandomSource implements Serializable {
        @Override
        public final int nextBits(int bitCount) {
            return IMPLEMENTATION.nextBits(bitCount);
        }

        @Override
        public final int nextInt() {
            return IMPLEMENTATION.nextInt();
        }

        @Override
        public final int nextIntBounded(int until) {
            return IMPLEMENTATION.nextIntBounded(until);
        }

        @Override
        public final int nextIntInRange(int from, int until) {
            return IMPLEMENTATION.nextIntInRange(from, until);
        }
    }
}
