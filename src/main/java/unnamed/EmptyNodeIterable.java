/*
 * A shared empty node. childAt and siblingAt return EMPTY itself for any index, and iterator
 * yields EmptyIterators.INSTANCE, so a traversal from this node finds nothing and never leaves it.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyNodeIterable implements IterableSource, IteratorSource {
    public static final EmptyNodeIterable EMPTY = new EmptyNodeIterable();

    @Override
    public final IterableSource childAt(int index) {
        return EMPTY;
    }

    @Override
    public final IterableSource siblingAt(int index) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterators.INSTANCE;
    }
}
