/*
 * Draws a stacked edge for a drawing scope, optionally beneath a wave. The scope's content is
 * first recorded into drawBrush at the current size, and then waveStateProvider is asked for a
 * state. A null state draws only the edge. Otherwise the wave path is drawn inside one clip, and
 * the edge inside a second clip on the same path, with each clip followed by a finally block.
 */
package com.k2.consolelauncher.feature.home.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ContentRecorder;
import unnamed.CanvasDrawScope;
import unnamed.DrawLayer;
import unnamed.DrawTarget;
import unnamed.DrawState;
import unnamed.TouchEntryKey;
import unnamed.LayerDrawScope;
import unnamed.ShapePath;
import unnamed.SharedHelpers;
import unnamed.TypedHolder2;

public final class WaveDrawer implements Function1 {
    public final DrawLayer drawBrush;
    public final Function0 waveStateProvider;
    public final float waveOffset;

    public WaveDrawer(DrawLayer drawBrush, Function0 waveStateProvider, float waveOffset) {
        this.drawBrush = drawBrush;
        this.waveStateProvider = waveStateProvider;
        this.waveOffset = waveOffset;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LayerDrawScope scope = (LayerDrawScope) scopeArg;
        TouchEntryKey overlayKey = StackedStreamHomeKt.topOverlayEnter;
        scope.getClass();
        ContentRecorder recorder = new ContentRecorder(scope, 1);
        DrawState drawState = scope.drawState;
        long size = drawState.getSize();
        // Size is packed as float bits: width in the high word, height in the low word
        int width = (int) Float.intBitsToFloat((int) (size >> 32));
        // The float size is truncated to ints and packed with the width in the high word. For
        // example, 1080.7 by 600.4 becomes 1080 by 600.
        long layerSize = (int) Float.intBitsToFloat((int) (size & 0xffffffffL)) & 0xffffffffL | (long) width << 32;
        DrawLayer layer = this.drawBrush;
        scope.recordInto(layerSize, recorder, layer);
        WaveState state = (WaveState) waveStateProvider.invoke();
        float offset = waveOffset;
        if (state == null) {
            StackedStreamHomeKt.drawStackedEdge(scope, layer, offset);
        } else {
            float amplitude = state.amplitude;
            float sizeWidth = Float.intBitsToFloat((int) (drawState.getSize() >> 32));
            float sizeHeight = Float.intBitsToFloat((int) (drawState.getSize() & 0xffffffffL));
            // The wave extends below the scope by offset converted to pixels. For example, a
            // height of 600 px plus 8 dp at density 2 gives a bottom of 616. The clip height then
            // subtracts the gap scaled by amplitude.
            float bottom = scope.toPx(offset) + sizeHeight;
            long fullSize = (long) Float.floatToRawIntBits(sizeWidth) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
            float fullWidth = Float.intBitsToFloat((int) (fullSize >> 32));
            float clipHeight = Float.intBitsToFloat((int) (fullSize & 0xffffffffL)) - scope.toPx(StackedStreamHomeKt.stackedGapWidth * amplitude);
            long widthBits = Float.floatToRawIntBits(fullWidth);
            long clipSize = Float.floatToRawIntBits(clipHeight) & 0xffffffffL | widthBits << 32;
            float padding = StackedStreamHomeKt.stackedEdgePadding;
            // The clip path and the drawn wave use the same padding but differ in height: clipSize
            // uses the shorter clipHeight, while fullSize uses the full bottom.
            ShapePath clipPath = StackedStreamHomeKt.buildWavePath(scope.toPx(padding * amplitude), clipSize);
            DrawTarget target = drawState.target;
            long savedSize = target.getSize();
            target.getCanvas().save();
            try {
                ((TypedHolder2) target.transform).applyClip(clipPath, 0);
                CanvasDrawScope.drawPath(scope, StackedStreamHomeKt.buildWavePath(scope.toPx(padding * amplitude), fullSize), state.startNanos, 0.0F, null, 60);
            } finally {
                // This runs even if drawing throws, before the edge pass applies its own clip.
                SharedHelpers.resetAndSeek(target, savedSize);
            }
            DrawTarget edgeTarget = drawState.target;
            long edgeSavedSize = edgeTarget.getSize();
            edgeTarget.getCanvas().save();
            try {
                ((TypedHolder2) edgeTarget.transform).applyClip(clipPath, 1);
                StackedStreamHomeKt.drawStackedEdge(scope, layer, offset);
            } finally {
                SharedHelpers.resetAndSeek(edgeTarget, edgeSavedSize);
            }
        }
        return Unit.INSTANCE;
    }
}
