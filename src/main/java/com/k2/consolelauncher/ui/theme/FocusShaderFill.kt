/*
 * Holds an optional RuntimeShader and a ShaderBrush built from it; brush is null exactly when
 * shader is null. setColor writes a color uniform by name.
 */
package com.k2.consolelauncher.ui.theme

import android.graphics.RuntimeShader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.toArgb

class FocusShaderFill(
    val shader: RuntimeShader?,
) {
    val brush: ShaderBrush? = shader?.let { ShaderBrush(it) }

    companion object {
        // Falls back to a float4 uniform when the shader rejects a color uniform.
        fun setColor(shader: RuntimeShader, uniform: String, color: Color) {
            // Both attempts run inside runCatching, so a uniform the shader cannot take is left
            // unset and no exception leaves this method.
            val failure = runCatching {
                shader.setColorUniform(uniform, color.toArgb())
            }.exceptionOrNull()
            if (failure != null) runCatching {
                // The four components are passed in the color's own color space, as red, green,
                // blue and alpha.
                shader.setFloatUniform(
                    uniform,
                    color.red,
                    color.green,
                    color.blue,
                    color.alpha,
                )
            }
        }
    }
}
