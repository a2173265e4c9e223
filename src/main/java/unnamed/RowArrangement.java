/*
 * Contract for placing a row of sizes inside totalSize; spacing defaults to zero.
 */
package unnamed;

public interface RowArrangement {
    default float getSpacing() {
        return 0.0f;
    }

    void arrange(DensityScope density, int totalSize, int[] sizes, int[] outPositions);
}
