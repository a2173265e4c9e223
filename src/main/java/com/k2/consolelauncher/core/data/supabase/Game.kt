package com.k2.consolelauncher.core.data.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A game record as delivered by the backend, with the backend's column names
 * mapped onto Kotlin properties.
 */
@Serializable
data class Game(
    @SerialName("Name") val name: String,
    @SerialName("ReleaseYear") val releaseYear: Int? = null,
    @SerialName("ReleaseDate") val releaseDate: String? = null,
    @SerialName("WikipediaURL") val wikipediaUrl: String? = null,
    @SerialName("Overview") val overview: String? = null,
    @SerialName("VideoURL") val videoURL: String? = null,
    @SerialName("DatabaseID") val databaseID: Int,
    @SerialName("Platform") val platform: String,
    @SerialName("Genres") val genres: String,
    @SerialName("MaxPlayers") val maxPlayers: Int? = null,
    @SerialName("Cooperative") val cooperative: Boolean? = false,
    @SerialName("CommunityRating") val communityRating: Double? = null,
    @SerialName("Developer") val developer: String? = null,
    @SerialName("Publisher") val publisher: String? = null,
    @SerialName("Series") val series: String? = null,
) {
    /**
     * Returns [releaseYear] as text if present, otherwise the part of
     * [releaseDate] before the first `-` (`"1991-04-19"` -> `"1991"`),
     * or null if neither is set.
     */
    fun releaseYearText(): String? {
        // releaseYear always wins when set, even if releaseDate is also present and names a
        // different year; releaseDate is never consulted then.
        releaseYear?.let { return it.toString() }
        // When releaseDate contains no `-`, substringBefore returns the whole string unchanged, so
        // a bare "1991" still yields "1991" and any other format passes through as is.
        releaseDate?.let { return it.substringBefore("-") }
        // Reached only when both fields are null.
        return null
    }
}
