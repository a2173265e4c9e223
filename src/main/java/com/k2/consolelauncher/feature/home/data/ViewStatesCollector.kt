/*
 * Fans out one coroutine per shortcut inside a coroutineScope and gathers them with awaitAll, so
 * the call returns only after every build has finished. If any build throws, the scope cancels the
 * remaining jobs and the exception is rethrown here.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ScreenSettings
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

/**
 * Builds the shortcut view-states concurrently: each shortcut gets its own async job,
 * and [viewStateSnapshotLock] caps how many of them build at once. The result keeps
 * the order of [shortcuts].
 */
internal suspend fun buildShortcutViewStates(
    shortcuts: List<ShortcutData>,
    viewStateSnapshotLock: Semaphore,
    adapter: MainScreenGatewayAdapter,
    homeSettings: HomeSettings,
    appearanceSettings: AppearanceSettings,
    screenSettings: ScreenSettings,
    tileScreen: MediaScreen,
): List<ShortcutViewState> = coroutineScope {
    // An empty list yields an empty result without starting any job; awaitAll returns results in
    // the order of the deferreds, so the map order is kept.
    shortcuts
        .map { shortcut ->
            async {
                // Every job starts at once and waits on the shared semaphore inside; with four
                // permits and ten shortcuts, ten jobs exist but at most four build.
                buildShortcutViewState(
                    viewStateSnapshotLock = viewStateSnapshotLock,
                    adapter = adapter,
                    shortcut = shortcut,
                    homeSettings = homeSettings,
                    appearanceSettings = appearanceSettings,
                    screenSettings = screenSettings,
                    tileScreen = tileScreen,
                )
            }
        }.awaitAll()
}
