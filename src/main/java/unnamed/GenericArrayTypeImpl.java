/*
 * Implements GenericArrayType around a component type. Equality is decided by
 * ContextOps.typesEqual against any GenericArrayType, the hash is the component's hash, and the
 * text form is the component's ContextOps name followed by "[]".
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = type;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof GenericArrayType) && ContextOps.typesEqual(this, (GenericArrayType) other);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return ContextOps.typeToString(this.componentType) + "[]";
    }
}
