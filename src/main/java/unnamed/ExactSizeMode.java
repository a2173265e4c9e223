/*
 * Stateless shared SizeMode instance, distinguished only by its fixed toString text.
 */
package unnamed;

public final class ExactSizeMode implements SizeMode {
    public static final ExactSizeMode EXACT = new ExactSizeMode();

    @Override
    public final String toString() {
        return "SizeMode.Exact";
    }
}
