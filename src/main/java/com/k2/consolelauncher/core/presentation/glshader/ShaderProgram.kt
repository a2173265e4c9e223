package com.k2.consolelauncher.core.presentation.glshader

import android.opengl.GLES20

/**
 * GLSL compile/link helpers for the shader render thread.
 */
internal object ShaderProgram {
    /**
     * Compiles a single GL shader stage from source.
     *
     * @param type `GL_VERTEX_SHADER` or `GL_FRAGMENT_SHADER`.
     */
    fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        // GL reports compile status through a one-element out array; zero means failure.
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            // The failed stage is deleted before throwing, so no shader name leaks.
            GLES20.glDeleteShader(shader)
            throw ShaderBuildException("compile failed: $log")
        }
        return shader
    }

    /**
     * Attribute "p" is looked up by name in both the effect and present passes.
     */
    private const val VERTEX_SOURCE = "attribute vec2 p; void main() { gl_Position = vec4(p, 0.0, 1.0); }"

    /**
     * Links [fragmentSource] with the shared fullscreen-triangle
     * vertex stage; both stages are deleted once linked.
     *
     * @return linked program handle.
     */
    fun linkProgram(fragmentSource: String): Int {
        val vs = compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SOURCE)
        val fs = try {
            compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        } catch (e: ShaderBuildException) {
            // The vertex stage was already created; it must be freed when the fragment stage
            // fails.
            GLES20.glDeleteShader(vs)
            throw e
        }
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vs)
        GLES20.glAttachShader(program, fs)
        GLES20.glLinkProgram(program)
        // Deleting after linking only flags the stages, and GL frees them with the program.
        GLES20.glDeleteShader(vs)
        GLES20.glDeleteShader(fs)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) {
            val log = GLES20.glGetProgramInfoLog(program)
            // A failed link frees its program, so callers never own a handle after an exception.
            GLES20.glDeleteProgram(program)
            throw ShaderBuildException("link failed: $log")
        }
        return program
    }
}
