/*
 * Pairs a source with a transform and hands itself to a new MappedIterator on each iterator()
 * call. A null transform fails at construction, while the source is stored unchecked.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterable implements IterableSource {
    public final IterableSource source;
    public final Action1 transform;

    public TransformingIterable(IterableSource primarySource, Action1 action1) {
        action1.getClass();
        this.source = primarySource;
        this.transform = action1;
    }

    @Override
    public final Iterator iterator() {
        return new MappedIterator(this);
    }
}
