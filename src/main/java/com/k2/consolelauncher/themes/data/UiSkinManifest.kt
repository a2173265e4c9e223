package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

/**
 * Serializable manifest of a single UI-skin pack.
 */
@Serializable
data class UiSkinManifest(
    val id: String,
    val name: String,
    val description: String = "",
    val preview: String = "",
    val slots: Map<String, String> = emptyMap(),
    val tintStrength: Float? = null,
    val surfaceTintMode: String? = null,
    val disableFocusHighlight: Boolean = false
)
