/*
 * A set with exactly one non-null element. Membership, hash code and string form all derive from
 * that element's own equals, hashCode and toString.
 */
package unnamed;

public final class SingletonImmutableSet extends ImmutableHashSet {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // A null element fails here with NullPointerException.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final IndexEntry asList() {
        return IndexEntry.of(this.element);
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        objArr[i] = this.element;
        // Returns the next free index: with i = 3 the element lands in slot 3 and 4 is returned.
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // An element printing as x gives "[x]".
        return "[" + this.element.toString() + "]";
    }
}
