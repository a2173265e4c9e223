package com.k2.consolelauncher.core.presentation.glshader

import android.content.Context
import android.opengl.GLSurfaceView

/**
 * GLES2 surface that draws a [ShaderRenderer] continuously.
 */
internal class ShaderSurfaceView(
    context: Context,
    initialShader: BundledShader,
) : GLSurfaceView(context) {

    /** Currently shown effect; the owner compares against its request. */
    var shader: BundledShader = initialShader

    /**
     * The initial source is read when the view is built, so a missing asset fails at construction.
     */
    val renderer: ShaderRenderer = ShaderRenderer(initialShader.readAsset(context))

    init {
        // The ES 2.0 context is required by the GLES20 calls in the renderer.
        setEGLContextClientVersion(2)
        // RGB888 with no alpha, depth or stencil buffer.
        setEGLConfigChooser(8, 8, 8, 0, 0, 0)
        setRenderer(renderer)
        // Continuous mode redraws every vsync; lowPower only freezes the clock, the loop keeps
        // running.
        renderMode = RENDERMODE_CONTINUOUSLY
    }
}
