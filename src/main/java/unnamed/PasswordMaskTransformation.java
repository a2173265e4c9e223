/*
 * Masks text for display while keeping its length and character positions.
 */
package unnamed;

/** Replaces every character with a bullet; offsets map one to one. */
public final class PasswordMaskTransformation implements n69 {
    @Override
    public final cs8 a(final qo text) {
        // Output length equals input length, so "abc" becomes three bullets, which keeps the
        // one-to-one vm5.a mapping valid.
        return new cs8(new qo(f38.R(text.X.length(), String.valueOf('•'))), vm5.a);
    }
    
    @Override
    public final int hashCode() {
        // All instances are equal, so the hash is a constant.
        return Character.hashCode('•');
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordMaskTransformation)) {
            return false;
        }
        return true;
    }
}
