package com.k2.consolelauncher.shortcuts.data

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * Holds the [PackageManager] used for app banners.
 */
internal class AppBannerSource(
    private val packageManager: PackageManager
) {
    /** The app's TV banner, or null when it has none or the package is gone. */
    fun loadBanner(packageName: String): Drawable? =
        try { packageManager.getApplicationBanner(packageName) } catch (_: PackageManager.NameNotFoundException) { null }
}
