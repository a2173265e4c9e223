/*
 * Functional interface that maps four int arguments to one int result.
 */
package unnamed;

public interface IntFunction4 {
    int apply(int t, int u, int v, int w);
}
