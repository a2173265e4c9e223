/*
 * Iterator wrapper whose hasNext and remove delegate to source, while next passes each element of
 * source through the subclass's transform.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator source;

    public TransformingIterator(Iterator source) {
        super();
        // getClass throws NullPointerException for a null source, so the failure surfaces at
        // construction rather than on first use.
        source.getClass();
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return this.transform(this.source.next());
    }

    @Override
    public final void remove() {
        this.source.remove();
    }

    public abstract Object transform(Object item);
}
