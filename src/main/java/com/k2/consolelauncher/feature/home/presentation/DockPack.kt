/*
 * Holds a dock icon pack's per-button icons and its tint and transparent-background flags.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.DockId

class DockPack(
    val themedIcons: Map<DockId, Any?>,
    val tints: Boolean,
    val transparentBackground: Boolean,
)
