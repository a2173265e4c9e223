package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** How the focus cursor is drawn. */
@Serializable
enum class CursorStyle {
    Outline,
    Corners,
    Glow,
}
