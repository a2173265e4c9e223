package com.k2.consolelauncher.romm.download

/** Where a title is in its download. */
sealed interface DownloadState {
    val title: String

    data class Queued(override val title: String) : DownloadState
    data class Preparing(override val title: String) : DownloadState

    /** Waiting [inSeconds] before trying again. */
    data class Retrying(override val title: String, val inSeconds: Long) : DownloadState

    /**
     * The download stays active while it waits for an answer to the prompt.
     */
    data class Asking(override val title: String, val prompt: DownloadPrompt) : DownloadState

    /** File [fileIndex] of [fileCount]; [doneBytes] of [totalBytes] transferred so far. */
    data class Downloading(
        override val title: String,
        val fileIndex: Int,
        val fileCount: Int,
        val doneBytes: Long,
        val totalBytes: Long
    ) : DownloadState
    data class Done(override val title: String) : DownloadState
    data class Cancelled(override val title: String) : DownloadState
    data class NeedsSignIn(override val title: String) : DownloadState
    data class Failed(override val title: String, val reason: DownloadFailure) : DownloadState

    /** True for every state but the final ones. */
    val isActive: Boolean
        get() = this is Queued || this is Preparing || this is Asking ||
            this is Downloading || this is Retrying
}
