package com.k2.consolelauncher.discord.presence

/**
 * May return null when no metadata is found.
 */
fun interface GameMetadataResolver {
    suspend fun resolve(packageName: String): GameMetadata?
}
