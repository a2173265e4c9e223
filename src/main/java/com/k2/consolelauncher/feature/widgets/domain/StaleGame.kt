package com.k2.consolelauncher.feature.widgets.domain

/** A library game the user hasn't touched in a while — the "Been a while" widget's pick. */
data class StaleGame(val game: WidgetGame, val daysAgo: Int)
