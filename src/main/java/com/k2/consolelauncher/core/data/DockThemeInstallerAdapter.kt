package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.DockThemeInstaller
import unnamed.ThemePack

class DockThemeInstallerAdapter(
    private val downloader: DockThemeDownloader,
) : DockThemeInstaller {
    /**
     * Installing only ensures the pack is downloaded; repeated calls go to the downloader each
     * time.
     */
    override suspend fun installTheme(versionUrl: String, theme: ThemePack) {
        downloader.ensurePackDownloaded(versionUrl, theme)
    }
}
