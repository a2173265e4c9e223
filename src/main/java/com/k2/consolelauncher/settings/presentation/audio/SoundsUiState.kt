/*
 * Immutable state of the sounds screen; by default the set id is "default", with no sets, cues,
 * installing value or message.
 */
package com.k2.consolelauncher.settings.presentation.audio

/**
 * As a data class, it is updated through copy, which keeps every unchanged field.
 */
data class SoundsUiState(
    val setId: String = "default",
    val setName: String? = null,
    val sets: List<SoundSetOption> = emptyList(),
    val cues: List<CueRow> = emptyList(),
    val installing: String? = null,
    /** A pending user-facing error, or null. */
    val message: SoundsMessage? = null
)
