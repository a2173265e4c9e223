package com.k2.consolelauncher.romm.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// Control surface for running downloads.
interface RommDownloadControl {
    /** Every download's live state. */
    val states: StateFlow<Map<DownloadKey, DownloadState>>

    /** Downloads that ended without finishing. */
    val ends: Flow<RommDownloadEnd>

    /** Answers a prompt the download is waiting on. */
    fun answerPrompt(key: DownloadKey, answer: PromptAnswer)

    /** Cancels one download. */
    fun cancel(key: DownloadKey)
}
