/*
 * Abstract drawing surface. save and restore bracket changes to the transform, which translate,
 * scale, rotate and transform alter. The primitives draw lines, rectangles, arcs, circles, paths
 * and images with a PaintSpec. Positions and sizes passed as a long each pack one two-part value.
 */
package unnamed;

public interface DrawingCanvas {
    void save();

    void restore();

    void translate(float x, float y);

    void scale(float sx, float sy);

    void rotate(float degrees);

    /**
     * Each endpoint is packed into one long rather than passed as two floats.
     */
    void drawLine(long p1, long p2, PaintSpec paint);

    void drawRect(float left, float top, float right, float bottom, PaintSpec paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintSpec paint);

    void drawCircle(float centerX, long centerY, PaintSpec paint);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintSpec paint);

    void drawPath(DrawPath path, PaintSpec paint);

    void clipPath(DrawPath path, int clipOp);

    void drawImage(PainterIcon image, long topLeft, PaintSpec paint);

    void transform(float[] matrix);

    void drawRectInt(float left, float top, float right, float bottom, int paintingStyle);

    void drawRectFromBounds(Rect2 rect, PaintSpec paint);

    /**
     * Draws a Rect2's edges through drawRectInt with painting style 1, so this path needs only
     * drawRectInt from an implementation.
     */
    static void drawBoundsRect(DrawingCanvas canvas, Rect2 rect) {
        canvas.drawRectInt(rect.left, rect.top, rect.right, rect.bottom, 1);
   }

    void reset();

    void endLayer();

    /**
     * The source offset and size and the destination offset and size are each packed into a long.
     */
    void drawImageRect(PainterIcon image, long srcOffset, long srcSize, long dstOffset, long dstSize, PaintSpec paint);
}
