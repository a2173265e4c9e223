package com.k2.consolelauncher.ui.theme;

import com.k2.consolelauncher.core.model.CursorStyle;

import kotlin.reflect.KProperty;

import androidx.compose.ui.graphics.Color;
import unnamed.DrawState;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.Shape;
import unnamed.ScreenController;
import unnamed.TypedHolder2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Draws the content, then overlays the focus ring with the configured style, colours and optional
 * time value.
 */
public final class FocusRingDrawer implements Function1 {
    public final Function0 alpha;
    public final Function0 expansion;
    public final Function0 visibleHeight;
    public final FocusRingCache cache;
    public final Shape shape;
    public final long size;
    public final boolean filled;
    public final FocusRingMetrics metrics;
    public final FocusPip pip;
    public final ClFocusCursor cursor;
    public final long color;
    public final boolean hasSecondaryColor;
    public final long secondaryColor;
    public final State time;
    public final FocusShaderDraw shaderDraw;

    public FocusRingDrawer(Function0 function0, Function0 function02, Function0 function03, FocusRingCache focusRingCache, Shape shape, long j, boolean z, FocusRingMetrics focusRingMetrics, FocusPip focusPip, ClFocusCursor clFocusCursor, long j2, boolean z2, long j3, State valueSource, FocusShaderDraw focusShaderDraw) {
        this.alpha = function0;
        this.expansion = function02;
        this.visibleHeight = function03;
        this.cache = focusRingCache;
        this.shape = shape;
        this.size = j;
        this.filled = z;
        this.metrics = focusRingMetrics;
        this.pip = focusPip;
        this.cursor = clFocusCursor;
        this.color = j2;
        this.hasSecondaryColor = z2;
        this.secondaryColor = j3;
        this.time = valueSource;
        this.shaderDraw = focusShaderDraw;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = this.visibleHeight;
        ScreenController screenController = (ScreenController) obj;
        KProperty[] kPropertyArr = ClFocusKt.$$delegatedProperties;
        screenController.getClass();
        DrawState drawState = screenController.drawState;
        // Content is drawn first so the ring sits on top. It is drawn even when the ring is
        // hidden.
        screenController.drawContent();
        float floatValue = ((Number) this.alpha.invoke()).floatValue();
        // Written as a negation so that a NaN alpha also skips the ring, as does zero or a
        // negative value.
        if (!(floatValue > 0.0f)) {
            return Unit.INSTANCE;
        }
        float floatValue2 = ((Number) this.expansion.invoke()).floatValue();
        // NaN when no visible-height supplier exists. NaN fails the range test below, so no offset
        // is applied.
        float floatValue3 = function0 != null ? ((Number) function0.invoke()).floatValue() : Float.NaN;
        // Center the ring vertically when only part of the height is visible
        float intBitsToFloat = (floatValue3 > 0.0f && floatValue3 < Float.intBitsToFloat((int) (drawState.getSize() & 0xffffffffL))) ? (Float.intBitsToFloat((int) (drawState.getSize() & 0xffffffffL)) - floatValue3) / 2.0f : 0.0f;
        // The compared value is the float in the low 32 bits of the packed size. For example, 100
        // with 60 visible gives an offset of 20.
        TypedHolder2 typedHolder2 = (TypedHolder2) drawState.drawParams.transform;
        typedHolder2.setSize(0.0f, intBitsToFloat, 0.0f, intBitsToFloat);
        // Both the normal path and the catch apply the negated offset, so the shared transform is
        // restored even if drawing throws.
        try {
            // A filled ring uses stroke width 0 and ignores metrics.strokeWidth.
            float strokeWidth = this.filled ? 0.0f : screenController.toPx(this.metrics.strokeWidth);
            float inset = screenController.toPx(this.metrics.inset);
            // Only the Corners and Glow styles are passed to the cache as flags.
            boolean z2 = this.cursor.style == CursorStyle.Corners;
            boolean z3 = this.cursor.style == CursorStyle.Glow;
            this.cache.update(screenController, this.shape, this.size, strokeWidth, inset, this.filled, floatValue2, this.pip, z2, z3);
            // Without a secondary colour, UNSPECIFIED is passed in its place.
            long secondary = this.hasSecondaryColor ? this.secondaryColor : Color.UNSPECIFIED;
            // NaN when no time source exists.
            float timeValue = this.time != null ? ((Number) this.time.getValue()).floatValue() : Float.NaN;
            this.cache.drawFocus(screenController, floatValue, this.size, this.color, secondary, timeValue, this.shaderDraw);
        } catch (Throwable th) {
            ((TypedHolder2) drawState.drawParams.transform).setSize(-0.0f, -intBitsToFloat, -0.0f, -intBitsToFloat);
            throw th;
        }
        ((TypedHolder2) drawState.drawParams.transform).setSize(-0.0f, -intBitsToFloat, -0.0f, -intBitsToFloat);
        return Unit.INSTANCE;
    }
}
