package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Scrim/obscure opacities, one optional [ScrimSpec] per use.
 */
@Serializable
data class ScrimTokens(
    val dialog: ScrimSpec? = null,
    val sheet: ScrimSpec? = null,
    val pause: ScrimSpec? = null,
    val blocking: ScrimSpec? = null,
    val artFade: ScrimSpec? = null,
    /** Darkening veil; separate from `artFade`. */
    val dim: ScrimSpec? = null,
    /** The drawer's wash over the wallpaper; separate from `dim` and `artFade`. */
    val drawerWash: ScrimSpec? = null,
)
