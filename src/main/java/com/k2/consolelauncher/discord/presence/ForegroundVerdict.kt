/*
 * The detector ignores Overlay, starts a game on Game and leaves it on Other.
 */
package com.k2.consolelauncher.discord.presence

sealed interface ForegroundVerdict {
    data object Overlay : ForegroundVerdict

    data object Other : ForegroundVerdict

    data class Game(val game: DetectedGame) : ForegroundVerdict
}
