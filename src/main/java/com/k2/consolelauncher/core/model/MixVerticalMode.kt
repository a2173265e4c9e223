/*
 * Serializable choice between the two vertical modes, Contain and Crop.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
enum class MixVerticalMode {
    Contain,
    Crop,
}
