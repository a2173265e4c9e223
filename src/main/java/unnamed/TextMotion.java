/*
 * Value type with two predefined instances: STATIC holds (2, false) and ANIMATED holds (1, true).
 * Equality and hashing compare both fields, so any instance built with the same pair equals the
 * named constant.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int a;
    public final boolean b;

    public TextMotion(int n, boolean bl) {
        this.a = n;
        this.b = bl;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextMotion)) {
            return false;
        }
        TextMotion textMotion = (TextMotion) object;
        if (this.a != textMotion.a) {
            return false;
        }
        return this.b == textMotion.b;
    }

    public final int hashCode() {
        int n = Integer.hashCode(this.a);
        n = n * 31 + Boolean.hashCode(this.b);
        return n;
    }

    /**
     * The name comes from comparing with the two constants, so new TextMotion(1, true) prints
     * "TextMotion.Animated" while (1, false) prints "Invalid".
     */
    public final String toString() {
        if (this.equals(STATIC)) {
            return "TextMotion.Static";
        }
        if (this.equals(ANIMATED)) {
            return "TextMotion.Animated";
        }
        return "Invalid";
    }
}
