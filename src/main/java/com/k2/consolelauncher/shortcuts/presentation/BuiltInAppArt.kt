/*
 * Maps a shortcut entity and image type to a bundled drawable id when the entity is one of the
 * built-in entries. Otherwise it returns null, so callers can fall back to other art.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

fun builtInAppArt(
    entity: ShortcutEntity,
    type: ImageType,
): Int? {
    val builtIn =
        when {
            entity is MarketEntity -> BuiltInApp.Market
            entity is AddEntity -> BuiltInApp.Add
            // Only the RecentGames smart folder matches, by id; every other folder falls through
            // to null.
            entity is FolderEntity && entity.id == BuiltInSmartFolder.RecentGames.id -> BuiltInApp.RecentGames
            // Matches the launcher's own package and any subpackage, e.g.
            // "com.k2.consolelauncher.debug", but not "com.k2.consolelauncherx".
            entity is AppEntity &&
                (
                    entity.packageName == "com.k2.consolelauncher" ||
                        entity.packageName.startsWith("com.k2.consolelauncher.")
                ) -> BuiltInApp.Launcher
            else -> null
        } ?: return null
    // Icon and Poster give null for every entry except RecentGames, and image types not listed
    // here also give null.
    return when (type) {
        ImageType.Icon -> builtIn.icon
        ImageType.Banner -> builtIn.banner
        ImageType.Poster -> builtIn.poster
        ImageType.Background -> builtIn.backdrop
        ImageType.Logo -> builtIn.logo
        else -> null
    }
}
