/*
 * Answers install-history questions from flags given at construction and from the package
 * manager's install and update timestamps.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import com.k2.consolelauncher.core.domain.InstallHistory
import java.util.concurrent.atomic.AtomicBoolean

internal class PackageInstallHistory(
    private val context: Context,
    private val hasRunBefore: Boolean,
    private val hadSettings: Boolean,
    markerAbsentAtLaunch: Boolean = false,
) : InstallHistory {

    private val markerAbsent = AtomicBoolean(markerAbsentAtLaunch)

    // True when the app has run before and has been updated since its first install.
    override fun hasInstalls(): Boolean {
        if (!hasRunBefore) return false
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // Equal times mean no update since the first install, and any lookup failure also
            // yields false.
            info.lastUpdateTime != info.firstInstallTime
        } catch (e: Exception) {
            false
        }
    }

    /**
     * getAndSet makes this true at most once, on the first call after a launch where the marker
     * was absent; every later call returns false.
     */
    override fun hasRejections(): Boolean = markerAbsent.getAndSet(false)

    /**
     * Returns the constructor flag unchanged.
     */
    override fun hasPendingInstall(): Boolean = hadSettings
}
