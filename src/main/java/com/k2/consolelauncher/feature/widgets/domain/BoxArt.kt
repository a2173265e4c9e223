package com.k2.consolelauncher.feature.widgets.domain

/** A game's artwork: its file path, plus whether it is an icon rather than box art. */
data class BoxArt(val path: String, val isIcon: Boolean)
