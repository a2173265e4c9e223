/*
 * Key/value bag whose constructors copy the given map, read from bytes in one of two layouts: a
 * Java object stream or a custom header-plus-typed-values format. fromBytes picks the layout from
 * the first two bytes and fills an insertion-ordered map. Read errors are logged, and the entries
 * read so far are kept. equals and hashCode both compare Object[] values by contents, so they stay
 * consistent with each other.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Data {
    public static final Data EMPTY;

    static {
        LinkedHashMap map = new LinkedHashMap<>();
        Data data = new Data(map);
        DataFormat.serialize(data);
        EMPTY = data;
    }

    /**
     * Backing map; each constructor copies its source into a fresh HashMap, so later changes to
     * the source map do not reach it.
     */
    public final HashMap values;

    public Data(Data other) {
        other.getClass();
        this.values = new HashMap(other.values);
    }

    public static final Data fromBytes(byte[] bytes) {
        // Calling getClass throws NullPointerException on a null array before any work. Input over
        // 10240 bytes skips parsing and goes to CoroutineErrors.fail; empty input returns the
        // shared EMPTY.
        bytes.getClass();
        if (bytes.length <= 10240) {
            if (bytes.length == 0) {
                return EMPTY;
            }
            LinkedHashMap map = new LinkedHashMap<>();
            try {
                ByteArrayInputStream input = new ByteArrayInputStream(bytes);
                byte[] header = new byte[2];
                // Peeks at two bytes, then reset rewinds to position 0, because a
                // ByteArrayInputStream mark starts at the beginning and ObjectInputStream must
                // read its own stream header. A one-byte input leaves header[1] at 0 and takes the
                // custom path.
                input.read(header);
                // 0xACED is the Java serialization stream magic of the legacy format
                boolean isObjectStream = header[0] == ((byte) -84) && header[1] == ((byte) -19);
                input.reset();
                if (isObjectStream) {
                    // Class resolution only admits the boxed primitives, String, Number and their
                    // one-dimensional arrays. Anything else throws InvalidClassException, which is
                    // an IOException and lands in the log-and-keep branch below.
                    ObjectInputStream objectStream = new ObjectInputStream(input) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            String className = desc.getName();
                            if (!isValueClassName(className)) {
                                throw new InvalidClassException(className, "Unsupported type in Data");
                            }
                            return super.resolveClass(desc);
                        }
                    };
                    
                    try {
                        // Object-stream layout: an int count, then for each entry a UTF key
                        // followed by the value object.
                        int readInt = objectStream.readInt();
                        for (int i = 0; i < readInt; i++) {
                            String key = objectStream.readUTF();
                            key.getClass();
                            map.put(key, objectStream.readObject());
                        }
                    } catch (Throwable th) {
                        // Hands the stream and the failure to ContextOps.closeAfterFailure, then
                        // rethrows the same throwable to the outer catch.
                        ContextOps.closeAfterFailure(objectStream, th);
                        throw th;
                    }
                    objectStream.close();
                } else {
                    DataInputStream dataStream = new DataInputStream(input);
                    
                    try {
                        DataFormat.readHeader(dataStream);
                        // Custom layout after the header: an int count, then for each entry a type
                        // byte with its value, and only then the UTF key, which is the reverse of
                        // the object-stream order.
                        int readInt2 = dataStream.readInt();
                        for (int i = 0; i < readInt2; i++) {
                            Serializable value = DataFormat.readValue(dataStream, dataStream.readByte());
                            String key = dataStream.readUTF();
                            key.getClass();
                            map.put(key, value);
                        }
                    } catch (Throwable th) {
                        ContextOps.closeAfterFailure(dataStream, th);
                        throw th;
                    }
                    dataStream.close();
                }
            } catch (IOException e) {
                // A read error is only logged, and a Data is still returned. For example, a count
                // of 3 with a truncated third entry hits EOF inside the loop, and the result holds
                // the first two entries.
                WorkLogger.get().error(DataLogTag.TAG, "Error in Data#fromByteArray: ", e);
            } catch (ClassNotFoundException e) {
                WorkLogger.get().error(DataLogTag.TAG, "Error in Data#fromByteArray: ", e);
            }
            return new Data(map);
        }
        CoroutineErrors.fail("Data cannot occupy more than 10240 bytes when serialized");
        return null;
    }

    /**
     * Accepts a name if it, or the element name of a one-level object array, is listed.
     * "[Ljava.lang.Long;" is stripped to "java.lang.Long" and accepted, while "[[I" and
     * "[[Ljava.lang.String;" match no case and are rejected.
     */
    private static boolean isValueClassName(String className) {
        String element = className.startsWith("[L") && className.endsWith(";")
                ? className.substring(2, className.length() - 1) : className;
        switch (element) {
            case "java.lang.Boolean":
            case "java.lang.Byte":
            case "java.lang.Integer":
            case "java.lang.Long":
            case "java.lang.Float":
            case "java.lang.Double":
            case "java.lang.String":
            case "java.lang.Number":
            case "[Z":
            case "[B":
            case "[I":
            case "[J":
            case "[F":
            case "[D":
                return true;
            default:
                return false;
        }
    }

    public final boolean hasStringValue(String str) {
        Object obj = this.values.get(str);
        // True only for a present, non-null String value; a missing key or any other type gives
        // false.
        return obj != null && String.class.isAssignableFrom(obj.getClass());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!Objects.equals(Data.class, obj.getClass())) {
            return false;
        }
        Map<Object, Object> map = ((Data) obj).values;
        HashMap hashMap = this.values;
        Set keySet = hashMap.keySet();
        // Different key sets mean unequal, without looking at any value.
        if (!Objects2.areEqual(keySet, map.keySet())) {
            return false;
        }
        Iterator iterator = keySet.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return true;
            }
            String next = (String) iterator.next();
            Object obj2 = hashMap.get(next);
            Object obj3 = map.get(next);
            // Object arrays are compared element by element, and other non-null values use their
            // own equals. A null value matches only a null value on the other side.
            if (obj2 != null && obj3 != null) {
                if ((obj2 instanceof Object[]) && (obj3 instanceof Object[])) {
                    if (!ArrayUtils.deepEquals((Object[]) obj2, (Object[]) obj3)) {
                        return false;
                    }
                } else if (!obj2.equals(obj3)) {
                    return false;
                }
            } else if (obj2 != obj3) {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        Set entrySet = this.values.entrySet();
        int iterateEntries = 0;
        Iterator iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();
            // Matches equals: an Object[] value hashes by contents, combined as Map.Entry does
            // (key hash XOR value hash). Summing makes the result independent of iteration order,
            // so equal maps give equal hashes.
            int entryHashCode = value instanceof Object[] ? Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value) : entry.hashCode();
            iterateEntries += entryHashCode;
        }
        return iterateEntries * 31;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("Data {"), CollectionUtils.joinToString((Iterable) this.values.entrySet(), null, null, null, SharedLambdas.entryFormatter, 31), "}");
    }

    /**
     * Any LinkedHashMap is accepted, but its insertion order is not kept, because the copy is a
     * plain HashMap.
     */
    public Data(LinkedHashMap map) {
        map.getClass();
        this.values = new HashMap(map);
    }
}
