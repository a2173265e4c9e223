package com.ixteno.screenscraper.response

import com.ixteno.screenscraper.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data payload for responses that only carry [UserInfo].
 */
@Serializable
data class UserInfoData(
    @SerialName("ssuser") val user: UserInfo
)
