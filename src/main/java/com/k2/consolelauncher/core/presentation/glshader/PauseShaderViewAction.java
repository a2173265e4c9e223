/*
 * Callback that receives a ShaderSurfaceView and pauses its GL rendering through
 * GLSurfaceView.onPause.
 */
package com.k2.consolelauncher.core.presentation.glshader;

import android.opengl.GLSurfaceView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PauseShaderViewAction implements Function1 {
    @Override
    public final Object invoke(Object o) {
        GLSurfaceView view = (ShaderSurfaceView) o;
        view.onPause();
        return Unit.INSTANCE;
    }
}
