package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.domain.ProgressInfo
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun applyStartupVideo(
    setProgress: (ProgressInfo) -> Unit,
    videoId: String,
    model: StartupVideoViewModel,
    applied: String,
    applying: String,
) {
    try {
        // The id "none" skips the download step and goes straight to installVideo.
        if (videoId != "none") {
            val installed = model.installer.installVideoWithProgress(videoId) { progress ->
                setProgress(progress)
            }
            // A failed download shows an error and returns without calling
            // installVideo.
            if (!installed) {
                model.notifier.showError(applied)
                return
            }
        }
        model.installer.installVideo(videoId)
        // Reports completion at full progress, 1f.
        setProgress(ProgressInfo(applying, 1f))
    } catch (e: Exception) {
        // Any exception shows an error; only cancellation propagates to the caller.
        model.notifier.showError(applied)
        if (e is CancellationException) throw e
    } finally {
        // Always clears the in-progress id, on success, early return or failure, so the UI leaves
        // the loading state.
        model.applyProgress.value = null
    }
}
