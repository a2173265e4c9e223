/*
 * Adapts the downloader to the domain installer interface by wrapping each message and fraction
 * progress pair in a ProgressInfo and returning the downloader's Boolean result.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.DockThemeInstaller
import com.k2.consolelauncher.core.domain.ProgressInfo

class DockThemeInstallerAdapter(
    private val downloader: DockThemeDownloader,
) : DockThemeInstaller {
    override suspend fun installTheme(themeName: String, onProgress: (ProgressInfo) -> Unit): Boolean =
        downloader.ensurePackDownloaded(themeName) { message, fraction -> onProgress(ProgressInfo(message, fraction)) }
}
