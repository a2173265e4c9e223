/*
 * Holds one platform record for kotlinx.serialization, mapping capitalised JSON keys to the Kotlin
 * properties.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without Name or Category; any other key that is missing becomes null.
 */
@Serializable
@SerialName("Platform")
data class Platform(
    @SerialName("Name")
    val name: String,

    @SerialName("ReleaseDate")
    val releaseDate: String? = null,

    @SerialName("Developer")
    val developer: String? = null,

    @SerialName("Notes")
    val notes: String? = null,

    @SerialName("Category")
    val category: String
)
