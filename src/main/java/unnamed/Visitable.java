/*
 * Reads primitive values one call at a time. accept passes this reader to a ValueSerializer's
 * decode and returns its result. bindTo and withContext take a DataDescriptor and return a
 * CompositeReader or a Visitable for it.
 */
package unnamed;

public interface Visitable {
    boolean hasValue();
     int toInt();
     String readString();
     char readChar();
     long readLong();
     double readDouble();
     int readInt(DataDescriptor descriptor);
     float readFloat();
     boolean readBoolean();
     byte readByte();
    default Object accept(ValueSerializer deserializationStrategy) {
        return deserializationStrategy.decode(this);
    }

    CompositeReader bindTo(DataDescriptor descriptor);

    Visitable withContext(DataDescriptor descriptor);

    short readShort();
}
