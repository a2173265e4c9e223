package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.domain.online.OnlineActivityUi

/** The online activity items of the pause screen. */
data class PauseActivityState(val items: List<OnlineActivityUi> = emptyList())
