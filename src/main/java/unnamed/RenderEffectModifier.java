/*
 * Wraps a prebuilt Android RenderEffect so that createRenderEffect returns that same instance on
 * every call.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class RenderEffectModifier extends EffectBase {
    public final RenderEffect effect;

    public RenderEffectModifier(RenderEffect renderEffect) {
        super(6, false);
        this.effect = renderEffect;
    }

    @Override
    public final RenderEffect createRenderEffect() {
        return this.effect;
    }
}
