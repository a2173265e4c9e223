/*
 * Draws text runs along a Path, using the current x and y inherited from TextPaintBase as the
 * offsets along and away from the path. Each run is filled and then stroked, depending on the
 * renderer's state. The x offset then advances by the run's measured width, so the next run
 * continues where this one ended.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class PathTextPainter extends TextPaintBase {
    public final CanvasRenderer renderer;
    public final Path path;

    public PathTextPainter(CanvasRenderer renderer, Path path, float f) {
        // Starts at the given x offset with a y offset of 0.
        super(renderer, f, 0.0F);
        this.renderer = renderer;
        this.path = path;
    }

    @Override
    public final void renderText(String str) {
        CanvasRenderer renderer = this.renderer;
        if (renderer.isVisible()) {
            RenderState state = (RenderState) renderer.state;
            if (state.hasFill) {
                ((Canvas) renderer.canvas).drawTextOnPath(str, path, currentX, currentY, state.fillPaint);
            }
            RenderState state1 = (RenderState) renderer.state;
            if (state1.hasStroke) {
                ((Canvas) renderer.canvas).drawTextOnPath(str, path, currentX, currentY, state1.strokePaint);
            }
        }
        // Advances even when the renderer is not visible, so hidden runs still take up space; the
        // width always comes from the fill paint, even when fill is off.
        currentX += ((RenderState) renderer.state).fillPaint.measureText(str);
    }
}
