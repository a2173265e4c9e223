/*
 * Views the range start..end of a BaseList without copying. get adds a fixed offset to each index,
 * and subList re-bases onto the same source.
 */
package unnamed;

import java.util.List;

public final class SubListView2 extends AbstractListBase {
    public final BaseList source;
    public final int offset;
    public final int size;

    public SubListView2(BaseList source, int start, int end) {
        super(0);
        this.source = source;
        this.offset = start;
        ListIndexChecks.checkFromToIndex(start, end, source.getSize());
        this.size = end - start;
    }

    @Override
    public final Object get(int index) {
        ListIndexChecks.checkElementIndex(index, this.size);
        return this.source.get(index + this.offset);
    }

    @Override
    public final List subList(int start, int end) {
        ListIndexChecks.checkFromToIndex(start, end, this.size);
        BaseList baseList = this.source;
        int i = this.offset;
        // Example: a view at offset 2 asked for subList(1, 3) yields a view of source indexes
        // 3..5.
        return new SubListView2(baseList, start + i, i + end);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
