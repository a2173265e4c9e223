package com.k2.consolelauncher.ui.theme

/**
 * The user's theme tint: whether it is followed, plus the user's last explicit tint choice.
 */
data class ClUserTint(
    /** Whether the tint is followed (enabled). */
    val follow: Boolean = true,
    /** The user's last explicit tint choice. `null` = no tint chosen. */
    val source: ClTintSource? = null,
)
