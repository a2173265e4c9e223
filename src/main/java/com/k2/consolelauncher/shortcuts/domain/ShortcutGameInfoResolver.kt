/*
 * Turns a shortcut's stored game JSON into a Game. The scraped info under the "retroInformation"
 * extra and the user's edits under "retroInformationOverride" are decoded separately. resolveGame
 * then merges them field by field, and any non-null edit wins. An extra that is missing or fails
 * to decode counts as absent, so either part alone can still produce a game.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.data.supabase.Game
import com.k2.consolelauncher.core.domain.sharedLazy

object ShortcutGameInfoResolver {
    fun resolveGame(metadata: ShortcutMetadata): Game? {
        val primaryInfo = parseRetroInfo(metadata)
        val override = parseRetroOverride(metadata)

        if (primaryInfo != null) {
            // With no edits the scraped game is returned unchanged.
            if (override == null) return primaryInfo
            // Each edit left null keeps the scraped value; databaseID and fields not listed here
            // stay as scraped, e.g. an edit with only name "X" renames a scraped game and keeps
            // everything else.
            return primaryInfo.copy(
                name = override.name ?: primaryInfo.name,
                releaseYear = override.releaseYear ?: primaryInfo.releaseYear,
                releaseDate = override.releaseDate ?: primaryInfo.releaseDate,
                wikipediaUrl = override.wikipediaUrl ?: primaryInfo.wikipediaUrl,
                overview = override.overview ?: primaryInfo.overview,
                videoURL = override.videoURL ?: primaryInfo.videoURL,
                platform = override.platform ?: primaryInfo.platform,
                genres = override.genres ?: primaryInfo.genres,
                maxPlayers = override.maxPlayers ?: primaryInfo.maxPlayers,
                cooperative = override.cooperative ?: primaryInfo.cooperative,
                communityRating = override.communityRating ?: primaryInfo.communityRating,
                developer = override.developer ?: primaryInfo.developer,
            )
        }

        // Without primary info, the override alone forms the game, with name, platform and genres
        // falling back to "" and databaseID set to 0.
        if (override != null) {
            return Game(
                name = override.name ?: "",
                releaseYear = override.releaseYear,
                releaseDate = override.releaseDate,
                wikipediaUrl = override.wikipediaUrl,
                overview = override.overview,
                videoURL = override.videoURL,
                databaseID = 0,
                platform = override.platform ?: "",
                genres = override.genres ?: "",
                maxPlayers = override.maxPlayers,
                cooperative = override.cooperative,
                communityRating = override.communityRating,
                developer = override.developer,
            )
        }

        // Neither extra present nor decodable, so there is no game to show.
        return null
    }

    fun parseRetroInfo(metadata: ShortcutMetadata): Game? {
        val json = metadata.commonMetadata.extras["retroInformation"] as String? ?: return null
        return try {
            // Malformed JSON or a shape mismatch is caught and yields null, which resolveGame
            // treats as no scraped info.
            sharedLazy.decodeFromString(Game.serializer(), json)
        } catch (e: Exception) {
            null
        }
    }

    fun parseRetroOverride(metadata: ShortcutMetadata): EditableRetroGameInfo? {
        val json =
            metadata.commonMetadata.extras["retroInformationOverride"] as String? ?: return null
        return try {
            // Same failure rule as the scraped info: an undecodable override is ignored rather
            // than raised.
            sharedLazy.decodeFromString(EditableRetroGameInfo.serializer(), json)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Trims and maps blank or null to null: "  Zelda " gives "Zelda", "   " gives null.
     */
    fun normalizeOrNull(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }
}
