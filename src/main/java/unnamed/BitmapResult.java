/*
 * Immutable pair of a bitmap and an extras map that is compared, hashed and printed by both
 * values.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapResult(Bitmap bitmap, Map map) {
        this.bitmap = bitmap;
        this.extras = map;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; any other object must be a BitmapResult whose bitmap
        // equals this one and whose extras pass Objects2.equal.
        if (this != obj) {
            return (obj instanceof BitmapResult) && this.bitmap.equals(((BitmapResult) obj).bitmap) && Objects2.equal(this.extras, ((BitmapResult) obj).extras);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Bitmap and extras must both be non-null here, because hashCode is called on each
        // directly.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
