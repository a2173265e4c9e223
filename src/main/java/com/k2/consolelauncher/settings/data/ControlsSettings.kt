/*
 * Serializable controls preferences; shape button prompts are off when the field is absent.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class ControlsSettings(
    val useShapeButtonPrompts: Boolean = false
)
