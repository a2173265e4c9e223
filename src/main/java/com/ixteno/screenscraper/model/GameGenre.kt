/*
 * Maps a genre JSON object where only "id" is required, and "principale" and "noms" fill primary
 * and names.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent optional keys decode to null through these defaults.
 */
@Serializable
data class GameGenre(
    @SerialName("id")
    val id: String,

    @SerialName("principale")
    val primary: String? = null,

    @SerialName("parentid")
    val parentId: String? = null,

    @SerialName("noms")
    val names: List<GenreName>? = null
) {
    override fun toString(): String {
        return "GameGenre(id=$id, primary=$primary, parentId=$parentId, names=$names)"
    }
}
