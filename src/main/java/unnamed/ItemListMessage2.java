/*
 * Message class with a single repeated field, items, that registers one shared default instance
 * with CommandContext when the class is initialized. New instances and builders are created
 * through newBuilder or through dynamicMethod. addAllItems is the bulk-append path for items. It
 * makes the list mutable, reserves room, then appends the values in order. If any value is null,
 * it removes everything it added in this call and then reports a null-element error.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ItemListMessage2 extends CommandContext {
    private static final ItemListMessage2 DEFAULT_INSTANCE;

    static {
        ItemListMessage2 instance = new ItemListMessage2();
        DEFAULT_INSTANCE = instance;
        CommandContext.registerDefaultInstance(ItemListMessage2.class, instance);
    }

    private IndexedList items = ObjectArrayList.EMPTY_LIST;

    public static DelegatingWrapper newBuilder() {
        ItemListMessage2 base = DEFAULT_INSTANCE;
        return (DelegatingWrapper) base.newMutableInstance();
    }

    public static void addAllItems(ItemListMessage2 builder, ArrayList values) {
        IndexedList current = builder.items;
        // An immutable list, such as the shared empty list, is replaced by a mutable slice with
        // room for twice its current size before anything is added.
        boolean mutable = ((MutableFlag) current).mutable;
        if (!mutable) {
            int size = current.size();
            builder.items = current.slice(size + size);
        }
        List list = builder.items;
        Charset utf8 = Charsets.UTF_8;
        int collectionSize = values.size();
        // Capacity is reserved up front so that appending the whole collection does not grow the
        // list repeatedly.
        if (list instanceof ArrayList) {
            ((ArrayList) list).ensureCapacity(list.size() + collectionSize);
        } else if (list instanceof ObjectArrayList) {
            ObjectArrayList typed = (ObjectArrayList) list;
            int targetSize = typed.size + collectionSize;
            int currentCapacity = typed.array.length;
            if (targetSize > currentCapacity) {
                // A non-empty backing array grows through CapacityMath.grow until it reaches the
                // target. An empty one is allocated directly at the target size, or at 10 if that
                // is larger.
                if (currentCapacity != 0) {
                    int capacity = currentCapacity;
                    while (capacity < targetSize) {
                        capacity = CapacityMath.grow(capacity, 3, 2, 1, 10);
                    }
                    typed.array = Arrays.copyOf(typed.array, capacity);
                } else {
                    typed.array = new Object[Math.max(targetSize, 10)];
                }
            }
        }
        int startSize = list.size();
        int index = 0;
        int listSize = values.size();
        while (true) {
            if (index < listSize) {
                Object element = values.get(index);
                if (element != null) {
                    list.add(element);
                    index++;
                } else {
                    // This difference is the count of values appended so far, which equals the
                    // index of the null value. Example: starting size 4 and values [a, b, null]
                    // leave the list at 6, so the message reads index 2, and indices 5 and 4 are
                    // then removed.
                    int lastIndex = list.size() - startSize;
                    String message = SharedHelpers.concatIntWith(lastIndex, "Element at index ", " is null.");
                    // undo the elements added by this call
                    int size = list.size() - 1;
                    while (size >= startSize) {
                        list.remove(size);
                        size--;
                    }
                    HttpConfig.throwNullPointer(message);
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method number is shifted down by one: numbers 1, 3, 4, 5 and 6 hit cases 0, 2, 3, 4
        // and 5. Number 2 and every other number fall through to default and throw a
        // NullPointerException.
        int ordinal = method - 1;
        switch (ordinal) {
            case 0: {
                // Method number 1 always answers with the boxed byte 1.
                Byte result = 1;
                Byte b = result;
                Object boxedResult = b;
                return boxedResult;
            }

            case 2: {
                // Method number 3 describes the message layout as a ClassInfo built from the
                // default instance, an info string and the object literals.
                Object[] literals = {"", ProtoMessage6.class};
                ItemListMessage2 messageLite = DEFAULT_INSTANCE;
                return new ClassInfo(messageLite, "", literals);
            }

            case 3: {
                ItemListMessage2 obj = new ItemListMessage2();
                return obj;
            }

            case 4: {
                DelegatingWrapper builder = new DelegatingWrapper(DEFAULT_INSTANCE);
                return builder;
            }

            case 5: {
                return DEFAULT_INSTANCE;
            }

            default: {
                throw null;
            }
        }
    }
}
