/*
 * An integer pixel size used as a SizeValue. Two instances are equal only with the same count, and
 * toString renders 12 as "Pixels(px=12)".
 */
package unnamed;

public final class Pixels implements SizeValue {
    public final int pixels;

    public Pixels(int pixels) {
        this.pixels = pixels;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Pixels) && this.pixels == ((Pixels) obj).pixels;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pixels);
    }

    @Override
    public final String toString() {
        return SharedHelpers.concatIntWith(this.pixels, "Pixels(px=", ")");
    }
}
