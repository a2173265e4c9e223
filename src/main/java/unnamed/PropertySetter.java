/*
 * Adds a setter, taking the receiver, the property and the new value, to a read-only property
 * delegate.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface PropertySetter extends ReadOnlyPropertyDelegate {
    void setValue(Object thisRef, KProperty property, Object value);
}
