package com.k2.consolelauncher.core.presentation.pause

import unnamed.StateFactory

class GameView : BrowserView() {
    /**
     * Sort and filter start at their defaults for each new view.
     */
    val sort = StateFactory.create(AchievementSort.Default)
    val filter = StateFactory.create(AchievementFilter.All)
}
