package com.k2.consolelauncher.romm.api

import kotlinx.serialization.Serializable

/**
 * One page of a paginated rom listing, with the page's [items] under the
 * top-level `items` array.
 */
@Serializable
data class RomPage(
    val items: List<Rom>,
    val total: Int,
    val limit: Int,
    val offset: Int,
)
