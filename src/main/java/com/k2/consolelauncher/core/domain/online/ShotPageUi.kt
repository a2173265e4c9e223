package com.k2.consolelauncher.core.domain.online

/** One page of a game's shared screenshots; [Items.next] points at the following page. */
sealed interface ShotPageUi {
    /**
     * A null next means there is no following page to fetch.
     */
    data class Items(val shots: List<ShareShotUi>, val next: GalleryCursor?) : ShotPageUi

    data object Unavailable : ShotPageUi

    data object BackupOff : ShotPageUi
}
