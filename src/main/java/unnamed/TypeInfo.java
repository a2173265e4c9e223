/*
 * Describes a runtime type as a KClass plus an optional full KType. When the KType is present,
 * equality, hashing and text all use it; when it is absent, they fall back to the class.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class TypeInfo {
    public final KClass type;
    public final KType reifiedType;

    public TypeInfo(KClass type, KType reifiedType) {
        // getClass() makes the constructor throw NullPointerException for a null class.
        type.getClass();
        this.type = type;
        this.reifiedType = reifiedType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeInfo)) {
            return false;
        }
        KType type = this.reifiedType;
        // Classes are compared only when both sides lack a reified type; if exactly one has one,
        // the reified types are compared instead.
        if (type == null) {
            TypeInfo other = (TypeInfo) obj;
            if (other.reifiedType == null) {
                return EqualityUtils.areEqual(this.type, other.type);
            }
        }
        return EqualityUtils.areEqual(type, ((TypeInfo) obj).reifiedType);
    }

    @Override
    public final int hashCode() {
        KType type = this.reifiedType;
        // Uses the same field that equals compares, so equal objects that have a reified type hash
        // alike.
        return type != null ? type.hashCode() : this.type.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.reifiedType;
        if (obj == null) {
            obj = this.type;
        }
        return "TypeInfo(" + obj + ')';
    }
}
