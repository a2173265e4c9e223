/*
 * Holds one game record decoded from serialized data whose keys are PascalCase, plus a helper that
 * derives a year string from either of two date fields.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name, databaseID, platform and genres lack defaults, so decoding fails if any is absent;
 * cooperative is nullable yet defaults to false rather than null.
 */
@Serializable
@SerialName("Game")
data class Game(
    @SerialName("Name")
    val name: String,
    @SerialName("ReleaseYear")
    val releaseYear: Int? = null,
    @SerialName("ReleaseDate")
    val releaseDate: String? = null, // "YYYY-MM-DD"
    @SerialName("WikipediaURL")
    val wikipediaUrl: String? = null,
    @SerialName("Overview")
    val overview: String? = null,
    @SerialName("VideoURL")
    val videoURL: String? = null,
    @SerialName("DatabaseID")
    val databaseID: Int,
    @SerialName("Platform")
    val platform: String,
    @SerialName("Genres")
    val genres: String,
    @SerialName("MaxPlayers")
    val maxPlayers: Int? = null,
    @SerialName("Cooperative")
    val cooperative: Boolean? = false,
    @SerialName("CommunityRating")
    val communityRating: Double? = null,
    @SerialName("Developer")
    val developer: String? = null,
) {
    /**
     * Prefers releaseYear; otherwise takes releaseDate up to its first dash, so "1998-11-21"
     * yields "1998" and a dashless string is returned whole; null only when both are null.
     */
    fun getYearText(): String? = releaseYear?.toString() ?: releaseDate?.substringBefore("-")
}
