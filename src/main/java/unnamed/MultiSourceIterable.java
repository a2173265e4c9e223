/*
 * Wraps one source object as an Iterable and chooses how to iterate it from the kind set at
 * construction. Kinds 0, 1 and the default build a new iterator on every call. Kind 2 hands the
 * request on to the source's own iterator.
 */
package unnamed;

import java.util.Iterator;

public final class MultiSourceIterable implements Iterable, MappedMarker {

    public final int kind;
    public final Object source;

    public MultiSourceIterable(Object obj, int i) {
        this.kind = i;
        Object obj2 = obj;
        this.source = obj2;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                Object[] objArr = (Object[]) this.source;
                // getClass() throws NullPointerException here if the stored array is null.
                objArr.getClass();
                return new IconIterator(objArr);
            case 1:
                ClickAction function0 = (ClickAction) this.source;
                // The function is invoked on every iterator() call, so each traversal gets a fresh
                // underlying iterator.
                return new WrappingIterator((Iterator) function0.invoke());
            case 2:
                IterableSource nonSequentialJoiner = (IterableSource) this.source;
                return nonSequentialJoiner.iterator();
            default:
                IndexedSource indexedSource = (IndexedSource) this.source;
                return new IconIterator(indexedSource);
        }
    }
}
