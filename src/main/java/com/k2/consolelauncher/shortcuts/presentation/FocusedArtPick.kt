package com.k2.consolelauncher.shortcuts.presentation

/** Which art to show behind a focused game, and whether it is blurred. */
data class FocusedArtPick(val source: FocusedArtSource, val blurred: Boolean)
