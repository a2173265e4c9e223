/*
 * Keeps a process-wide map of installed icon packs keyed by package name. `loadInstalledPacks`
 * rebuilds the map from apps that answer the ADW and GO launcher theme intents, and
 * `preloadIconPacksAsync` runs that load on an IO coroutine. `getPacks` throws if nothing has ever
 * been loaded unless asked to reload, which it then does synchronously on the calling thread.
 */
package com.k2.consolelauncher.core.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("DiscouragedApi")

object IconPackManager {
    val scope = CoroutineScope(Job() + Dispatchers.IO)
    var packs: ConcurrentHashMap<String, IconPack>? = null
        private set

    fun getPacks(context: Context, reload: Boolean): ConcurrentHashMap<String, IconPack> {
        // `error` throws `IllegalStateException` here; after `preloadIconPacksAsync` has run, the
        // map is non-null and this no longer triggers.
        if (packs == null && !reload) {
            error("Icon packs not loaded yet")
        }
        if (reload) {
            loadInstalledPacks(context)
        }
        return packs ?: ConcurrentHashMap()
    }

    /**
     * Replaces the known icon packs with every installed app that answers the ADW or GO launcher theme intents.
     */
    fun loadInstalledPacks(context: Context) {
        // The map is replaced with an empty one before querying, so callers reading `packs` during
        // a load see it fill up entry by entry.
        packs = ConcurrentHashMap()
        val packageManager = context.packageManager
        val adwThemeIntent = Intent("org.adw.launcher.THEMES")
        val adwPacks: List<ResolveInfo> =
            packageManager.queryIntentActivities(adwThemeIntent, PackageManager.GET_META_DATA)
        val goThemeIntent = Intent("com.gau.go.launcherex.theme")
        val go2Packs: List<ResolveInfo> =
            packageManager.queryIntentActivities(goThemeIntent, PackageManager.GET_META_DATA)

        // This local list shadows the `packs` property, which is why the property is written
        // through `this.packs`.
        val packs: MutableList<ResolveInfo> = ArrayList(adwPacks)
        packs.addAll(go2Packs)
        for (packInfo in packs) {
            try {
                val packageName = packInfo.activityInfo.packageName
                val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val name = context.packageManager.getApplicationLabel(ai).toString()
                // An app answering both intents is stored once, since the second entry for the
                // same package name overwrites the first.
                this.packs!![packageName] = IconPack(packageName, name)
            } catch (e: PackageManager.NameNotFoundException) {
                // A package removed between the query and this lookup is skipped and the loop goes
                // on.
                e.printStackTrace()
            }
        }
    }

    fun preloadIconPacksAsync(context: Context) {
        // Installs an empty map first so `getPacks` without reload does not throw while the
        // background load is still running.
        if (packs == null) {
            packs = ConcurrentHashMap()
        }

        scope.launch {
            loadInstalledPacks(context)
        }
    }
}
