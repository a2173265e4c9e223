/*
 * Adapts StartupVideoDownloader to StartupVideoInstaller: installVideo applies an already
 * downloaded pack, and installVideoWithProgress downloads it, wrapping each (message, fraction)
 * pair in a ProgressInfo.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.StartupVideoInstaller
import com.k2.consolelauncher.core.domain.ProgressInfo

internal class StartupVideoInstallerAdapter(
    private val downloader: StartupVideoDownloader,
) : StartupVideoInstaller {

    override suspend fun installVideo(packName: String) = downloader.applyPack(packName)

    override suspend fun installVideoWithProgress(
        packName: String,
        onProgress: (ProgressInfo) -> Unit,
    ): Boolean = downloader.ensurePackDownloaded(packName) { message, fraction -> onProgress(ProgressInfo(message, fraction)) }
}
