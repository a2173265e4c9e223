package com.k2.consolelauncher.core.presentation.pause

/** A save's label and pre-formatted time. */
data class PauseSaveSummary(
    val label: String,
    val whenText: String,
)
