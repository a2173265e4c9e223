/*
 * Drawing callback over one captured image. Kind 0 paints the image at the origin of a drawing
 * scope, but only when there is an image. Any other kind first draws the node's own content and
 * then draws the image into a region the size of the canvas, rounded to whole pixels.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.banner3d.BannerFrameSourceKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;

public final class FrameDrawFunction implements UnaryCallback {

    public final int kind;

    public final PainterIcon image;

    public FrameDrawFunction(PainterIcon painterIcon, int i) {
        this.kind = i;
        this.image = painterIcon;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.unit;
        switch (i) {
            case 0:
                DrawingScope drawingScope = (DrawingScope) obj;
                BannerLocal bannerLocal = BannerFrameSourceKt.bannerLocal;
                // Throws NullPointerException here when no scope is passed.
                drawingScope.getClass();
                PainterIcon painterIcon = this.image;
                // A null image leaves the scope untouched.
                if (painterIcon != null) {
                    DrawingScope.drawBitmap(drawingScope, painterIcon, 0L, 0.0f, null, 62);
                }
                return unitValue;
            default:
                ContentScope contentScope = (ContentScope) obj;
                LayoutMetricsLocal layoutMetricsLocal = ShortcutIconViewKt.layoutMetricsLocal;
                contentScope.getClass();
                // Content goes down first so the image is painted over it.
                contentScope.drawContent();
                DrawingScope canvasScope = contentScope.canvasScope;
                // Canvas size rounded to whole pixels, packed as width (high) and height (low).
                long size = (MathUtils.roundToInt(Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L))) & 4294967295L) | (((long) MathUtils.roundToInt(Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)))) << 32);
                // Example: a canvas of 100.4 by 50.6 passes a region of 100 by 51.
                DrawingScope.drawBitmapRegion(contentScope, this.image, 0L, 0L, 0L, size, 0.0f, null, 0, 1006);
                return unitValue;
        }
    }
}
