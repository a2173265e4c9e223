/*
 * Value type pairing a game id and title with a platform id that may be null.
 */
package com.k2.consolelauncher.core.presentation.slots

data class DiscussGame(
    val gameId: String,
    val title: String,
    val platformId: String?
)
