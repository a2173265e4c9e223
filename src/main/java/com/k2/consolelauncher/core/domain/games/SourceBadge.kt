package com.k2.consolelauncher.core.domain.games

import kotlinx.serialization.Serializable

/**
 * How an origin presents itself in the UI.
 */
@Serializable
sealed interface SourceBadge {

    /** A paired desktop. */
    @Serializable
    data class Device(
        val name: String,
        val avatar: String? = null,
        val kind: DeviceKind = DeviceKind.OTHER,
    ) : SourceBadge

    /** A remote provider. */
    @Serializable
    data class Cloud(val name: String) : SourceBadge
}
