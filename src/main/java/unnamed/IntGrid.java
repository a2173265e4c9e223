/*
 * Stores ints in a list of fixed-size chunks addressed by one flat index, and can hand out an
 * iterator over the values.
 */
package unnamed;

import java.util.ArrayList;

public final class IntGrid {
    // Values are stored in chunks of 768 ints each.
    public ArrayList<int[]> rows;

    public final int valueAt(final int n) {
        // The index splits into a chunk and an offset. For example, 1000 maps to chunk 1, offset
        // 232.
        return ((int[])this.rows.get(n / 768))[n % 768];
    }

    public final IterableAdapter newIterator() {
        final IntGridValuesBlock block = new IntGridValuesBlock(this, null);
        return new IterableAdapter(block, 3);
    }

    public final void setValueAt(final int n, final int n2) {
        ((int[])this.rows.get(n / 768))[n % 768] = n2;
    }
}
