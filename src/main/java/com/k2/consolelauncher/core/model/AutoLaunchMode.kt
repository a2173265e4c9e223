/*
 * Serializable three-way setting for auto launch: Auto, On or Off.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
enum class AutoLaunchMode {
    Auto,
    On,
    Off
}
