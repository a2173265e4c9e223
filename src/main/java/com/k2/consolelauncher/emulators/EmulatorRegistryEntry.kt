package com.k2.consolelauncher.emulators

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Entry of the remote emulator registry
@Serializable
data class EmulatorRegistryEntry(
    val id: String,
    @SerialName("package_name")
    val packageName: String,
    @SerialName("display_name")
    val displayName: String,
    val publisher: String? = null,
    @SerialName("latest_version_name")
    val latestVersionName: String? = null,
    @SerialName("latest_version_code")
    val latestVersionCode: Long? = null,
    @SerialName("published_at")
    val publishedAt: String? = null,
    val sources: List<EmulatorSource> = emptyList(),
)
