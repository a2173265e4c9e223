package com.k2.consolelauncher.romm.download

/** The user's answer to a [DownloadPrompt.Conflict]. */
enum class ConflictChoice {
    /** Overwrite what is there. */
    Replace,

    /** Keep what is there and add a second copy. */
    KeepBoth
}
