/*
 * Draws an animated QR code into a canvas draw scope, driven by a progress value read from the
 * progress callback on each call. It first fills a rounded square in the primary color. Once
 * progress is above zero, it reveals the background path through a growing circular clip, then
 * draws the three finder markers and, if a logo is set, the centered logo. Below exactly 1 the
 * background, markers and logo are drawn scaled. Points and sizes are passed as longs that pack
 * two float bit patterns, with x in the high 32 bits and y in the low 32.
 */
package unnamed;

import android.graphics.RectF;

import com.k2.consolelauncher.core.presentation.components.QrCodeKt;
import com.k2.consolelauncher.core.presentation.components.QrColors;
import com.k2.consolelauncher.core.presentation.components.QrLayout;
import com.k2.consolelauncher.core.presentation.components.QrMatrix;

import java.util.List;

public final class QrCodeDrawer implements Action1 {
    public final QrMatrix matrix;
    public final QrLayout layout;
    public final QrColors colors;
    public final ComposeState3 logo;
    public final ShapePath backgroundPath;
    public final int logoSize;
    public final ClickAction progress;

    public QrCodeDrawer(QrMatrix matrix, QrLayout layout, QrColors colors, ComposeState3 logo, ShapePath backgroundPath, int logoSize, ClickAction progress) {
        this.matrix = matrix;
        this.layout = layout;
        this.colors = colors;
        this.logo = logo;
        this.backgroundPath = backgroundPath;
        this.logoSize = logoSize;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasDrawScope canvasDrawScope = (CanvasDrawScope) obj;
        canvasDrawScope.getClass();
        // Progress is read fresh on every draw. A negative value is clamped to 0 below, while a
        // value above 1 is capped only for the clip radius.
        float floatValue = ((Number) this.progress.invoke()).floatValue();
        QrLayout qrLayout = this.layout;
        int i = qrLayout.moduleSizePx;
        float f2 = i;
        float codeSize = HashMixer.computeCodeSize(qrLayout.quietModules, 2, qrLayout.modules, i);
        QrColors qrColors = this.colors;
        // The square starts at (0,0) and measures codeSize by codeSize, with corner radii of three
        // modules; for example, a module size of 10 gives 30 px corners.
        CanvasDrawScope.drawRoundRect(canvasDrawScope, qrColors.primaryColor, 0L, (((long) Float.floatToRawIntBits(codeSize)) << 32) | (((long) Float.floatToRawIntBits(codeSize)) & 4294967295L), (((long) Float.floatToRawIntBits(f2 * 3)) << 32) | (((long) Float.floatToRawIntBits(f2 * 3)) & 4294967295L), null, 0.0f, 242);
        if (floatValue < 0.0f) {
            floatValue = 0.0f;
        }
        // At zero progress only the backing square is drawn.
        if (floatValue != 0.0f) {
            float f3 = codeSize / 2.0f;
            // j packs the square's center (codeSize/2, codeSize/2). It is the circle's center and
            // the pivot for the background and logo scaling.
            long j = (((long) Float.floatToRawIntBits(f3)) << 32) | (((long) Float.floatToRawIntBits(f3)) & 4294967295L);
            if (floatValue == 1.0f) {
                CanvasDrawScope.drawPath(canvasDrawScope, this.backgroundPath, qrColors.secondaryColor, 0.0f, null, 60);
            } else {
                // Reveal the background through a circle that grows with the progress.
                double d = (double) codeSize;
                // The radius is half the square's diagonal times progress, so the circle reaches
                // the corners at 1. For example, codeSize 200 gives a diagonal of about 282.8, so
                // the radius is about 70.7 at progress 0.5.
                float radius = (((float) Math.hypot(d, d)) / 2.0f) * (floatValue > 1.0f ? 1.0f : floatValue);
                PathHolder obtain = PathPool.obtain();
                int i2 = (int) (j >> 32);
                // The pooled holder may come without bounds, so a RectF is created on first use.
                if (obtain.bounds == null) {
                    obtain.bounds = new RectF();
                }
                obtain.bounds.set(Float.intBitsToFloat(i2) - radius, Float.intBitsToFloat((int) (j & 4294967295L)) - radius, Float.intBitsToFloat(i2) + radius, Float.intBitsToFloat((int) (j & 4294967295L)) + radius);
                obtain.path.addOval(obtain.bounds, PathPool.toPathDirection(RotationDirection.CounterClockwise));
                CanvasWrapper drawContext = canvasDrawScope.drawContext();
                long previousSize = drawContext.getSize();
                // Canvas state and size are saved before clipping, so that the clip is undone in
                // the finally block even if drawing throws.
                drawContext.getCanvas().save();
                try {
                    ((TypedHolder2) drawContext.transform).clipPath(obtain, 1);
                    float f4 = 0.14999998f * floatValue;
                    // The background scale runs from 0.85 at the start to 1 at progress 1; for
                    // example, progress 0.5 gives 0.925.
                    float f5 = 0.85f + f4;
                    CanvasWrapper drawContext2 = canvasDrawScope.drawContext();
                    long previousSize2 = drawContext2.getSize();
                    drawContext2.getCanvas().save();
                    try {
                        ((TypedHolder2) drawContext2.transform).scale(j, f5, f5);
                        CanvasDrawScope.drawPath(canvasDrawScope, this.backgroundPath, qrColors.secondaryColor, 0.0f, null, 60);
                    } finally {
                        drawContext2.getCanvas().restore();
                        drawContext2.setSize(previousSize2);
                    }
                } finally {
                    SharedHelpers.resetAndSeek(drawContext, previousSize);
                }
            }
            // Finder markers sit at module positions (0,0), (size-7,0) and (0,size-7), which are
            // the top-left, top-right and bottom-left corners of the grid. For example, a size-21
            // matrix places them at 0 and 14.
            for (TopPosePair topPosePair : (List<TopPosePair>) ModuleCollector.asList(new TopPosePair[]{new TopPosePair(0, 0), new TopPosePair(Integer.valueOf(this.matrix.size - 7), 0), new TopPosePair(0, Integer.valueOf(this.matrix.size - 7))})) {
                int intValue = ((Number) topPosePair.x).intValue();
                int intValue2 = ((Number) topPosePair.y).intValue();
                float pixel = qrLayout.toPixel(intValue);
                float pixel2 = qrLayout.toPixel(intValue2);
                long floatToRawIntBits = (((long) Float.floatToRawIntBits(pixel)) << 32) | (((long) Float.floatToRawIntBits(pixel2)) & 4294967295L);
                if (floatValue == 1.0f) {
                    QrCodeKt.drawFinderMarker(canvasDrawScope, floatToRawIntBits, f2, qrColors);
                } else {
                    // The pivot is offset by 3.5 modules from the marker's corner, which is the
                    // center of a 7-module marker, so each marker grows from its own middle.
                    float f6 = 3.5f * f2;
                    long combine = PackedOffset.combine(floatToRawIntBits, (((long) Float.floatToRawIntBits(f6)) << 32) | (((long) Float.floatToRawIntBits(f6)) & 4294967295L));
                    CanvasWrapper drawContext3 = canvasDrawScope.drawContext();
                    long previousSize3 = drawContext3.getSize();
                    drawContext3.getCanvas().save();
                    try {
                        ((TypedHolder2) drawContext3.transform).scale(combine, floatValue, floatValue);
                        QrCodeKt.drawFinderMarker(canvasDrawScope, floatToRawIntBits, f2, qrColors);
                    } finally {
                        SharedHelpers.resetAndSeek(drawContext3, previousSize3);
                    }
                }
            }
            ComposeState3 composeState3 = this.logo;
            if (composeState3 != null) {
                int i3 = this.logoSize;
                float f7 = ((float) i3) * f2;
                // The logo origin is (size - logoSize) / 2 modules, using integer division; for
                // example, size 25 with logoSize 5 gives 10. The logo side is logoSize modules in
                // pixels, and 70% of it is passed as an int.
                int i4 = (this.matrix.size - i3) / 2;
                float pixel3 = qrLayout.toPixel(IntRanges.until(i4, i3 + i4).start);
                LogoDrawer logoDrawer = new LogoDrawer(pixel3, f7, (int) (0.7f * f7), composeState3, qrColors);
                // Any progress other than exactly 1, including a value above 1, goes through the
                // scaled path around the square's center.
                if (floatValue == 1.0f) {
                    logoDrawer.invoke(canvasDrawScope);
                } else {
                    CanvasWrapper drawContext4 = canvasDrawScope.drawContext();
                    long previousSize4 = drawContext4.getSize();
                    drawContext4.getCanvas().save();
                    try {
                        ((TypedHolder2) drawContext4.transform).scale(j, floatValue, floatValue);
                        logoDrawer.invoke(canvasDrawScope);
                    } finally {
                        SharedHelpers.resetAndSeek(drawContext4, previousSize4);
                    }
                }
            }
        }
        return UnitValue.value;
    }
}
