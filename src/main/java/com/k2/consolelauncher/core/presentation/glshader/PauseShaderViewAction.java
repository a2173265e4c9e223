package com.k2.consolelauncher.core.presentation.glshader;

import android.opengl.GLSurfaceView;

import unnamed.UnaryCallback;
import unnamed.UnitValue;

/**
 * Pauses the GL surface view passed in, for example when it is released.
 */
public final class PauseShaderViewAction implements UnaryCallback {
    @Override
    public final Object invoke(Object o) {
        GLSurfaceView view = (ShaderSurfaceView) o;
        view.onPause();
        return UnitValue.INSTANCE;
    }
}
