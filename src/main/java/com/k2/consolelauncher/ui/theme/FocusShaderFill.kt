package com.k2.consolelauncher.ui.theme

import android.graphics.RuntimeShader
import androidx.compose.ui.graphics.Color
import unnamed.ObjectUtils
import unnamed.ShaderBrush

class FocusShaderFill private constructor(
    val shader: RuntimeShader?,
) {
    /**
     * No brush exists without a shader, which makes the ring draw without a shader.
     */
    val brush: ShaderBrush? = shader?.let { ShaderBrush(it) }

    companion object {
        // Falls back to a float4 uniform when the shader rejects a color uniform.
        fun setColor(shader: RuntimeShader, uniform: String, color: Long) {
            // Errors from either setter are swallowed so a missing uniform never stops a frame.
            val failure = runCatching {
                shader.setColorUniform(uniform, ObjectUtils.toArgb(color))
            }.exceptionOrNull()
            if (failure != null) runCatching {
                shader.setFloatUniform(
                    uniform,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color),
                    Color.alpha(color),
                )
            }
        }
    }
}
