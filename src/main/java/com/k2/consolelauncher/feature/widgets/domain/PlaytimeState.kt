package com.k2.consolelauncher.feature.widgets.domain

/**
 * What the Playtime widget shows. [Week] carries the week's per-day bars alongside
 * the week's total play and its top game. [Empty] has nothing to show.
 */
sealed interface PlaytimeState {
    /**
     * Empty is distinct from a Week whose total is zero.
     */
    data object Empty : PlaytimeState
    data class Week(
        val totalMillis: Long,
        val bars: List<DayBar>,
        val top: WidgetGame?,
        val topMillis: Long,
        /** True when the week's figures are approximate. */
        val approximate: Boolean,
    ) : PlaytimeState
}
