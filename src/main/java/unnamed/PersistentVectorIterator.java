/*
 * Walks a trie of Object[] arrays in both directions. path holds the array at each level, from the
 * root at path[0] to the current leaf at path[depth-1], and index & 31 picks the slot in that
 * leaf. Crossing a leaf boundary re-descends only the levels that changed.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {
    public int depth;
    public Object[] path;
    public boolean atTail;

    public PersistentVectorIterator(Object[] objArr, int n, int n2, int n3) {
        super(n, n2);
        this.depth = n3;
        this.path = new Object[n3];
        // Starting at the end sets atTail and builds the path for position n-1, so previous() can
        // return the last element without descending again.
        int n4 = n == n2 ? 1 : 0;
        this.atTail = n4 != 0;
        this.path[0] = objArr;
        this.descendPath(n -= n4, 1);
    }

    public final Object currentElement() {
        int n3 = this.index & 31;
        Object leaf = this.path[this.depth - 1];
        return ((Object[]) leaf)[n3];
    }

    // Fills the path from the given level down to the leaf that holds the position.
    public final void descendPath(int position, int level) {
        int shift = (this.depth - level) * 5;
        for (; level < this.depth; ++level) {
            Object[] objArr = this.path;
            Object parent = objArr[level - 1];
            objArr[level] = ((Object[]) parent)[TrieIndex.indexSegment(position, shift)];
            shift -= 5;
        }
    }

    public final void seekLeaf(int n) {
        int shift;
        // Counts the lowest consecutive index segments equal to n: 0 after next, 31 after
        // previous. k of them leave shift at 5k and refill levels depth-k to depth-1, so only the
        // leaf is refilled when k is 1.
        for (shift = 0; TrieIndex.indexSegment(this.index, shift) == n; shift += 5) {
        }
        if (shift > 0) {
            int n4 = this.depth - 1 - (shift / 5);
            this.descendPath(this.index, n4 + 1);
        }
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            Failures.fail();
            return null;
        }
        Object obj = this.currentElement();
        int n = this.index + 1;
        this.index = n;
        int n2 = this.size;
        if (n == n2) {
            this.atTail = true;
            return obj;
        }
        this.seekLeaf(0);
        return obj;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            Failures.fail();
            return null;
        }
        this.index += -1;
        boolean bl2 = this.atTail;
        if (bl2) {
            this.atTail = false;
            return this.currentElement();
        }
        this.seekLeaf(31);
        return this.currentElement();
    }
}
