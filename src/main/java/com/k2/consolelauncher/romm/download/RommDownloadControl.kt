package com.k2.consolelauncher.romm.download

import unnamed.SettingsFlow

// Control surface for running downloads.
interface RommDownloadControl {
    /** Every download part's live state. */
    val state: SettingsFlow<Map<DownloadKey, DownloadPartState>>

    /** Download lifecycle events. */
    val events: SettingsFlow<RommDownloadEvent>

    /** Answers a prompt the download is waiting on. */
    fun answerPrompt(key: DownloadKey, answer: PromptAnswer)

    /** Cancels one part. */
    fun cancel(key: DownloadKey)
}
