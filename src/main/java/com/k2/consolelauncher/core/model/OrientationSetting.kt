package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** The screen orientation the launcher asks for. */
@Serializable
enum class OrientationSetting {
    Auto,
    PORTRAIT,
    LANDSCAPE,
    SENSOR_PORTRAIT,
    SENSOR_LANDSCAPE,
}
