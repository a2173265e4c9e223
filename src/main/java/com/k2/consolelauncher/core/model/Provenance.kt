package com.k2.consolelauncher.core.model

/** Where a key's effective value comes from. */
sealed interface Provenance {
    /** Your value. */
    data object Yours : Provenance

    /** Supplied by a theme; [source] is the theme's pack. */
    data class Theme(val source: PackRef) : Provenance

    /** Neither you nor the active theme sets it. */
    data object Default : Provenance
}
