/*
 * Picks a dock button's icon: its own pack image if present, a pack-styled glyph if the pack has
 * icons for other buttons only, else the built-in glyph.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.DockId

internal fun resolveDockIconSpec(
    id: DockId,
    themedIcons: Map<DockId, Any?>,
    shouldTintIcons: Boolean,
    packTransparentBackground: Boolean,
): DockIconSpec {
    val bitmap = themedIcons[id]
    if (bitmap != null) return DockIconSpec.PackImage(bitmap, tinted = shouldTintIcons)
    // The pack counts as in use when any button has a non-null icon.
    val usesPack = themedIcons.values.any { it != null }
    return if (usesPack) {
        DockIconSpec.PackStyledGlyph(
            plated = !shouldTintIcons && !packTransparentBackground,
            tinted = shouldTintIcons,
        )
    } else {
        DockIconSpec.BuiltInGlyph
    }
}
