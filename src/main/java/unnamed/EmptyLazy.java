/*
 * Lazy value that reports itself as already initialized and whose getValue returns null. EMPTY is
 * the shared instance, built with $r8$classId 0.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyLazy implements Serializable, LazyValue {
    public final static EmptyLazy EMPTY;
    public final int $r8$classId;

    static {
        EMPTY = new EmptyLazy(0);
    }

    public EmptyLazy(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        // Only $r8$classId 1 prints "null". Any other value, including EMPTY's 0, falls back to
        // Object's default text.
        switch(this.$r8$classId) {
            case 1:
                return "null";
            default:
                return super.toString();
        }
    }
}
