package com.k2.consolelauncher.settings.data

import android.content.Context
import android.content.Intent
import com.k2.consolelauncher.settings.domain.LaunchableApp
import com.k2.consolelauncher.settings.domain.LaunchableAppsGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The apps with a launcher entry, one per package, read from the package manager off the main
 * thread.
 */
class PackageLaunchableAppsGateway(private val context: Context) : LaunchableAppsGateway {
    override suspend fun getLaunchableApps(): List<LaunchableApp> = withContext(Dispatchers.IO) {
        val packageManager = context.packageManager
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        packageManager.queryIntentActivities(launcherIntent, 0)
            .distinctBy { it.activityInfo.packageName }
            .map { LaunchableApp(it.activityInfo.packageName, it.loadLabel(packageManager).toString()) }
    }
}
