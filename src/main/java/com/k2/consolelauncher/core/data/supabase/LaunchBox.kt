/*
 * Represents one decoded LaunchBox data set, with each serialized key mapped through SerialName to
 * a typed list of records.
 */
package com.k2.consolelauncher.core.data.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so input that lacks any of these keys still decodes instead of
 * failing.
 */
@Serializable
data class LaunchBox(
    @SerialName("File") val files: List<File> = emptyList(),
    @SerialName("MameFile") val mameFiles: List<MameFile> = emptyList(),
    @SerialName("Game") val games: List<Game> = emptyList(),
    @SerialName("GameImage") val gameImages: List<GameImage> = emptyList(),
    @SerialName("GameAlternateName") val gameAlternateNames: List<GameAlternateName> = emptyList(),
    @SerialName("Platform") val platforms: List<Platform> = emptyList(),
    @SerialName("PlatformAlternateName") val platformAlternateNames: List<PlatformAlternateName> = emptyList(),
)
