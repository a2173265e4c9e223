package com.k2.consolelauncher.core.presentation.glshader;

import unnamed.LifecycleEffectScope;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two callbacks selected by kind, and the returned value differs in type per
 * kind.
 */
public final class ShaderViewEffect implements Function1 {
    public final int kind;
    public final ShaderSurfaceView view;

    public ShaderViewEffect(ShaderSurfaceView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object v) {
        // Kind 0 resumes the view for a lifecycle effect; any other kind acts as the view factory.
        if (this.kind != 0) {
            return this.view;
        }

        LifecycleEffectScope scope = (LifecycleEffectScope) v;
        this.view.onResume();
        // The disposer pauses the view again when the lifecycle effect leaves, pairing with this
        // resume.
        return new ShaderPauseDisposer(scope, this.view);
    }
}
