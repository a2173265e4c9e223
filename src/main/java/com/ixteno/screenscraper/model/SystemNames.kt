/*
 * Holds one system's names per region, read from JSON by kotlinx.serialization.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field reads its nom_ key and stays null when that key is absent.
 */
@Serializable
data class SystemNames(
    @SerialName("nom_eu") val eu: String? = null,
    @SerialName("nom_us") val us: String? = null,
    @SerialName("nom_jp") val jp: String? = null,
    @SerialName("nom_ss") val ss: String? = null,
    @SerialName("nom_wor") val world: String? = null,
)
