/*
 * Property delegate that holds one value. Reads return the value, and writes pass through
 * beforeChange and afterChange hooks that subclasses can override.
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class ObservableProperty implements PropertySetter {
    private Object value;

    public ObservableProperty(Object initialValue) {
        this.value = initialValue;
    }

    public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        property.getClass();
    }

    public boolean beforeChange(KProperty property, Object oldValue, Object newValue) {
        return true;
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        property.getClass();
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        property.getClass();
        Object oldValue = this.value;
        // If beforeChange returns false, the write is dropped and afterChange is not called. The
        // base beforeChange accepts every write.
        if (!beforeChange(property, oldValue, value)) {
            return;
        }
        this.value = value;
        afterChange(property, oldValue, value);
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + value + ")";
    }
}
