/*
 * Serializable haptic levels; kotlinx stores each by constant name, so renaming one breaks saved
 * values.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Haptic feedback strength. */
@Serializable
enum class VibrationLevel {
    Off,
    Soft,
    Standard,
    Strong,
}
