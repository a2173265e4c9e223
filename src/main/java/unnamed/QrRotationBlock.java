/*
 * Canvas draw callback that shifts the current layer so a painter of size innerSize sits centered
 * in a square of size outerSize that starts at offset. It draws the painter tinted with the
 * tertiary QR color and then shifts the layer back.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.QrColors;

/** Draws the painter centered inside the outer square, tinted with the QR colors. */
public final class QrRotationBlock implements UnaryCallback {
    public final float offset;
    public final float outerSize;
    public final float innerSize;
    public final PainterBase painter;
    public final QrColors colors;

    public QrRotationBlock(float offset, float outerSize, float innerSize, PainterBase painter, QrColors colors) {
        this.offset = offset;
        this.outerSize = outerSize;
        this.innerSize = innerSize;
        this.painter = painter;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasDrawScope canvasDrawScope = (CanvasDrawScope) obj;
        canvasDrawScope.getClass();
        // Example: outerSize 100 and innerSize 60 give an inset of 20, and with an offset of 10
        // the layer moves by 30 on both axes.
        float inset = (this.outerSize - this.innerSize) / 2.0f;
        LayerPainter graphicsLayer = (LayerPainter) canvasDrawScope.getDrawContext().payload;
        float translation = offset + inset;
        graphicsLayer.setOffset(translation, translation);
        try {
            // Packs the square size as two floats (width in the high bits, height in the low bits).
            long szValue = (Float.floatToRawIntBits(innerSize) & 4294967295L) | ((long) Float.floatToRawIntBits(innerSize) << 32);

            QrColors qrColors = colors;
            PainterBase.draw(painter, canvasDrawScope, szValue, new TintColorFilter(qrColors.tertiaryColor, 5), 2);
        } finally {
            // Undoing the shift in finally keeps later drawing in this scope unshifted, even if
            // the draw throws.
            LayerPainter layerPainter = (LayerPainter) canvasDrawScope.getDrawContext().payload;
            layerPainter.setOffset(-translation, -translation);
        }
        return UnitValue.INSTANCE;
    }
}
