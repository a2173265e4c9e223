package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.model.Provenance

/**
 * A theme-managed value: its [provenance] and whether the active theme currently provides a value for it
 * ([themeValueAvailable]).
 */
data class ThemedValue(
    val provenance: Provenance,
    val themeValueAvailable: Boolean,
)
