/*
 * Walks two key iterators in sequence, wrapping each key in a qj9: first the Integer keys turned
 * into decimal text, then the String keys.
 */
package unnamed;

import java.util.Iterator;

public final class MixedKeyIterator implements Iterator {

    public final Iterator indexKeys;
    public final Iterator nameKeys;

    public MixedKeyIterator(ji9 owner, Iterator indexKeys, Iterator nameKeys) {
        this.indexKeys = indexKeys;
        this.nameKeys = nameKeys;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.indexKeys.hasNext() || this.nameKeys.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Iterator it = this.indexKeys;
        if (it.hasNext()) {
            return new qj9(((Integer) it.next()).toString());
        }
        // Name keys are reached only after every index key is consumed; once both are empty, next
        // calls tc7.r().
        Iterator it2 = this.nameKeys;
        if (it2.hasNext()) {
            return new qj9((String) it2.next());
        }
        tc7.r();
        return null;
    }
}
