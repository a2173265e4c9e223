/*
 * Implements java.lang.reflect.WildcardType for a wildcard with exactly one upper bound and at
 * most one lower bound. The constructor validates the bound arrays, runs the kept bound through
 * ContextOps.checkType, and stores single bounds that the accessors wrap back into arrays. equals
 * delegates to ContextOps.typesEqual, so it can match any WildcardType implementation. toString
 * renders ?, ? extends T or ? super T.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Rejected shapes go to HttpConfig.throwIllegalArgument; for example, two lower bounds or
        // zero upper bounds fail.
        if (lowerBounds.length > 1) {
            HttpConfig.throwIllegalArgument();
            throw null;
        } else if (upperBounds.length != 1) {
            HttpConfig.throwIllegalArgument();
            throw null;
        } else if (lowerBounds.length == 1) {
            lowerBounds[0].getClass();
            ContextOps.checkType(lowerBounds[0]);
            if (upperBounds[0] == Object.class) {
                this.lowerBound = lowerBounds[0];
                this.upperBound = Object.class;
                return;
            }
            HttpConfig.throwIllegalArgument();
            throw null;
        } else {
            // getClass makes a null bound throw NullPointerException before checkType sees it.
            upperBounds[0].getClass();
            ContextOps.checkType(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        return (other instanceof WildcardType) && ContextOps.typesEqual(this, (WildcardType) other);
    }

    @Override // java.lang.reflect.WildcardType
    public Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            // Each call returns a new one-element array, so callers cannot change the stored
            // bound; with no lower bound the static ContextOps.EMPTY_TYPES array is returned.
            return new Type[]{type};
        }
        return ContextOps.EMPTY_TYPES;
    }

    @Override // java.lang.reflect.WildcardType
    public Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override // java.lang.Object
    public int hashCode() {
        Type type = this.lowerBound;
        // A missing lower bound contributes 1; for example, ? extends T hashes as 1 ^
        // (T.hashCode() + 31).
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override // java.lang.Object
    public String toString() {
        if (this.lowerBound != null) {
            return "? super " + ContextOps.typeName(this.lowerBound);
        }
        Type type = this.upperBound;
        // An Object upper bound with no lower bound prints as the bare ?.
        if (type == Object.class) {
            return "?";
        }
        return "? extends " + ContextOps.typeName(type);
    }
}
