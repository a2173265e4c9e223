/*
 * Base class for immutable lists whose changing operations return a new list: append, insertAt,
 * replaceAt, removeAt, filter and builder() are left to subclasses. Membership goes through
 * indexOf, both iterators come from listIterator(int) at position 0, and subList returns a view
 * over this list. concatAll adds the given collection to a builder obtained from builder() and
 * builds the result.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList2 extends AbstractListBase {
    public abstract ImmutableList2 append(Object obj);

    public abstract ListBuilder builder();

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection returns true at once; otherwise each element must be found, and the
        // scan stops at the first miss.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public ImmutableList2 concatAll(Collection collection) {
        ListBuilder listBuilderBuilder = builder();
        listBuilderBuilder.addAll(collection);
        return listBuilderBuilder.build();
    }

    public abstract ImmutableList2 filter(ElementPredicate elementPredicate);

    public abstract ImmutableList2 insertAt(int i, Object obj);

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public abstract ImmutableList2 removeAt(int i);

    public abstract ImmutableList2 replaceAt(int i, Object obj);

    @Override
    public final List subList(int i, int i2) {
        return new SubListView2(this, i, i2);
    }

    public ImmutableList2() {
        super(0);
    }
}
