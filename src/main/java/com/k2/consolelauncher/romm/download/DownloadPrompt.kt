package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.core.domain.games.RomFolder

/** A question the download needs answered before it can continue. */
sealed interface DownloadPrompt {
    /**
     * This ties each prompt to the download it belongs to.
     */
    val key: DownloadKey

    /** More than one folder could hold this platform, so the user must say which. */
    data class ChooseFolder(
        override val key: DownloadKey,
        val title: String,
        val platform: String,
        val folders: List<RomFolder>,
    ) : DownloadPrompt

    data class PickFolder(
        override val key: DownloadKey,
        val title: String,
        val platform: String,
    ) : DownloadPrompt

    /**
     * It is answered with a ConflictChoice.
     */
    data class Conflict(override val key: DownloadKey, val title: String) : DownloadPrompt
}
