/*
 * Mutable holder for grid column and row counts plus a float gap.
 */
package unnamed;

public final class LoungeDimens {
    public int columns;
    public int rows;
    public float gap;
}
