package com.k2.consolelauncher.ui.theme

/**
 * The compositing mode of the shader art:
 *
 *  - [Off] — no shader.
 *  - [Still] — a frozen frame of [Still.source] at [Still.time].
 *  - [Animated] — the running shader; [Animated.source] is its shader source.
 */
sealed interface ClShaderMode {
    data object Off : ClShaderMode
    /**
     * time selects which frame of source is frozen.
     */
    data class Still(val source: String, val time: Float) : ClShaderMode
    data class Animated(val source: String) : ClShaderMode
}
