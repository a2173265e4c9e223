package com.k2.consolelauncher.updater

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so entries missing keys still decode; tag_name maps to tag.
 */
@Serializable
internal data class ReleaseDto(
    @SerialName("tag_name") val tag: String = "",
    val draft: Boolean = false,
    val body: String? = null,
    val assets: List<AssetDto> = emptyList(),
)
