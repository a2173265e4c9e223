package com.k2.consolelauncher.themes.data

/**
 * A single entry in the UI-skin catalog.
 */
data class UiSkinCatalogEntry(
    val id: String,
    val name: String,
    val preview: String,
    val slots: Map<String, String>,
    val tintStrength: Float? = null,
    val surfaceTintMode: String? = null,
    val disableFocusHighlight: Boolean = false
)
