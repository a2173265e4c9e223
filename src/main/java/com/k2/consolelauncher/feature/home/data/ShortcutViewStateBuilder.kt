package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ScreenSettings
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Builds a [ShortcutViewState] for [shortcut] off the adapter's view-state snapshot
 * while holding a permit of [viewStateSnapshotLock], which bounds how many
 * view-states are built at the same time. The permit is released when the
 * build finishes or fails.
 */
internal suspend fun buildShortcutViewState(
    viewStateSnapshotLock: Semaphore,
    adapter: MainScreenGatewayAdapter,
    shortcut: ShortcutData,
    homeSettings: HomeSettings,
    appearanceSettings: AppearanceSettings,
    screenSettings: ScreenSettings,
    tileScreen: MediaScreen,
): ShortcutViewState =
    viewStateSnapshotLock.withPermit {
        // The snapshot is read after the permit is taken, so each build uses whatever snapshot the
        // adapter holds at that moment; builds waiting on the permit can see a newer one than
        // builds already running.
        val snapshot = adapter.buildViewStateSnapshot
        // The literal 1 is passed positionally as it stands; its meaning rests on buildViewState's
        // parameter order.
        snapshot(
            shortcut,
            screenSettings.home.iconType,
            appearanceSettings.showShortcutAppBadge,
            1,
            homeSettings.folderSortType,
            tileArtScreen = TileSlotScreen(tileScreen),
        )
    }
