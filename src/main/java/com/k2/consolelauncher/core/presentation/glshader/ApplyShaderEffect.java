/*
 * Effect that pushes a bundled shader and a render mode into a ShaderSurfaceView. The asset is
 * read and handed to the renderer only when the shader differs by reference from the view's
 * current one. The animating flag, the render mode and a render request are applied on every call.
 */
package com.k2.consolelauncher.core.presentation.glshader;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ApplyShaderEffect implements Function0 {
    public final ShaderSurfaceView view;
    public final BundledShader shader;
    public final Context context;
    public final boolean continuous;

    public ApplyShaderEffect(ShaderSurfaceView view, BundledShader shader, Context context, boolean continuous) {
        this.view = view;
        this.shader = shader;
        this.context = context;
        this.continuous = continuous;
    }

    @Override
    public final Object invoke() {
        ShaderSurfaceView view = this.view;
        BundledShader shader = this.shader;
        Context context = this.context;
        // 1 and 0 are GLSurfaceView's RENDERMODE_CONTINUOUSLY and RENDERMODE_WHEN_DIRTY.
        int renderMode = continuous ? 1 : 0;
        if (shader != view.shader) {
            view.shader = shader;
            ShaderRenderer renderer = view.renderer;
            String fragmentSource = shader.readAsset(context);
            renderer.fragmentSource = fragmentSource;
            renderer.pendingSource = fragmentSource;
            view.requestRender();
        }
        // The renderer's animating flag is kept in step with continuous mode.
        view.renderer.animating = renderMode != 0;
        view.setRenderMode(renderMode);
        view.requestRender();
        return Unit.INSTANCE;
    }
}
