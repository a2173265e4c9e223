package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Span that applies a shader and an alpha to text.
 */
public final class ShimmerSpan extends CharacterStyle implements UpdateAppearance {

    public final ShaderSpec shaderSpec;
    public final float shimmerProgress;
    public final MutableValue offsetState;

    /** Shader derived lazily from the span's state. */
    public final LazyValue shaderLazy;

    public ShimmerSpan(ShaderSpec shaderSpec, float shimmerProgress) {
        this.shaderSpec = shaderSpec;
        this.shimmerProgress = shimmerProgress;
        // Two packed NaN coordinates, i.e. no value yet.
        offsetState = AtomicHelper.mutableState(new PackedOffset(9205357640488583168L));
        shaderLazy = AtomicHelper.lazy(new DeferredAction(this, 9));
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Alpha is applied on every draw, while the shader is built once on first use and reused
        // afterwards.
        UiUtils.setPaintAlpha(ds, shimmerProgress);
        ds.setShader((Shader) shaderLazy.getValue());
    }
}
