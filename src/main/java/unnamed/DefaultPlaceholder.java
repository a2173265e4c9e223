/*
 * Singleton subclass of PlaceholderBase that adds no members; share Instance.
 */
package unnamed;

public final class DefaultPlaceholder extends PlaceholderBase {
    public static final DefaultPlaceholder Instance = new DefaultPlaceholder();
}
