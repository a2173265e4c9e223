/*
 * Abstract set whose size() is final and simply returns getSize(), so a subclass supplies its
 * element count through getSize() and its own iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, MappedMarker {
    public AbstractSizedSet() {
    }

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public AbstractSizedSet(int i) {
    }
}
