package com.k2.consolelauncher.core.presentation.components

/** Which edges of a scroller, start and end, should fade. */
data class ScrollFadeEdges(val start: Boolean, val end: Boolean)
