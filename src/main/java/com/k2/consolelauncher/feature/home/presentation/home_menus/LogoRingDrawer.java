/*
 * Draws a pseudo-3D logo in software by repainting one image as a stack of slices, each shifted
 * along a depth axis and scaled for perspective. Rotation angles blend a clock-driven wobble with
 * the touch spin, weighted by the touch weight. The same angles drive every slice's transform and
 * the front slice's pulse filter.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import java.util.List;

import androidx.compose.animation.core.Animatable;
import unnamed.CanvasTransform;
import unnamed.ColorFilter;
import unnamed.DrawContextUtils;
import unnamed.DrawScope;
import unnamed.FloatHolder;
import unnamed.LayerDrawContext;
import unnamed.PainterIcon;
import unnamed.TouchTracker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Software drawer for the logo: draws stacked layers of the image from
 * back to front, each shifted in depth and projected with the current
 * rotation. The front layer uses [fillBrush] with the pulse color filter,
 * the others use [strokeBrush] tinted with the matching entry of [brushes].
 */
public final class LogoRingDrawer implements Function1 {
    public final LogoTouch touch;
    public final LogoClock clock;
    public final State spin;
    public final boolean filled;
    public final PainterIcon fillBrush;
    public final PainterIcon strokeBrush;
    public final List brushes;

    public LogoRingDrawer(LogoTouch touch, LogoClock clock, FloatHolder spin, boolean filled, PainterIcon fillBrush, PainterIcon strokeBrush, List brushes) {
        this.touch = touch;
        this.clock = clock;
        this.spin = spin;
        this.filled = filled;
        this.fillBrush = fillBrush;
        this.strokeBrush = strokeBrush;
        this.brushes = brushes;
    }

    @Override
    public final Object invoke(Object obj) {
        PainterIcon fillBrush = this.fillBrush;
        PainterIcon strokeBrush = this.strokeBrush;
        List brushes = this.brushes;
        DrawScope drawScope = (DrawScope) obj;
        LogoClock logoClock = this.clock;
        float wobble = LogoFxKt.computeWobble(((Number) logoClock.phase.getValue()).floatValue(), ((Number) this.spin.getValue()).floatValue());
        LogoTouch logoTouch = this.touch;
        TouchTracker tracker = logoTouch.tracker;
        tracker.observe();
        LogoTouchSpin spinState = logoTouch.spin;
        Animatable touchWeight = logoTouch.weight;
        float progress = ((Number) touchWeight.currentValue()).floatValue();
        // Weight 1 gives the pure wobble and weight 0 gives the touch rotationX. At 0.5, with
        // wobble 10 and rotationX 30, the X angle is 20 degrees. The Y angle has no wobble part
        // and is 0 at weight 1.
        double radX = Math.toRadians(wobble * progress + (1.0F - progress) * spinState.rotationX);
        tracker.observe();
        double radY = Math.toRadians((1.0F - ((Number) touchWeight.currentValue()).floatValue()) * spinState.rotationY);
        float cosY = (float) Math.cos(radY);
        float sinY = (float) Math.sin(radY);
        float cosX = (float) Math.cos(radX);
        float sinX = (float) Math.sin(radX);
        // Span, focal length and bob all scale with the low half of the packed value. At 100 they
        // give 26, 600, and a bob between -2 and 2.
        float depthSpan = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) * 0.26F;
        float focal = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) * 6.0F;
        float bob = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) * 0.02F
                * (float) Math.sin(((Number) logoClock.phase.getValue()).floatValue() * 2.0F);
        float centerX = Float.intBitsToFloat((int) (drawScope.d() >> 32)) / 2.0F;
        float centerY = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) / 2.0F;
        long centerXBits = Float.floatToRawIntBits(centerX);
        long center = Float.floatToRawIntBits(centerY) & 0xffffffffL | centerXBits << 32;
        // Destination size packed as integer width and height.
        long dstSize = (long) (int) Float.intBitsToFloat((int) (drawScope.d() >> 32)) << 32
                | (int) Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) & 0xffffffffL;
        // Rings run from 17 down to last. An unfilled logo draws 18 slices, ending with ring 0
        // through fillBrush. A filled one stops at ring 1 and never uses fillBrush. brushes must
        // hold an entry at every index from 1 to 17.
        int last = this.filled ? 1 : 0;
        int ring = 17;
        if (last <= 17) {
            while (true) {
                // Offset runs from -span/2 at ring 17 to +span/2 at ring 0 in steps of span/17.
                // With span 26 that is -13 up to 13, in steps of about 1.53.
                float offset = depthSpan / 2.0F - ring * depthSpan / 17.0F;
                LayerDrawContext context = drawScope.O();
                long savedSize = context.getSize();
                context.getCanvas().save();
                try {
                    CanvasTransform transform = (CanvasTransform) context.transform;
                    transform.translate(offset * sinX, offset * sinY + bob);
                    // Nearer slices, with positive offset, get a larger vertical scale. Focal 600,
                    // offset 13 and no rotation give 600/587, about 1.022.
                    transform.scale(center, cosX, cosY * focal / (focal - offset * cosX));
                    if (ring != 0) {
                        ColorFilter tint = (ColorFilter) brushes.get(ring);
                        DrawScope.M(drawScope, strokeBrush, 0L, 0L, 0L, dstSize, 0.0F, tint, 0, 878);
                    } else {
                        DrawScope.M(drawScope, fillBrush, 0L, 0L, 0L, dstSize, 0.0F, LogoFxKt.createPulseColorFilter(radX), 0, 878);
                    }
                } finally {
                    // Restore runs in finally, so it happens even when a slice's draw throws.
                    DrawContextUtils.restore(context, savedSize);
                }
                if (ring == last) {
                    break;
                }
                ring--;
            }
        }
        return Unit.INSTANCE;
    }
}
