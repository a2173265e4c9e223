/*
 * A corner made of cubic items plus a convex flag; it is immutable, so transforming builds a new
 * segment, and it prints its items and flag for debugging.
 */
package unnamed;

import java.util.List;

public final class CornerSegment extends ListBasedType {
    public final boolean convex;

    public CornerSegment(List list, boolean convex) {
        super(list);
        this.convex = convex;
    }

    /**
     * Maps each item through transformedBy in order into a new immutable list and keeps the convex
     * flag; every item must be Transformable or the cast throws.
     */
    @Override
    public final ListBasedType transform(Transform transform) {
        MutableListBuilder builder = ImmutableLists.newBuilder();
        List items = this.items;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            builder.add(((Transformable) items.get(i)).transformedBy(transform));
        }
        return new CornerSegment(ImmutableLists.build(builder), this.convex);
    }

    @Override
    public final String toString() {
        ItemFormatter formatter = new ItemFormatter(3);
        return "Corner: cubics=" + CollectionUtils.joinToString(this.items, ", ", null, null, formatter, 30) + " convex=" + this.convex;
    }
}
