/*
 * Captures every argument of a ClSurfaceContainer call so it can be run again with a new Composer.
 * Both branches of invoke are identical, so kind has no effect on the call. Each run passes
 * changedBits with bit 0 set, through ChangedFlags.updateChangedFlags, and changedExtra unchanged.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.ui.theme.ClSurface;

public final class SurfaceContainerComposable implements BinaryInvokable {
    public final int kind;
    public final ClSurface surface;
    public final Shape shape;
    public final ActionChain modifier;
    public final long tonalElevation;
    public final float elevation;
    public final LayoutModifierRef border;
    public final ComposableLambda2 content;
    public final int changedBits;
    public final int changedExtra;

    /**
     * kind is the last constructor parameter; changedBits and changedExtra feed the two trailing
     * flag arguments of ClSurfaceContainer.
     */
    public SurfaceContainerComposable(ClSurface surface, Shape shape, ActionChain modifier, long tonalElevation, float elevation, LayoutModifierRef border, ComposableLambda2 content, int changedBits, int changedExtra, int kind) {
        this.kind = kind;
        this.surface = surface;
        this.shape = shape;
        this.modifier = modifier;
        this.tonalElevation = tonalElevation;
        this.elevation = elevation;
        this.border = border;
        this.content = content;
        this.changedBits = changedBits;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer comp = (Composer) composer;
                ((Integer) changed).getClass();
                // The incoming changed value is only null-checked via getClass(); the flags come
                // from the stored changedBits instead.
                int c = ChangedFlags.updateChangedFlags(changedBits | 1);
                ClSurfaceContainerKt.ClSurfaceContainer(surface, shape, modifier, tonalElevation, elevation, border, content, comp, c, changedExtra);
                return UnitValue.INSTANCE;
            default:
                Composer comp2 = (Composer) composer;
                ((Integer) changed).getClass();
                int c2 = ChangedFlags.updateChangedFlags(changedBits | 1);
                ClSurfaceContainerKt.ClSurfaceContainer(surface, shape, modifier, tonalElevation, elevation, border, content, comp2, c2, changedExtra);
                return UnitValue.INSTANCE;
        }
    }
}
