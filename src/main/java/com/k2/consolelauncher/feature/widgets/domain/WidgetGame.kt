package com.k2.consolelauncher.feature.widgets.domain

/**
 * A game as the widget needs it: an id (a shortcut id), a display title, and the path of its box art
 * (null when there is none).
 * [artIsIcon] is true when [artPath] is an icon rather than real box art.
 */
data class WidgetGame(
    val id: String,
    val title: String,
    val artPath: String?,
    val artIsIcon: Boolean = false,
)
