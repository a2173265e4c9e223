package com.k2.consolelauncher.shortcuts.data

import android.content.pm.PackageManager

/**
 * Holds the [PackageManager] used for app banners.
 */
internal class AppBannerSource(
    private val packageManager: PackageManager
) {
}
