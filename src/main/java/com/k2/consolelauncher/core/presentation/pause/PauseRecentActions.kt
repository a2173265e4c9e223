package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.domain.online.RecentPlayerUi

/** The Friends panel's recently-played section: the [players] listed there. */
data class PauseRecentActions(
    val players: List<RecentPlayerUi>,
)
