/*
 * Mutable, serializable float holder whose string form is just the value.
 */
package unnamed;

import java.io.Serializable;

public final class DragState implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
