package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.model.PauseCompletion
import com.k2.consolelauncher.core.model.PauseController
import com.k2.consolelauncher.core.model.PauseGame
import com.k2.consolelauncher.core.presentation.pause.FriendsHost
import com.k2.consolelauncher.core.presentation.pause.FriendsListUi
import com.k2.consolelauncher.core.presentation.pause.PauseAccountState
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState
import com.k2.consolelauncher.core.presentation.pause.PauseAppIdentity
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState
import com.k2.consolelauncher.core.presentation.pause.PauseNavState
import com.k2.consolelauncher.core.presentation.pause.PauseRecentUnlock
import com.k2.consolelauncher.core.presentation.pause.PauseTodayState
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsState
import com.k2.consolelauncher.core.presentation.pause.RecentNotice
import com.k2.consolelauncher.play.presentation.ResumeTileUi

/**
 * Everything the pause menu shows.
 */
internal data class OverLauncherPauseUi(
    val nav: PauseNavState,
    val account: PauseAccountState,
    val friends: PauseFriendsState,
    val friendsList: FriendsListUi,
    val friendsHost: FriendsHost,
    val controllers: List<PauseController>,
    val quickSettings: QuickSettingsState,
    val tiles: List<ResumeTileUi>,
    val discordReady: Boolean,
    val hasProfilePicture: Boolean,
    val today: PauseTodayState = PauseTodayState(),
    val recentUnlocks: List<PauseRecentUnlock>? = emptyList(),
    val discordPresenceOn: Boolean = false,
    val completion: PauseCompletion? = null,
    val online: PauseOnlineState = PauseOnlineState.Unavailable,
    val activity: PauseActivityState? = null,
    val recentNotice: RecentNotice? = null,
    /**
     * The game this menu launched, or null.
     */
    val launched: LaunchedGame? = null,
    val game: PauseGame? = null,
    val gameAchievements: PauseAchievementsState? = null,
    val app: PauseAppIdentity? = null,
)
