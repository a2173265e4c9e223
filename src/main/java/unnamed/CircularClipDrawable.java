/*
 * Wraps another drawable, passing alpha, color filter, opacity and bounds through to it, and clips
 * every draw to a circle that follows the center of the current bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws the wrapped drawable clipped to a circle centered on the bounds. */
public final class CircularClipDrawable extends Drawable {
    public final Drawable drawable;
    public final Path clipPath;
    // Center the clip path is currently moved to
    private float appliedCenterX;
    private float appliedCenterY;

    public CircularClipDrawable(Drawable drawable, float diameter) {
        this.drawable = drawable;
        Path path = new Path();
        // The circle starts centered at the origin and is only moved in onBoundsChange, so a draw
        // before any bounds change clips around the origin.
        path.addCircle(0.0f, 0.0f, diameter / 2.0f, Path.Direction.CW);
        this.clipPath = path;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.clipPath(this.clipPath);
        this.drawable.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.drawable.setBounds(rect);
        float centerX = rect.exactCenterX();
        float centerY = rect.exactCenterY();
        // Path.offset is relative, so only the shift since the last applied center is used: bounds
        // 0,0,100,100 move it by 50,50, then bounds 10,10,110,110 move it a further 10,10.
        this.clipPath.offset(centerX - this.appliedCenterX, centerY - this.appliedCenterY);
        this.appliedCenterX = centerX;
        this.appliedCenterY = centerY;
    }
}
