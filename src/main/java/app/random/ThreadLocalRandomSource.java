package app.random;

import e8.j_2;

import java.util.Random;

public final class ThreadLocalRandomSource extends AbstractRandom {
    /**
     * Every draw goes to the Random held in implStorage.
     */
    public final RandomStorage implStorage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Random random = implStorage.get();
        j_2.d(random, "implStorage.get()");
        return random;
    }
}
