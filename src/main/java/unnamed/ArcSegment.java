/*
 * Adds an elliptical arc to a Path whose coordinates are mapped by a given matrix. The rectangle
 * bounds are fixed at construction, and the start and sweep angles can change.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegment extends PathOperation {
    public static final RectF scratchRect = new RectF();
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ArcSegment(final float left, final float top, final float right, final float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(final Matrix matrix, final Path path) {
        // Inverting into the inherited matrix maps the path back to local space, so the arc bounds
        // are read unscaled. The path is mapped forward again once the arc is added.
        final Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        final float right = this.right;
        final float bottom = this.bottom;
        // The static rectangle is shared by every instance and is reset before each use.
        final RectF scratchRect = ArcSegment.scratchRect;
        scratchRect.set(this.left, this.top, right, bottom);
        // Passing false joins the arc to the current point with a line rather than starting a new
        // contour.
        path.arcTo(scratchRect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
