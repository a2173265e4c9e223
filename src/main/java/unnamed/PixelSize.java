/*
 * A size dimension holding a positive pixel count. It is compared, hashed and printed by that
 * count alone.
 */
package unnamed;

public final class PixelSize extends SizeDimension {
    public final int px;

    public PixelSize(int i) {
        this.px = i;
        // Zero and negative counts always end in a throw, so every constructed instance holds a px
        // of at least 1.
        boolean valid = this.px > 0;
        if (valid) {
            return;
        }
        CoroutineErrors.fail("px must be > 0.");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PixelSize) {
            PixelSize that = (PixelSize) obj;
            if (this.px == that.px) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is the count itself, which matches equals comparing only px.
        return this.px;
    }

    public final String toString() {
        return String.valueOf(this.px);
    }
}
