package com.k2.consolelauncher.core.presentation.pause

/** One save slot on the Pause screen. */
data class PauseSaveSlot(
    val id: String,
    val label: String,
    val whenText: String?,
    val manual: Boolean = true,
)
