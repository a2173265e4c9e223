/*
 * Immutable wrapper around one packed int. Equality, hash and the text form all use only that int,
 * so two wrappers with the same bits are interchangeable.
 */
package unnamed;

public final class PointerKeyboardModifiers {

    public final int packedValue;

    public PointerKeyboardModifiers(int i) {
        this.packedValue = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PointerKeyboardModifiers) {
            return this.packedValue == ((PointerKeyboardModifiers) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return HashUtils.formatWithSuffix("PointerKeyboardModifiers(packedValue=", this.packedValue, ')');
    }
}
