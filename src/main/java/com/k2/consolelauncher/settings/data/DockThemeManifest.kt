package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

// Manifest describing a single dock theme.
@Serializable
data class DockThemeManifest(
    val name: String,
    val extension: String,
    val tint: Boolean = true
)
