/*
 * Lists packages that have a TV (leanback) launcher activity, as one AppEntity per distinct
 * package with the package name as id. The query flags are picked by API level, because Android 13
 * and later take a ResolveInfoFlags object while older versions take an int.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Intent
import android.os.Build
import android.content.pm.PackageManager
import com.k2.consolelauncher.shortcuts.domain.AppEntity

internal class LeanbackAppEntityLoader(
    private val shortcutEntityFactory: ShortcutEntityFactory
) {
    suspend fun load(): List<AppEntity> {
        val packageManager = shortcutEntityFactory.context.packageManager
        val leanbackIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
        // queryFlags has no common type, so each cast below relies on repeating this same version
        // check; a mismatch would throw ClassCastException.
        val queryFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PackageManager.ResolveInfoFlags.of(0L)
        } else {
            0
        }

        val leanbackActivities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(leanbackIntent, queryFlags as PackageManager.ResolveInfoFlags)
        } else {
            @Suppress("DEPRECATION")
            packageManager.queryIntentActivities(leanbackIntent, queryFlags as Int)
        }

        // Duplicate packages collapse in first-seen order.
        return leanbackActivities
            .map { it.activityInfo.applicationInfo.packageName }
            .toSet()
            .toList()
            .map { pkg -> AppEntity(id = pkg, packageName = pkg) }
    }
}
