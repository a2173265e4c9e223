package com.k2.consolelauncher.core.model

/**
 * Cast state shown on the pause menu.
 */
data class PauseCast(
    /** Name of the TV, or null when not known. */
    val tvName: String? = null,
    val starting: Boolean = false,
    val step: PauseCastStep? = null,
    val casting: Boolean = false,
    val reconnecting: Boolean = false,
    /** What the TV shows; null when not known. */
    val tvScreen: PauseCastScreen? = null,
    val handheldDim: Boolean? = null,
    val audioOnTv: Boolean = true,
    val audioCapable: Boolean = true,
    val quality1080: Boolean? = null,
    val note: PauseCastNote? = null,
)
