/*
 * Wraps a single int with value equality: two instances are equal only when both are of this class
 * and hold the same value, and hashCode follows that value.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AutoClearFocusBehavior) {
            return this.value == ((AutoClearFocusBehavior) obj).value;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return id3.q("AutoClearFocusBehavior(value=", this.value, ')');
    }
}
