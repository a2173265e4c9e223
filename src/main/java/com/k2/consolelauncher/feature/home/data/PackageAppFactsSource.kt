/*
 * Looks up the package with flags 0 and builds AppFacts from its version name, first install time
 * and the byte length of its source file; returns null if the lookup throws.
 */
package com.k2.consolelauncher.feature.home.data

import android.content.pm.PackageManager
import com.k2.consolelauncher.feature.home.presentation.AppFacts
import com.k2.consolelauncher.feature.home.presentation.AppFactsSource
import java.io.File

/** App facts read from the package manager. */
internal class PackageAppFactsSource(private val packageManager: PackageManager) : AppFactsSource {

    override fun factsFor(packageName: String): AppFacts? {
        val info = runCatching { packageManager.getPackageInfo(packageName, 0) }.getOrNull() ?: return null
        // File.length() gives 0 for a missing file, so a zero size, like a zero install time,
        // becomes null.
        val sizeBytes = info.applicationInfo?.sourceDir
            ?.let { File(it).length() }
            ?.takeIf { it > 0 }
        return AppFacts(
            version = info.versionName,
            sizeBytes = sizeBytes,
            installedMs = info.firstInstallTime.takeIf { it > 0 },
        )
    }
}
