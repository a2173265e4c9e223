/*
 * Draws a slider onto a CanvasScope: a rounded track, a fill or gradient over it, and a round
 * thumb at the current value. Three ValueSource fractions are read on every call and clamped to
 * 0..1. The start fraction blends track thickness, colors and thumb size, the end fraction grows
 * the thumb ring, and the value fraction places the thumb. Positions, sizes and corner radii are
 * passed as longs that pack two float bit patterns, with x or width in the high 32 bits and y or
 * height in the low 32, the same layout used to unpack size().
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;

import kotlin.reflect.KProperty;

public final class SliderTrackDrawer implements UnaryCallback {
    public final float cornerRadius;
    public final FrameUpdater gradient;
    public final long activeColor;
    public final long borderColor;
    public final ValueSource endFraction;
    public final long disabledColor;
    public final float thumbSize;
    public final ValueSource startFraction;
    public final float trackHeight;
    public final long inactiveColor;
    public final ValueSource valueFraction;
    public final long thumbColor;

    /**
     * Parameters are stored in order: n and n2 become trackHeight and thumbSize, endColor becomes
     * activeColor, and startColor becomes disabledColor.
     */
    public SliderTrackDrawer(final float n, final float n2, final long endColor, final long n3, final long n4, final long startColor, final float cornerRadius, final FrameUpdater frameUpdater, final long borderColor, final ValueSource startFraction, final ValueSource endFraction, final ValueSource valueFraction) {
        super();
        this.trackHeight = n;
        this.thumbSize = n2;
        this.activeColor = endColor;
        this.inactiveColor = n3;
        this.thumbColor = n4;
        this.disabledColor = startColor;
        this.cornerRadius = cornerRadius;
        this.gradient = frameUpdater;
        this.borderColor = borderColor;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.valueFraction = valueFraction;
    }

    @Override
    public final Object invoke(final Object o) {
        final CanvasScope canvasScope = (CanvasScope)o;
        final KProperty<?>[] properties = ClSliderKt.properties;
        canvasScope.getClass();
        // Out-of-range sources are clamped, so 1.4 counts as 1 and -0.2 counts as 0.
        final float lerp = MathUtils.clamp(((Number)this.startFraction.getValue()).floatValue(), 0.0f, 1.0f);
        final float lerp2 = MathUtils.clamp(((Number)this.endFraction.getValue()).floatValue(), 0.0f, 1.0f);
        final float px = canvasScope.toPx(this.trackHeight);
        // Width is the high 32 bits of size() read as a float; n is that width minus one
        // trackHeight inset.
        final float n = Float.intBitsToFloat((int)(canvasScope.size() >> 32)) - px;
        // Height is the low 32 bits, so n2 is the vertical center line used by the track and the
        // thumb.
        final float n2 = Float.intBitsToFloat((int)(canvasScope.size() & 0xFFFFFFFFL)) / 2.0f;
        final float value = MathUtils.clamp(((Number)this.valueFraction.getValue()).floatValue(), 0.0f, 1.0f);
        // The usable length loses one trackHeight at each end. For example, width 200 px and
        // trackHeight 10 px give 180, and value 0.5 puts the thumb center n3 at 0.5*180+10 = 100.
        final float trackWidth = n - px;
        final float n3 = value * trackWidth + px;
        final float thumbSize = this.thumbSize;
        // Track thickness in px is blended between thumbSize and thumbSize plus
        // defaultCornerRadius by the start fraction. n4 is half of it, and n5 places the top edge
        // half a thickness above the center line.
        final float lerp3 = InterpolationUtils.lerp(canvasScope.toPx(thumbSize), canvasScope.toPx(ClSliderKt.defaultCornerRadius + thumbSize), lerp);
        final float n4 = lerp3 / 2.0f;
        final float n5 = n2 - n4;
        // The same float goes into both halves, giving equal x and y corner radii.
        final long n6 = (long)Float.floatToRawIntBits(n4) << 32 | ((long)Float.floatToRawIntBits(n4) & 0xFFFFFFFFL);
        final long lerpColor = Objects2.lerpColor(lerp, this.activeColor, this.inactiveColor);
        final long lerpColor2 = Objects2.lerpColor(lerp, this.thumbColor, this.disabledColor);
        final long n7 = (long)Float.floatToRawIntBits(px) << 32 | ((long)Float.floatToRawIntBits(n5) & 0xFFFFFFFFL);
        final long n8 = (long)Float.floatToRawIntBits(trackWidth) << 32 | ((long)Float.floatToRawIntBits(lerp3) & 0xFFFFFFFFL);
        final float cornerRadius = this.cornerRadius;
        // The background track spans the full usable length in the thumbColor/disabledColor blend.
        CanvasScope.drawRoundRect(canvasScope, lerpColor2, n7, n8, n6, null, cornerRadius, 208);
        final FrameUpdater gradient = this.gradient;
        // With a gradient, the full track is painted again with that brush and no value-dependent
        // fill is drawn. Without one, the fill runs from the left inset to the thumb center.
        if (gradient != null) {
            CanvasScope.drawRoundRectBrush(canvasScope, gradient, (long)Float.floatToRawIntBits(px) << 32 | ((long)Float.floatToRawIntBits(n5) & 0xFFFFFFFFL), (long)Float.floatToRawIntBits(trackWidth) << 32 | ((long)Float.floatToRawIntBits(lerp3) & 0xFFFFFFFFL), n6, cornerRadius, null, null, 224);
        }
        else {
            final long emit = Float.floatToRawIntBits(px);
            final long n9 = ((long)Float.floatToRawIntBits(n5) & 0xFFFFFFFFL) | emit << 32;
            final float n10 = n3 - px;
            // Negative widths become 0, which happens only when the canvas is narrower than two
            // trackHeights and trackWidth drops below zero.
            final long filledWidth = Float.floatToRawIntBits(n10 < 0.0f ? 0.0f : n10);
            CanvasScope.drawRoundRect(canvasScope, lerpColor, n9, ((long)Float.floatToRawIntBits(lerp3) & 0xFFFFFFFFL) | filledWidth << 32, n6, null, cornerRadius, 208);
        }
        final float n11 = ClSliderKt.defaultThumbRadius;
        // Ring diameter in dp is thumbSize plus 4, but never below defaultThumbRadius.
        final float ringSize = ((DpValue)ComposerErrors.coerceAtLeast(thumbSize + 4.0f, new DpValue(n11))).value;
        // The end fraction first blends the ring between ringSize and ringSize plus 4 dp. The
        // start fraction then blends that result with defaultThumbSize, giving the thumb diameter
        // in px.
        final float lerp4 = InterpolationUtils.lerp(InterpolationUtils.lerp(canvasScope.toPx(ringSize), canvasScope.toPx(ringSize + 4.0f), lerp2), canvasScope.toPx(ClSliderKt.defaultThumbSize), lerp);
        // With a gradient, the thumb is a ColorOps.FALLBACK disc outlined by a 3 dp borderColor
        // stroke of the same radius and center.
        if (gradient != null) {
            final long fallback = ColorOps.FALLBACK;
            final float radius = lerp4 / 2.0f;
            CanvasScope.drawCircle(canvasScope, fallback, radius, (long)Float.floatToRawIntBits(n3) << 32 | ((long)Float.floatToRawIntBits(n2) & 0xFFFFFFFFL), cornerRadius, null, 112);
            final long center = (long)Float.floatToRawIntBits(n3) << 32 | ((long)Float.floatToRawIntBits(n2) & 0xFFFFFFFFL);
            final StrokeStyle stroke = new StrokeStyle(canvasScope.toPx(3.0f), 0.0f, 0, 0, null, 30);
            CanvasScope.drawCircle(canvasScope, this.borderColor, radius, center, cornerRadius, stroke, 96);
        }
        else {
            // Without a gradient, the thumb is one disc in the same blended color as the fill, and
            // its float argument is scaled by one minus the start fraction.
            CanvasScope.drawCircle(canvasScope, lerpColor, lerp4 / 2.0f, (long)Float.floatToRawIntBits(n3) << 32 | ((long)Float.floatToRawIntBits(n2) & 0xFFFFFFFFL), (1.0f - lerp) * cornerRadius, null, 112);
        }
        return UnitValue.INSTANCE;
    }
}
