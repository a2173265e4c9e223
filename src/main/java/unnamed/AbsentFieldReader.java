/*
 * Builds an ElementTracker over the given descriptor that calls back into this object's
 * readIfAbsent method, and exposes readDone as a public flag.
 */
package unnamed;

public final class AbsentFieldReader {
    public boolean readDone;
    public final ElementTracker readIfAbsentReader;

    public AbsentFieldReader(final DataDescriptor descriptor) {
        // Calling getClass throws NullPointerException on a null descriptor before the tracker is
        // built.
        descriptor.getClass();
        readIfAbsentReader = new ElementTracker(
            descriptor,
            new MethodReference(2,this,AbsentFieldReader.class ,"readIfAbsent","readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z",0,3)
        );
    }
}
