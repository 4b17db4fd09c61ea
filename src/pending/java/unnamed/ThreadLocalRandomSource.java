/*
 * A RandomSource whose createRandom returns whatever randomHolder.get() supplies, cast to Random.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {
    public final ThreadLocalSupplier randomHolder = new ThreadLocalSupplier(2);

    @Override
    public final Random createRandom() {
        Object javaRandom = this.randomHolder.get();
        return (Random) javaRandom;
    }
}
