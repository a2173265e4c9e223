/*
 * A suspending lookup that turns a shortcut key into game metadata.
 */
package com.k2.consolelauncher.discord.presence

fun interface GameMetadataResolver {
    suspend fun resolve(shortcutKey: String): GameMetadata
}
