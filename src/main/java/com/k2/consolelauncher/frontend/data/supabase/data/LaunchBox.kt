/*
 * Holds one LaunchBox data set as a single serializable root with separate lists of files, MAME
 * files, games, game images, alternate names and platforms. Every list defaults to empty, so input
 * that lacks a section still decodes.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property's serial name is the singular key used for its list; for example, games is read
 * from and written to "Game".
 */
@Serializable
@SerialName("LaunchBox")
data class LaunchBox(
    @SerialName("File")
    val files: List<File> = emptyList(),
    @SerialName("MameFile")
    val mameFiles: List<MameFile> = emptyList(),
    @SerialName("Game")
    val games: List<Game> = emptyList(),
    @SerialName("GameImage")
    val gameImages: List<GameImage> = emptyList(),
    @SerialName("GameAlternateName")
    val gameAlternateNames: List<GameAlternateName> = emptyList(),
    @SerialName("Platform")
    val platforms: List<Platform> = emptyList(),
    @SerialName("PlatformAlternateName")
    val platformAlternateNames: List<PlatformAlternateName> = emptyList(),
)
