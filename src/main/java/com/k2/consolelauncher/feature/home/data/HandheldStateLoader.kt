package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.sortTypeFor
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.sortShortcuts
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.sync.Semaphore

/**
 * Assembles the handheld `HandheldUiState` from the build inputs: sort the home
 * shortcuts, build their view-states off the adapter's snapshot, store the inputs
 * together with the view-states in [observationCache], and read the clock, name,
 * account and dock fields. The work is traced as "CL.home.viewStates".
 */
internal suspend fun loadHandheldState(
    observation: Pair<HomeBuildInputs, *>,
    shortcuts: List<ShortcutData>,
    observationCache: AtomicReference<Pair<HomeBuildInputs, List<ShortcutViewState>>?>,
    adapter: MainScreenGatewayAdapter,
): HandheldUiState {
    val settings = observation.first
    val home = settings.home
    val traceName = "CL.home.viewStates"
    val traceId = ClTrace.begin(traceName)
    try {
        val sortType = sortTypeFor(home, settings.portrait)
        // The view-states are built from the sorted list, so their order matches sortedShortcuts
        // in the returned state.
        val sortedShortcuts = sortShortcuts(shortcuts, sortType, ShortcutLocation.Home)
        // At most four view-states are built at the same time.
        val pkgMgrClass = Semaphore(4)
        // A fresh semaphore per call bounds concurrency within this load only; separate loads
        // running at the same time do not share the limit.
        val viewStates = buildShortcutViewStates(
            shortcuts = sortedShortcuts,
            viewStateSnapshotLock = pkgMgrClass,
            adapter = adapter,
            homeSettings = home,
            appearanceSettings = settings.appearance,
            screenSettings = settings.screen,
            tileScreen = settings.tileScreen,
        )
        // The cache is written only after every view-state is built; a failed build leaves the
        // previous entry in place. Readers see the settings and their view-states together, never
        // a mix from two runs.
        observationCache.set(Pair(settings, viewStates))
        return HandheldUiState(
            viewStates = viewStates,
            shortcutData = sortedShortcuts,
            homeIconSizeModifier = settings.screen.home.iconSizeModifier,
            streamSingleRow = home.streamSingleRow,
            raUsername = settings.accounts.retroAchievementsLoginInfo.username,
            hasDockButtons = home.dockButtons.isNotEmpty(),
            hasSettingsInDock = home.dockButtons.contains(DockId.SETTINGS),
        )
    } finally {
        // Ending the trace in finally closes it on return, on failure and on cancellation, so
        // begin and end always pair up.
        ClTrace.end(traceId, traceName)
    }
}
