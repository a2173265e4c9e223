/*
 * Builds the app list as one AppEntity per distinct package, with the package name as both id and
 * package name. It first asks LauncherApps for the current user's activities and falls back to the
 * factory's launcher-intent query when that list is empty or the call throws.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.pm.LauncherApps
import android.os.Process
import com.k2.consolelauncher.shortcuts.domain.AppEntity

internal class AppEntityLoader(
    private val shortcutEntityFactory: ShortcutEntityFactory
) {
    suspend fun load(): List<AppEntity> {
        val launcherApps = shortcutEntityFactory.context.getSystemService(LauncherApps::class.java)!!
        val activities = try {
            launcherApps.getActivityList(null, Process.myUserHandle())
        } catch (e: Exception) {
            emptyList()
        }
        val packages = if (activities.isNotEmpty()) {
            activities.map { it.applicationInfo.packageName }
        } else {
            with(shortcutEntityFactory) {
                queryLauncherPackages(shortcutEntityFactory.context.packageManager)
            }
        }

        // toSet keeps first-seen order, so a package with several activities yields one entity.
        return packages
            .toSet()
            .toList()
            .map { pkg -> AppEntity(id = pkg, packageName = pkg) }
    }
}
