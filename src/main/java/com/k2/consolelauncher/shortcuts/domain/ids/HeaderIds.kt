package com.k2.consolelauncher.shortcuts.domain.ids

import kotlinx.serialization.Serializable

/**
 * Header-derived identity of one ROM: title id, CHD SHA-1, and the zip entry CRC and size.
 */
@Serializable
data class HeaderIds(
    val titleId: String? = null,
    val chdSha1: String? = null,
    val entryCrc: String? = null,
    val entrySize: Long? = null,
)
