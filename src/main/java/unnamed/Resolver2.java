/*
 * Maps a span size and a layout direction to an integer.
 */
package unnamed;

public interface Resolver2 {
    int resolve(int spanSize, LayoutDirection direction);
}
