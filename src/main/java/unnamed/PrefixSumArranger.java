/*
 * Computes start positions for a row of sizes as running sums, writing one position per size into
 * the output array. The constructor fixes the id at 1, so arrange takes the branch that packs
 * items from zero.
 */
package unnamed;

public final class PrefixSumArranger implements Arranger {
    public final int id;

    public PrefixSumArranger() {
        this.id = 1;
    }

    @Override
    public final void arrange(DensityScope density, int totalSize, int[] sizes, int[] outPositions) {
        int id = this.id;
        int index = 0;
        switch (id) {
            case 0:
                {
                    // packed at the end of the available space
                    int consumed = 0;
                    for (int size : sizes) {
                        consumed += size;
                    }
                    int length = sizes.length;
                    // Sizes 10 and 20 in a total of 100 give positions 70 and 80. If the sizes add
                    // up to more than the total, the first position is negative.
                    int position = totalSize - consumed;
                    int out = 0;
                    while (index < length) {
                        int size = sizes[index];
                        outPositions[out] = position;
                        position += size;
                        index++;
                        out++;
                    }
                    return;
                }
            default:
                {
                    int length = sizes.length;
                    int out = 0;
                    // Sizes 10, 20 and 5 give positions 0, 10 and 30. totalSize is not used here,
                    // and outPositions must be at least as long as sizes.
                    int position = 0;
                    while (index < length) {
                        int size = sizes[index];
                        outPositions[out] = position;
                        position += size;
                        index++;
                        out++;
                    }
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.id) {
            case 0:
                return "";
            default:
                return "";
        }
    }
}
