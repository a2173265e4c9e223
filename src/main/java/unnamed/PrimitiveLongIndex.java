/*
 * Declares a long-keyed index with add, lookup, removal, clearing and next/previous key
 * navigation.
 */
package unnamed;

public interface PrimitiveLongIndex {
    boolean tryAdd(LongKey chunk, long flag);

    IndexEntry getEntry(long chunkKey);

    long getNext(long chunkKey);

    void clear();

    void removeEntry(long chunkKey);

    long getPrev(long chunkKey);
}
