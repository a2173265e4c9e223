/*
 * Adapts a collection-like value by passing each element in turn to a single element adapter. kind
 * 0 treats the value as an Iterable. Any other kind treats it as a Java array, read through
 * reflection so primitive arrays work as well. A null value adds nothing in both cases.
 */
package unnamed;

import java.lang.reflect.Array;

public final class IterableAdapter2 extends ValueAdapter {
    public final int kind;
    public final ValueAdapter elementAdapter;

    public IterableAdapter2(ValueAdapter valueAdapter, int i) {
        super();
        this.kind = i;
        this.elementAdapter = valueAdapter;
    }

    @Override
    public final void apply(RequestAssembler assembler, Object obj) {
        int i = this.kind;
        ValueAdapter adapter = this.elementAdapter;
        switch (i) {
            case 0:
                Iterable iterable = (Iterable) obj;
                if (iterable != null) {
                    for (Object obj2 : iterable) {
                        adapter.apply(assembler, obj2);
                    }
                }
                break;
            default:
                if (obj != null) {
                    // java.lang.reflect.Array handles both object and primitive arrays, boxing
                    // primitive elements before they reach the element adapter.
                    int length = Array.getLength(obj);
                    for (int i2 = 0; i2 < length; i2++) {
                        adapter.apply(assembler, Array.get(obj, i2));
                    }
                }
                break;
        }
    }
}
