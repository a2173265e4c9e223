package com.k2.consolelauncher.core.domain

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

/**
 * Detect and request [Manifest.permission.MANAGE_EXTERNAL_STORAGE] ("All files
 * access"). Only meaningful on API 30+.
 */
object AllFilesAccess {

    /** True when this app can read/write external storage. */
    fun isGranted(): Boolean {
        // Below API 30 the grant can't exist, so the check is skipped and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A thrown exception counts as not granted rather than propagating to the caller.
            if (runCatching { Environment.isExternalStorageManager() }.getOrDefault(false)) {
                return true
            }
        }
        return false
    }

    /**
     * Intent that opens the Manage-all-files system screen for this package.
     * The user has to flip the toggle manually.
     *
     * Caller must `startActivity` this from a context.
     */
    fun buildSettingsIntent(packageName: String): Intent =
        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            .setData(Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
