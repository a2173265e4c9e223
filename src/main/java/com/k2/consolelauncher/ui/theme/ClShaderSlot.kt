package com.k2.consolelauncher.ui.theme

/** One shader slot: its source and its still value. */
data class ClShaderSlot(
    /** Shader source name, or null for no shader. */
    val source: String?,
    val still: Float,
) {
    /**
     * An empty companion object lets other code add extension members to ClShaderSlot.
     */
    companion object
}
