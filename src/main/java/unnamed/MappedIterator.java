/*
 * Iterator that applies a transform lazily, one element per next call. Its source is either a
 * MappedCollection (mode 0) or a TransformingIterable (mode 1). Traversal state lives in the
 * delegate iterator taken from the source, while the source object supplies the transform.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterator implements Iterator, IteratorMarker {
    public final int mode;
    public final Object source;
    public final Iterator delegate;

    public MappedIterator(MappedCollection mappedCollection) {
        mode = 0;
        source = mappedCollection;
        // The delegate is created here, so each MappedIterator has its own traversal position.
        delegate = mappedCollection.source.iterator();
    }

    public MappedIterator(TransformingIterable transformingIterable) {
        mode = 1;
        source = transformingIterable;
        delegate = transformingIterable.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        // Both modes behave the same; exhaustion is decided by the underlying iterator alone.
        switch (mode) {
            case 0:
                return delegate.hasNext();
            default:
                return delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                // The transform runs on every call and its result is not stored, so its cost is
                // paid for each element on each pass.
                return ((MappedCollection) source).transform.invoke(delegate.next());
            default:
                return ((TransformingIterable) source).transform.invoke(delegate.next());
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                // Mode 0 removes from the underlying source, while mode 1 treats its source as
                // read-only.
                delegate.remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
