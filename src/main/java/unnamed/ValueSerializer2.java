/*
 * Interface with no behavior of its own: implementations supply a default ProtoMessage and merge
 * one object into another or from a byte slice with a DecodeState. They also write to a
 * FieldWriter and compute hashes and equality.
 */
package unnamed;

public interface ValueSerializer2 {
    int computeHash(MessageBase p0);

    ProtoMessage getDefaultValue();

    boolean isInitialized(Object p0);

    void makeImmutable(Object p0);

    void mergeFields(Object p0, Object p1);

    void writeTo(Object p0, FieldWriter p1) throws WriteException;

    void mergeFromBytes(Object p0, byte[] p1, int p2, int p3, DecodeState p4) throws InvalidDataException;

    int hashOf(ProtoMessage p0);

    boolean areEqual(ProtoMessage p0, ProtoMessage p1);
}
