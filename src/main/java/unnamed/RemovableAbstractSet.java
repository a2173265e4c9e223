/*
 * Abstract set that rejects null arguments to removeAll and retainAll and picks the cheaper
 * removal loop for removeAll.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class RemovableAbstractSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        // getClass throws NullPointerException on a null argument before any element is removed.
        collection.getClass();
        // A counted collection is reduced to its distinct elements, so each value is removed only
        // once.
        if (collection instanceof CountedCollection) {
            collection = ((CountedCollection)collection).distinctElements();
        }

        // For a larger Set argument, this set is scanned and tested for membership; for example,
        // removing a 1000-element set from 10 elements takes 10 contains checks. Otherwise remove
        // is called once per argument element.
        if (collection instanceof Set && collection.size() > this.size()) {
            boolean flag = false;
            Iterator iterator = iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    flag = true;
                }
            }
            return flag;
        } else {
            boolean flag = false;
            for (Object element : collection) {
                flag |= remove(element);
            }
            return flag;
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        // Gives the same null check before delegating to the inherited retainAll.
        collection.getClass();
        return super.retainAll(collection);
    }
}
