/*
 * Wraps an integer font style code, with equality and hashing by that code.
 */
package unnamed;

public final class FontStyle {
    public final int value;

    public FontStyle(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FontStyle) && this.value == ((FontStyle) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        // 0 prints as Normal and 1 as Italic; every other code prints as Invalid.
        return i == 0 ? "Normal" : i == 1 ? "Italic" : "Invalid";
    }
}
