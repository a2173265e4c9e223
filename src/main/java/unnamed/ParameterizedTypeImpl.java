/*
 * Immutable ParameterizedType value built from an owner type, a raw type and type arguments. The
 * constructor checks the owner-versus-nesting rule for Class raw types and rejects null or
 * primitive arguments, then keeps a private copy of the arguments. Equality is delegated to
 * ContextOps.typesEqual and text to ContextOps.typeToString.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // Only Class raw types get the owner check; any other Type implementation is accepted with
        // any owner.
        boolean z = rawType instanceof Class;
        if (z) {
            Class<?> rawTypeAsClass = (Class) rawType;
            boolean isTopLevelClass = rawTypeAsClass.getEnclosingClass() == null;
            boolean noOwnerType = ownerType == null;

            // An owner type is required exactly when the raw type is nested in another class.
            if (noOwnerType != isTopLevelClass) {
                Failures.raise();
                throw null;
            }
        }
        for (Type typeArgument : typeArguments) {
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            ContextOps.checkNotPrimitive(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        // The clone detaches the stored array from the caller's varargs array, and
        // getActualTypeArguments clones again, so neither side can change the other's contents.
        typeArguments = (Type[]) typeArguments.clone();
        this.typeArguments = typeArguments;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ParameterizedType) && ContextOps.typesEqual(this, (ParameterizedType) other);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // A null owner adds nothing, the same as XOR with 0; argument order matters through
        // Arrays.hashCode.
        int result = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type tType = this.ownerType;
        if (tType != null) {
            result ^= tType.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        Type[] types = this.typeArguments;
        int length = types.length;
        Type rawType = this.rawType;
        // With no arguments the result is just the raw type, without empty angle brackets.
        if (length == 0) {
            return ContextOps.typeToString(rawType);
        }
        // Capacity allows 30 characters per type including the raw one, e.g. 90 for two arguments;
        // the output reads raw<arg0, arg1>.
        StringBuilder result = new StringBuilder((types.length + 1) * 30);
        result.append(ContextOps.typeToString(rawType));
        result.append("<");
        result.append(ContextOps.typeToString(types[0]));
        for (int i = 1; i < types.length; i++) {
            result.append(", ");
            result.append(ContextOps.typeToString(types[i]));
        }
        result.append(">");
        return result.toString();
    }
}
