package com.ixteno.screenscraper.response

import kotlinx.serialization.Serializable

/**
 * Represents a response from the ScreenScraper.fr API
 * @property header Contains status information
 * @property response Contains user infos
 */
@Serializable
data class UserInfoResponse(
    val header: ResponseHeader,
    val response: UserInfoData,
)
