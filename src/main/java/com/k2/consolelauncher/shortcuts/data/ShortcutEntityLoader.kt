/*
 * Collects the pinned shortcuts of every package that has a regular launcher activity and converts
 * each one to a ShortcutAppEntity. Without shortcut-host permission it returns an empty list.
 * Permission is checked again for each package, and a SecurityException from one query skips only
 * that package.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity

internal class ShortcutEntityLoader(
    private val shortcutEntityFactory: ShortcutEntityFactory
) {
    suspend fun load(): List<ShortcutAppEntity> {
        val launcherApps = shortcutEntityFactory.context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        if (!launcherApps.hasShortcutHostPermission()) {
            return emptyList()
        }

        val launcherPackages = with(shortcutEntityFactory) {
            queryLauncherPackages(shortcutEntityFactory.context.packageManager)
        }

        val shortcutEntities = mutableListOf<ShortcutAppEntity>()
        for (pkg in launcherPackages) {
            val shortcuts = if (launcherApps.hasShortcutHostPermission()) {
                val query = LauncherApps.ShortcutQuery().apply {
                    setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
                    setPackage(pkg)
                }
                try {
                    // A null result and a thrown SecurityException both count as no shortcuts for
                    // this package.
                    launcherApps.getShortcuts(query, Process.myUserHandle()) ?: emptyList()
                } catch (_: SecurityException) {
                    emptyList()
                }
            } else {
                emptyList()
            }

            // Entities are appended package by package, in the order returned by
            // queryLauncherPackages.
            shortcutEntities += shortcuts.map { shortcut ->
                ShortcutAppEntity.fromShortcutInfo(shortcut)
            }
        }

        return shortcutEntities
    }
}
