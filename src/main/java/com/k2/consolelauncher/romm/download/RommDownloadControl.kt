package com.k2.consolelauncher.romm.download

import kotlinx.coroutines.flow.StateFlow

// Control surface for running downloads.
interface RommDownloadControl {
    /** Every download part's live state. */
    val state: StateFlow<Map<DownloadKey, DownloadPartState>>

    /** Download lifecycle events. */
    val events: StateFlow<RommDownloadEvent>

    /** Answers a prompt the download is waiting on. */
    fun answerPrompt(key: DownloadKey, answer: PromptAnswer)

    /** Cancels one part. */
    fun cancel(key: DownloadKey)
}
