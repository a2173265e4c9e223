package com.ixteno.screenscraper.model

import kotlinx.serialization.Serializable

/**
 * One media file of a game (box art, screenshot, video...). Only type and url are required.
 */
@Serializable
data class GameMedia(
    val type: String,
    val parent: String? = null,
    val url: String,
    val region: String? = null,
    val crc: String? = null,
    val md5: String? = null,
    val sha1: String? = null,
    val format: String? = null,
)
