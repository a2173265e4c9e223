/*
 * Holds one shared instance of an InterpolationUtils subclass that adds no members of its own.
 */
package unnamed;

public final class NoOpProvider extends InterpolationUtils {
    public static final NoOpProvider INSTANCE = new NoOpProvider();
}
