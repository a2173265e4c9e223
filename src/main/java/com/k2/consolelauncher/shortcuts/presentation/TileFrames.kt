/*
 * Picks the icon mask and overlay for a grid entity according to its kind. App-like entities use
 * the apps set, folders use the global set, and retro and platform entities use their platform's
 * set. Any other entity gets an empty overlay.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.ui.theme.ClIconOverlay
import com.k2.consolelauncher.ui.theme.ClIconOverlays

/**
 * Resolves the [ClIconOverlay] for one grid entity from the given [ClIconOverlays].
 */
object TileFrames {

    /** The icon overlay for [entity] under [overlays]; an empty overlay when nothing applies. */
    fun overlayFor(entity: ShortcutEntity, overlays: ClIconOverlays): ClIconOverlay = when (entity) {
        is AppEntity, is ShortcutAppEntity -> with(ClIconOverlays) {
            // The with block puts ClIconOverlays' companion in scope, which firstOverride needs;
            // mask and overlay are each resolved on their own.
            ClIconOverlay(
                mask = overlays.apps.mask.firstOverride(null),
                overlay = overlays.apps.overlay.firstOverride(null),
            )
        }
        is RetroEntity -> {
            val pid = entity.platformId
            // Only the part of the id before the first underscore selects the platform, so
            // "snes_hack" selects "snes"; an id with no underscore is used whole.
            overlays.forPlatform(pid.substringBefore('_'))
        }
        is PlatformEntity -> overlays.forPlatform(entity.shortName)
        is FolderEntity -> {
            val global = overlays.global
            with(ClIconOverlays) {
                ClIconOverlay(
                    mask = global.mask.firstOverride(null),
                    overlay = global.overlay.firstOverride(null),
                )
            }
        }
        else -> ClIconOverlay()
    }
}
