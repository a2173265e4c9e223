/*
 * Holds game metadata in which every field is nullable and defaults to null, so any subset can be
 * filled in and serialized.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.serialization.Serializable

/**
 * By default kotlinx.serialization skips properties still at their null default when encoding, and
 * missing keys decode back to null.
 */
@Serializable
data class EditableRetroGameInfo(
    val name: String? = null,
    val releaseYear: Int? = null,
    val releaseDate: String? = null,
    val wikipediaUrl: String? = null,
    val overview: String? = null,
    val videoURL: String? = null,
    val platform: String? = null,
    val genres: String? = null,
    val maxPlayers: Int? = null,
    val cooperative: Boolean? = null,
    val communityRating: Double? = null,
    val developer: String? = null,
)
