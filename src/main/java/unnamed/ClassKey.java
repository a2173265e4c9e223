/*
 * Wraps a KClass as a string-valued key whose name is resolved once, in the constructor. toString,
 * hashCode and equals all use that name.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class ClassKey implements StringValueHolder {
    public final KClass kClass;
    public final String value;

    public ClassKey(KClass kClass) {
        this.kClass = kClass;
        this.value = ClassNameResolver.nameOf(kClass);
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Only the exact same class can match, so subclasses never do. Two keys are equal when
        // their names are, even if their KClass objects differ.
        if (other != null && ClassKey.class == other.getClass()) {
            return Objects2.areEqual(this.value, ((ClassKey) other).value);
        }
        return false;
    }
}
