/*
 * Draw callback for an indicator. Unless isFilled, it fills a rounded rectangle spanning the
 * canvas width and its height minus strokeWidth. It then always fills a small triangle centred at
 * the bottom. Both shapes use the given colour.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;

public final class TabIndicatorDrawer2 implements UnaryCallback {
    public final TimeToFloat offsetProvider;
    public final float strokeWidth;
    public final boolean isFilled;
    public final long color;

    public TabIndicatorDrawer2(TimeToFloat offsetProvider, float strokeWidth, boolean isFilled, long color) {
        this.offsetProvider = offsetProvider;
        this.strokeWidth = strokeWidth;
        this.isFilled = isFilled;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg) {
        CanvasDrawScope $this$Canvas = (CanvasDrawScope) arg;
        float radius = StreamMenuKt.focusInset;
        $this$Canvas.getClass();
        // The provider's result, computed from the canvas size, is later packed into both halves
        // of one long for fillRoundRect.
        float centerX = this.offsetProvider.evaluate($this$Canvas.getSize(), $this$Canvas);
        long canvasSize = $this$Canvas.getSize();
        // Canvas size is one long with the width's float bits in the high 32 bits and the height's
        // in the low 32; masking with 0xFFFFFFFF extracts the height.
        float boundsHeight = Float.intBitsToFloat((int) (canvasSize & 4294967295L));
        long j = this.color;
        float canvasHeight = boundsHeight - this.strokeWidth;
        if (!this.isFilled) {
            long j1 = $this$Canvas.getSize();
            float canvasHeight1 = Float.intBitsToFloat((int) (j1 >> 32));
            long j2 = Float.floatToRawIntBits(canvasHeight) & 4294967295L;
            long j3 = (long) Float.floatToRawIntBits(canvasHeight1) << 32;
            // Repacks the width and the reduced height into one long in the same layout.
            long size = j3 | j2;
            long j4 = Float.floatToRawIntBits(centerX);
            long j5 = j4 << 32;
            long j6 = Float.floatToRawIntBits(centerX) & 4294967295L;
            long strokeOffset = j5 | j6;
            CanvasDrawScope.fillRoundRect($this$Canvas, j, 0L, size, strokeOffset, null, 0f, 242);
        }
        DrawPath path = DrawPaths.create();
        float canvasWidth = Float.intBitsToFloat((int) ($this$Canvas.getSize() >> 32));
        float triangleLeft = canvasWidth / 2.0f - this.strokeWidth;
        // Worked example: a 100 by 40 canvas with strokeWidth 6 gives a 100 by 34 rectangle and
        // triangle points (44, 33), (50, 40), (56, 33), so the base overlaps the rectangle's
        // bottom edge by one unit.
        float triangleEnd = canvasHeight - 1.0f;
        path.moveTo(triangleLeft, triangleEnd);
        float canvasWidth1 = Float.intBitsToFloat((int) ($this$Canvas.getSize() >> 32));
        float triangleMid = Float.intBitsToFloat((int) ($this$Canvas.getSize() & 4294967295L));
        float left2 = canvasWidth1 / 2.0f;
        path.lineTo(left2, triangleMid);
        float canvasWidth2 = Float.intBitsToFloat((int) ($this$Canvas.getSize() >> 32));
        float triangleRight = canvasWidth2 / 2.0f + this.strokeWidth;
        path.lineTo(triangleRight, triangleEnd);
        path.close();
        CanvasDrawScope.fillPath($this$Canvas, path, j, 0.0f, null, 60);
        return UnitValue.INSTANCE;
    }
}
