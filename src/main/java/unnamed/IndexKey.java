/*
 * An int index acts as a key, and two IndexKeys are equal when their indexes match; the hash is
 * the index times 31, so index 3 hashes to 93.
 */
package unnamed;

public final class IndexKey extends StringResources {
    public final int index;

    public IndexKey(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof IndexKey) && ((IndexKey) other).index == this.index;
    }

    @Override
    public final int hashCode() {
        return this.index * 31;
    }
}
