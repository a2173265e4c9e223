package com.k2.consolelauncher.frontend.data

import android.app.ActivityManager
import android.content.Context
import com.k2.consolelauncher.core.domain.running.PackageActions

/**
 * [PackageActions] through the package and activity managers. Without root a game can only be
 * closed while it is in the background, which it is while the launcher is in front; whether a
 * game is still running is not known here.
 */
class AndroidPackageActions(private val context: Context) : PackageActions {

    override fun hasLaunchIntent(packageName: String): Boolean =
        context.packageManager.getLaunchIntentForPackage(packageName) != null

    override fun forceStop(packageName: String) {
        val activityManager = context.getSystemService(ActivityManager::class.java)
            ?: throw IllegalStateException("No activity manager")
        activityManager.killBackgroundProcesses(packageName)
    }
}
