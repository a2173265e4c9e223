/*
 * Implements kj9 as a null value. Its string form is "null" and it converts to 0.0 and false. h()
 * yields kj9.S, c() returns no iterator, and any call through j throws IllegalStateException
 * naming the function.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class fj9 implements kj9 {

    @Override
    public final kj9 h() {
        return kj9.S;
    }

    @Override
    public final kj9 j(String str, z29 context, ArrayList args) {
        throw new IllegalStateException("null has no function ".concat(str));
    }

    @Override
    public final String m() {
        return "null";
    }

    @Override
    public final Iterator c() {
        return null;
    }

    @Override
    public final Double l() {
        return Double.valueOf(0.0d);
    }

    @Override
    public final Boolean b() {
        return Boolean.FALSE;
    }

    /**
     * All fj9 instances compare equal and share hash code 1.
     */
    public final boolean equals(Object obj) {
        return obj instanceof fj9;
    }

    public final int hashCode() {
        return 1;
    }
}
