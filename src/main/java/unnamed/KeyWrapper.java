/*
 * Key wrapper around a ValueHolder. Equality delegates to the holder's equals, while the hash uses
 * the holder's inner value. The class-load block runs state checks once.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class KeyWrapper {
    public final ValueHolder value;

    static {
        new SparseBooleanArray();
        StateAssertions.check(!false);
        BundleKeys.checkIndex(0);
    }

    public KeyWrapper(ValueHolder valueHolder) {
        this.value = valueHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        return this.value.equals(((KeyWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        // Reads the holder's inner value, which must be non-null. The hash stays consistent with
        // equals only if equal holders carry inner values with equal hashes.
        return this.value.value.hashCode();
    }
}
