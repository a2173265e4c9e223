package com.k2.consolelauncher.frontend.data.platforms.model

import com.k2.consolelauncher.core.model.PlatformName
import com.k2.consolelauncher.core.model.PlatformShortName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class Platform(
    val name: PlatformName,
    val uniqueId: PlatformShortName? = null,
    val shortname: PlatformShortName,
    val description: JsonObject? = null,
    val acceptedFilenameRegex: String,
    val scraperSourceList: List<String>,

    // Mandatory
    @SerialName("boxArtAspectRatioId")
    val boxArtAspectRatioID: Long,
    /** Whether to override the inferred platform aspect ratio with a custom value. **/
    val useCustomBoxArtAspectRatio: Boolean,
    val customBoxArtAspectRatio: String? = null,

    // RetroAchievements identifiers for this platform
    val retroAchievementsConsoleIdList: List<Long> = emptyList(),
    val retroAchievementsAlias: String? = null,

    // Mandatory
    @SerialName("screenAspectRatioId")
    val screenAspectRatioID: Long,

    /** Whether to override the inferred screen aspect ratio with a custom value. **/
    val useCustomScreenAspectRatio: Boolean,
    val customScreenAspectRatio: String? = null,
    val extra: String = "",
)
