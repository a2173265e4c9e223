/*
 * Serializable base exposing a value and an enabled flag.
 */
package unnamed;

import java.io.Serializable;

public abstract class TaggedValue implements Serializable {
    public abstract Object getValue();

    public abstract boolean isEnabled();
}
