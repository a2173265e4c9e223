/*
 * Adds Compose-observable achievement sort and filter, starting at Default and All, to
 * BrowserView.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.mutableStateOf

internal class GameView : BrowserView() {
    val sort = mutableStateOf(AchievementSort.Default)
    val filter = mutableStateOf(AchievementFilter.All)
}
