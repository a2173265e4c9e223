/*
 * A suspending lookup of a package's game, where null means it is not a game.
 */
package com.k2.consolelauncher.discord.presence

fun interface GameLookup {
    suspend fun lookup(packageName: String): DetectedGame?
}
