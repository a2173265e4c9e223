/*
 * Lists three button variants as constants: primary, tonal and danger.
 */
package com.k2.consolelauncher.core.presentation.pause

internal enum class PauseButtonKind {
    Primary,
    Tonal,
    Danger,
}
