package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.OfferState

/**
 * Each optional field defaults to null or false, so callers can omit it.
 */
data class GameSheetState(
    val title: String,
    val canPlay: Boolean,
    val remoteName: String?,
    val offers: List<OfferState>,
    val platformName: String? = null,
    val art: ImageModel? = null,
    val cast: GameSheetCast? = null,
    val onTv: Boolean = false,
) {
    /** Whether any offer's device is awake (online); the stream list takes focus only then. */
    val anyAwake: Boolean get() = offers.any { it.online }
}
