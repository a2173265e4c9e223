package com.k2.consolelauncher.core.domain

import java.io.File

/**
 * Interface for downloading/installing startup videos.
 */
interface StartupVideoInstaller {
    /**
     * Download and install a startup video with the given filename.
     *
     * @param videoName The filename of the video to download
     */
    suspend fun installVideo(videoName: String): Result<File>

    /**
     * Download and install a startup video with progress reporting.
     *
     * @param videoName The filename of the video to download
     * @param onProgress Callback for progress updates
     */
    suspend fun installVideoWithProgress(
        videoName: String,
        onProgress: (String) -> Unit
    ): Result<File>
}
