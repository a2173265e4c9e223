package com.k2.consolelauncher.feature.home.presentation

/** An arrival cue: the app's label plus an optional [title] and [text]. */
data class ArrivalCue(val appLabel: String, val title: String?, val text: String?)
