/*
 * Adapts an Android Drawable to the Painter interface: drawing and dimensions come from the
 * drawable, and equality follows the wrapped drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements Painter {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final boolean isEmpty() {
        // Never reports empty, whatever the drawable holds.
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableImage) || !Objects2.areEqual(this.drawable, ((DrawableImage) obj).drawable)) {
            return false;
        }
        return true;
    }

    @Override
    public final long getSize() {
        Drawable drawable = this.drawable;
        // Four bytes per pixel.
        long size = DrawableSizes.width(drawable) * 4L * DrawableSizes.height(drawable);
        if (size < 0L) {
            return 0L;
        }
        return size;
    }

    @Override
    public final int getWidth() {
        return DrawableSizes.width(this.drawable);
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the drawable, plus the constant hash of false.
        return Boolean.hashCode(false) + (this.drawable.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DrawableImage(drawable=" + this.drawable + ", shareable=false)";
    }

    @Override
    public final int getHeight() {
        return DrawableSizes.height(this.drawable);
    }
}
