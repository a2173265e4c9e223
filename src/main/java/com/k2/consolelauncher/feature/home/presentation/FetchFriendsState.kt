package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.PauseFriendsData
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState

/**
 * The friends state is built from the dashboard's friends data.
 */
internal suspend fun OverLauncherPauseModel.fetchFriendsState(): PauseFriendsState {
    val data: PauseFriendsData = dashboard.friends()
    return PauseFriendsState.from(data)
}
