package com.k2.consolelauncher.feature.home.presentation.home_menus;

import unnamed.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Callback bound to an {@link ArtLayer}. Mode 0 applies the layer's alpha to the draw scope,
 * any other mode stores the given visibility flag on the layer.
 */
public final class ArtLayerAction implements Function1 {
    public final int mode;

    public final ArtLayer layer;

    public ArtLayerAction(ArtLayer layer, int mode) {
        this.mode = mode;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Unit unitValue = Unit.INSTANCE;
        ArtLayer layer = this.layer;
        switch (mode) {
            case 0: {
                DrawScope drawScope = (DrawScope) arg;
                // getClass() here only forces a null check, so a null scope fails before the alpha
                // is read.
                drawScope.getClass();
                drawScope.setAlpha(((Number) layer.alpha.currentValue()).floatValue());
                break;
            }
            default: {
                Boolean visible = (Boolean) arg;
                // A null flag fails here instead of being stored as the layer's visibility.
                visible.getClass();
                layer.visible.setValue(visible);
                break;
            }
        }
        return unitValue;
    }
}
