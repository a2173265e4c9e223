package com.ixteno.screenscraper.response

import com.ixteno.screenscraper.model.SystemInfo
import com.ixteno.screenscraper.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data payload for the systems list response — the list of systems plus
 * (optionally) the user's info.
 */
@Serializable
data class SystemsListData(
    @SerialName("ssuser") val user: UserInfo? = null,
    @SerialName("systemes") val systems: List<SystemInfo>
)
