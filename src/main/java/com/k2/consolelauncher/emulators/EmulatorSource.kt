package com.k2.consolelauncher.emulators

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where to fetch an emulator's APK. [type] selects the kind of source
 * ([EmulatorSourceType.GITHUB_RELEASE], [EmulatorSourceType.PLAY_STORE] or
 * [EmulatorSourceType.DIRECT]); the other fields are optional.
 */
@Serializable
data class EmulatorSource(
    val type: EmulatorSourceType,
    val url: String? = null,

    val repo: String? = null,

    @SerialName("asset_regex")
    val assetRegex: String? = null,

    @SerialName("download_url")
    val downloadUrl: String? = null,

    // Target ABI (e.g., "arm64-v8a", "armeabi-v7a").
    val abi: String? = null,
)
