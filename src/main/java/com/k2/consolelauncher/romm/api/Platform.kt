package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A platform as RomM lists it. */
@Serializable
data class Platform(
    @SerialName("id") val id: Int,
    val slug: String,
    @SerialName("fs_slug") val fsSlug: String,
    val name: String,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("libretro_slug") val libretroSlug: String? = null,
    @SerialName("rom_count") val romCount: Int = 0,
)
