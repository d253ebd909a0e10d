/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread gets its own generator without
 * locking; the returned instance should stay on the thread that asked for it.
 */
package app.random2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomProvider;
import app.ui.util.AppUtils;

public final class RandomSource extends RandomProvider {

    @Override
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        AppUtils.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
