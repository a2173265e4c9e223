/*
 * Draw callback painting a backdrop in up to three layers, each over the previous: a base
 * gradient, an overlay gradient only for the Art source, and a flat tint only when shadowRadius is
 * positive.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeBackdropSource;
import com.k2.consolelauncher.ui.theme.ClAlphas;

public final class LoungeBackdropDrawer implements UnaryCallback {
    public final long backdropColor;
    public final ClAlphas alphas;
    public final LoungeBackdropSource backdropSource;
    public final float shadowRadius;

    public LoungeBackdropDrawer(long color, ClAlphas clAlphas, LoungeBackdropSource loungeBackdropSource, float shadow) {
        this.backdropColor = color;
        this.alphas = clAlphas;
        this.backdropSource = loungeBackdropSource;
        this.shadowRadius = shadow;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        PaintScope drawScope = (PaintScope) obj;
        drawScope.getClass();
        // Base gradient stops: backdropColor at the alphas.backdropTop alpha at 0, at the
        // alphas.backdropFootMid alpha at 0.55, and fully transparent at 1.
        PaintScope.fillWithBrush(
                drawScope,
                FlushPolicy.buildGradient(new ClassBinding[] {new ClassBinding(Float.valueOf(0.0f), new ColorOps(ColorOps.withAlpha(this.alphas.backdropTop, this.backdropColor))), new ClassBinding(Float.valueOf(0.55f), new ColorOps(ColorOps.withAlpha(this.alphas.backdropFootMid, this.backdropColor))), new ClassBinding(Float.valueOf(1.0f), new ColorOps(ColorOps.TRANSPARENT))}, 0.0f, 0.0f, 14),
                0L,
                0L,
                0.0f,
                null,
                null,
                0,
                126);
        if (this.backdropSource == LoungeBackdropSource.Art) {
            // The overlay stays transparent from 0 to 0.55, then reaches backdropColor unchanged
            // at 1, so the art beneath is covered only toward the 1 stop.
            PaintScope.fillWithBrush(
                    drawScope,
                    FlushPolicy.buildOverlayGradient(new ClassBinding[] {new ClassBinding(Float.valueOf(0.0f), new ColorOps(ColorOps.TRANSPARENT)), new ClassBinding(Float.valueOf(0.55f), new ColorOps(ColorOps.TRANSPARENT)), new ClassBinding(Float.valueOf(1.0f), new ColorOps(this.backdropColor))}, 0.0f, 0.0f, 14),
                    0L,
                    0L,
                    0.0f,
                    null,
                    null,
                    0,
                    126);
        }
        if (this.shadowRadius > 0.0f) {
            // The flat fill uses shadowRadius itself as the alpha: a value of 0.25 fills with
            // ColorOps.withAlpha(0.25, backdropColor), and zero or a negative value skips the
            // layer.
            PaintScope.fillWithColor(drawScope, ColorOps.withAlpha(this.shadowRadius, this.backdropColor), 0L, 0L, 0.0f, null, null, 126);
        }
        return UnitValue.INSTANCE;
    }
}
