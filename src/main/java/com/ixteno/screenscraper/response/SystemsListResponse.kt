package com.ixteno.screenscraper.response

import kotlinx.serialization.Serializable

/**
 * Full response wrapper for the systems list.
 */
@Serializable
data class SystemsListResponse(
    val header: ResponseHeader,
    val response: SystemsListData
)
