/*
 * Describes one platform record read through kotlinx.serialization.
 */
package com.k2.consolelauncher.core.data.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Name and Category are required, while release date, developer and notes decode to null when
 * their keys are absent.
 */
@Serializable
data class Platform(
    @SerialName("Name") val name: String,
    @SerialName("ReleaseDate") val releaseDate: String? = null,
    @SerialName("Developer") val developer: String? = null,
    @SerialName("Notes") val notes: String? = null,
    @SerialName("Category") val category: String,
)
