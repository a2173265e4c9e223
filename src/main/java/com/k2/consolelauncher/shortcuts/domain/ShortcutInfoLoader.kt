/*
 * Looks up one app shortcut through LauncherApps for the current user, returning null when the
 * service is missing, this app lacks shortcut host permission, or the query throws.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Process

/** Loads the [ShortcutInfo] for a package + shortcut id, or null if unavailable. */
object ShortcutInfoLoader {
    @JvmStatic
    fun findShortcutInfo(context: Context, pkg: String, shortcutId: String): ShortcutInfo? {
        val launcherApps = context.getSystemService("launcherapps") as? LauncherApps ?: return null
        if (!launcherApps.hasShortcutHostPermission()) return null
        val query = LauncherApps.ShortcutQuery().apply {
            // Dynamic, pinned and manifest shortcuts of the package are all searched.
            setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST)
            setPackage(pkg)
        }
        val all = try {
            launcherApps.getShortcuts(query, Process.myUserHandle())
        } catch (_: Exception) {
            null
        } ?: return null
        // First shortcut whose id matches exactly, or null if none does.
        return all.firstOrNull { it.id == shortcutId }
    }
}
