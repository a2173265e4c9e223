package com.k2.consolelauncher.di.adapters

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.k2.consolelauncher.discord.presence.DetectedGame
import com.k2.consolelauncher.discord.presence.GameLookup
import com.k2.consolelauncher.discord.presence.GameMetadataResolver
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository

// Resolves a package name to a DetectedGame, or null if it isn't a game we
// recognise.
//
// 1. Library lookup. If a library shortcut for this package has metadata
//    flagging it as a game, that shortcut wins.
// 2. Otherwise the installed app is used: if the platform map lists the
//    package, it is reported with that platform; else it counts as a game
//    only when its manifest category is CATEGORY_GAME.
//
// If the application info can't be read (e.g. the package is gone) the
// lookup returns null.
internal class InstalledGameLookup(
    private val packageManager: PackageManager,
    private val shortcutIndex: ShortcutIndexRepository,
    private val metadata: GameMetadataResolver,
    private val players: () -> Map<String, String>,
) : GameLookup {
    override suspend fun lookup(packageName: String): DetectedGame? {
        val libraryGame = libraryGame(packageName)
        if (libraryGame != null) return libraryGame

        // Any failure, including a package that is no longer installed, ends the lookup with null.
        val info = try {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(packageName, 0)
        } catch (e: Throwable) {
            null
        } ?: return null

        // A blank label falls back to the package name, so name is never blank.
        val name = info.loadLabel(packageManager).toString().ifBlank { packageName }
        val platforms = players()
        // The platform map is consulted before the manifest category, so a listed package is
        // reported even when it isn't flagged CATEGORY_GAME.
        if (platforms.containsKey(packageName)) {
            return DetectedGame(packageName = packageName, title = name, platformName = platforms[packageName])
        }

        return if (info.category == ApplicationInfo.CATEGORY_GAME) {
            DetectedGame(packageName = packageName, title = name)
        } else {
            null
        }
    }

    private suspend fun libraryGame(packageName: String): DetectedGame? {
        // A failing index read is treated as no library entries, so lookup falls through to the
        // installed-app checks instead of throwing.
        val ids = runCatching { shortcutIndex.idsForPackage(packageName) }.getOrDefault(emptySet())
        for (id in ids) {
            val value = id.value
            // A shortcut whose metadata can't be resolved is skipped; the first id that resolves
            // to a game wins, in iteration order of the set.
            val metadata = runCatching { this.metadata.resolve(value) }.getOrNull()
            if (metadata?.isGame == true) {
                return DetectedGame(
                    packageName = packageName,
                    title = metadata.displayTitle,
                    platformName = metadata.platformName,
                    shortcutId = value,
                )
            }
        }
        return null
    }
}
