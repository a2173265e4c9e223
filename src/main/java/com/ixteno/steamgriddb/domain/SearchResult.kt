package com.ixteno.steamgriddb.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents search result
 * @property id The ID of the game
 * @property name The name of the game
 * @property types List of types for the game
 * @property verified Verified as official by the game developer
 * @property releaseDate The release date of the game, if known
 */
@Serializable
data class SearchResult(
    val id: Int,
    val name: String,
    val types: List<String>,
    val verified: Boolean,
    @SerialName("release_date") val releaseDate: Int? = null,
)
