/*
 * Implements MainScreenGateway over repositories, settings, the image service and Android intents.
 * libraryTiles merges per-shortcut index data with settings and artwork edit versions on
 * Dispatchers.Default. derivedFlow resubscribes to media layouts whenever sortAscendingFlag
 * changes. observeState returns a state that HandheldStateInitializer builds on the first call.
 * Order and shortcut writes go to the repositories or the settings manager, while clearHidden,
 * resetOrder and refresh only launch system screens for network, alarms or power usage.
 */
package com.k2.consolelauncher.feature.home.data

import android.content.Context
import android.content.Intent
import android.provider.AlarmClock
import android.provider.Settings
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager
import com.k2.consolelauncher.core.domain.MediaLayoutsProvider
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.domain.startFirstAvailableIntent
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.model.sortTypeFor
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.components.DockButtonSource
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * remoteDevices defaults to a flow of one empty list, ensureRecentGamesFolder to a no-op, and
 * mediaLayouts to null.
 */
class MainScreenGatewayAdapter(
    private val dockButtonSource: DockButtonSource,
    internal val homeShortcutsRepository: HomeShortcutsRepository,
    internal val indexRepository: ShortcutIndexRepository,
    internal val buildViewStateSnapshot: BuildShortcutViewStateSnapshot,
    internal val settingsRepository: SettingsRepository,
    internal val imageService: ShortcutImageService,
    private val context: Context,
    internal val scope: CoroutineScope,
    private val homeSettingsManager: HomeSettingsManager,
    internal val remoteDevices: Flow<List<Any>> = flowOf(emptyList()),
    internal val ensureRecentGamesFolder: suspend () -> Unit = {},
    internal val mediaLayouts: MediaLayoutsProvider? = null,
) : MainScreenGateway {

    // Starts false; derivedFlow follows the layouts of the new state whenever this flag flips.
    internal val sortAscendingFlag = MutableStateFlow(false)

    override suspend fun isShortcutIndexEmpty(): Boolean {
        return indexRepository.runtimeEntityCount() == 0
    }

    // transformLatest drops the layout subscription for the old flag state, so stale screens
    // never mix with new ones.
    internal val derivedFlow: Flow<MediaScreen> =
        sortAscendingFlag.transformLatest { enabled -> LayoutScreenTransform(this@MainScreenGatewayAdapter).transform(this, enabled) }
            .distinctUntilChanged()

    // The handheld state is built on first request only.
    private val lazyViewState = lazy(HandheldStateInitializer(this))

    // An empty id set returns a single empty map without touching the repositories.
    override fun libraryTiles(ids: Set<ShortcutId>): Flow<Map<ShortcutId, Any?>> {
        if (ids.isEmpty()) return flowOf(emptyMap())
        // Re-emits whenever home, appearance or derived artwork settings change, and
        // SettingsBundleFactory rebuilds the bundle each time.
        val settings = combine(
            settingsRepository.homeFlow,
            settingsRepository.appearanceFlow,
            settingsRepository.artworkDerivedFlow,
            SettingsBundleFactory::invoke,
        )
        // Pairing artwork settings with the image edit version means an image edit alone triggers
        // a new tile build.
        val artChanges = combine(
            settingsRepository.artworkFlow,
            imageService.editVersionState,
            ::Pair,
        )
        // combine waits until each of the three sources has emitted once. mapLatest cancels an
        // unfinished mapping when newer data arrives, distinctUntilChanged drops repeated maps,
        // and flowOn runs the upstream work on Dispatchers.Default.
        return combine(
            indexRepository.shortcutsDataFlow(ids),
            settings,
            artChanges,
            LibraryTilesCombiner()::invoke,
        ).mapLatest { LibraryTilesMapper(this)(it) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
    }

    // The first call builds the state through the lazy initializer, and later calls return the
    // same StateFlow.
    override fun observeState(): StateFlow<HandheldUiState> = lazyViewState.value

    override fun replaceOrder(ids: ArrayList<ShortcutId>) {
        homeSettingsManager.updateOrder(ids)
    }

    override fun getOrder(): ArrayList<DockButton> = dockButtonSource.getButtons()

    // Reads the current homeFlow value directly, so the result reflects the settings held at call
    // time.
    override fun getSortType(baseTabsEmpty: Boolean): SortType =
        sortTypeFor(settingsRepository.homeFlow.value, baseTabsEmpty)

    // Setting an equal value does not re-emit, because MutableStateFlow conflates equal values. A
    // real change restarts derivedFlow's layout subscription.
    override fun setSortAscending(ascending: Boolean) {
        sortAscendingFlag.value = ascending
    }

    override fun saveHomeShortcuts(ids: ArrayList<ShortcutId>) {
        homeShortcutsRepository.setOrder(ids)
    }

    // Records the prompt confirmation before saving the order through the same setOrder call that
    // saveHomeShortcuts uses.
    override fun switchToManualOrder(ids: ArrayList<ShortcutId>) {
        homeShortcutsRepository.confirmSwitchToManualPrompt()
        homeShortcutsRepository.setOrder(ids)
    }

    // toSet drops any duplicate ids in the stored home shortcut list.
    override fun getHiddenIds(): Set<ShortcutId> =
        homeShortcutsRepository.getHomeShortcuts().toSet()

    // The intents are tried in list order and the first available one starts, with the general
    // settings screen as the last choice.
    override fun clearHidden() {
        context.startFirstAvailableIntent(
            listOf(
                Intent(Settings.ACTION_WIRELESS_SETTINGS),
                Intent(Settings.ACTION_WIFI_SETTINGS),
                Intent("android.settings.ETHERNET_SETTINGS"),
                Intent(Settings.ACTION_SETTINGS),
            ),
        )
    }

    // Tries the alarm list first, then date settings.
    override fun resetOrder() {
        context.startFirstAvailableIntent(
            listOf(
                Intent(AlarmClock.ACTION_SHOW_ALARMS),
                Intent(Settings.ACTION_DATE_SETTINGS),
            ),
        )
    }

    // NEW_TASK lets the activity start from a non-activity Context; refresh_message is passed to
    // startActivityOrNotify as its notice text.
    override fun refresh() {
        context.startActivityOrNotify(
            Intent(Intent.ACTION_POWER_USAGE_SUMMARY).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) },
            context.getString(R.string.refresh_message),
        )
    }

    companion object
}
