package unnamed;

import java.util.Random;

/**
 * Supplies the {@link Random} held by {@code randomPool}.
 *
 * Warning: {@link Random} is not suited to security-critical use.
 */
public final class RandomSource extends RandomSourceBase {

    public RandomSource() {
    }

    @Override
    public final Random getRandom() {
        // Each call fetches the Random from the pool rather than keeping one in a field.
        return (Random) randomPool.get();
    }

    public final ObjectPool randomPool = new ObjectPool(2);
}
