/*
 * Adapts one Iterator to IterableSource; every iterator() call returns that same object, so a
 * second traversal finds it already consumed.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorIterable implements IterableSource {
    public final int mode;
    public final Iterator source;

    public IteratorIterable(Iterator source, int i) {
        this.mode = i;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return this.source;
    }
}
