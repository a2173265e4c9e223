/*
 * Gives the logo its tilt on the shader path. Each call turns the blended wobble and touch
 * rotation into layer scale and translation. It then refreshes the shader's resolution, image
 * scale, offset and time uniforms, and installs a new render effect built from that shader.
 * Rotation and bob are computed as in the software ring drawer, but applied once to the whole
 * layer instead of per slice.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import android.graphics.Bitmap;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;

import androidx.compose.animation.core.Animatable;
import unnamed.LayerScope;
import unnamed.PlatformRenderEffect;
import unnamed.ShaderUniforms;
import unnamed.TouchTracker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Layer drawer for the logo: sets the layer's scale and translation from
 * the current rotation, updates the [shader] uniforms and applies the
 * shader as the layer's render effect.
 */
public final class LogoShaderDrawer implements Function1 {
    public final LogoTouch touch;
    public final LogoClock clock;
    public final State spin;
    public final RuntimeShader shader;
    public final Bitmap bitmap;

    public LogoShaderDrawer(LogoTouch touch, LogoClock clock, State spin, RuntimeShader shader, Bitmap bitmap) {
        this.touch = touch;
        this.clock = clock;
        this.spin = spin;
        this.shader = shader;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object receiver) {
        RuntimeShader shader = this.shader;
        LayerScope layer = (LayerScope) receiver;
        LogoClock clock = this.clock;
        float wobble = LogoFxKt.computeWobble(((Number) clock.phase.getValue()).floatValue(), ((Number) this.spin.getValue()).floatValue());
        LogoTouch logoTouch = this.touch;
        TouchTracker tracker = logoTouch.tracker;
        tracker.observe();
        LogoTouchSpin spinState = logoTouch.spin;
        Animatable touchWeight = logoTouch.weight;
        float progress = ((Number) touchWeight.currentValue()).floatValue();
        double radX = Math.toRadians(wobble * progress + (1.0F - progress) * spinState.rotationX);
        tracker.observe();
        double radY = Math.toRadians((1.0F - ((Number) touchWeight.currentValue()).floatValue()) * spinState.rotationY);
        float cosX = (float) Math.cos(radX);
        // The layer's low half is its height. At height 200 the half depth is 26 and focal is
        // 1200, so with no rotation scaleY is 1200/1174, about 1.022.
        float halfDepth = Float.intBitsToFloat((int) (layer.size & 0xffffffffL)) * 0.26F / 2.0F;
        float focal = Float.intBitsToFloat((int) (layer.size & 0xffffffffL)) * 6.0F;
        layer.setScaleX(cosX);
        layer.setScaleY((float) Math.cos(radY) * focal / (focal - cosX * halfDepth));
        layer.setTranslationX((float) Math.sin(radX) * halfDepth);
        float bob = Float.intBitsToFloat((int) (layer.size & 0xffffffffL)) * 0.02F
                * (float) Math.sin(((Number) clock.phase.getValue()).floatValue() * 2.0F);
        layer.setTranslationY(halfDepth * (float) Math.sin(radY) + bob);
        float width = Float.intBitsToFloat((int) (layer.size >> 32));
        float height = Float.intBitsToFloat((int) (layer.size & 0xffffffffL));
        ShaderUniforms.setResolution(shader, width, height);
        Bitmap bitmap = this.bitmap;
        // Ratio of bitmap size to layer size; for example, a 200x100 bitmap on a 400x200 layer
        // gives 0.5 on both axes.
        ShaderUniforms.setImageScale(shader, bitmap.getWidth() / width, bitmap.getHeight() / height);
        float time = ((Number) clock.seconds.getValue()).floatValue();
        // The x offset repeats every 4 seconds of clock time, swinging from -0.15 to 1.15 of the
        // width (-60 to 460 on a 400-wide layer). It also shifts left by 0.012 of the width per
        // degree of X tilt. The y offset stays at -0.35 of the height.
        ShaderUniforms.setOffset(shader,
                ((float) Math.sin(0.7853982F * time * 2.0F) * 0.65F + 0.5F) * width
                - width * 0.012F * (float) Math.toDegrees(radX), -height * 0.35F);
        ShaderUniforms.setTime(shader, time);
        RenderEffect effect = ShaderUniforms.createEffect(shader);
        layer.setRenderEffect(new PlatformRenderEffect(effect));
        return Unit.INSTANCE;
    }
}
