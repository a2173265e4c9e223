package com.k2.consolelauncher.shortcuts.data.db

/**
 * A game's id and its time.
 *
 * @property id the game's id.
 * @property millis the game's time, in milliseconds.
 */
internal data class TopGameRow(
    val id: String,
    val millis: Long,
)
