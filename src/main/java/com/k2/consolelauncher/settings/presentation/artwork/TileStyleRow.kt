/*
 * Pairs one tile-style value with its theme provenance and availability flag.
 */
package com.k2.consolelauncher.settings.presentation.artwork

import com.k2.consolelauncher.core.model.Provenance

data class TileStyleRow<T> (
    val value: T,
    val provenance: Provenance,
    val themeValueAvailable: Boolean = false,
)
