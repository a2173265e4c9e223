package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Stable key for a display, rendered as "{type}::{stableKey}".
 */
@Serializable
data class StableDisplayId(
    val stableKey: String,
    val type: DisplayType,
) {
    /**
     * Uses the enum name, giving the form "TYPE::stableKey".
     */
    override fun toString(): String = "${type.name}::$stableKey"
}
