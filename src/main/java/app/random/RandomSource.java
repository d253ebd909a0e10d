/*
 * Supplies a fresh PlatformRandom on every newRandom call as this strategy's random source.
 */
package app.random;

import androidx.annotation.NonNull;

import kotlin.random.Random;

import app.util.throwable.SuppressedExceptionStrategy;

public class RandomSource extends SuppressedExceptionStrategy {

    @NonNull
    @Override
    public final Random newRandom() {
        return new app.random2.PlatformRandom();
    }
}
