/*
 * Serializes object arrays by collecting decoded elements in an ArrayList builder and turning it
 * into a typed array at the end. newBuilder, insert and builderSize work on that ArrayList.
 * toArray builds the array whose component type comes from elementClass. iterator and size read a
 * finished Object[].
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.reflect.KClass;

public final class ObjectArraySerializer extends CollectionSerializerBase {
    public final KClass elementClass;
    public final ArrayTypeDescriptor arrayDescriptor;

    public ObjectArraySerializer(KClass kClass, ValueSerializer serializer) {
        super(serializer);
        this.elementClass = kClass;
        // The element serializer's descriptor must be non-null, otherwise construction fails here
        // with NullPointerException.
        this.arrayDescriptor = new ArrayTypeDescriptor(Objects.requireNonNull(serializer.getDescriptor()), 0);
    }

    @Override
    public final void insert(int i, Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        // ArrayList.add shifts later elements right, and i must lie between 0 and the current
        // size, or it throws IndexOutOfBoundsException.
        arrayList.add(i, obj2);
    }

    @Override
    public final int builderSize(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        return arrayList.size();
    }

    @Override
    public final Object newBuilder() {
        return new ArrayList();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.arrayDescriptor;
    }

    @Override
    public final Object toArray(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        KClass kClass = this.elementClass;
        // Sizing the array to the list lets ArrayList.toArray fill it in place, so the result
        // keeps the element class's runtime component type instead of Object.
        Object newInstance = Array.newInstance(Collections2.componentTypeOf(kClass), arrayList.size());
        newInstance.getClass();
        Object[] array = arrayList.toArray((Object[]) newInstance);
        array.getClass();
        return array;
    }

    @Override
    public final Object toBuilder(Object obj) {
        throw null;
    }

    @Override
    public final Iterator iterator(Object obj) {
        Object[] objArr = (Object[]) obj;
        objArr.getClass();
        return new IconIterator(objArr);
    }

    @Override
    public final int size(Object obj) {
        Object[] objArr = (Object[]) obj;
        objArr.getClass();
        return objArr.length;
    }
}
