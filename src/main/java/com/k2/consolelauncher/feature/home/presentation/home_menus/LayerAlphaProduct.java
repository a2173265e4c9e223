package com.k2.consolelauncher.feature.home.presentation.home_menus;

import unnamed.DrawScope;
import unnamed.ObjectList;
import unnamed.Objects2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Sets the draw alpha for the layer at index {@code mode}: the base layer's alpha (1 for the first layer),
 * multiplied by (1 - alpha) of every later layer that is not visible.
 */
public final class LayerAlphaProduct implements Function1 {
    public final int mode;

    public final ArtLayer baseLayer;

    public final ObjectList layers;

    public LayerAlphaProduct(int mode, ArtLayer baseLayer, ObjectList layers) {
        this.mode = mode;
        this.baseLayer = baseLayer;
        this.layers = layers;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawScope drawScope = (DrawScope) arg;
        drawScope.getClass();
        int $index = this.mode;
        float alpha;
        if ($index == 0) {
            alpha = 1.0f;
        } else {
            alpha = ((Number) this.baseLayer.alpha.currentValue()).floatValue();
        }

        int size = this.layers.size();
        // The loop starts after this layer, so only layers drawn above it reduce its alpha.
        for ($index = $index + 1; $index < size; $index = $index + 1) {
            ArtLayer layer = (ArtLayer) this.layers.get($index);
            Boolean visible = (Boolean) layer.visible.getValue();
            // A null visibility counts as not hidden; only an explicit false applies the factor.
            if (Objects2.areEqual(visible, Boolean.FALSE)) {
                alpha = (1.0f - ((Number) layer.alpha.currentValue()).floatValue()) * alpha;
            }
        }

        drawScope.setAlpha(alpha);
        return Unit.INSTANCE;
    }
}
