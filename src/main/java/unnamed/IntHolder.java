/*
 * Mutable serializable box for one int field, printed as that int's decimal text.
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    public IntHolder() {}

    public IntHolder(int i) {}

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
