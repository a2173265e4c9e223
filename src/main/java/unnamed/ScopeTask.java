/*
 * Serializable mutable box for one value; toString prints the value, or "null" when unset.
 */
package unnamed;

import java.io.Serializable;

public final class ScopeTask implements Serializable {
    public Object value;

    public ScopeTask() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    public ScopeTask(int i) {
    }
}
