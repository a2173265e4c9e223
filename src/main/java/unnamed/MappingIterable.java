/*
 * Pairs a source iterable with a transform and picks the iterator by mode: mode 0 wraps a source
 * iterator in a DistinctIterator with the transform, and any other mode hands this whole object to
 * a MappingSourceIterator.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterable implements IterableSource
{
    public final int mode;
    public final IterableSource source;
    public final UnaryCallback transform;
    
    public MappingIterable(final IterableSource source, final UnaryCallback transform, final int mode) {
        this.mode = mode;
        switch (mode) {
            default: {
                this.source = source;
                this.transform = transform;
                break;
            }
            case 1: {
                // mode 1 rejects null arguments
                source.getClass();
                transform.getClass();
                this.source = source;
                this.transform = transform;
                break;
            }
        }
    }
    
    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            default: {
                return new MappingSourceIterator(this);
            }
            case 0: {
                // Each call asks the source for a new iterator rather than sharing one.
                return new DistinctIterator(this.source.iterator(), this.transform);
            }
        }
    }
}
