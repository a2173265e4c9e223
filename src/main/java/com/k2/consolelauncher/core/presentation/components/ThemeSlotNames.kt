package com.k2.consolelauncher.core.presentation.components

import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.model.SurfaceTokens
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClSurfaces

/**
 * Slot-name taxonomy for the live theme editor. Builds the `surfaces.<kind>` slot namespace
 * mechanically from [SurfaceTokens.kindLabels], so every [SurfaceKind] gets a slot name.
 */
object ThemeSlotNames {
    /**
     * One name per kind label, e.g. a label "card" gives "surfaces.card".
     */
    val slotNames: List<String> = SurfaceTokens.kindLabels.map { "surfaces.$it" }

    /**
     * Reverse-maps a [ClSurface] (compared by identity with the resolved
     * [ClSurfaces.surfaceFor] output for each [SurfaceKind]) back to its slot name, or `null`
     * if the surface wasn't produced by any SurfaceKind.
     */
    fun slotNameOf(surface: ClSurface?, surfaces: ClSurfaces): String? =
        if (surface == null) {
            // A null surface never matches a slot.
            null
        } else {
            // The first kind in entries order wins, so if two kinds resolve to the same instance,
            // the earlier kind's name is returned.
            SurfaceKind.entries
                .map { it.label to surfaces.surfaceFor(it) }
                .firstOrNull { (_, resolved) -> resolved === surface }
                ?.let { "surfaces.${it.first}" }
        }
}
