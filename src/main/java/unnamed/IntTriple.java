/*
 * Mutable holder of three int fields, each starting at 0.
 */
package unnamed;

public final class IntTriple {
    public int first;
    public int second;
    public int third;
}
