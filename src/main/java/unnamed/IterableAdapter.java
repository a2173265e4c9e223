/*
 * Adapts several source shapes to one Iterator factory, with kind choosing how the stored source
 * is read: an object array, an existing Iterable, a binary callback passed to TextFactory, a
 * single value, or a character sequence split by LineSplitIterator. Kind 2 hands the adapter
 * itself to LineIterator. A source of the wrong type for its kind fails with ClassCastException
 * only when iterator is called.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter
implements IterableSource {
    public final Object source;
    public final int kind;

    public IterableAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                Object[] objectArray = (Object[])this.source;
                return new IconIterator(objectArray);
            }
            case 1: {
                Iterable<Object> iterable = (Iterable<Object>)this.source;
                return iterable.iterator();
            }
            case 2: {
                return new LineIterator(this);
            }
            case 3: {
                BinaryInvokable binaryInvokable = (BinaryInvokable)this.source;
                return TextFactory.buildIterator(binaryInvokable);
            }
            case 4: {
                return new SingleValueIterator(this.source);
            }
            default: {
                CharSequence charSequence = (CharSequence)this.source;
                return new LineSplitIterator(charSequence);
            }
        }
    }
}
