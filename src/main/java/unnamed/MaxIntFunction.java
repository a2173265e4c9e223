/*
 * Exposes max over two ints as a two-argument function object, described as BaseAdapter's
 * max(II)I.
 */
package unnamed;

public final class MaxIntFunction extends FunctionReferenceWrapper implements BinaryInvokable {
    public static final MaxIntFunction MAX = new MaxIntFunction(2, BaseAdapter.class, "max", "max(II)I", 1);

    public MaxIntFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are narrowed with intValue first, so a Long is truncated before
        // comparing.
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
