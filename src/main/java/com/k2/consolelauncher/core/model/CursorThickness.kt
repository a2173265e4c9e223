package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Stroke weight of the focus cursor. */
@Serializable
enum class CursorThickness {
    Thin,
    Normal,
    Thick,
}
