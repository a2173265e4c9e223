package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.mutableStateOf

internal class ProfileView : BrowserView() {
    // Selected section, sort order and filters of the profile browser.
    val section = mutableStateOf(ProfileSection.Games)
    /**
     * Defaults open Games, sorted by Recent, with no filter applied.
     */
    val sort = mutableStateOf(GameSort.Recent)
    val filter = mutableStateOf(GameFilter.All)
    val awardFilter = mutableStateOf(AwardFilter.All)
}
