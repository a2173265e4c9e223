/*
 * Sequential list view over a source list. Size, emptiness and range removal go straight to the
 * source, while iteration wraps the source's list iterator together with this list and its mapper
 * in TransformingListIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class MappedList extends AbstractSequentialList implements Serializable {
    public final List source;
    public final Transformer3 mapper;

    public MappedList(List list, Transformer3 transformer3) {
        // The source must be non-null; the mapper is stored without a check.
        this.source = Objects.requireNonNull(list);
        this.mapper = transformer3;
    }

    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    public final ListIterator listIterator(int index) {
        return new TransformingListIterator(this, this.source.listIterator(index), 1);
    }

    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing a subList view writes through, so the elements are removed from the source list
        // itself.
        this.source.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
