package com.k2.consolelauncher.core.presentation.glshader

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect

/**
 * Renders a [BundledShader] on its own OpenGL thread, using
 * continuous rendering. In inspection mode an empty box stands in
 * for the surface.
 *
 * @param shader bundled effect to draw.
 * @param lowPower true holds the effect on a still frame.
 * @param modifier sizes this view.
 */
@Composable
fun GlShaderView(shader: BundledShader, lowPower: Boolean, modifier: Modifier) {
    // Previews have no GL context, so no surface view is built there.
    if (LocalInspectionMode.current) {
        Box(modifier)
        return
    }
    val context = LocalContext.current
    // The view and its renderer outlive recompositions; a new effect is swapped into them rather
    // than rebuilt.
    val view = remember { ShaderSurfaceView(context, shader) }
    SideEffect {
        // Hand a newly requested effect to the renderer.
        if (view.shader != shader) {
            view.shader = shader
            val source = shader.readAsset(context)
            // Both fields are set: pendingSource relinks on the next frame, fragmentSource
            // rebuilds after a context loss.
            view.renderer.fragmentSource = source
            view.renderer.pendingSource = source
        }
        view.renderer.animating = !lowPower
    }
    // GLSurfaceView needs onResume and onPause forwarded to start and stop its render thread.
    LifecycleResumeEffect(view) {
        view.onResume()
        onPauseOrDispose { view.onPause() }
    }
    AndroidView(
        factory = { view },
        modifier = modifier,
        onRelease = { it.onPause() },
    )
}
