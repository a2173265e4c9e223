package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * The default keeps decoding working when the field is absent from stored settings.
 */
@Serializable
data class ControlsSettings(
    /** Render controller button prompts with shape-based icons. */
    val useShapeButtonPrompts: Boolean = false,
)
