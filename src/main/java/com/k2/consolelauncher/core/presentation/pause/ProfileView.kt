package com.k2.consolelauncher.core.presentation.pause

import unnamed.AtomicHelper

internal class ProfileView : BrowserView() {
    // Selected section, sort order and filters of the profile browser.
    val section = AtomicHelper.mutableState(ProfileSection.Games)
    /**
     * Defaults open Games, sorted by Recent, with no filter applied.
     */
    val sort = AtomicHelper.mutableState(GameSort.Recent)
    val filter = AtomicHelper.mutableState(GameFilter.All)
    val awardFilter = AtomicHelper.mutableState(AwardFilter.All)
}
