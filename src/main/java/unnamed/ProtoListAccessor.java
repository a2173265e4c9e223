package unnamed;

public final class ProtoListAccessor {
    // Swaps a read-only list stored at the field offset for a growable copy.
    public static ProtoList getOrCreateList(long offset, Object obj) {
        ProtoList list = (ProtoList) MemoryAccess.MEMORY.getObject(obj, offset);
        // The cast assumes every stored list is an ArrayProtoList, and a mutable list is returned
        // as it is.
        if (!((ArrayProtoList) list).isMutable) {
            int size = ((ArrayProtoList) list).size;
            // An empty list gets capacity 10 and others double, so a size of 4 becomes 8.
            ProtoList copy = ((ArrayProtoList) list).mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            // The copy is written back so later calls find the mutable list at the same offset.
            MemoryAccess.putObject(obj, offset, copy);
            return copy;
        }
        return list;
    }
}
