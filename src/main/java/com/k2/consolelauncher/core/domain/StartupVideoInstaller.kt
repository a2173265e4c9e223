package com.k2.consolelauncher.core.domain


/**
 * Interface for downloading/installing startup videos.
 */
interface StartupVideoInstaller {
    /**
     * Apply the already downloaded startup video of the given pack.
     *
     * @param videoName The pack of the video to apply
     */
    suspend fun installVideo(videoName: String)

    /**
     * Download and install a startup video with progress reporting.
     *
     * @param videoName The pack of the video to download
     * @param onProgress Callback for progress updates
     * @return whether the video was downloaded
     */
    suspend fun installVideoWithProgress(
        videoName: String,
        onProgress: (ProgressInfo) -> Unit
    ): Boolean
}
